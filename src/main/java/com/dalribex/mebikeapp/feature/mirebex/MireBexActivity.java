/*
 * Hosts the ride screen. initData sets up the shared toast manager, reads two strings from the
 * launching intent and attaches a MireBexFragment, built from the same extras, into
 * R.id.mireBexFragment. Later code reaches the fragment's mireBexView and mapController through
 * the mireBexFragment field, so initData has to run before showGuideIfFirstUse, the warning
 * dialog's cancel callback or a location result uses them. showGuideIfFirstUse shows the first-use
 * guide once. After the guide has been seen, it shows the real-name warning dialog when there is
 * warning text and otherwise hides the ride view. Location updates start on every resume and stop
 * on every pause.
 */
package com.dalribex.mebikeapp.feature.mirebex;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import click.ConsumeClickListener;
import com.dalribex.appointment.ui.main.MultiClickListener;
import com.dalribex.join.ui.renewal.RenewalOrderObserver;
import com.dalribex.mebikeapp.base.BaseActivity;
import com.dalribex.mebikeapp.map.LocationHelper2;
import com.velnono.common.dialog.DoubleButtonTipsDialog;
import com.mmuu.travel.client.R;
import session.AppSession;
import screen.ScreenUtils;
import bus.LiveEventBus;
import listener.DialogActionListener;
import prefs.SpUtils;
import app.mirebex.MireBexView;
import toast.ToastManager;
import app.util2.AppUtils;
import app.util.CommonUtils;

/**
 * 骑行界面
 */
public class MireBexActivity extends BaseActivity {

    public static final int DEFAULT_CODE;

    public int status = 0;
    public MireBexFragment mireBexFragment;

    public DoubleButtonTipsDialog warningDialog;

    /**
     * Flips on each onResume. It starts false, so the first resume runs checkPermission and sets
     * it true, and the second resume only clears it. checkPermission therefore runs on the 1st,
     * 3rd and 5th resume and so on.
     */
    public boolean resumed = false;

    /**
     * Both strings come from intent extras and are null when the extra is absent. A non-empty
     * realNameWarnStr becomes the warning dialog's title.
     */
    public String realNameWarnStr;
    public String specialMsg;

    /////===============新手指引=============
    public ImageView guideImageView;
    public TextView nextButton;
    public ConstraintLayout guideLayout;

    static {
        DEFAULT_CODE = 0;
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_use_bike;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        // These are fields on the ToastManager singleton held by Holder.INSTANCE, so the settings
        // apply to every later use of that instance, not only to toasts from this screen.
        ToastManager toastManager = ToastManager.Holder.INSTANCE;
        toastManager.init(getApplication());
        CommonUtils.uiDebug = true;
        toastManager.setGravity(Gravity.LEFT);
        toastManager.duration = 3000L;
        toastManager.cacheSize = 10000;

        realNameWarnStr = getIntent().getStringExtra("realNameWarnStr");
        specialMsg = getIntent().getStringExtra("specialMsg");

        ScreenUtils.fullScreen = true;
        mireBexFragment = new MireBexFragment();
        // The fragment gets the activity's whole extras bundle, so it sees the same
        // realNameWarnStr and specialMsg keys read above.
        mireBexFragment.setArguments(getIntent().getExtras());
        CommonUtils.addFragment(getSupportFragmentManager(), mireBexFragment, R.id.mireBexFragment);

        AppSession.locked = false;

        initAnalyticsEventLogger();
    }

