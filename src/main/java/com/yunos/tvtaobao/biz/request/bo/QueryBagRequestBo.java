/*
 * queryBag sends page as the isPage parameter, in the text form "true" or "false".
 */
package com.yunos.tvtaobao.biz.request.bo;

/**
 * What a cart query asks for: whether a page of it.
 */
public class QueryBagRequestBo {
    private boolean page;

    public boolean isPage() {
        return page;
    }

    public void setPage(boolean page) {
        this.page = page;
    }
}
