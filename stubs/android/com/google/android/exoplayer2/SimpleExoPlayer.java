/*
 * Stand-in for ExoPlayer 2 SimpleExoPlayer (not served): the player. Nothing is decoded or
 * shown here: prepare() makes the player READY at once, play-when-ready is kept as set, and the
 * position stays where the last seek put it, as no media advances it.
 */
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.MediaSource;

/**
 * A player for one media source.
 */
public class SimpleExoPlayer implements Player {

    private MediaSource mediaSource;
    private int playbackState = STATE_IDLE;
    private boolean playWhenReady;
    private long positionMs;

    SimpleExoPlayer() {
    }

    /**
     * Makes the player ready to play the source.
     */
    public void prepare(MediaSource mediaSource) {
        this.mediaSource = mediaSource;
        playbackState = STATE_READY;
    }

    public MediaSource getMediaSource() {
        return mediaSource;
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    @Override
    public void seekTo(long positionMs) {
        this.positionMs = positionMs;
    }

    @Override
    public long getCurrentPosition() {
        return positionMs;
    }

    /**
     * Frees the player; it goes back to IDLE and keeps no source.
     */
    @Override
    public void release() {
        mediaSource = null;
        playbackState = STATE_IDLE;
        playWhenReady = false;
    }
}
