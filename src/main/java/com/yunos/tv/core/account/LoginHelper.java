/*
 * The contract pages use for sign-in: a check, listeners that hear each login outcome as true or
 * false, and a call that opens the login screen, optionally in a new task.
 */
package com.yunos.tv.core.account;

import android.content.Context;

/**
 * The app's sign-in: whether a user is signed in, the login screen, and who hears its outcome.
 */
public interface LoginHelper {
    boolean isLogin();

    void addSyncLoginListener(SyncLoginListener listener);

    void removeSyncLoginListener(SyncLoginListener listener);

    void startYunosAccountActivity(Context context, boolean newTask);

    interface SyncLoginListener {
        void onLogin(boolean isSuccess);
    }
}
