/*
 * Base activity that puts every subclass screen inside one shared shell layout. The shell holds a
 * toolbar, a content frame and a no-network panel. onCreate runs the setup in a fixed order. A
 * restored instance is sent to the splash screen instead. Otherwise the window bars are styled and
 * the shell is inflated. The toolbar is configured from the overridable getters only when
 * isAdoptSelect returns true; otherwise it is hidden. Then the subclass layout goes into
 * contentLayout, initData runs, network monitoring is attached and the presenter is subscribed.
 * onDestroy removes the activity from AppManager and tears down the views, the handler and the
 * presenter.
 */
package com.dalribex.mebikeapp.base;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import app.dispatch.ActionCallbacks;
import clickstream.ClickObservable;
import app.navigation.StatusBarUtils;
import app.lifecycle.AppStateManager;
import systembar.StatusBarStyler;
import systembar.SystemBarStyler;
import app.util.CommonUtils;

import com.dalribex.appointment.ui.main.MultiClickListener;
import com.dalribex.appointment.ui.order.MultiActionClickListener;
import com.dalribex.mebikeapp.feature.cyvitro.adoptselect.AdoptSelectActivity;
import com.dalribex.mebikeapp.feature.appstart.AdvertisementActivity;
import com.dalribex.mebikeapp.feature.appstart.splash.SplashNewActivity;
import com.dalribex.mebikeapp.feature.pay.succeed.PayFinishActivity;
import com.velnono.base.network.NetworkStateManager;
import com.velnono.base.util.AppManager;
import com.velnono.base.widget.LifecycleHandler;
import com.velnono.common.utils.PermissionHelper;
import com.mmuu.travel.client.R;

import java.util.concurrent.TimeUnit;

