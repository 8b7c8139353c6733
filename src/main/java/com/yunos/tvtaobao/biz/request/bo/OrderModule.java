/*
 * Wraps the packages on their way. initLogistics hides the flipper when the module or its list is
 * null or empty, and flips only with two or more packages.
 */
package com.yunos.tvtaobao.biz.request.bo;

import java.util.List;

/**
 * The logistics of the orders on their way to the user.
 */
public class OrderModule {
    private List<OrderListLogistics> logisticsList;

    public List<OrderListLogistics> getLogisticsList() {
        return logisticsList;
    }

    public void setLogisticsList(List<OrderListLogistics> logisticsList) {
        this.logisticsList = logisticsList;
    }
}
