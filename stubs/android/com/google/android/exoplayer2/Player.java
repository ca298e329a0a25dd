/*
 * Stand-in for ExoPlayer 2 Player (not served): a media player's controls and states. The
 * stand-in decodes and renders nothing; it keeps the states the code sets.
 */
package com.google.android.exoplayer2;

/**
 * A media player.
 */
public interface Player {

    /** No media prepared. */
    int STATE_IDLE = 1;
    /** Media prepared; playing whenever play-when-ready is set. */
    int STATE_READY = 3;

    /** Repeat toggle mode: no repeat. */
    int REPEAT_MODE_OFF = 0;

    void setPlayWhenReady(boolean playWhenReady);

    boolean getPlayWhenReady();

    int getPlaybackState();

    void seekTo(long positionMs);

    long getCurrentPosition();

    void release();
}
