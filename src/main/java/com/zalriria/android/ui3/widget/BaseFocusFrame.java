/*
 * A FrameLayout with two helpers reached through getters. The FocusChangeDispatcher holds a
 * listener that onFocusChanged calls with the frame itself after the usual focus handling. The
 * FocusFrameHelper holds a drawable and a show flag, and dispatchDraw paints the drawable over the
 * children across the whole frame when the flag is on and the drawable is set. The helper is an
 * inner class so its setters can invalidate this frame.
 */
package com.zalriria.android.ui3.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A frame that tells a listener of its focus changes and can draw a focus drawable around its
 * content.
 */
public class BaseFocusFrame extends FrameLayout {
    public interface ExtFocusChangeListener {
        void onFocusChanged(boolean hasFocus, int direction, Rect previouslyFocusedRect, View view);
    }

    /** Hands this frame's focus changes to its listener. */
    public static class FocusChangeDispatcher {
        private ExtFocusChangeListener listener;

        public void setListener(ExtFocusChangeListener listener) {
            this.listener = listener;
        }
    }

    /** The focus drawable drawn around the frame while shown. */
    public class FocusFrameHelper {
        private Drawable focusDrawable;
        private boolean showFocus;

        public void setFocusDrawable(Drawable focusDrawable) {
            this.focusDrawable = focusDrawable;
            // Invalidating makes the next draw pick up the new drawable or flag without the caller
            // asking.
            invalidate();
        }

        public void setShowFocus(boolean showFocus) {
            this.showFocus = showFocus;
            invalidate();
        }
    }

    private final FocusChangeDispatcher focusChangeDispatcher = new FocusChangeDispatcher();
    private final FocusFrameHelper focusFrameHelper = new FocusFrameHelper();

    public BaseFocusFrame(Context context) {
        super(context);
        // ViewGroups skip their own drawing by default, and this turns that off.
        setWillNotDraw(false);
    }

    public FocusChangeDispatcher getFocusChangeDispatcher() {
        return focusChangeDispatcher;
    }

    public FocusFrameHelper getFocusFrameHelper() {
        return focusFrameHelper;
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        if (focusChangeDispatcher.listener != null) {
            // Passing the frame lets one listener serve many frames and tell them apart.
            focusChangeDispatcher.listener.onFocusChanged(gainFocus, direction, previouslyFocusedRect, this);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (focusFrameHelper.showFocus && focusFrameHelper.focusDrawable != null) {
            // Drawn after the children so the focus drawable sits on top; the bounds follow the
            // current size at every draw.
            focusFrameHelper.focusDrawable.setBounds(0, 0, getWidth(), getHeight());
            focusFrameHelper.focusDrawable.draw(canvas);
        }
    }
}
