// Stand-in for Google Play services maps (not served here; no renderer is rebuilt).
package com.google.android.gms.maps.model;

public class BitmapDescriptorFactory {
    public static BitmapDescriptor defaultMarker(float hue) { return new BitmapDescriptor(hue); }
}
