/*
 * Stand-in for Google Play services LocationSettingsResult (not served): the answer of a
 * location settings check.
 */
package com.google.android.gms.location;

import com.google.android.gms.common.api.Status;

/**
 * Result of LocationServices.SettingsApi.checkLocationSettings.
 */
public final class LocationSettingsResult {

    private final Status status;

    LocationSettingsResult(Status status) {
        this.status = status;
    }

    public Status getStatus() {
        return status;
    }
}
