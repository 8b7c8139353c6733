/*
 * Reads the privacy consent flag from the app-private "privacy" preferences file under the
 * "checked" key. init must run first and keeps the application context's preferences, not the
 * caller's context. Before init, or while the key was never written, isPrivacyChecked returns
 * false.
 */
package com.yunos.tvtaobao.biz.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user's privacy consent, stored on the device; false until given.
 */
public class PrivacyUtil {
    public static final String PREFS = "privacy";
    public static final String KEY_CHECKED = "checked";
    private static SharedPreferences prefs;

    public static void init(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static boolean isPrivacyChecked() {
        return prefs != null && prefs.getBoolean(KEY_CHECKED, false);
    }
}
