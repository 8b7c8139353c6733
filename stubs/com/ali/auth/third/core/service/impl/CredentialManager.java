package com.ali.auth.third.core.service.impl;

import java.util.UUID;

/**
 * Stand-in for the sign-in SDK's credential store: it holds the one session in memory. A session
 * with no {@code openSid} is signed out.
 */
public enum CredentialManager {
    INSTANCE;

    public static class Session {
        public String openSid;
        public String nick;
    }

    private Session session = new Session();

    public Session getSession() {
        return session;
    }

    /** Opens a new session for the given nick. */
    public void login(String nick) {
        Session s = new Session();
        s.openSid = UUID.randomUUID().toString();
        s.nick = nick;
        session = s;
    }

    public void logout() {
        session = new Session();
    }
}
