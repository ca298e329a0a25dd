/*
 * Stand-in for MPAndroidChart 3.0 PercentFormatter (not served): formats values as percentages.
 * The stand-in chart draws no values, so it only marks the data as shown in percent.
 */
package com.github.mikephil.charting.formatter;

/**
 * Value formatter for percentages.
 */
public class PercentFormatter {
}
