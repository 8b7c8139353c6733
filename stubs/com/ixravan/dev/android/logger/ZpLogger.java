package com.ixravan.dev.android.logger;

import android.util.Log;

/**
 * Stand-in for the logging library: hands each line on to android.util.Log.
 */
public class ZpLogger {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
