/*
 * Auto-scrolling is one Runnable reposted on a main-looper Handler: each run turns one page and
 * posts itself again after bannerTime, for as long as running stays true. start drops any pending
 * run before posting, so repeated calls never queue two turns and each call restarts the full
 * delay. pause clears both the flag and the pending run, and the other lifecycle methods all
 * reduce to these two. Every page change reaches the optional PageChangeListener through the
 * single listener added in the constructor.
 */
package com.dalribex.mebikeapp.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Banner pager that turns to the next page every bannerTime ms and wraps to the first page after
 * the last. Scrolling runs between start()/resume() and pause()/release().
 */
public class CarouselViewPager extends ViewPager {

    /**
     * Told which page the banner shows, whether the user swiped or the timer turned it.
     */
    public interface PageChangeListener {
        default void onPageSelected(int position) {
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Milliseconds between turns; a new value takes effect from the next post, not the one already
     * queued.
     */
    private long bannerTime = 3000;
    private boolean running;
    private PageChangeListener pageChangeListener;

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            // Returning without posting ends the chain. With no adapter or at most one page
            // nothing turns, and only start, called directly or by setAdapter while running,
            // begins it again.
            if (!running || adapter == null || adapter.getCount() <= 1) {
                return;
            }
            // Example: with 4 pages and item 3 showing, (3 + 1) % 4 = 0, which wraps to the first
            // page with a smooth scroll.
            int next = (getCurrentItem() + 1) % adapter.getCount();
            setCurrentItem(next, true);
            handler.postDelayed(this, bannerTime);
        }
    };

    public CarouselViewPager(Context context) {
        this(context, null);
    }

    public CarouselViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageSelected(position);
                }
            }
        });
    }

    public void setBannerTime(long bannerTime) {
        this.bannerTime = bannerTime;
    }

    public void setPageChangeListener(PageChangeListener pageChangeListener) {
        this.pageChangeListener = pageChangeListener;
    }

    /**
     * A new adapter restarts the timer from its first page when the banner was scrolling.
     */
    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        if (running) {
            start();
        }
    }

    public void start() {
        running = true;
        handler.removeCallbacks(turnPage);
        handler.postDelayed(turnPage, bannerTime);
    }

    public void pause() {
        running = false;
        handler.removeCallbacks(turnPage);
    }

    public void resume() {
        start();
    }

    public void pauseAutoScroll() {
        pause();
    }

    public void resumeAutoScroll() {
        start();
    }

    /**
     * Stops the timer for good; the pager can be started again with start().
     */
    public void release() {
        pause();
        handler.removeCallbacksAndMessages(null);
    }

    public void stopLoop() {
        release();
    }

    public void pauseLoop() {
        pause();
    }

    public void destroy() {
        release();
        pageChangeListener = null;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Only the pending turn is removed; running stays true, so turning resumes only after
        // start or after a new adapter is set.
        handler.removeCallbacks(turnPage);
        super.onDetachedFromWindow();
    }
}
