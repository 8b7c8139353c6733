/*
 * Extends the SDK's TV list to remember focus. requestChildFocus records the adapter position of
 * each child that takes focus, and getmLastFocusPosition reads it back. resetFocusItem gives focus
 * to a position again.
 */
package com.garvotra.tvngame.view;

import android.content.Context;
import android.view.View;

import com.zalriria.android.recyclerviews.TvRecyclerViewB;

/**
 * The game's sign list: the SDK's TV RecyclerView that also tells the adapter position that last
 * had focus and moves focus to a position.
 */
public class TvRecyclerView extends TvRecyclerViewB {
    /**
     * Starts at 0, so the first position is reported before any child has had focus.
     */
    private int mLastFocusPosition = 0;

    public TvRecyclerView(Context context) {
        super(context);
    }

    public int getmLastFocusPosition() {
        return mLastFocusPosition;
    }

    /** Moves focus to the item at the adapter position, when it is laid out. */
    public void resetFocusItem(int position) {
        // Null for a position that is not laid out, such as one scrolled off screen; then the call
        // does nothing.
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
        // getChildAdapterPosition gives -1 (RecyclerView.NO_POSITION) for a child whose position
        // is not yet known, so the stored value can be -1.
        mLastFocusPosition = getChildAdapterPosition(child);
        super.requestChildFocus(child, focused);
    }
}
