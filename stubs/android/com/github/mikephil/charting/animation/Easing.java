/*
 * Stand-in for MPAndroidChart 3.0 Easing (not served): names of animation curves. The stand-in
 * chart draws nothing, so no curve is computed.
 */
package com.github.mikephil.charting.animation;

/**
 * Animation easing curves.
 */
public class Easing {

    /**
     * The curves a chart animation can follow.
     */
    public enum EasingOption {
        EaseInOutQuad
    }
}
