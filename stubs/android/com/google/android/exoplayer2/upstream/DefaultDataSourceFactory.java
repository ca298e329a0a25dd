/*
 * Stand-in for ExoPlayer 2 DefaultDataSourceFactory (not served): the default factory of data
 * sources for local and http media. Nothing is read here.
 */
package com.google.android.exoplayer2.upstream;

import android.content.Context;

/**
 * Default DataSource.Factory.
 */
public final class DefaultDataSourceFactory implements DataSource.Factory {

    public DefaultDataSourceFactory(Context context, String userAgent) {
    }
}
