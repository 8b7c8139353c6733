package com.alibaba.baichuan.trade.biz.login;

/**
 * Stand-in for the trade SDK's sign-in callback.
 */
public interface AlibcLoginCallback {
    void onSuccess(int code, String openId, String nick);

    void onFailure(int code, String msg);
}
