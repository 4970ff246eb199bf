/*
 * Sends debug messages to Logcat, all under the one tag XzAdSdk.
 */
package com.zenreren.adsdk.utils;

import android.util.Log;

/**
 * 日志
 */
public final class JkLogUtils {

    private static final String TAG = "XzAdSdk";

    private JkLogUtils() {
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
