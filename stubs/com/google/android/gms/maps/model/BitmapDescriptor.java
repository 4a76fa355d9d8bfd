// Stand-in for Google Play services maps (not served here; no renderer is rebuilt).
package com.google.android.gms.maps.model;

public class BitmapDescriptor {
    public final float hue;

    BitmapDescriptor(float hue) { this.hue = hue; }
}
