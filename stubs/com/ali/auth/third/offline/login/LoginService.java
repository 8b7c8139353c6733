package com.ali.auth.third.offline.login;

import com.ali.auth.third.core.service.impl.CredentialManager;
import com.ali.auth.third.offline.login.callback.LogoutCallback;

/**
 * Stand-in for the sign-in SDK's login service: logging out ends the session.
 */
public class LoginService {
    public void logout(LogoutCallback callback) {
        CredentialManager.INSTANCE.logout();
        callback.onSuccess();
    }
}
