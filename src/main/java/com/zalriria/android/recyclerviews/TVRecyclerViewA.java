/*
 * Adds two hooks to RecyclerView. focusSearch first runs the usual search and then, when a
 * FocusSearchRule is set, hands it that result and returns whatever the rule returns, so the rule
 * may keep, replace or drop the move. requestChildFocus reports the adapter position of the direct
 * child now holding focus to a FocusPosListener, when one is set.
 */
package com.zalriria.android.recyclerviews;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * A RecyclerView for the remote that tells which position takes focus and lets a rule decide each
 * focus search.
 */
public class TVRecyclerViewA extends RecyclerView {
    public interface FocusSearchRule {
        /** The view to move to; searchResult is what the usual search found (null for none). */
        View onFocusSearch(View focused, int direction, View searchResult);
    }

    public interface FocusPosListener {
        void onFocusAtPos(int position);
    }

    public static class LayoutParams extends RecyclerView.LayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }

    private FocusSearchRule focusSearchRule;
    private FocusPosListener focusPosListener;

    public TVRecyclerViewA(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFocusSearchRule(FocusSearchRule focusSearchRule) {
        this.focusSearchRule = focusSearchRule;
    }

    public void setFocusPosListener(FocusPosListener focusPosListener) {
        this.focusPosListener = focusPosListener;
    }

    @Override
    public View focusSearch(View focused, int direction) {
        View result = super.focusSearch(focused, direction);
        // Without a rule the usual result passes through unchanged; a rule returning null leaves
        // the move with no target.
        return focusSearchRule == null ? result : focusSearchRule.onFocusSearch(focused, direction, result);
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        super.requestChildFocus(child, focused);
        if (focusPosListener != null) {
            // The child is the direct child containing the focused view, so focus deep inside an
            // item still reports that item's position; a child not bound to the adapter reports
            // NO_POSITION (-1).
            focusPosListener.onFocusAtPos(getChildAdapterPosition(child));
        }
    }
}
