/*
 * Stand-in for ExoPlayer 2 SimpleExoPlayerView (not served): the view a player shows in. No video
 * is rendered here; the view shows its default artwork and keeps the player and repeat toggle
 * modes it was given.
 */
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.exoplayer2.SimpleExoPlayer;

/**
 * Frame for a SimpleExoPlayer with an artwork image.
 */
public class SimpleExoPlayerView extends FrameLayout {

    private final ImageView artworkView;
    private SimpleExoPlayer player;
    private Bitmap defaultArtwork;
    private int repeatToggleModes;

    public SimpleExoPlayerView(Context context) {
        this(context, null);
    }

    public SimpleExoPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleExoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        artworkView = new ImageView(context);
        artworkView.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(artworkView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setPlayer(SimpleExoPlayer player) {
        this.player = player;
    }

    public SimpleExoPlayer getPlayer() {
        return player;
    }

    /**
     * Sets the image shown when the media has no artwork of its own, which is always here.
     */
    public void setDefaultArtwork(Bitmap defaultArtwork) {
        this.defaultArtwork = defaultArtwork;
        artworkView.setImageBitmap(defaultArtwork);
    }

    public Bitmap getDefaultArtwork() {
        return defaultArtwork;
    }

    /**
     * Sets the repeat modes the controls' repeat button offers.
     */
    public void setRepeatToggleModes(int repeatToggleModes) {
        this.repeatToggleModes = repeatToggleModes;
    }

    public int getRepeatToggleModes() {
        return repeatToggleModes;
    }
}
