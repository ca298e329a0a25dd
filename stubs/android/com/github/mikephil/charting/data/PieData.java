/*
 * Stand-in for MPAndroidChart 3.0 PieData (not served): the data a pie chart shows: one data set
 * and how its values are labelled, kept as set.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.PercentFormatter;

/**
 * Data of a pie chart.
 */
public class PieData {

    private final PieDataSet dataSet;
    // Value labelling, kept as set; nothing is drawn here.
    private PercentFormatter valueFormatter;
    private float valueTextSize;
    private int valueTextColor;

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public PieDataSet getDataSet() {
        return dataSet;
    }

    public void setValueFormatter(PercentFormatter formatter) {
        valueFormatter = formatter;
    }

    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }
}
