// Stand-in for Google Play services maps (not served here; no renderer is rebuilt).
// It keeps what is drawn (markers, circles, camera target) and the listeners it is given.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
    public static final int MAP_TYPE_NORMAL = 1;

    public interface OnMapClickListener { void onMapClick(LatLng point); }

    public interface OnMapLongClickListener { void onMapLongClick(LatLng point); }

    public final List<Marker> markers = new ArrayList<>();
    public final List<Circle> circles = new ArrayList<>();
    public LatLng cameraTarget;
    public int mapType;
    public boolean myLocationEnabled;
    private final UiSettings uiSettings = new UiSettings();
    private OnMapClickListener clickListener;
    private OnMapLongClickListener longClickListener;

    public void setMapType(int type) { mapType = type; }

    public void setMyLocationEnabled(boolean enabled) { myLocationEnabled = enabled; }

    public UiSettings getUiSettings() { return uiSettings; }

    public void setOnMapClickListener(OnMapClickListener listener) { clickListener = listener; }

    public void setOnMapLongClickListener(OnMapLongClickListener listener) { longClickListener = listener; }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(options);
        circles.add(circle);
        return circle;
    }

    public void clear() {
        markers.clear();
        circles.clear();
    }

    public void moveCamera(CameraUpdate update) { cameraTarget = update.target; }

    /** A long press of the user's finger at point, handed to the registered listener. */
    public void longPress(LatLng point) {
        if (longClickListener != null) longClickListener.onMapLongClick(point);
    }
}
