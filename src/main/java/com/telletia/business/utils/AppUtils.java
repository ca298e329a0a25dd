package com.telletia.business.utils;

import java.util.Locale;

/**
 * Small formatting helpers for the analytics screens.
 */
public class AppUtils {

    /**
     * Formats a duration in seconds as hours, minutes and seconds, e.g. 3725 becomes "01:02:05".
     */
    public static String formatSeconds(int totalSeconds) {
        int hours = totalSeconds / 3600;
        int minutes = (totalSeconds % 3600) / 60;
        int seconds = totalSeconds % 60;
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);
    }
}
