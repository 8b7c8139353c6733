/*
 * Plain holder for one gift's fields. amount and points stay strings, so callers parse them; for
 * example, amount "500" is 5 yuan.
 */
package com.garvotra.tvpoints.data;

/**
 * One gift of the exchange: a red packet of amount (in fen) for points, open to exchange today or
 * not, and the daily start (seconds after midnight) of the next round.
 */
public class GiftInfo {
    private String id;
    private String amount;
    private String points;
    /**
     * Seconds after midnight as a string, so "36000" means 10:00.
     */
    private String dailyStartAt;
    private boolean canExchange;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getDailyStartAt() {
        return dailyStartAt;
    }

    public void setDailyStartAt(String dailyStartAt) {
        this.dailyStartAt = dailyStartAt;
    }

    public void setCanExchange(boolean canExchange) {
        this.canExchange = canExchange;
    }

    /**
     * The getter's name differs from the field's; setCanExchange is the only method that writes
     * it.
     */
    public boolean canChange() {
        return canExchange;
    }
}
