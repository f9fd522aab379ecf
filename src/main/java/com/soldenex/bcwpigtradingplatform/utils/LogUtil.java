package com.soldenex.bcwpigtradingplatform.utils;

import android.util.Log;

/**
 * Debug log under the app's tag.
 */
public class LogUtil {
    private static final String TAG = "bcwpig";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
