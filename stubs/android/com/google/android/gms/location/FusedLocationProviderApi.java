/*
 * Stand-in for Google Play services FusedLocationProviderApi (not served): location updates for
 * a listener. Here they come from Android's LocationManager (see LocationServices).
 */
package com.google.android.gms.location;

import android.support.annotation.NonNull;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Starts and stops location updates.
 */
public interface FusedLocationProviderApi {

    void requestLocationUpdates(@NonNull GoogleApiClient client, @NonNull LocationRequest request,
                                @NonNull LocationListener listener);

    void removeLocationUpdates(@NonNull GoogleApiClient client, @NonNull LocationListener listener);
}
