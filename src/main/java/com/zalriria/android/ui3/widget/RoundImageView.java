/*
 * When the draw way is normal, onDraw clips the picture to a rounded rectangle before the usual
 * drawing. With no draw way set, the field stays null and the view draws as a plain ImageView.
 * setDrawWay redraws at once.
 */
package com.zalriria.android.ui3.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that, once given a draw way, draws its picture inside rounded corners.
 */
public class RoundImageView extends ImageView {
    public enum DrawWay {
        normal
    }

    private DrawWay drawWay;
    private final Path clip = new Path();

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawWay(DrawWay drawWay) {
        this.drawWay = drawWay;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (drawWay == DrawWay.normal) {
            // The radius is 12dp, e.g. 18px at density 1.5; the one Path is reset and rebuilt from
            // the current size at each draw.
            float radius = 12 * getResources().getDisplayMetrics().density;
            clip.reset();
            clip.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, Path.Direction.CW);
            canvas.clipPath(clip);
        }
        super.onDraw(canvas);
    }
}
