/*
 * Parsed from the favcount answer: the counts part, and the order part that initLogistics reads.
 * Either may be null, and initLogistics treats a null order part as no packages.
 */
package com.yunos.tvtaobao.biz.request.bo;

/**
 * The account page's counts: collections and follows, and the orders on their way.
 */
public class MyTaoBaoModule {
    private FavModule favModule;
    private OrderModule orderModule;

    public FavModule getFavModule() {
        return favModule;
    }

    public void setFavModule(FavModule favModule) {
        this.favModule = favModule;
    }

    public OrderModule getOrderModule() {
        return orderModule;
    }

    public void setOrderModule(OrderModule orderModule) {
        this.orderModule = orderModule;
    }
}
