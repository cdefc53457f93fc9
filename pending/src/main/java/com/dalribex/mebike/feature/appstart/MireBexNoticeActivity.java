/*
 * Shows a notice screen that the back key cannot close. A five-second countdown runs on the bottom
 * text view, which stays disabled until the timer finishes and then becomes a tappable button.
 * Tapping it records that the notice was seen, opens the main screen and closes this one.
 */
package com.dalribex.mebike.feature.appstart;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalribex.mebike.R;
import com.dalribex.mebike.base.BaseActivity;
import com.dalribex.mebike.data.storage.AccountApi;
import com.dalribex.mebike.feature.main.MainActivity540;

public class MireBexNoticeActivity extends BaseActivity {
    private TextView timeTextView;
    private CountDownTimer countDownTimer;

    @Override
    protected boolean isNetworkMonitored() {
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_userbike_notice;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        ImageView imageView1 = (ImageView) findViewById(R.id.mirebexNoticeOneIv);
        ImageView imageView2 = (ImageView) findViewById(R.id.mirebexNoticeTwoIv);
        ImageView imageView3 = (ImageView) findViewById(R.id.mirebexNoticeThreeIv);
        timeTextView = (TextView) findViewById(R.id.userbikeNoticeTimeTv);
        initToolbar();
        // Taps are ignored until onFinish enables the view again; the countdown was started just
        // above.
        timeTextView.setEnabled(false);
        clickWithDelay(timeTextView, 1);
    }

    @Override
    protected void setViewClick(View view) {
        super.setViewClick(view);
        if (view == timeTextView) {
            // Marks the notice as seen in account storage before the main screen opens.
            AccountApi.setMireBexNoticeShown();
            startActivity(new Intent(this, MainActivity540.class));
            countDownTimer = null;
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // 屏蔽返回键
    }

    public void initToolbar() {
        countDownTimer = new CountDownTimer(5000, 1000) {

            @Override
            public void onTick(long l) {
                // Whole seconds left, truncated: 4999 ms gives 4 and shows "4s". Below 1000 ms
                // this is 0, so the text keeps its last value until onFinish replaces it.
                long sss = l / 1000;
                if (sss == 0) {
                    return;
                }
                timeTextView.setText(sss + "s");
            }

            @Override
            public void onFinish() {
                timeTextView.setText("我知道了");
                timeTextView.setBackgroundResource(R.drawable.round_fed130_8dp);
                timeTextView.setEnabled(true);
            }
        };
        countDownTimer.start();
    }
}
