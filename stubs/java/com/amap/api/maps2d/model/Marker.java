package com.amap.api.maps2d.model;

/**
 * Stand-in for the map vendor's marker (com.amap.api.maps2d.model.Marker), which is not served: one
 * marker placed on the map from its options.
 */
public final class Marker {
    private final MarkerOptions options;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public String getTitle() {
        return options.getTitle();
    }

    public MarkerOptions getOptions() {
        return options;
    }
}
