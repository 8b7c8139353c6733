/*
 * Reads switches from the JVM's system properties. get returns whatever object is stored, while
 * cfgGet returns only a String value. Both give null for an absent key.
 */
package com.yunos.tv.core;

/**
 * The app's run-time switches, such as the test switches of a page, read from the system
 * properties; absent means off.
 */
public class RtEnv {
    public static Object get(String key) {
        return System.getProperties().get(key);
    }

    public static Object cfgGet(String key) {
        return System.getProperty(key);
    }
}
