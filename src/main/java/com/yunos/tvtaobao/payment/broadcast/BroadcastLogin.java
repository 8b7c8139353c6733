/*
 * Sends a broadcast with the LOGIN_CHANGED action and a boolean "login" extra that is true for
 * signed in; receivers registered for that action read the extra.
 */
package com.yunos.tvtaobao.payment.broadcast;

import android.content.Context;
import android.content.Intent;

/**
 * Tells the app's parts that the user signed in or out.
 */
public class BroadcastLogin {
    public static final String ACTION_LOGIN = "com.yunos.tvtaobao.LOGIN_CHANGED";

    public static void sendBroadcastLogin(Context context, boolean login) {
        context.sendBroadcast(new Intent(ACTION_LOGIN).putExtra("login", login));
    }
}
