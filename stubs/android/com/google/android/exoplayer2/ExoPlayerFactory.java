/*
 * Stand-in for ExoPlayer 2 ExoPlayerFactory (not served): makes players (see SimpleExoPlayer).
 */
package com.google.android.exoplayer2;

import android.content.Context;

/**
 * Makes SimpleExoPlayer instances.
 */
public final class ExoPlayerFactory {

    private ExoPlayerFactory() {
    }

    public static SimpleExoPlayer newSimpleInstance(Context context) {
        return new SimpleExoPlayer();
    }
}
