/*
 * Holds the two point counts as unparsed strings, reached only through their getters and setters.
 */
package com.garvotra.tvpoints.data;

/**
 * The user's points: ct the current total, st the points that expire at the end of the year.
 */
public class PtsInfo {
    private String ct;
    private String st;

    public String getCt() {
        return ct;
    }

    public void setCt(String ct) {
        this.ct = ct;
    }

    public String getSt() {
        return st;
    }

    public void setSt(String st) {
        this.st = st;
    }
}
