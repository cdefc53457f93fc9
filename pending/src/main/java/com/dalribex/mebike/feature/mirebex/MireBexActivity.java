/*
 * Wires up the BLE manager, session flags and MireBexFragment, then runs an image guide when
 * AccountApi asks for it. onInitView configures the BLE manager with the application, sets
 * UserSession.inMireBexPage, attaches the fragment and clears AppConfig.mireBexFinished before
 * building the guide. Each nextButton click advances guideStep through three images and then hides
 * the overlay, and every resume rechecks location permission.
 */
package com.dalribex.mebike.feature.mirebex;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalribex.mebike.R;
import com.dalribex.mebike.base.BaseActivity;
import com.dalribex.mebike.data.AppConfig;
import com.dalribex.mebike.data.UserSession;
import com.dalribex.mebike.data.logincache.AccountApi;
import com.dalribex.mebike.util.FragmentUtil;

/**
 * Screen shown while a bike is in use. It hosts MireBexFragment and overlays a three-step guide
 * the first time it is opened.
 */
public class MireBexActivity extends BaseActivity {

    private ImageView guideImageView;
    private TextView nextButton;
    /**
     * Guide position: 0 shows image 1, 1 shows image 2 and 2 shows image 3; it never passes 2, so
     * any later click only hides the overlay again.
     */
    private int guideStep = 0;
    private MireBexFragment fragment;

    private static void onNavigationClick(View v) {
    }

    @Override
    public void onBackPressed() {
        // Back press is ignored on this screen.
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_use_bike;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        //注册BLE
        com.clj.fastble.a_2.a().a(getApplication());
        com.clj.fastble.a_2.a().a(true).a(3, 3000L).a(3000L).a(10000);

        // Set before the fragment is created, so the flag is already true when the fragment
        // starts.
        UserSession.inMireBexPage = true;
        fragment = MireBexFragment.newInstance();
        // The launching intent's extras are passed unchanged as the fragment's arguments.
        fragment.setArguments(getIntent().getExtras());
        FragmentUtil.showFragment(obtainFragmentManager(), fragment, R.id.mireBexFragment);
        // Reset on every creation, so a finished state left by an earlier visit does not carry
        // over.
        AppConfig.mireBexFinished = false;
        initToolbar();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, such as returning from another screen, not only at creation.
        checkLocationPermission();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private void initToolbar() {
        guideImageView = (ImageView) findViewById(R.id.guideImageView);
        nextButton = (TextView) findViewById(R.id.nextButton);
        // The guide is marked as shown before the overlay appears, so the flag kept by AccountApi
        // is updated even if the user leaves mid-guide.
        if (AccountApi.shouldShowMireBexGuide()) {
            AccountApi.markMireBexGuideShown();
            guideImageView.setVisibility(View.VISIBLE);
            nextButton.setVisibility(View.VISIBLE);
            guideImageView.setImageResource(R.mipmap.use_bike_guide_1);
        }
        // Both listeners are attached whether or not the guide was shown.
        nextButton.setOnClickListener(v -> onRightButtonClick(v));
        guideImageView.setOnClickListener(v -> onNavigationClick(v));
    }

    private void onRightButtonClick(View v) {
        // The first click moves from step 0 to 1 and shows image 2; the second moves to 2, shows
        // image 3 and relabels the button; the third hides both views.
        if (guideStep == 0) {
            guideStep++;
            guideImageView.setImageResource(R.mipmap.use_bike_guide_2);
        } else if (guideStep == 1) {
            guideStep++;
            guideImageView.setImageResource(R.mipmap.use_bike_guide_3);
            nextButton.setText(getString(R.string.use_bike_know));
        } else {
            guideImageView.setVisibility(View.GONE);
            nextButton.setVisibility(View.GONE);
        }

    }

}
