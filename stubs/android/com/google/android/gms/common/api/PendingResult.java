/*
 * Stand-in for Google Play services PendingResult (not served): an answer that arrives later.
 * The stand-in APIs that return one post the answer to the main looper.
 */
package com.google.android.gms.common.api;

import android.support.annotation.NonNull;

/**
 * A result that is not ready yet; the callback hears it once it is.
 */
public abstract class PendingResult<R> {

    public abstract void setResultCallback(@NonNull ResultCallback<? super R> callback);
}
