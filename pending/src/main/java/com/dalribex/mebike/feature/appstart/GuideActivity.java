/*
 * Shows the guide pages, and when the adapter reports the guide finished, it records that the
 * guide was shown, opens MainActivity540 and closes itself.
 */
package com.dalribex.mebike.feature.appstart;

import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.dalribex.mebike.R;
import com.dalribex.mebike.base.BaseActivity;
import com.dalribex.mebike.data.LoginCache;
import com.dalribex.mebike.feature.main.MainActivity540;

public class GuideActivity extends BaseActivity {
    private ViewPager guidePager;

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        guidePager = (ViewPager) findViewById(R.id.vpGuide);
        GuideAdapter guideAdapter = new GuideAdapter(this);
        guidePager.setAdapter(guideAdapter);
        guideAdapter.setGuideFinishListener(new GuideAdapter.GuideFinishListener() {
            @Override
            public void onGuideFinish() {
                // Marked first, so the guide is flagged as seen before the main page opens.
                LoginCache.AccountApi.markGuideShown();

                Intent intent = new Intent(GuideActivity.this, MainActivity540.class);
                startActivity(intent);
                // Finishing removes the guide from the back stack, so pressing back on the main
                // page won't return here.
                finish();
            }
        });
    }

    /**
     * Back is ignored, so the finish callback is the only way out.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected boolean isNeedMonitorNetWork() {
        return false;
    }
}
