/*
 * Stand-in for Google Play services LocationSettingsRequest (not served): the requests whose
 * settings are to be checked. The stand-in check only asks whether a provider is on.
 */
package com.google.android.gms.location;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Location requests to check the device settings against.
 */
public final class LocationSettingsRequest {

    private final List<LocationRequest> locationRequests;
    // Kept as asked; the stand-in shows no dialog, so it changes nothing here.
    private final boolean alwaysShow;

    private LocationSettingsRequest(List<LocationRequest> locationRequests, boolean alwaysShow) {
        this.locationRequests = Collections.unmodifiableList(locationRequests);
        this.alwaysShow = alwaysShow;
    }

    List<LocationRequest> getLocationRequests() {
        return locationRequests;
    }

    /**
     * Collects the requests; setAlwaysShow asks for a resolution without a "never" choice.
     */
    public static final class Builder {

        private final List<LocationRequest> locationRequests = new ArrayList<>();
        private boolean alwaysShow;

        public Builder addLocationRequest(@NonNull LocationRequest request) {
            locationRequests.add(request);
            return this;
        }

        public Builder setAlwaysShow(boolean show) {
            alwaysShow = show;
            return this;
        }

        public LocationSettingsRequest build() {
            return new LocationSettingsRequest(new ArrayList<>(locationRequests), alwaysShow);
        }
    }
}
