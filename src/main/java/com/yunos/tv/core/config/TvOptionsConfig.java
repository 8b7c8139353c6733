/*
 * Keeps one static channel for the whole app; each call replaces the previous value.
 */
package com.yunos.tv.core.config;

/**
 * The options the next goods page is opened with.
 */
public class TvOptionsConfig {
    private static TvOptionsChannel channel;

    public static void setTvOptionsChannel(TvOptionsChannel tvOptionsChannel) {
        channel = tvOptionsChannel;
    }
}
