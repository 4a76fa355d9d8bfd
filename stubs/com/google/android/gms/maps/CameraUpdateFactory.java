// Stand-in for Google Play services maps (not served here; no renderer is rebuilt).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public class CameraUpdateFactory {
    public static CameraUpdate newLatLng(LatLng latLng) { return new CameraUpdate(latLng); }
}
