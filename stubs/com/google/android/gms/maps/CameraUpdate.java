// Stand-in for Google Play services maps (not served here; no renderer is rebuilt).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public class CameraUpdate {
    final LatLng target;

    CameraUpdate(LatLng target) { this.target = target; }
}
