package com.ali.auth.third.offline.login.callback;

/**
 * Stand-in for the sign-in SDK's logout callback.
 */
public interface LogoutCallback {
    void onSuccess();

    void onFailure(int code, String msg);
}
