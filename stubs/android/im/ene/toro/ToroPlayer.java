/*
 * Stand-in for Toro 3 ToroPlayer (not served): a list item that can play media. The stand-in
 * Container initializes, plays, pauses and releases the items that implement it.
 */
package im.ene.toro;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import im.ene.toro.media.PlaybackInfo;
import im.ene.toro.widget.Container;

/**
 * A player inside a Container.
 */
public interface ToroPlayer {

    /**
     * The view the media shows in.
     */
    @NonNull
    View getPlayerView();

    @NonNull
    PlaybackInfo getCurrentPlaybackInfo();

    /**
     * Prepares the player to resume from playbackInfo.
     */
    void initialize(@NonNull Container container, @Nullable PlaybackInfo playbackInfo);

    void play();

    void pause();

    boolean isPlaying();

    void release();

    /**
     * Whether the player would play now (usually: enough of it is visible).
     */
    boolean wantsToPlay();

    /**
     * Rank among players: the lowest that wants to play is played.
     */
    int getPlayerOrder();

    /**
     * Called on each player when the Container stops scrolling.
     */
    void onSettled(Container container);
}
