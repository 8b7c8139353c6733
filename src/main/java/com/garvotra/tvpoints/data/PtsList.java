/*
 * Wraps a list of points records; data stays null until it is set.
 */
package com.garvotra.tvpoints.data;

import java.util.List;

/**
 * A list of points records, income or expense.
 */
public class PtsList {
    private List<PtsItem> data;

    public List<PtsItem> getData() {
        return data;
    }

    public void setData(List<PtsItem> data) {
        this.data = data;
    }
}
