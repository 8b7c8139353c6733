package com.ali.auth.third.core.util;

/**
 * Stand-in for the sign-in SDK's string helper.
 */
public class StringUtil {
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
