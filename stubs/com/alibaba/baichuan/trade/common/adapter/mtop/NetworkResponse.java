package com.alibaba.baichuan.trade.common.adapter.mtop;

/**
 * Stand-in for the trade SDK's gateway response: the answer's JSON text, or its error code and
 * message.
 */
public class NetworkResponse {
    public boolean isSuccess;
    public String httpCode;
    public String jsonData;
    public String errorCode;
    public String errorMsg;

    public boolean isSuccess() {
        return isSuccess;
    }
}
