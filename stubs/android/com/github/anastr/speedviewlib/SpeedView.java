/*
 * Stand-in for speedviewlib SpeedView (not served): a speedometer gauge view. No gauge is drawn
 * here; the view keeps the speed it was moved to.
 */
package com.github.anastr.speedviewlib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A gauge showing one speed value.
 */
public class SpeedView extends View {

    private float speed;

    public SpeedView(Context context) {
        super(context);
    }

    public SpeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpeedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Moves the needle to speed; with no animation here it is there at once.
     */
    public void speedTo(float speed) {
        this.speed = speed;
        invalidate();
    }

    public float getSpeed() {
        return speed;
    }
}
