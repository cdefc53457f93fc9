/*
 * Splash page that can show a cached advertisement before opening the main page. initData reads
 * the notice JSON and the last show time from prefs, then posts a jump to main after 3 seconds. If
 * the first notice qualifies, showAd drops that jump, shows the ad and a skip button, starts a
 * 3-second countdown and records the show time. The delayed jump, the countdown, the skip button
 * and an ad click all finish this page and open the main page, and the click paths cancel the
 * others first.
 */
package com.dalribex.mebikeapp.feature.appstart;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.base.BaseActivity;
import com.dalribex.mebikeapp.data.response.NoticeResponse;
import com.bumptech.glide.Glide;
import com.dalribex.mebikeapp.util.CollectionUtils;
import com.velnono.common.utils.JsonUtils;
import app.navigation.ActivityNavigator;
import prefs.SpUtils;
import app.navigation.StatusBarUtils;

public class AdvertisementActivity extends BaseActivity {

    public CountDownTimer countDownTimer;
    private ImageView splashImage;
    private ImageView loginImage;
    private TextView skipButton;
    private NoticeResponse notice;
    private long lastAdShownTime;

    @Override
    public void initData(Bundle savedInstanceState) {
        String advertisementJson = SpUtils.getString("ADVERTISEMENT_JSON");
        lastAdShownTime = SpUtils.getLong("ADVERTISEMENT_LAST_SHOWN_TIME");
        if (!TextUtils.isEmpty(advertisementJson)) {
            notice = JsonUtils.fromJson(advertisementJson, NoticeResponse.class);
        }

        skipButton = (TextView) findViewById(R.id.shutdownButton);
        splashImage = (ImageView) findViewById(R.id.splashImageView);
        loginImage = (ImageView) findViewById(R.id.loginImageView);
        skipButton.setOnClickListener(v -> onNavigationClick(v));
        // Default path: with no ad this fires after 3 seconds, and showAd removes it.
        getLifecycleHandler().postDelayed(this::skipToMain, 3000L);
        // Only the first notice is checked. It must be inside its start and end times, and its
        // interval times 1000 must be shorter than the time since the last show. For example, an
        // interval of 600 with the last show 300000 ms ago gives 600000 < 300000, which is false,
        // so no ad is shown.
        if (notice != null && notice.getData() != null && !CollectionUtils.isEmpty(notice.getData().getNoticeVos())
                && notice.getData().getNoticeVos().get(0).getEndTimer() > System.currentTimeMillis()
                && notice.getData().getNoticeVos().get(0).getStartTimer() < System.currentTimeMillis()
                && notice.getData().getNoticeVos().get(0).getAdIntervalTime() * 1000 < System.currentTimeMillis() - lastAdShownTime) {
            showAd(notice.getData().getNoticeVos().get(0));
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so onFinish can't finish or navigate after the page is gone.
        cancelCountDown();
    }

    private void showAd(NoticeResponse.DataBean.NoticeVosBean bannerBean) {
        // Clears the pending skipToMain so the countdown alone ends the ad.
        getLifecycleHandler().removeCallbacksAndMessages(null);
        Glide.with(this)
                .load(bannerBean.getImgUrl())
                .placeholder(R.mipmap.splash)
                .error(R.mipmap.splash)
                .fallback(R.mipmap.splash)
                .into(splashImage);
        loginImage.setVisibility(View.VISIBLE);
        skipButton.setVisibility(View.VISIBLE);
        StatusBarUtils.setStatusBarLightMode(this, false);
        startCountDown();
        // Stored under the key read in initData (the value comes first in this call), so the next
        // launch measures the interval from now.
        SpUtils.putLong(System.currentTimeMillis(), "ADVERTISEMENT_LAST_SHOWN_TIME");
        splashImage.setOnClickListener(v -> onAdClicked(bannerBean, v));
    }

    private void onAdClicked(NoticeResponse.DataBean.NoticeVosBean banner, View view) {
        // hrefType 1 opens a web page and 2 opens an app link; any other value does nothing and
        // the countdown goes on.
        if (banner.getHrefType() == 1) {
            // The pending jump and the countdown are stopped first so the main page isn't opened a
            // second time.
            getLifecycleHandler().removeCallbacksAndMessages(null);
            cancelCountDown();
            ActivityNavigator.openWebPage(this, banner.getNoticeTitle(), banner.getHrefUrl(),
                    banner.getShareFlag(), banner.getNoticeContent(), true, false);
            finish();
            ActivityNavigator.navigateToMain(this);
        } else if (banner.getHrefType()== 2) {
            getLifecycleHandler().removeCallbacksAndMessages(null);
            cancelCountDown();
            ActivityNavigator.openAppLink(this, banner.getHrefUrl());
            finish();
            ActivityNavigator.navigateToMain(this);
        }
    }

    private void onNavigationClick(View v) {
        cancelCountDown();
        getLifecycleHandler().removeCallbacksAndMessages(null);
        finish();
        ActivityNavigator.navigateToMain(this);
    }

    /**
     * Back is ignored during the splash.
     */
    @Override
    public void onBackPressed() {

    }

    /** The page's handler (the base lifecycle handler) that holds the delayed jump to the main page. */
    public final android.os.Handler getHandler() {
        return getLifecycleHandler();
    }

    private void skipToMain() {
        finish();
        ActivityNavigator.navigateToMain(this);
    }

    private void startCountDown() {
        // Runs 3000 ms with 1000 ms ticks; the ticks do nothing and only onFinish acts.
        countDownTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                finish();
                ActivityNavigator.navigateToMain(AdvertisementActivity.this);
            }
        };
        countDownTimer.start();
    }

    private void cancelCountDown() {
        // The timer exists only after showAd, so it is null on the plain splash path.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_splash;
    }

    @Override
    public boolean needsNetworkMonitor() {
        return false;
    }
}
