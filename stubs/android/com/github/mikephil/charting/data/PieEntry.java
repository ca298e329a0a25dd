/*
 * Stand-in for MPAndroidChart 3.0 PieEntry (not served): one slice's value and label.
 */
package com.github.mikephil.charting.data;

/**
 * A pie slice.
 */
public class PieEntry {

    private final float value;
    private final String label;

    public PieEntry(float value, String label) {
        this.value = value;
        this.label = label;
    }

    public float getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }
}
