/*
 * Stand-in for Toro 3 Container (not served): a RecyclerView that plays the media of its
 * ToroPlayer rows. Whenever the list settles (scrolling stops, or a layout is done) each
 * attached player hears onSettled, the lowest-ordered player that wants to play is initialized
 * (once, from where it last stopped) and played, and the other players are paused. A row that
 * leaves the screen keeps its resume point and is released.
 */
package im.ene.toro.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import im.ene.toro.ToroPlayer;
import im.ene.toro.media.PlaybackInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * RecyclerView that manages the playback of its ToroPlayer view holders.
 */
public class Container extends RecyclerView {

    // Attached view holders that are players.
    private final List<ToroPlayer> attachedPlayers = new ArrayList<>();
    private final Set<ToroPlayer> initializedPlayers = Collections.newSetFromMap(new IdentityHashMap<>());
    // Resume points of rows that left the screen, by adapter position.
    private final Map<Integer, PlaybackInfo> savedPlaybackInfo = new HashMap<>();
    private final Runnable settle = this::dispatchSettled;

    public Container(@NonNull Context context) {
        this(context, null);
    }

    public Container(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Container(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onChildAttachedToWindow(@NonNull View child) {
        super.onChildAttachedToWindow(child);
        ViewHolder holder = getChildViewHolder(child);
        if (holder instanceof ToroPlayer && !attachedPlayers.contains(holder)) {
            attachedPlayers.add((ToroPlayer) holder);
        }
    }

    @Override
    public void onChildDetachedFromWindow(@NonNull View child) {
        super.onChildDetachedFromWindow(child);
        ViewHolder holder = getChildViewHolder(child);
        if (holder instanceof ToroPlayer) {
            ToroPlayer player = (ToroPlayer) holder;
            attachedPlayers.remove(player);
            if (initializedPlayers.remove(player)) {
                if (player.isPlaying()) {
                    player.pause();
                }
                int position = holder.getAdapterPosition();
                if (position != NO_POSITION) {
                    savedPlaybackInfo.put(position, player.getCurrentPlaybackInfo());
                }
                player.release();
            }
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            dispatchSettled();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Players are picked after the layout pass, once the rows have their places.
        removeCallbacks(settle);
        post(settle);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(settle);
        for (ToroPlayer player : new ArrayList<>(initializedPlayers)) {
            player.release();
        }
        initializedPlayers.clear();
        attachedPlayers.clear();
        super.onDetachedFromWindow();
    }

    /**
     * Plays the first player that wants to play and pauses the others.
     */
    private void dispatchSettled() {
        if (getScrollState() != SCROLL_STATE_IDLE) {
            return;
        }
        List<ToroPlayer> players = new ArrayList<>(attachedPlayers);
        for (ToroPlayer player : players) {
            player.onSettled(this);
        }
        Collections.sort(players, (a, b) -> Integer.compare(a.getPlayerOrder(), b.getPlayerOrder()));
        ToroPlayer chosen = null;
        for (ToroPlayer player : players) {
            if (player.wantsToPlay()) {
                chosen = player;
                break;
            }
        }
        for (ToroPlayer player : players) {
            if (player != chosen && player.isPlaying()) {
                player.pause();
            }
        }
        if (chosen != null) {
            if (initializedPlayers.add(chosen)) {
                PlaybackInfo playbackInfo = savedPlaybackInfo.remove(((ViewHolder) chosen).getAdapterPosition());
                chosen.initialize(this, playbackInfo != null ? playbackInfo : new PlaybackInfo());
            }
            if (!chosen.isPlaying()) {
                chosen.play();
            }
        }
    }
}
