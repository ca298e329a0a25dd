/*
 * Stand-in for Toro 3 SimpleExoPlayerViewHelper (not served): runs one SimpleExoPlayer for a
 * ToroPlayer's media. The player (a stand-in that renders nothing) is made and prepared on
 * initialize, shown in the ToroPlayer's SimpleExoPlayerView, and keeps the play/pause state the
 * code sets, so isPlaying follows play() and pause().
 */
package im.ene.toro.exoplayer;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import im.ene.toro.ToroPlayer;
import im.ene.toro.media.PlaybackInfo;
import im.ene.toro.widget.Container;

/**
 * Plays one media Uri for a ToroPlayer.
 */
public class SimpleExoPlayerViewHelper {

    private final Container container;
    private final ToroPlayer player;
    private final Uri mediaUri;
    private SimpleExoPlayer exoPlayer;
    private PlaybackInfo latestPlaybackInfo = new PlaybackInfo();

    public SimpleExoPlayerViewHelper(@NonNull Container container, @NonNull ToroPlayer player, @NonNull Uri mediaUri) {
        this.container = container;
        this.player = player;
        this.mediaUri = mediaUri;
    }

    /**
     * Makes and prepares the player at the given resume point and shows it in the player view.
     */
    public void initialize(@Nullable PlaybackInfo playbackInfo) {
        if (playbackInfo != null) {
            latestPlaybackInfo = playbackInfo;
        }
        if (exoPlayer == null) {
            exoPlayer = ExoPlayerFactory.newSimpleInstance(container.getContext());
            exoPlayer.prepare(new ExtractorMediaSource.Factory(
                    new DefaultDataSourceFactory(container.getContext(), "toro")).createMediaSource(mediaUri));
        }
        exoPlayer.seekTo(latestPlaybackInfo.getResumePosition());
        View playerView = player.getPlayerView();
        if (playerView instanceof SimpleExoPlayerView) {
            ((SimpleExoPlayerView) playerView).setPlayer(exoPlayer);
        }
    }

    public void play() {
        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(true);
        }
    }

    public void pause() {
        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(false);
        }
    }

    public boolean isPlaying() {
        return exoPlayer != null && exoPlayer.getPlayWhenReady() && exoPlayer.getPlaybackState() == Player.STATE_READY;
    }

    /**
     * Where the player is now, or the last known point once released.
     */
    @NonNull
    public PlaybackInfo getLatestPlaybackInfo() {
        if (exoPlayer != null) {
            latestPlaybackInfo = new PlaybackInfo(latestPlaybackInfo.getResumeWindow(), exoPlayer.getCurrentPosition());
        }
        return latestPlaybackInfo;
    }

    /**
     * Frees the player and takes it out of the player view.
     */
    public void release() {
        if (exoPlayer == null) {
            return;
        }
        getLatestPlaybackInfo();
        View playerView = player.getPlayerView();
        if (playerView instanceof SimpleExoPlayerView && ((SimpleExoPlayerView) playerView).getPlayer() == exoPlayer) {
            ((SimpleExoPlayerView) playerView).setPlayer(null);
        }
        exoPlayer.release();
        exoPlayer = null;
    }
}
