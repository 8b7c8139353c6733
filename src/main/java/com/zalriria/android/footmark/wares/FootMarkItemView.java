/*
 * Builds one browsing-history card in code. The outer BaseFocusFrame holds an EssenceFootMarkItem
 * that fills its width. The card stacks a 260dp picture over a price line and lays a reason tag
 * over its top-left corner. Focus and clicks go to the inner card, and callers fill it through its
 * getters after construction.
 */
package com.zalriria.android.footmark.wares;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalriria.android.ui3.widget.BaseFocusFrame;
import com.zalriria.android.ui3.widget.SimpleCardView;

/**
 * A good of the browsing history: a focusable card with its picture, price and reason tag, inside
 * a frame that draws the focus around it.
 */
public class FootMarkItemView extends BaseFocusFrame {
    private final EssenceFootMarkItem essenceFootMarkItem;

    public FootMarkItemView(Context context) {
        super(context);
        // A child drawn past the frame's bounds is not cut at the frame's edge.
        setClipChildren(false);
        essenceFootMarkItem = new EssenceFootMarkItem(context);
        addView(essenceFootMarkItem, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public EssenceFootMarkItem getEssenceFootMarkItem() {
        return essenceFootMarkItem;
    }

    /** The card itself. */
    public static class EssenceFootMarkItem extends SimpleCardView {
        private final ImageView goodImg;
        private final TextView goodPrice;
        private final TextView goodTag;

        EssenceFootMarkItem(Context context) {
            super(context);
            // All sizes below are dp times the screen density; e.g. at density 1.5 the picture is
            // 390px high and the 8dp paddings are 12px.
            float density = context.getResources().getDisplayMetrics().density;
            setFocusable(true);
            setClickable(true);
            setBackgroundColor(Color.parseColor("#2E3A4C"));
            LinearLayout column = new LinearLayout(context);
            column.setOrientation(LinearLayout.VERTICAL);
            // The column is added first and the tag last, so the FrameLayout draws the tag on top
            // of the picture's corner.
            addView(column);
            goodImg = new ImageView(context);
            goodImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
            goodImg.setBackgroundColor(Color.parseColor("#55647A"));
            // The picture fills the card's width at a fixed height; CENTER_CROP fills that box,
            // and the grey background shows until a picture is set.
            column.addView(goodImg, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) (260 * density)));
            goodPrice = new TextView(context);
            goodPrice.setTextColor(Color.parseColor("#FF5500"));
            goodPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 26);
            goodPrice.setPadding((int) (8 * density), (int) (8 * density), 0, (int) (8 * density));
            column.addView(goodPrice);
            goodTag = new TextView(context);
            goodTag.setTextColor(Color.WHITE);
            goodTag.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            goodTag.setBackgroundColor(Color.parseColor("#CCFF5500"));
            goodTag.setPadding((int) (8 * density), (int) (2 * density), (int) (8 * density), (int) (2 * density));
            // WRAP_CONTENT with TOP|LEFT gravity keeps the tag as small as its text and pinned to
            // the corner instead of stretched across the card.
            addView(goodTag, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.LEFT));
        }

        public ImageView getGoodImg() {
            return goodImg;
        }

        public TextView getGoodPrice() {
            return goodPrice;
        }

        public TextView getGoodTag() {
            return goodTag;
        }
    }
}
