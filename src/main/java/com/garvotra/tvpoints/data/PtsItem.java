/*
 * Plain holder for one points record. Every value is kept as the string it arrives as, and
 * exchange tells whether redMoney applies.
 */
package com.garvotra.tvpoints.data;

/**
 * One points record: when, from which source, how many points, and for an exchange the red
 * packet's amount (in fen).
 */
public class PtsItem {
    private String gmtCreate;
    private String source;
    private String amount;
    /**
     * The red packet amount in fen for an exchange record, so "100" is 1 yuan. It is not
     * meaningful when exchange is false.
     */
    private String redMoney;
    private boolean exchange;

    public String getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getRedMoney() {
        return redMoney;
    }

    public void setRedMoney(String redMoney) {
        this.redMoney = redMoney;
    }

    public boolean isExchange() {
        return exchange;
    }

    public void setExchange(boolean exchange) {
        this.exchange = exchange;
    }
}
