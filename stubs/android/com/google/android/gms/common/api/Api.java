/*
 * Stand-in for Google Play services Api (not served): names an API a GoogleApiClient is built
 * with. Only LocationServices.API exists here.
 */
package com.google.android.gms.common.api;

/**
 * One API a GoogleApiClient can be asked to connect.
 */
public final class Api {

    private final String name;

    public Api(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
