/*
 * A white 40dp TextView, larger than the 28dp day headings; its text, such as the count, is set by
 * whoever creates it.
 */
package com.zalriria.android.footmark.wares;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * The browsing history's heading with its count.
 */
public class FootMarkSummationItemView extends TextView {
    public FootMarkSummationItemView(Context context) {
        super(context);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 40);
    }
}
