/*
 * Stand-in for MPAndroidChart 3.0 Highlight (not served): a highlighted entry. The code only
 * clears highlights, so none is ever made.
 */
package com.github.mikephil.charting.highlight;

/**
 * One highlighted value of a chart.
 */
public class Highlight {
}
