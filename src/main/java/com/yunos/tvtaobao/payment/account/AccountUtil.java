/*
 * clearAccountInfo empties the app-private "account" preferences file, with apply writing it to
 * disk in the background. notifyListener sends a broadcast with the ACCOUNT_CHANGED action and the
 * enum constant's name, such as "LOGOUT_ACTION", as the "action" extra.
 */
package com.yunos.tvtaobao.payment.account;

import android.content.Context;
import android.content.Intent;

/**
 * The account kept on this device, and the broadcast that tells the app's parts it changed.
 */
public class AccountUtil {
    public static final String ACTION_ACCOUNT = "com.yunos.tvtaobao.ACCOUNT_CHANGED";

    public enum ACTION {
        LOGOUT_ACTION
    }

    public static void clearAccountInfo(Context context) {
        context.getSharedPreferences("account", Context.MODE_PRIVATE).edit().clear().apply();
    }

    public static void notifyListener(Context context, ACTION action) {
        context.sendBroadcast(new Intent(ACTION_ACCOUNT).putExtra("action", action.name()));
    }
}
