package com.garvotra.tvngame.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;

/**
 * A RecyclerView for the remote: it remembers the item that last had focus, takes focus back to
 * it (or to the first item), and can keep focus from leaving it up/down or left/right.
 */
public class TvRecyclerView extends RecyclerView {
    private boolean canFocusOutVertical = true;
    private boolean canFocusOutHorizontal = true;
    private boolean isFirstChildFocus = true;
    private int mLastFocusPosition = 0;

    public TvRecyclerView(Context context) {
        super(context);
    }

    public void setCanFocusOutVertical(boolean canFocusOutVertical) {
        this.canFocusOutVertical = canFocusOutVertical;
    }

    public void setCanFocusOutHorizontal(boolean canFocusOutHorizontal) {
        this.canFocusOutHorizontal = canFocusOutHorizontal;
    }

    public void setIsFirstChildFocus(boolean isFirstChildFocus) {
        this.isFirstChildFocus = isFirstChildFocus;
    }

    public int getmLastFocusPosition() {
        return mLastFocusPosition;
    }

    /** Moves focus to the item at the adapter position, when it is laid out. */
    public void resetFocusItem(int position) {
        ViewHolder holder = findViewHolderForAdapterPosition(position);
        if (holder != null) {
            holder.itemView.requestFocus();
        }
    }

    /** Rows are redrawn in place, without the change animation. */
    public void closeDefaultAnimator() {
        setItemAnimator(null);
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        mLastFocusPosition = getChildAdapterPosition(child);
        super.requestChildFocus(child, focused);
    }

    @Override
    public void addFocusables(ArrayList<View> views, int direction, int focusableMode) {
        // Coming in from outside, focus goes to the first item or back to the last focused one.
        if (!hasFocus()) {
            ViewHolder holder = findViewHolderForAdapterPosition(isFirstChildFocus ? 0 : mLastFocusPosition);
            int before = views.size();
            if (holder != null) {
                holder.itemView.addFocusables(views, direction, focusableMode);
            }
            if (views.size() > before) {
                return;
            }
        }
        super.addFocusables(views, direction, focusableMode);
    }

    @Override
    public View focusSearch(View focused, int direction) {
        View next = super.focusSearch(focused, direction);
        boolean vertical = direction == FOCUS_UP || direction == FOCUS_DOWN;
        boolean leaving = next == null || findContainingItemView(next) == null;
        if (leaving && !(vertical ? canFocusOutVertical : canFocusOutHorizontal)) {
            return focused;
        }
        return next;
    }
}
