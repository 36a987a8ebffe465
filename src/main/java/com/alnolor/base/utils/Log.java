/*
 * All messages share the tag AlnolorBase, so filtering logcat on it shows the library's output;
 * only debug and error levels are offered.
 */
package com.alnolor.base.utils;

/**
 * Writes the library's messages to android.util.Log under one tag.
 */
public class Log {
    private static final String TAG = "AlnolorBase";

    public static void d(String message) {
        android.util.Log.d(TAG, message);
    }

    public static void e(String message) {
        android.util.Log.e(TAG, message);
    }
}
