// Stand-in for Google Play services maps (not served here; no renderer is rebuilt).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
