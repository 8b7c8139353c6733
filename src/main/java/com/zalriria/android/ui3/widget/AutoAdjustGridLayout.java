/*
 * Measures and places its children in a five-column grid with a 32dp gap between cells and between
 * rows. onMeasure and onLayout walk the children the same way and skip GONE ones, so their row
 * breaks match. Each row is as tall as its tallest child, and the total height is the sum of rows,
 * gaps and vertical padding.
 */
package com.zalriria.android.ui3.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its visible children out in rows of five equal columns, each child as wide as its column.
 */
public class AutoAdjustGridLayout extends ViewGroup {
    private static final int COLUMNS = 5;
    private final int gap;

    public AutoAdjustGridLayout(Context context) {
        super(context);
        gap = (int) (32 * context.getResources().getDisplayMetrics().density);
        setClipChildren(false);
    }

    private int cellWidth(int width) {
        // Example: 1920px wide, no padding, density 1.5 so the gap is 48px: (1920 − 4×48) / 5 =
        // 345px per cell; integer division drops the remainder, which is left at the right edge.
        return (width - getPaddingLeft() - getPaddingRight() - gap * (COLUMNS - 1)) / COLUMNS;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cellSpec = MeasureSpec.makeMeasureSpec(cellWidth(width), MeasureSpec.EXACTLY);
        int height = 0;
        int rows = 0;
        int rowHeight = 0;
        int column = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // The width is fixed to the cell and the height left unspecified, so each child
            // reports its natural height at that width.
            child.measure(cellSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            // The fifth child closes a row: its tallest height is added and the counters restart
            // for the next row.
            if (++column == COLUMNS) {
                height += rowHeight;
                rows++;
                rowHeight = 0;
                column = 0;
            }
        }
        // A part-filled last row still counts; e.g. 7 visible children make 2 rows.
        if (column > 0) {
            height += rowHeight;
            rows++;
        }
        // Gaps go only between rows; with no visible children the height is just the padding.
        height += getPaddingTop() + getPaddingBottom() + gap * Math.max(rows - 1, 0);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Uses the laid-out width, which matches the measured one when the parent honours it, so
        // cells line up with what onMeasure used.
        int cell = cellWidth(r - l);
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        int column = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Children keep their measured height rather than being stretched to the row, so
            // shorter children sit at the top of their row.
            child.layout(x, y, x + cell, y + child.getMeasuredHeight());
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            x += cell + gap;
            if (++column == COLUMNS) {
                x = getPaddingLeft();
                // The next row starts below the tallest child of this one plus the gap, matching
                // the height sum in onMeasure.
                y += rowHeight + gap;
                rowHeight = 0;
                column = 0;
            }
        }
    }
}
