/*
 * Stand-in for Google Play services LocationSettingsStatusCodes (not served): the codes a
 * location settings check answers with.
 */
package com.google.android.gms.location;

/**
 * Status codes of LocationServices.SettingsApi.checkLocationSettings.
 */
public final class LocationSettingsStatusCodes {

    /** A location provider is on. */
    public static final int SUCCESS = 0;
    /** No location provider is on; the user can turn one on. */
    public static final int RESOLUTION_REQUIRED = 6;

    private LocationSettingsStatusCodes() {
    }
}
