/*
 * Holds the history count as text in result, as the footmark count request parses it.
 */
package com.yunos.tvtaobao.biz.request.bo;

/**
 * How many goods the user's browsing history holds.
 */
public class GetFootMarkSummationResponse {
    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
