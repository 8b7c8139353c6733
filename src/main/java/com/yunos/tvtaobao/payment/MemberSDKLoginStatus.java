/*
 * Holds one process-wide flag set through setLoggingOut; it is volatile, so a write on one thread
 * is seen by reads on others.
 */
package com.yunos.tvtaobao.payment;

/**
 * Whether a sign-in SDK logout is under way.
 */
public class MemberSDKLoginStatus {
    private static volatile boolean loggingOut;

    public static void setLoggingOut(boolean loggingOut) {
        MemberSDKLoginStatus.loggingOut = loggingOut;
    }
}
