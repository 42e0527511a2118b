// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh 1.x API), written from this app's callers.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/** Pull down past 60dp at the top to refresh, pull up at the bottom to load more. No header views. */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final int mTouchSlop;
    private final float mTriggerDistance;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private RefreshState mState = RefreshState.None;
    private boolean mEnableLoadMore = true;
    private boolean mNoMoreData;
    private boolean mTracking;
    private int mDragDir; // 1 pulling down, -1 pulling up, 0 not dragging
    private float mDownY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = 60 * getResources().getDisplayMetrics().density;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        // The state goes straight back to None here with nothing animated, whereas the library
        // animates its header closed before it returns to idle.
        if (mState == RefreshState.Refreshing) {
            mNoMoreData = false;
            mState = RefreshState.None;
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (mState == RefreshState.Loading) mState = RefreshState.None;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        mNoMoreData = true;
        return finishLoadMore();
    }

    public RefreshState getState() {
        return mState;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTracking = mState == RefreshState.None;
                mDragDir = 0;
                mDownY = ev.getY();
                // Claim the gesture even when no child takes the DOWN, so MOVE and UP reach us.
                return super.dispatchTouchEvent(ev) || mTracking;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (mTracking && mDragDir == 0 && Math.abs(dy) > mTouchSlop) {
                    View child = getChildAt(0);
                    if (dy > 0 && (child == null || !child.canScrollVertically(-1))) {
                        mDragDir = 1;
                    } else if (dy < 0 && mEnableLoadMore && !mNoMoreData
                            && (child == null || !child.canScrollVertically(1))) {
                        mDragDir = -1;
                    } else {
                        mTracking = false;
                    }
                    if (mDragDir != 0) cancelChildren(ev);
                }
                if (mDragDir != 0) return true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mTracking = false;
                if (mDragDir == 0) break;
                boolean pulled = ev.getActionMasked() == MotionEvent.ACTION_UP
                        && (ev.getY() - mDownY) * mDragDir > mTriggerDistance;
                int dir = mDragDir;
                mDragDir = 0;
                // Loading starts here only from a pull that ends past the trigger distance; the
                // library by default also loads more as soon as the list scrolls to its bottom.
                if (pulled && dir > 0) {
                    mState = RefreshState.Refreshing;
                    if (mRefreshListener != null) mRefreshListener.onRefresh(this);
                } else if (pulled) {
                    mState = RefreshState.Loading;
                    if (mLoadMoreListener != null) mLoadMoreListener.onLoadMore(this);
                }
                return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    // The drag is ours from here: the child gets a CANCEL so it neither scrolls nor clicks.
    private void cancelChildren(MotionEvent ev) {
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.dispatchTouchEvent(cancel);
        cancel.recycle();
    }
}
