package com.alibaba.baichuan.trade.common.adapter.mtop;

/**
 * Stand-in for the trade SDK's gateway client: the callback of an asynchronous request.
 */
public interface NetworkClient {
    interface NetworkRequestListener {
        void onSuccess(int httpCode, NetworkResponse response);

        void onError(int httpCode, NetworkResponse response);
    }
}
