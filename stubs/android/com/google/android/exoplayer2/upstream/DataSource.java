/*
 * Stand-in for ExoPlayer 2 DataSource (not served): where media bytes are read from. The
 * stand-in reads no bytes, so only its Factory type is here.
 */
package com.google.android.exoplayer2.upstream;

/**
 * A source of media bytes.
 */
public interface DataSource {

    /**
     * Makes DataSources.
     */
    interface Factory {
    }
}
