/*
 * A single callback per request; data is meaningful only when resultCode signals success.
 */
package com.yunos.tv.core.common;

/**
 * The answer to a request, on the main thread: its data, its result code (200 is success) and a
 * message.
 */
public interface RequestListener<T> {
    void onRequestDone(T data, int resultCode, String msg);
}
