/*
 * Stand-in for Google Maps OnMapReadyCallback (not served): hears when a map can be used.
 */
package com.google.android.gms.maps;

/**
 * Receives the GoogleMap of a map fragment once it is ready.
 */
public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
