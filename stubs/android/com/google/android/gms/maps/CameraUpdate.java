/*
 * Stand-in for Google Maps CameraUpdate (not served): a camera move, here only "centre on this
 * point".
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/**
 * A move of the map camera, made by CameraUpdateFactory.
 */
public final class CameraUpdate {

    private final LatLng latLng;

    CameraUpdate(LatLng latLng) {
        this.latLng = latLng;
    }

    /**
     * The point the camera is moved to.
     */
    public LatLng getLatLng() {
        return latLng;
    }
}
