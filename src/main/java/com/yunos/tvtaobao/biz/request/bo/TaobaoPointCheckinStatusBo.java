/*
 * Parsed from the check-in status answer. The account page formats days into the sign-days string
 * and, when a check-in is needed, hands the whole object to the points dialog.
 */
package com.yunos.tvtaobao.biz.request.bo;

/**
 * The user's points check-in: days in a row, today's points and tomorrow's.
 */
public class TaobaoPointCheckinStatusBo {
    /**
     * All three values are kept as text, exactly as the answer gives them.
     */
    private String days;
    private String todayPoints;
    private String tomorrowPoints;

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getTodayPoints() {
        return todayPoints;
    }

    public void setTodayPoints(String todayPoints) {
        this.todayPoints = todayPoints;
    }

    public String getTomorrowPoints() {
        return tomorrowPoints;
    }

    public void setTomorrowPoints(String tomorrowPoints) {
        this.tomorrowPoints = tomorrowPoints;
    }
}
