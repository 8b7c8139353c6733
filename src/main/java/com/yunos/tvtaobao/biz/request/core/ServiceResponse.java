/*
 * The result normalLoad returns; its data and error fields are fixed at construction. resultCode
 * is private and read only through isSucess, which is true for 200 alone, so 401 and 500 both
 * count as failure. Callers that need the gateway's own reason read getErrorCode and getErrorMsg.
 */
package com.yunos.tvtaobao.biz.request.core;

/**
 * A gateway answer: its data, or its error code and message. Result codes: 200 success, 401 a
 * request that needs a session made without one, 500 any other error.
 */
public class ServiceResponse<T> {
    public static final int SUCCESS = 200;
    /**
     * BusinessRequest picks this code when the error code equals AlibcMtop.ERROR_SESSION.
     */
    public static final int SESSION_ERROR = 401;
    public static final int ERROR = 500;

    private final T data;
    private final int resultCode;
    private final String errorCode;
    private final String errorMsg;

    public ServiceResponse(T data, int resultCode, String errorCode, String errorMsg) {
        this.data = data;
        this.resultCode = resultCode;
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    /**
     * Any code other than 200 returns false, including codes outside the three constants.
     */
    public boolean isSucess() {
        return resultCode == SUCCESS;
    }

    public T getData() {
        return data;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
