/*
 * Stand-in for ExoPlayer 2 MediaSource (not served): the media a player plays. Here it is only
 * the media's address.
 */
package com.google.android.exoplayer2.source;

import android.net.Uri;

/**
 * Media for a player.
 */
public interface MediaSource {

    Uri getUri();
}
