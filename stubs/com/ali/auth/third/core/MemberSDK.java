package com.ali.auth.third.core;

import com.ali.auth.third.offline.login.LoginService;

/**
 * Stand-in for the sign-in SDK's service registry: it serves the login service.
 */
public class MemberSDK {
    private static final LoginService loginService = new LoginService();

    public static <T> T getService(Class<T> type) {
        return type.cast(loginService);
    }
}
