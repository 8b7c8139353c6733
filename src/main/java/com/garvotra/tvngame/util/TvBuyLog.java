/*
 * Forwards debug and info lines to android.util.Log under the caller's tag, unchanged.
 */
package com.garvotra.tvngame.util;

import android.util.Log;

/**
 * The game's log, on android.util.Log.
 */
public class TvBuyLog {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
