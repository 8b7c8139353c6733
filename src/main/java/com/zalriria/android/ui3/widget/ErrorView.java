/*
 * A centered white 32dp TextView whose text comes from its stored type and network text. setType
 * and setTvInfoNetwork each store their value and then recompute the text, so they may be called
 * in either order.
 */
package com.zalriria.android.ui3.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Tells the user why a page shows nothing, such as a network error.
 */
public class ErrorView extends TextView {
    public enum ErrViewType {
        NETWORK_ERR
    }

    private ErrViewType type;
    private String networkInfo;

    public ErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 32);
    }

    public void setType(ErrViewType type) {
        this.type = type;
        showInfo();
    }

    /** The text shown for a network error. */
    public void setTvInfoNetwork(String info) {
        this.networkInfo = info;
        showInfo();
    }

    private void showInfo() {
        // Only NETWORK_ERR shows the network text; with no type set, or before that text is given,
        // the view is blank.
        setText(type == ErrViewType.NETWORK_ERR ? networkInfo : null);
    }
}
