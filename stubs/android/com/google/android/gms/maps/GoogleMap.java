/*
 * Stand-in for Google Maps GoogleMap (not served): the map a fragment hands over. No map is drawn
 * here; the map records its type, the markers added (a copy of each MarkerOptions as it was when
 * added) and the last camera move, and its MapView is redrawn on each change.
 */
package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A map: its type, markers and camera.
 */
public final class GoogleMap {

    public static final int MAP_TYPE_NORMAL = 1;

    private final View view;
    private final List<MarkerOptions> markers = new ArrayList<>();
    private int mapType = MAP_TYPE_NORMAL;
    private CameraUpdate lastCameraUpdate;

    GoogleMap(View view) {
        this.view = view;
    }

    public void setMapType(int type) {
        mapType = type;
        view.invalidate();
    }

    public int getMapType() {
        return mapType;
    }

    /**
     * Adds a marker with the options as they are now; later changes to the same options object
     * do not move it.
     */
    public void addMarker(MarkerOptions options) {
        markers.add(new MarkerOptions().position(options.getPosition()));
        view.invalidate();
    }

    /**
     * The markers added since the last clear(), oldest first.
     */
    public List<MarkerOptions> getMarkers() {
        return Collections.unmodifiableList(markers);
    }

    public void moveCamera(CameraUpdate update) {
        lastCameraUpdate = update;
        view.invalidate();
    }

    /**
     * The last camera move, or null before any.
     */
    public CameraUpdate getLastCameraUpdate() {
        return lastCameraUpdate;
    }

    /**
     * Removes all markers; the camera stays where it is.
     */
    public void clear() {
        markers.clear();
        view.invalidate();
    }
}
