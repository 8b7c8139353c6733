/*
 * total is an int, so a field missing from the answer reads as 0.
 */
package com.yunos.tvtaobao.biz.request.bo;

/**
 * The orders of one order tab: how many there are.
 */
public class OrderListData {
    private int total;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
