/*
 * Stand-in for Google Play services LocationListener (not served): hears fixes from the stand-in
 * FusedLocationApi, which takes them from Android's LocationManager.
 */
package com.google.android.gms.location;

import android.location.Location;

/**
 * Receives location fixes requested through FusedLocationApi.
 */
public interface LocationListener {

    void onLocationChanged(Location location);
}
