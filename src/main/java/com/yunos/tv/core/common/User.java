/*
 * Static reads of the sign-in SDK's current session. Signed in means the session has an openSid,
 * and the nick comes from the same session.
 */
package com.yunos.tv.core.common;

import com.ali.auth.third.core.service.impl.CredentialManager;

/**
 * The signed-in user.
 */
public class User {
    /** Whether a user is signed in, as the sign-in SDK's session says. */
    public static boolean isLoginedOnly() {
        return CredentialManager.INSTANCE.getSession().openSid != null;
    }

    /** The signed-in user's nick, or null. */
    public static String getNick() {
        return CredentialManager.INSTANCE.getSession().nick;
    }
}
