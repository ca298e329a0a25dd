package com.telletia.business.utils;

import android.util.Log;

/**
 * Thin wrappers over android.util.Log, one per level the app logs at.
 */
public class LogUtils {

    public static void infoLog(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void debugLog(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void errorLog(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
