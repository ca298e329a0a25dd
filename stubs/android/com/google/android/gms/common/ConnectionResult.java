/*
 * Stand-in for Google Play services ConnectionResult (not served): the type a failed connection
 * reports. The stand-in GoogleApiClient always connects, so none is ever made.
 */
package com.google.android.gms.common;

/**
 * Outcome of a failed GoogleApiClient connection.
 */
public final class ConnectionResult {
}
