/*
 * Stand-in for Google Play services ResultCallback (not served): receives the answer of a
 * PendingResult on the main thread.
 */
package com.google.android.gms.common.api;

import android.support.annotation.NonNull;

/**
 * Called once with the result a PendingResult was waiting for.
 */
public interface ResultCallback<R> {

    void onResult(@NonNull R result);
}
