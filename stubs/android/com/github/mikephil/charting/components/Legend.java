/*
 * Stand-in for MPAndroidChart 3.0 Legend (not served): the chart's legend.
 */
package com.github.mikephil.charting.components;

/**
 * Legend of a chart.
 */
public class Legend extends ComponentBase {
}
