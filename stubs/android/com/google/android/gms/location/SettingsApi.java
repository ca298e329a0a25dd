/*
 * Stand-in for Google Play services SettingsApi (not served): checks that location can be had.
 * Here the answer is SUCCESS when Android's GPS or network provider is enabled, otherwise
 * RESOLUTION_REQUIRED; it reaches the callback on the main looper.
 */
package com.google.android.gms.location;

import android.support.annotation.NonNull;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;

/**
 * Checks the device's location settings.
 */
public interface SettingsApi {

    PendingResult<LocationSettingsResult> checkLocationSettings(@NonNull GoogleApiClient client,
                                                                @NonNull LocationSettingsRequest request);
}
