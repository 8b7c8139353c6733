/*
 * The normal draw way is the default, and its clip is set in dispatchDraw, so it cuts the children
 * but not the card's own background. BaseFocusFrame draws its focus drawable inside the same
 * super.dispatchDraw, so in normal mode that drawable is clipped to the corners too. setDrawWay
 * switches the way and redraws.
 */
package com.zalriria.android.ui3.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * A card with rounded corners: the normal draw way clips its content to them, the poor one (for
 * slow devices) draws it unclipped.
 */
public class SimpleCardView extends BaseFocusFrame {
    public enum DrawWay {
        normal, poor
    }

    private DrawWay drawWay = DrawWay.normal;
    private final Path clip = new Path();

    public SimpleCardView(Context context) {
        super(context);
    }

    public void setDrawWay(DrawWay drawWay) {
        this.drawWay = drawWay;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (drawWay == DrawWay.normal) {
            // The radius is 8dp, e.g. 12px at density 1.5, and the path is rebuilt from the
            // current size at each draw.
            float radius = 8 * getResources().getDisplayMetrics().density;
            clip.reset();
            clip.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, Path.Direction.CW);
            canvas.clipPath(clip);
        }
        super.dispatchDraw(canvas);
    }
}
