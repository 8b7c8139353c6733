/*
 * One step of a package's route. The account page card shows the time and message of the last step
 * in the list; status is not read there.
 */
package com.yunos.tvtaobao.biz.request.bo;

/**
 * A transit step of a package: when, what, and its status code.
 */
public class TransitList {
    private String time;
    private String message;
    private String status;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
