/*
 * NestedScrollView that declines to intercept a gesture once its horizontal travel exceeds its
 * vertical travel, so horizontally scrolling children keep it, and that reports every scroll
 * position change to an optional listener.
 */
package com.dalribex.mebikeapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

/**
 * 只拦截以纵向为主的滑动
 */
public class ScrollViewExtend extends NestedScrollView {
    private float sumDy;
    private float sumDx;
    private float lastX;
    private float lastY;
    private OnScrollChangedListener onScrollChangedListener;

    /**
     * Told of every scroll position change (the same values as View.onScrollChanged).
     */
    public interface OnScrollChangedListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    public ScrollViewExtend( Context context,  AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new gesture restarts the totals and the reference point.
                sumDy = 0;
                sumDx = 0;
                lastX = ev.getX();
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float nowX = ev.getX();
                float nowY = ev.getY();
                float dX = Math.abs(nowX - lastX);
                float dY = Math.abs(nowY - lastY);
                // Travel is summed as absolute steps, so back-and-forth motion still counts; e.g.
                // moves of (5, 2) then (6, 3) give 11 horizontal against 5 vertical, and the
                // gesture is left to the child.
                sumDx += dX;
                sumDy += dY;
                lastX = nowX;
                lastY = nowY;
                // A tie or mostly vertical travel falls through to NestedScrollView's own
                // decision.
                if (sumDx > sumDy) {
                    //当我认为该滑动为左右滑动时，不处理
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);

    }

    public void setOnScrollChanged(OnScrollChangedListener listener) {
        this.onScrollChangedListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChangedListener != null) {
            onScrollChangedListener.onScrollChanged(l, t, oldl, oldt);
        }
    }
}
