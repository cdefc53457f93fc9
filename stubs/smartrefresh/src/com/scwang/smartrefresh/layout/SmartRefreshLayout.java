// Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh), which is not served: a plain
// refresh container. Pulling the content down past the header's height and letting go (or
// autoRefresh) starts a refresh; pulling it up at its end starts a load of the next page. The
// listeners are told, and finishRefresh / finishLoadmore bring the content back.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static DefaultRefreshHeaderCreater defaultRefreshHeaderCreater;

    private RefreshHeader refreshHeader;

    private OnRefreshListener onRefreshListener;

    private OnLoadmoreListener onLoadmoreListener;

    private boolean enableRefresh = true;

    private boolean enableLoadmore = true;

    /**
     * Stored but never read, so reaching the end of the content never starts a load by itself,
     * unlike the library, which loads the next page when the list scrolls to its end.
     */
    private boolean enableAutoLoadmore = true;

    private boolean loadmoreFinished;

    private boolean refreshing;

    private boolean loading;

    private int[] primaryColors;

    private final int touchSlop;

    private float downY;

    private boolean dragging;

    private int offset;

    private ValueAnimator offsetAnimator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public static void setDefaultRefreshHeaderCreater(DefaultRefreshHeaderCreater creater) {
        defaultRefreshHeaderCreater = creater;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ensureHeader();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ensureHeader();
    }

    private void ensureHeader() {
        if (refreshHeader == null) {
            RefreshHeader header = defaultRefreshHeaderCreater != null
                    ? defaultRefreshHeaderCreater.createRefreshHeader(getContext(), this)
                    : new MaterialHeader(getContext());
            setRefreshHeader(header);
        }
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (refreshHeader == null || child != refreshHeader.getView()) {
                return child;
            }
        }
        return null;
    }

    private int headerHeight() {
        View header = refreshHeader == null ? null : refreshHeader.getView();
        if (header == null) {
            return 0;
        }
        int height = header.getHeight();
        return height > 0 ? height : header.getMinimumHeight();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        applyOffset(offset);
    }

    private void applyOffset(int newOffset) {
        offset = newOffset;
        View content = content();
        if (content != null) {
            content.setTranslationY(newOffset);
        }
        if (refreshHeader != null) {
            View header = refreshHeader.getView();
            int height = headerHeight();
            header.setTranslationY(Math.max(newOffset, 0) - height);
            if (newOffset > 0 && height > 0) {
                refreshHeader.onPulling(newOffset / (float) height, newOffset, height);
            }
        }
    }

    private void animateOffsetTo(int target) {
        if (offsetAnimator != null) {
            offsetAnimator.cancel();
        }
        offsetAnimator = ValueAnimator.ofInt(offset, target);
        offsetAnimator.setDuration(250);
        offsetAnimator.addUpdateListener(animation -> applyOffset((int) animation.getAnimatedValue()));
        offsetAnimator.start();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        View content = content();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - downY;
                if (refreshing || loading || content == null) {
                    break;
                }
                if (dy > touchSlop && enableRefresh && !content.canScrollVertically(-1)) {
                    dragging = true;
                } else if (dy < -touchSlop && enableLoadmore && !loadmoreFinished && !content.canScrollVertically(1)) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        return dragging || super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!dragging) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                int pulled = (int) ((event.getY() - downY) / 2);
                if (!enableRefresh && pulled > 0 || (!enableLoadmore || loadmoreFinished) && pulled < 0) {
                    pulled = 0;
                }
                applyOffset(pulled);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                int height = headerHeight();
                if (offset >= height && height > 0) {
                    startRefresh();
                } else if (offset <= -height && height > 0) {
                    startLoadmore();
                } else {
                    animateOffsetTo(0);
                }
                return true;
            default:
                return true;
        }
    }

    private void startRefresh() {
        refreshing = true;
        animateOffsetTo(headerHeight());
        if (refreshHeader != null) {
            refreshHeader.onStartRefresh(this);
        }
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        }
    }

    /**
     * No footer is shown or told while loading, unlike the library, which shows a footer view
     * below the content.
     */
    private void startLoadmore() {
        loading = true;
        animateOffsetTo(-headerHeight());
        if (onLoadmoreListener != null) {
            onLoadmoreListener.onLoadmore(this);
        }
    }

    @Override
    public RefreshLayout setRefreshHeader(RefreshHeader header) {
        if (refreshHeader != null) {
            removeView(refreshHeader.getView());
        }
        refreshHeader = header;
        if (header != null) {
            addView(header.getView(), 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            if (primaryColors != null) {
                header.setPrimaryColors(primaryColors);
            }
        }
        applyOffset(offset);
        return this;
    }

    @Override
    public RefreshLayout setPrimaryColorsId(int... colorIds) {
        int[] colors = new int[colorIds.length];
        for (int i = 0; i < colorIds.length; i++) {
            colors[i] = ContextCompat.getColor(getContext(), colorIds[i]);
        }
        return setPrimaryColors(colors);
    }

    @Override
    public RefreshLayout setPrimaryColors(int... colors) {
        primaryColors = colors;
        if (refreshHeader != null) {
            refreshHeader.setPrimaryColors(colors);
        }
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enable) {
        enableRefresh = enable;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
        return this;
    }

    @Override
    public RefreshLayout setEnableAutoLoadmore(boolean enable) {
        enableAutoLoadmore = enable;
        return this;
    }

    @Override
    public RefreshLayout setLoadmoreFinished(boolean finished) {
        loadmoreFinished = finished;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        onLoadmoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(0, true);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        return finishRefresh(delayed, true);
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        return finishRefresh(0, success);
    }

    private RefreshLayout finishRefresh(int delayed, boolean success) {
        postDelayed(() -> {
            if (!refreshing) {
                return;
            }
            refreshing = false;
            if (refreshHeader != null) {
                refreshHeader.onFinish(this, success);
            }
            animateOffsetTo(0);
        }, Math.max(delayed, 0));
        return this;
    }

    @Override
    public RefreshLayout finishLoadmore() {
        return finishLoadmore(0);
    }

    @Override
    public RefreshLayout finishLoadmore(int delayed) {
        postDelayed(() -> {
            if (!loading) {
                return;
            }
            loading = false;
            animateOffsetTo(0);
        }, Math.max(delayed, 0));
        return this;
    }

    /**
     * The success flag is ignored, unlike the library, which passes it on to its footer.
     */
    @Override
    public RefreshLayout finishLoadmore(boolean success) {
        return finishLoadmore(0);
    }

    @Override
    public boolean autoRefresh() {
        if (!enableRefresh || refreshing || loading) {
            return false;
        }
        ensureHeader();
        startRefresh();
        return true;
    }

    @Override
    public boolean autoLoadmore() {
        if (!enableLoadmore || loadmoreFinished || refreshing || loading) {
            return false;
        }
        startLoadmore();
        return true;
    }

    @Override
    public boolean isRefreshing() {
        return refreshing;
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }
}
