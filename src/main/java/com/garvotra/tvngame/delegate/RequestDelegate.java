/*
 * Declares how the game sends gateway calls without tying it to a transport. Each call names an
 * API, its version, string parameters and whether a signed-in session is needed. It is answered
 * either later through a listener or at once as an MtopResponse.
 */
package com.garvotra.tvngame.delegate;

import java.util.Map;

/**
 * Sends the game's gateway requests. The SDK and the app each bring their own.
 */
public interface RequestDelegate {
    /**
     * Asynchronous: the answer reaches the listener on the main thread.
     */
    void mtopRequest(String api, String apiVersion, Map<String, String> params, boolean needLogin, MtopRequestListener listener);

    /**
     * Synchronous: blocks the calling thread until the answer is in.
     */
    MtopResponse mtopRequest(String api, String apiVersion, Map<String, String> params, boolean needLogin);

    /**
     * The plain callback: success carries the raw data string, and failure carries a numeric code
     * plus the gateway's error code and message.
     */
    interface MtopRequestListener {
        void onSuccess(int code, String data);

        void onError(int code, String errorCode, String errorMsg);
    }

    /**
     * A listener whose answer is parsed off the main thread and handed to onSuccess2.
     */
    interface MtopRequestListener2<T> extends MtopRequestListener {
        T parse(String data);

        void onSuccess2(int code, T parsed);
    }

    /**
     * The blocking call's result. success tells whether to read data or code and message. Here
     * code is a string, unlike the int code the listener gets.
     */
    class MtopResponse {
        private boolean success;
        private String data;
        private String code;
        private String message;

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
