/*
 * A TextView set up in code with 28dp text in white at the CC alpha, so a day heading is smaller
 * and dimmer than the white 40dp summation heading.
 */
package com.zalriria.android.footmark.wares;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * The day heading above the goods seen on it.
 */
public class FootMarkDateItemView extends TextView {
    public FootMarkDateItemView(Context context) {
        super(context);
        setTextColor(Color.parseColor("#CCFFFFFF"));
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 28);
    }
}
