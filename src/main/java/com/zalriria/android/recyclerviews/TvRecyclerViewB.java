/*
 * Changes RecyclerView's focus handling for the remote. requestChildFocus remembers the focused
 * item and asks for more items when focus reaches the last row. When focus arrives from outside,
 * addFocusables offers only the first child or the remembered item. focusSearch first lets the
 * intercept choose a target, then keeps focus in place when the usual search would leave the list
 * in a locked direction. requestFocus refuses while the adapter is missing or empty.
 */
package com.zalriria.android.recyclerviews;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

/**
 * A RecyclerView for the remote: focus coming in goes to the first item or back to the last
 * focused one, focus can be kept from leaving up/down or left/right, a listener may take over a
 * focus search, and focusing the last row asks for more items.
 */
public class TvRecyclerViewB extends RecyclerView {
    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public interface OnFocusSearchIntercept {
        /** The view to move to, or null for the usual search. */
        View onInterceptFocusSearch(View focused, int direction);
    }

    private boolean canFocusOutVertical = true;
    private boolean canFocusOutHorizontal = true;
    /**
     * True sends focus coming in from outside to the first attached child; false sends it to
     * lastFocusView.
     */
    private boolean isFirstChildFocus = true;
    private boolean enableLoadMore;
    /**
     * The direct child that last held focus, updated by every requestChildFocus or set from
     * outside.
     */
    private View lastFocusView;
    private OnLoadMoreListener onLoadMoreListener;
    private OnFocusSearchIntercept onFocusSearchIntercept;

    public TvRecyclerViewB(Context context) {
        super(context);
    }

    public TvRecyclerViewB(Context context, AttributeSet attrs) {
        super(context, attrs);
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

    public void setEnableLoadMore(boolean enableLoadMore) {
        this.enableLoadMore = enableLoadMore;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public void setOnFocusSearchIntercept(OnFocusSearchIntercept onFocusSearchIntercept) {
        this.onFocusSearchIntercept = onFocusSearchIntercept;
    }

    /** The item focus comes back to. */
    public void setLastFocusView(View lastFocusView) {
        this.lastFocusView = lastFocusView;
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        // Recorded for every focus change inside the list, so focus coming back in with
        // isFirstChildFocus false returns to this item.
        lastFocusView = child;
        super.requestChildFocus(child, focused);
        // A grid counts all cells of its last row; any other layout manager counts as one column.
        int columns = getLayoutManager() instanceof GridLayoutManager ? ((GridLayoutManager) getLayoutManager()).getSpanCount() : 1;
        if (enableLoadMore && onLoadMoreListener != null
                && getChildAdapterPosition(child) >= getAdapter().getItemCount() - columns) {
            onLoadMoreListener.onLoadMore();
        }
    }

    @Override
    public void addFocusables(ArrayList<View> views, int direction, int focusableMode) {
        // Only when focus is entering from outside; once the list holds focus, the usual
        // focusables are collected.
        if (!hasFocus()) {
            View target = isFirstChildFocus ? getChildAt(0) : lastFocusView;
            int before = views.size();
            // The parent check skips a remembered view that is no longer attached to this list.
            if (target != null && target.getParent() == this) {
                target.addFocusables(views, direction, focusableMode);
            }
            // If the target added nothing (null, detached or not focusable), all focusables are
            // collected instead, so focus can still enter.
            if (views.size() > before) {
                return;
            }
        }
        super.addFocusables(views, direction, focusableMode);
    }

    /** An empty list takes no focus, so it can't hold it away from the views around it. */
    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        // With no adapter this returns false before RecyclerView is asked.
        return getAdapter() != null && getAdapter().getItemCount() > 0 && super.requestFocus(direction, previouslyFocusedRect);
    }

    @Override
    public View focusSearch(View focused, int direction) {
        if (onFocusSearchIntercept != null) {
            View intercepted = onFocusSearchIntercept.onInterceptFocusSearch(focused, direction);
            // A non-null answer from the intercept wins outright and skips the lock checks below.
            if (intercepted != null) {
                return intercepted;
            }
        }
        View next = super.focusSearch(focused, direction);
        boolean vertical = direction == FOCUS_UP || direction == FOCUS_DOWN;
        // A target that lies in none of this list's item views, or no target at all, counts as
        // leaving the list.
        boolean leaving = next == null || findContainingItemView(next) == null;
        if (leaving && !(vertical ? canFocusOutVertical : canFocusOutHorizontal)) {
            // Returning the focused view keeps focus in place; e.g. with canFocusOutVertical
            // false, DOWN on the bottom row stays there while LEFT and RIGHT may still leave.
            return focused;
        }
        return next;
    }
}
