// Stand-in for Google Play services maps (not served here; no renderer is rebuilt).
package com.google.android.gms.maps.model;

public class Marker {
    private final MarkerOptions options;

    public Marker(MarkerOptions options) { this.options = options; }

    public LatLng getPosition() { return options.position; }

    public String getTitle() { return options.title; }

    public String getSnippet() { return options.snippet; }
}
