/*
 * Stand-in for MPAndroidChart 3.0 MPPointF (not served): a point of two floats.
 */
package com.github.mikephil.charting.utils;

/**
 * A point, x and y.
 */
public class MPPointF {

    public float x;
    public float y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
