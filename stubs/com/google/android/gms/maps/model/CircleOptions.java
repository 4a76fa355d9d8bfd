// Stand-in for Google Play services maps (not served here; no renderer is rebuilt).
package com.google.android.gms.maps.model;

public class CircleOptions {
    LatLng center;
    double radius;
    int strokeColor;
    float strokeWidth;

    public CircleOptions center(LatLng latLng) { center = latLng; return this; }

    public CircleOptions radius(double meters) { radius = meters; return this; }

    public CircleOptions strokeColor(int color) { strokeColor = color; return this; }

    public CircleOptions strokeWidth(float width) { strokeWidth = width; return this; }
}