    public final void showGuideIfFirstUse() {
        // The cached AppUtils.guideState is tried first, and storage is read only while it isn't
        // 1; the stored FIRST_USE_BIKE value defaults to -1. On a fresh install the value is -1,
        // so the guide branch runs and writes 1 to both the cache and storage, and the next call
        // takes the seen branch.
        if (AppUtils.guideState == 1 || (AppUtils.guideState = SpUtils.getInt(-1, "FIRST_USE_BIKE")) == 1) {
            //已看过新手指引
            if (!TextUtils.isEmpty(realNameWarnStr)) {
                showWarningDialog();
            } else {
                MireBexView rideController = mireBexFragment.mireBexView;
                if (rideController != null) {
                    rideController.setRideVisible(false);
                }
            }
        } else {
            //initGuide
            guideImageView = findViewById(R.id.guideImageView);
            nextButton = findViewById(R.id.nextButton);
            guideLayout = findViewById(R.id.guideLayout);
            nextButton.setOnClickListener(new MultiClickListener(13, this));
            guideLayout.setOnClickListener(new ConsumeClickListener(3));
            guideLayout.setBackgroundColor(Color.parseColor("#ebebeb"));
            // The guide is marked as seen before it becomes visible, so leaving the screen partway
            // through the guide still keeps it from showing again.
            AppUtils.guideState = 1;
            SpUtils.putInt(1, "FIRST_USE_BIKE");
            guideLayout.setVisibility(View.VISIBLE);
            guideImageView.setImageResource(R.drawable.use_bike_guide_1);
        }
    }

    public final void showWarningDialog() {
        // A one-button dialog with the warning text as its title. The returned dialog is kept in
        // warningDialog so onStop can dismiss it.
        DoubleButtonTipsDialog.TipsDialogBuilder builder = new DoubleButtonTipsDialog.TipsDialogBuilder(getSupportFragmentManager());
        builder.buttonType = DoubleButtonTipsDialog.TipsDialogBuilder.ONE_BUTTON;
        builder.confirmText = "我知道了";
        builder.title = realNameWarnStr;
        builder.iconRes = R.mipmap.icon_tips_warning;
        builder.listener = new DialogActionListener() {
            // Cancelling the warning hides the ride view, which is the same result as the
            // seen-guide branch when there is no warning text.
            @Override
            public final void onCancel() {
                MireBexView rideController = MireBexActivity.this.mireBexFragment.mireBexView;
                if (rideController != null) {
                    rideController.setRideVisible(false);
                }
            }
        };
        builder.createDialog();
        warningDialog = builder.show();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with request code 100 is handled. Missing coordinates default to 0.0, and
        // a result with either value exactly 0.0 is ignored. For example, latitude 31.2 with
        // longitude 0.0 leaves the camera where it is.
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                double latitude = data.getDoubleExtra("latitude", 0.0);
                double longitude = data.getDoubleExtra("longitude", 0.0);
                if (latitude != 0.0 && longitude != 0.0) {
                    MireBexFragment fragment = this.mireBexFragment;
                    fragment.mapController.moveCameraTo(latitude, longitude);
                    fragment.autoLocate = false;
                }
            }
        }
    }

    // 骑行中屏蔽返回键
    @Override
    public final void onBackPressed() {
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pairs with startLocation in onResume, so the location helper runs only while this screen
        // is in the foreground.
        LocationHelper2.InstanceHolder.instance.stopLocation();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (resumed) {
            resumed = false;
        } else {
            checkPermission();
            resumed = true;
        }

        // Runs on every resume, whatever the resumed toggle says, with the argument 2000L.
        LocationHelper2.InstanceHolder.instance.startLocation(2000L);

    }

    @Override
    public final void onStop() {
        super.onStop();

        // Dismissing and clearing the field here means a later showWarningDialog builds a new
        // dialog rather than reusing one that was closed.
        if (warningDialog != null) {
            warningDialog.dismiss();
            warningDialog = null;
        }
    }


    private void initAnalyticsEventLogger() {
        // Subscribes to "initSucceed" events on the LiveEventBus analytics channel, with this
        // activity as the lifecycle owner of the subscription.
        LiveEventBus.AnalyticsEventLogger.INSTANCE.event("initSucceed").observe(this, new RenewalOrderObserver(1, this));
    }
}
