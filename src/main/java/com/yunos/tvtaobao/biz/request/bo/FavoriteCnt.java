/*
 * Keeps the collected count as text, exactly as the answer gives it.
 */
package com.yunos.tvtaobao.biz.request.bo;

/**
 * The number of collected goods.
 */
public class FavoriteCnt {
    private String num;

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
