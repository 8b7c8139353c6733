/*
 * Has a single value, FOOT_MARK, which is handed to TvOptionsConfig.
 */
package com.yunos.tv.core.config;

/**
 * Where a visit to a goods page came from.
 */
public enum TvOptionsChannel {
    FOOT_MARK
}
