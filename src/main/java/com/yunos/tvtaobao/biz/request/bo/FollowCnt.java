/*
 * Keeps the followed count as text, exactly as the answer gives it.
 */
package com.yunos.tvtaobao.biz.request.bo;

/**
 * The number of followed accounts.
 */
public class FollowCnt {
    private String num;

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
