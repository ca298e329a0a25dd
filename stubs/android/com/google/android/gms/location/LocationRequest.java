/*
 * Stand-in for Google Play services LocationRequest (not served): the accuracy asked of the
 * fused provider. High accuracy listens to the GPS and network providers, any other priority to
 * the network provider only.
 */
package com.google.android.gms.location;

/**
 * What kind of location updates are wanted.
 */
public final class LocationRequest {

    public static final int PRIORITY_HIGH_ACCURACY = 100;
    public static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;

    private int priority = PRIORITY_BALANCED_POWER_ACCURACY;

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public int getPriority() {
        return priority;
    }
}
