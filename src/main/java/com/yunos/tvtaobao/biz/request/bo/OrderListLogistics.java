/*
 * One package as the logistics answers parse it. The account page builds a card from it: orderId
 * and mailNo for the detail request on click, logisticStatusDesc2 as the status text, the first
 * good's picture, and the time and message of the last transit step.
 */
package com.yunos.tvtaobao.biz.request.bo;

import java.util.List;

/**
 * One package of an order: its order and mail number, carrier, status, address, goods and transit steps.
 */
public class OrderListLogistics {
    /**
     * Both ids are kept on the card and passed to the presenter when that card is clicked.
     */
    private String orderId;
    private String mailNo;
    private String partnerName;
    private String partnerContactPhone;
    private String logisticStatusDesc2;
    private String statusCode;
    private String addr;
    /**
     * Either list may be null; the card code checks both for null and for empty before reading
     * them.
     */
    private List<PackageItem> packageItemList;
    /**
     * The card shows only the last element of this list.
     */
    private List<TransitList> transitList;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getMailNo() {
        return mailNo;
    }

    public void setMailNo(String mailNo) {
        this.mailNo = mailNo;
    }

    public String getPartnerName() {
        return partnerName;
    }

    public void setPartnerName(String partnerName) {
        this.partnerName = partnerName;
    }

    public String getPartnerContactPhone() {
        return partnerContactPhone;
    }

    public void setPartnerContactPhone(String partnerContactPhone) {
        this.partnerContactPhone = partnerContactPhone;
    }

    public String getLogisticStatusDesc2() {
        return logisticStatusDesc2;
    }

    public void setLogisticStatusDesc2(String logisticStatusDesc2) {
        this.logisticStatusDesc2 = logisticStatusDesc2;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public List<PackageItem> getPackageItemList() {
        return packageItemList;
    }

    public void setPackageItemList(List<PackageItem> packageItemList) {
        this.packageItemList = packageItemList;
    }

    public List<TransitList> getTransitList() {
        return transitList;
    }

    public void setTransitList(List<TransitList> transitList) {
        this.transitList = transitList;
    }
}
