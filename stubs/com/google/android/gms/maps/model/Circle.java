// Stand-in for Google Play services maps (not served here; no renderer is rebuilt).
package com.google.android.gms.maps.model;

public class Circle {
    private final CircleOptions options;

    public Circle(CircleOptions options) { this.options = options; }

    public LatLng getCenter() { return options.center; }

    public double getRadius() { return options.radius; }
}
