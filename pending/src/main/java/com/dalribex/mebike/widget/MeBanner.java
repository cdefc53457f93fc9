/*
 * Shows banner pages in a ViewPager with an indicator and a timer that advances the pages. setData
 * stops any running timer, records the page count and image height, passes the count to the
 * indicator, installs a new adapter and starts a fresh timer, so the timer wraps at the new count.
 * Each tick runs on the executor thread, computes the next page into currentPosition and posts the
 * page change to the UI thread through the host Activity. Tapping an image hands its title and a
 * link carrying the product id to CommonWebViewActivity.openPage.
 */
package com.dalribex.mebike.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dalribex.mebike.R;
import com.dalribex.mebike.data.response.shopping.BannerData;
import com.dalribex.mebike.image.ImageLoader2;
import com.dalribex.mebike.feature.webview.CommonWebViewActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class MeBanner extends RelativeLayout {
    private BannerIndicatorView indicator;
    private ViewPager viewPager;
    /**
     * The constructor casts the context to this field, so the view must be created with an
     * Activity context; its runOnUiThread carries the timer's page changes.
     */
    private Activity activity;
    private ViewPagerScroller scroller;

    // 自动轮播
    private int intervalSeconds = 3;
    /**
     * Replaced with a new executor on every startAutoScroll; stopAutoScroll shuts down whichever
     * one is current.
     */
    private ScheduledExecutorService scheduler;
    private int currentPosition = 0;
    /**
     * Page count from the last setData; the timer wraps to page 0 once the current page reaches
     * bannerCount - 1.
     */
    private int bannerCount = 1;
    private int imageHeight;

    public MeBanner(Context context) {
        super(context);
        initView(context);
    }

    public MeBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MeBanner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * 添加banner数据
     * @param bannerData
     */
    public void setData(List<BannerData> bannerData, int imgHeight) {
        // Stopping first keeps the previous timer from advancing pages while the count and adapter
        // are being replaced.
        stopAutoScroll();
        bannerCount = bannerData.size();
        imageHeight = imgHeight;
        indicator.setCellCount(bannerCount);
        BannerPagerAdapter adapter = new BannerPagerAdapter(bannerData);
        viewPager.setAdapter(adapter);
        startAutoScroll();
    }

    private void initView(Context context) {
        activity = (Activity) context;
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.view_me_binner, this, true);
        indicator = contentView.findViewById(R.id.bannerIndicator);
        viewPager = contentView.findViewById(R.id.bannerViewPager);

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int i) {

            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the indicator in step with both swipes and timer-driven page changes.
                indicator.setCurrentPosition(position);
            }
        });
        setScrollerDuration();
    }

    /**
     * 设置滑动切换时间
     */
    private void setScrollerDuration() {
        try {
            // Swaps the ViewPager's declared field named "m" for a ViewPagerScroller given
            // setScrollDuration(800); if the field is not found or cannot be set, the exception is
            // logged and the pager keeps its own scroller.
            Field field = ViewPager.class.getDeclaredField("m");
            field.setAccessible(true);
            scroller = new ViewPagerScroller(viewPager.getContext());
            scroller.setScrollDuration(800);
            field.set(viewPager, scroller);
        }catch (Exception e){
            Log.e("devlog", e.getMessage());
        }
    }

    private void startAutoScroll() {
        scheduler = Executors.newSingleThreadScheduledExecutor();
        // The first tick runs one second after start, then every intervalSeconds (3 by default);
        // with 3 banners the pages go 0, 1, 2, then back to 0.
        scheduler.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                currentPosition = viewPager.getCurrentItem();
                if (currentPosition < bannerCount - 1) {
                    currentPosition++;
                }else {
                    currentPosition = 0;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Smooth scrolling is off only for the jump back to page 0, so the wrap
                        // from the last page is instant instead of sliding back across every page.
                        viewPager.setCurrentItem(currentPosition, currentPosition != 0);
                    }
                });
            }
        }, 1, intervalSeconds, TimeUnit.SECONDS);
    }

    public void stopAutoScroll() {
        if (scheduler != null) {
            scheduler.shutdown();
        }
    }

    class BannerPagerAdapter extends PagerAdapter {
        private List<BannerData> banners = new ArrayList<>();
        BannerPagerAdapter(List<BannerData> banners) {
            // Copies the caller's items into the adapter's own list, so later changes to the
            // caller's list do not change getCount.
            this.banners.clear();
            this.banners.addAll(banners);
        }
        @Override
        public int getCount() {
            return banners.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        @NonNull
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View contentView = LayoutInflater.from(container.getContext()).inflate(R.layout.adaptet_banner, null);
            ImageView bannerImg = contentView.findViewById(R.id.bannerImg);
            ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, imageHeight);
            bannerImg.setLayoutParams(lp);
            TextView bannerTips = contentView.findViewById(R.id.bannerTips);
            BannerData banner = banners.get(position);
            // A null entry yields a page with no image and no click handler.
            if (banner == null) {
                return contentView;
            }

            ImageLoader2.loadImage(bannerImg, banner.getImgUrl());
            bannerImg.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    String hrefUrl = banner.getHrefUrl();
                    // Appends with "&" when the link already has a query and "?" otherwise; e.g.
                    // "/item" with product 7 becomes "/item?productID=7&appfrom=2".
                    hrefUrl += hrefUrl.contains("?") ? "&" : "?";
                    hrefUrl = hrefUrl + "productID=" + banner.getProductId();
                    hrefUrl += "&appfrom=" + 2;
                    CommonWebViewActivity.openPage(getContext(), banner.getTitle(), hrefUrl);
                }
            });
            container.addView(contentView);
            return contentView;
        }
    }
}
