/*
 * Immutable pair of strings. Both fields are final and set only in the constructor, and null lines
 * are passed through unchanged.
 */
package com.garvotra.tvngame.data.viewdata;

/**
 * The two lines of the game's own toast: a title and a detail.
 */
public class ToastData {
    private final String line1;
    private final String line2;

    public ToastData(String line1, String line2) {
        this.line1 = line1;
        this.line2 = line2;
    }

    public String getLine1() {
        return line1;
    }

    public String getLine2() {
        return line2;
    }
}
