/*
 * Stand-in for Google Maps MarkerOptions (not served): how a marker is to be placed. GoogleMap
 * keeps a copy for every marker added.
 */
package com.google.android.gms.maps.model;

/**
 * Options of one marker.
 */
public final class MarkerOptions {

    private LatLng position;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }
}
