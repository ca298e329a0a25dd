/*
 * Stand-in for Toro 3 ToroUtil (not served): how much of a player's view is visible inside its
 * parent, measured from the laid-out views.
 */
package im.ene.toro;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewParent;

/**
 * Helpers for players.
 */
public final class ToroUtil {

    private ToroUtil() {
    }

    /**
     * The visible part of the player's view inside parent, from 0 (none, or not shown) to 1
     * (all of it).
     */
    public static float visibleAreaOffset(ToroPlayer player, ViewParent parent) {
        View playerView = player.getPlayerView();
        if (playerView == null || !playerView.isShown() || !(parent instanceof View)) {
            return 0f;
        }
        float area = (float) playerView.getWidth() * playerView.getHeight();
        Rect playerRect = new Rect();
        Rect parentRect = new Rect();
        if (area <= 0f || !playerView.getGlobalVisibleRect(playerRect)
                || !((View) parent).getGlobalVisibleRect(parentRect) || !playerRect.intersect(parentRect)) {
            return 0f;
        }
        return playerRect.width() * (float) playerRect.height() / area;
    }
}
