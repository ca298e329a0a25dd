/*
 * Stand-in for MPAndroidChart 3.0 Description (not served): the chart's description label.
 */
package com.github.mikephil.charting.components;

/**
 * Description text of a chart.
 */
public class Description extends ComponentBase {
}
