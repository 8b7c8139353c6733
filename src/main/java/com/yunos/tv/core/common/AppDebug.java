/*
 * Sends debug lines to android.util.Log under the caller's tag.
 */
package com.yunos.tv.core.common;

import android.util.Log;

/**
 * The app's debug log.
 */
public class AppDebug {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