/**
 * 功能描述:基类
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * These views are looked up from activity_base in onCreate. They stay null on a restored
     * instance that redirects early. setRightButtonText, setTitleText, setToolbarColor and
     * setTitle therefore need onCreate to have passed the shell inflation.
     */
    public Toolbar toolbar;
    public TextView titleTextView;
    public TextView rightButton;
    public ImageView rightImageView;
    public ImageView backButton;
    public FrameLayout contentLayout;
    public LinearLayout noNetworkLayout;

    /**
     * Created lazily by getLifecycleHandler and cleared in onDestroy.
     */
    public LifecycleHandler lifecycleHandler;
    public PermissionHelper permissionHelper;
    /**
     * onCreate subscribes it only if it is non-null after initData, so a subclass must assign it
     * by then. onDestroy unsubscribes it and clears it.
     */
    public BasePresenter2 presenter;

    /**
     * Lazily builds a main-looper handler and registers that handler as an observer of this
     * activity's lifecycle. Repeated calls return the same instance until onDestroy sets it to
     * null.
     */
    public final LifecycleHandler getLifecycleHandler() {
        if (lifecycleHandler == null) {
            lifecycleHandler = new LifecycleHandler(Looper.getMainLooper()) {
                {
                    this.lifecycleOwner = BaseActivity.this;
                    this.lifecycleOwner.getLifecycle().addObserver(this);
                }

                @Override
                public final void handleMessage(Message msg) {
                    super.handleMessage(msg);
                }
            };
        }
        return lifecycleHandler;
    }

    public final boolean checkPermission() {
        if (permissionHelper == null) {
            permissionHelper = new PermissionHelper();
        }
        // Creates the PermissionHelper once and reuses it, passing this activity and null to its
        // check.
        return permissionHelper.checkPermissions(this, null);
    }

    /**
     * This layout is inflated into contentLayout. A value of 0 or less leaves the content frame
     * empty.
     */
    public abstract int getLayoutResId();

    /**
     * Runs after the activity is registered with AppManager and before the shell layout is set.
     */
    public void onBeforeSetContent() {
    }

    /**
     * Runs once per fresh creation, after the subclass layout is inflated and before network
     * monitoring and presenter subscription. The argument is always null, because restored
     * instances redirect before reaching this call.
     */
    public abstract void initData(Bundle savedInstanceState);

    /**
     * Monitoring is on for every screen except AdvertisementActivity, unless a subclass overrides
     * this.
     */
    public boolean needsNetworkMonitor() {
        return !(this instanceof AdvertisementActivity);
    }

    /**
     * Only when this returns true is the shared toolbar shown and configured; otherwise onCreate
     * hides it.
     */
    public boolean isAdoptSelect() {
        return this instanceof AdoptSelectActivity;
    }

    /**
     * 0 means the default back_icon mipmap is used.
     */
    public int getBackIconResId() {
        return 0;
    }

    /**
     * A non-zero string resource shows the right button with that text. It is applied after
     * getRightButtonText, so it wins when both are set.
     */
    public int getRightButtonTextResId() {
        return 0;
    }

    /**
     * Non-empty text shows the right button and empty text hides it, unless
     * getRightButtonTextResId is non-zero.
     */
    public String getRightButtonText() {
        return "";
    }

    /**
     * Can be called any time after onCreate. Null or empty text hides the button.
     */
    public final void setRightButtonText(String rightText) {
        rightButton.setText(rightText);
        if (TextUtils.isEmpty(rightText)) {
            rightButton.setVisibility(View.GONE);
        } else {
            rightButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called through BaseActivityClickListener mode 0 when the right button is tapped. The default
     * does nothing.
     */
    public void setRightButtonClickListener(View v) {
    }


    public void onToolbarReady() {
    }

    /**
     * A non-zero value shows the right image and routes its clicks through
     * MultiActionClickListener kind 2. Zero leaves the image untouched.
     */
    public int getRightImageResId() {
        return 0;
    }

    /**
     * Applied after getTitleResId, so non-empty text replaces the resource title.
     */
    public String getTitleText() {
        return "";
    }

    public void setViewClick(View v) {
    }

    /**
     * The toolbar back button (routed through MultiClickListener kind 4) closes the screen.
     */
    public void onBackClick() {
        finish();
    }

    /**
     * Null or empty input is ignored, which keeps the current title instead of clearing it.
     */
    public void setTitleText(String titleText) {
        if (TextUtils.isEmpty(titleText)) {
            return;
        }
        titleTextView.setText(titleText);

    }

    /**
     * Takes a color resource id, not a resolved color value.
     */
    public final void setToolbarColor(int colorId) {
        toolbar.setBackgroundColor(ContextCompat.getColor(this, colorId));
    }

    /**
     * 0 keeps the layout's title color.
     */
    public int getTitleColorResId() {
        return 0;
    }

    public int getTitleResId() {
        return 0;
    }

    /**
     * Only the first click in each window of the given seconds reaches ActionCallbacks kind 3,
     * along with this activity and the view. For example, with seconds = 2, taps at 0 s, 1 s and
     * 2.5 s deliver the taps at 0 s and 2.5 s.
     */
    public final void debounceClick(int seconds, View view) {
        ClickObservable.clicks(view).throttleFirst(seconds, TimeUnit.SECONDS).subscribe(new ActionCallbacks(3, this, view));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppStateManager.getInstance();
    }

    /**
     * Because this method is final, subclasses customise creation only through the hook methods
     * and getters.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored instance, such as one recreated after a configuration change, is not rebuilt.
        // The app restarts from SplashNewActivity and this instance finishes before any view field
        // is assigned.
        if (savedInstanceState != null) {
            startActivity(new Intent(this, SplashNewActivity.class));
            finish();
            return;
        }
        Window window = getWindow();
        // FLAG_FULLSCREEN is a single positive bit, so the <= 0 test means the flag is absent.
        // Only then are the bar stylers applied.
        if ((window.getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) <= 0) {
            StatusBarStyler.styler.apply(window);
            SystemBarStyler.styler.apply(window);
        }

        // setFlags changes only the bits inside the mask. Here that clears
        // FLAG_TRANSLUCENT_NAVIGATION, and the next line clears translucent status.
        window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // LIGHT_STATUS_BAR requests dark status icons. LAYOUT_FULLSCREEN lets content draw under
        // the status bar, which is why the toolbar gets top padding below.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // Needed for the window to paint the system bar backgrounds itself.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // The simple class name is the key, and onDestroy removes by the same key. Two live
        // instances of one class therefore share an entry.
        AppManager.Companion.getInstance().addActivity(this, getClass().getSimpleName());
        onBeforeSetContent();
        // The shell is always the content view. The subclass layout is inflated into its
        // contentLayout further down.
        setContentView(R.layout.activity_base);
        toolbar = findViewById(R.id.toolbar);
        titleTextView = findViewById(R.id.titleTextView);
        rightButton = findViewById(R.id.rightButton);
        rightImageView = findViewById(R.id.rightImageView);
        backButton = findViewById(R.id.baseBackButton);

        if (!isAdoptSelect()) {
            toolbar.setVisibility(View.GONE);
        } else {
            // Top padding equals the status bar height because content is laid out under the
            // status bar.
            toolbar.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
            rightButton.setOnClickListener(new BaseActivityClickListener(this, 0));
            // PayFinishActivity hides the back button, but the button still gets the click
            // listener below.
            if (!(this instanceof PayFinishActivity)) {
                backButton.setVisibility(View.VISIBLE);
                if (getBackIconResId() != 0) {
                    int backResId = getBackIconResId();
                    backButton.setImageResource(backResId);
                } else {
                    backButton.setImageResource(R.mipmap.back_icon);
                }
            } else {
                backButton.setVisibility(View.GONE);
            }
            backButton.setOnClickListener(new MultiClickListener(4, this));
            if (getTitleColorResId() != 0) {
                titleTextView.setTextColor(ContextCompat.getColor(this, getTitleColorResId()));
            }
            if (getTitleResId() != 0) {
                titleTextView.setText(getTitleResId());
            }
            if (!TextUtils.isEmpty(getTitleText())) {
                titleTextView.setText(getTitleText());
            }
            if (!TextUtils.isEmpty(getRightButtonText())) {
                rightButton.setVisibility(View.VISIBLE);
                rightButton.setText(getRightButtonText());
            } else {
                rightButton.setVisibility(View.GONE);
            }
            if (getRightImageResId() != 0) {
                rightImageView.setImageResource(getRightImageResId());
                rightImageView.setVisibility(View.VISIBLE);
                rightImageView.setOnClickListener(new MultiActionClickListener(this, 2));
            }
            if (getRightButtonTextResId() != 0) {
                rightButton.setVisibility(View.VISIBLE);
                rightButton.setText(getString(getRightButtonTextResId()));
            }
        }
        contentLayout = findViewById(R.id.contentLayout);
        // Cleared first so only the subclass layout sits in the frame.
        contentLayout.removeAllViews();
        if (getLayoutResId() > 0) {
            getLayoutInflater().inflate(getLayoutResId(), contentLayout, true);
        }
        noNetworkLayout = findViewById(R.id.noNetworkLayout);
        // Mode 1, like any mode other than 0, opens the bundled network-check page.
        noNetworkLayout.setOnClickListener(new BaseActivityClickListener(this, 1));
        initData(savedInstanceState);
        // Each activity gets its own NetworkStateManager tied to its lifecycle. Its networkState
        // is observed with this activity as owner and dispatched through DispatchObserver kind 0.
        if (needsNetworkMonitor()) {
            NetworkStateManager manager = new NetworkStateManager();
            getLifecycle().addObserver(manager);
            DispatchObserver observer = new DispatchObserver(0, this);
            manager.networkState.observe(this, observer);
        }
        if (presenter != null) {
            presenter.subscribe();
        }
    }

    /**
     * Views are torn down before super.onDestroy, and the handler and presenter after it. Each
     * field is null-checked because a restored instance finishes before any of them is set.
     */
    @Override
    public void onDestroy() {
        AppManager.Companion.getInstance().removeActivity(this.getClass().getSimpleName());
        if (toolbar != null) {
            toolbar.removeAllViews();
        }
        if (contentLayout != null) {
            contentLayout.removeAllViews();
            contentLayout = null;
        }
        if (noNetworkLayout != null) {
            noNetworkLayout.removeAllViews();
            noNetworkLayout = null;
        }
        super.onDestroy();
        if (lifecycleHandler != null) {
            // Null removes every pending callback and message, so nothing queued runs against the
            // destroyed activity.
            lifecycleHandler.removeCallbacksAndMessages(null);
            lifecycleHandler = null;
        }
        if (presenter != null) {
            presenter.unsubscribe();
            presenter = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Any loading dialog is dismissed whenever a screen pauses.
        CommonUtils.dismissLoadingDialog();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // After the framework handling, results are also forwarded to the AppStateManager
        // singleton.
        AppStateManager.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Writes straight into the shell's title view and does not call the framework setTitle.
     */
    @Override
    public final void setTitle(int titleId) {
        titleTextView.setText(titleId);
    }

}
