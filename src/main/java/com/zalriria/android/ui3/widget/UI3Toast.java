/*
 * Wraps a Toast whose view is a white-on-dark TextView built in code. Instances come only from the
 * makeToast factories, and getTextView lets callers restyle the text before show().
 */
package com.zalriria.android.ui3.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.widget.TextView;
import android.widget.Toast;

/**
 * A toast of the TV UI: white text on a dark card.
 */
public class UI3Toast {
    private final Toast toast;
    private final TextView textView;

    private UI3Toast(Context context, CharSequence text, int durationMs) {
        textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
        int pad = (int) (24 * context.getResources().getDisplayMetrics().density);
        // Vertical padding is half the horizontal: 24dp at the sides, 12dp at top and bottom.
        textView.setPadding(pad, pad / 2, pad, pad / 2);
        textView.setBackgroundColor(0xCC222222);
        toast = new Toast(context);
        toast.setView(textView);
        // A Toast has only two lengths, so the milliseconds act as a threshold: more than 2000
        // gives LENGTH_LONG and anything up to 2000 gives LENGTH_SHORT; e.g. 3000 is long and 2000
        // is short.
        toast.setDuration(durationMs > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
    }

    public static UI3Toast makeToast(Context context, CharSequence text) {
        // The default 2000 ms falls on the short side of the threshold.
        return new UI3Toast(context, text, 2000);
    }

    public static UI3Toast makeToast(Context context, CharSequence text, int durationMs) {
        return new UI3Toast(context, text, durationMs);
    }

    public TextView getTextView() {
        return textView;
    }

    public void show() {
        toast.show();
    }
}
