// Stand-in for Google Play services maps (not served here; no renderer is rebuilt).
package com.google.android.gms.maps;

public class UiSettings {
    public boolean myLocationButton, compass, rotateGestures, zoomControls, zoomGestures;

    public void setMyLocationButtonEnabled(boolean enabled) { myLocationButton = enabled; }

    public void setCompassEnabled(boolean enabled) { compass = enabled; }

    public void setRotateGesturesEnabled(boolean enabled) { rotateGestures = enabled; }

    public void setZoomControlsEnabled(boolean enabled) { zoomControls = enabled; }

    public void setZoomGesturesEnabled(boolean enabled) { zoomGestures = enabled; }
}
