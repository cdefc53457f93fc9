/*
 * Abstract base screen that wraps each subclass layout in a shared shell of toolbar, content frame
 * and no-network banner, and handles common lifecycle chores. onCreate locks portrait, registers
 * with ActivityStack, builds the shell through initToolbar and initContentView, then starts a
 * connectivity receiver whose callbacks, together with onResume, keep networkState and the banner
 * in step. Subclasses steer the shell by overriding hook methods that return ids, strings or
 * flags, where zero or an empty string means unset. Location and storage permission requests, GPS
 * settings dialogs and onActivityResult form one loop through request codes 1010, 1011 and 1012,
 * and an advertisement fetch caches its result through AccountApi.
 */
package com.dalribex.mebike.base;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.dalribex.mebike.R;
import com.dalribex.mebike.callback.HttpCallback;
import com.dalribex.mebike.data.UserSession;
import com.dalribex.mebike.data.cache.AccountApi;
import com.dalribex.mebike.data.response.Advertisementresponse;
import com.dalribex.mebike.http.HttpClient;
import com.dalribex.mebike.net.api.ApiEndpoints;
import com.dalribex.mebike.service.NetBroadcastReceiver;
import com.dalribex.mebike.util.ActivityStack;
import com.dalribex.mebike.util.CollectionUtils;
import com.dalribex.mebike.util.DialogUtil2;
import com.dalribex.mebike.util.IntentUtil;
import com.dalribex.mebike.util.JsonUtils;
import com.dalribex.mebike.util.NetworkUtil;
import com.dalribex.mebike.util.ResourceUtil;
import com.dalribex.mebike.util.RomUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Subclasses must supply getLayoutResId and onInitView; the connectivity listener interface lets
 * the receiver push status values into onNetworkChanged.
 */
public abstract class BaseActivity extends AppCompatActivity implements NetBroadcastReceiver.NetworkChangeListener {

    /**
     * Created only when isNetworkMonitored returns true during onCreate; onDestroy unregisters it
     * only when non-null, so screens that opt out never touch a receiver.
     */
    private NetBroadcastReceiver networkReceiver;
    private boolean paused = false;

    /**
     * Built lazily by getHandler and dropped in onDestroy after its pending messages are removed.
     */
    private Handler handler;

    /**
     * Presenter set through setPageCallback; it is told about onResume and onDestroy, and stays
     * null unless a subclass sets it.
     */
    private BasePresenter pageCallback;
    // toolbar actionbar
    private Toolbar toolbar;
    private TextView titleView;
    private TextView rightButton;
    private FrameLayout contentFrame;
    /**
     * Banner shown over the content while isNetworkAvailable is false; tapping it opens a help
     * page bundled in the app's assets.
     */
    private LinearLayout noNetworkLayout;

    /**
     * Last status value from NetworkUtil or the receiver; its default of 0 counts as unavailable
     * until the first update.
     */
    private int networkState;

    static {
        // 注意此处使用androidx.appcompat.app.AppCompatDelegate类
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //防止横屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // A non-null bundle means the system is recreating this screen; if the app is not in the
        // foreground, ActivityStack takes the restored instance and the screen finishes before any
        // view is built, so onResume is never reached and onDestroy runs with the receiver and
        // handler still null.
        if (savedInstanceState != null) {
            if (!BaseApplication.getInstance().isInForeground()) {
                ActivityStack.getInstance().handleRestoredActivity(this);
                finish();
                return;
            }
        }

        // Passes true, so the status bar styling is applied before the content view exists.
        setTransparentStatusBar(true);
        // This flag only decides whether the screen joins ActivityStack; onDestroy calls
        // removeActivity either way.
        if (isEventBusEnabled()) {
            ActivityStack.getInstance().addActivity(this);
        }

        // beforeInit runs before setContentView, so it is the place for work that must precede
        // inflation of the shell.
        beforeInit();
        // Order matters: the shell layout must exist before initToolbar and initContentView look
        // up its views, and onInitView only runs once the subclass layout is inside contentFrame.
        setContentView(R.layout.activity_base);
        initToolbar();
        initContentView(savedInstanceState);
        // Registration comes after the views exist, so an early callback into onNetworkChanged
        // finds noNetworkLayout already set.
        if (isNetworkMonitored())
            registerNetworkReceiver();
    }

    /**
     * 初始化内容视图
     */
    private void initContentView(Bundle savedInstanceState) {
        // The frame is cleared so only the subclass layout sits in it; a layout id of 0 or less
        // leaves it empty.
        contentFrame = findViewById(R.id.contentLayout);
        contentFrame.removeAllViews();
        if (getLayoutResId() > 0) {
            // Passing true as attachToRoot adds the inflated tree directly to contentFrame.
            getLayoutInflater().inflate(getLayoutResId(), contentFrame, true);
        }
        noNetworkLayout = findViewById(R.id.noNetworkLayout);
        noNetworkLayout.setOnClickListener(this::onNoNetworkClick);
        // 初始化子类界面
        onInitView(savedInstanceState);
    }

    private void onNoNetworkClick(View view) {
        IntentUtil.openWebPage(this, "检查网络", "file:///android_asset/linknet.html");
    }

    /**
     * init toolbar
     */
    private void initToolbar() {
        // set a custom toolbar
        toolbar = findViewById(R.id.toolbar);
        titleView = findViewById(com.mmuu.travel.client.R.id.titleTextView);
        rightButton = findViewById(R.id.rightButton);
        // With the toolbar disabled, which is the default, it is hidden and the method returns
        // before any title or right-button text is applied; titleView is still found, so setTitle
        // keeps writing to the hidden view.
        if (isToolbarEnabled()) {
            setSupportActionBar(toolbar);
            // The platform title is suppressed because the custom titleView shows the text
            // instead.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            rightButton.setOnClickListener(this::onRightButtonClick);
            if (isBackEnabled()) {
                // A subclass icon id wins, otherwise the default back icon is used; with
                // isBackEnabled false no icon is set, yet the click listener below is still
                // attached and onNavigationClick ignores the tap.
                if (getNavigationIconRes() != 0) {
                    setNavigationIcon2(getNavigationIconRes());
                } else {
                    setNavigationIcon2(R.mipmap.back_icon);
                }
            }
            getToolbar().setNavigationOnClickListener(view -> onNavigationClick(view));
        } else {
            toolbar.setVisibility(View.GONE);
            return;
        }

        if (getTitleColorRes() != 0) {
            titleView.setTextColor(ContextCompat.getColor(this, getTitleColorRes()));
        }
        if (getTitleResId() != 0) {
            titleView.setText(getTitleResId());
        }
        // Later assignments override earlier ones: when both a title id and a non-empty title
        // string are given, the string is what shows.
        if (!TextUtils.isEmpty(getTitleString())) {
            titleView.setText(getTitleString());
        }
        if (!TextUtils.isEmpty(getRightButtonString())) {
            rightButton.setText(getRightButtonString());
        }
        // The right-button resource id is applied last, so it overrides getRightButtonString when
        // both are set.
        if (getRightButtonResId() != 0) {
            rightButton.setText(getString(getRightButtonResId()));
        }
    }

    /**
     * Forwards taps to setRightButtonClickListener, which is an empty hook for subclasses to
     * override.
     */
    private void onRightButtonClick(View v) {
        setRightButtonClickListener(v);
    }

    private void onNavigationClick(View view) {
        if (isBackEnabled()) {
            goBack();
        }
    }

    /**
     * 注册网络状态监听广播
     */
    public void registerNetworkReceiver() {
        // 实例化过滤器并设置要过滤的广播
        IntentFilter intentFilter = new IntentFilter();
        // Listens for the platform connectivity broadcast; NetBroadcastReceiver turns it into
        // onNetworkChanged calls on this activity.
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        networkReceiver = new NetBroadcastReceiver();
        networkReceiver.setListener(this);
        // 注册广播
        registerReceiver(networkReceiver, intentFilter);
    }

    /**
     * With monitoring off, the cached networkState is returned without being read again, so it
     * keeps its last value, 0 if never set. With monitoring on, the state is refreshed from
     * NetworkUtil and the banner toggled to match.
     */
    public boolean updateNetworkView() {
        if (!isNetworkMonitored()) {
            return isNetworkAvailable();
        }
        networkState = NetworkUtil.getNetworkState(this);
        if (!isNetworkAvailable()) {
            noNetworkLayout.setVisibility(View.VISIBLE);
        } else {
            noNetworkLayout.setVisibility(View.GONE);
        }
        return isNetworkAvailable();
    }

    public void setTransparentStatusBar(boolean darkColor) {
        // darkColor only reaches this external call; the window flags set below do not depend on
        // it.
        com.githang.statusbar.c.a(this, 0, darkColor);
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        // On Lollipop and later the translucent status flag is cleared again and content is laid
        // out under the status bar, which draws its own background; the light status bar flag asks
        // for dark icons, which the platform honours from Marshmallow on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
    }

    /**
     * Empty hooks: beforeInit runs inside onCreate before the shell is inflated,
     * onPermissionGranted after a permission request or settings round trip succeeds, and
     * onHandleMessage for each message delivered to the handler from getHandler.
     */
    protected void beforeInit() {
    }

    protected void onPermissionGranted() {

    }

    protected void onHandleMessage(Message msg) {

    }

    /**
     * 初始化视图
     */
    protected abstract void onInitView(Bundle savedInstanceState);

    /**
     * @return 是否加入Activity栈管理
     */
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Defaults to false, so the toolbar stays hidden unless a subclass opts in.
     */
    protected boolean isToolbarEnabled() {
        return false;
    }

    /**
     * @return 顶部标题
     */
    protected int getTitleResId() {
        return 0;
    }

    protected int getTitleColorRes() {
        return 0;
    }

    /**
     * @return 顶部标题icon
     */
    protected int getNavigationIconRes() {
        return 0;
    }

    protected String getTitleString() {
        return "";
    }

    /**
     * @return 右上角按钮文本
     */
    public String getRightButtonString() {
        return "";
    }

    /**
     * @return 右上角按钮文本
     */
    public int getRightButtonResId() {
        return 0;
    }

    /**
     * @return 是否启用返回键
     */
    protected boolean isBackEnabled() {
        // Controls both the default back icon and whether a navigation tap calls goBack.
        return true;
    }

    /**
     * @return 布局文件id
     */
    protected abstract int getLayoutResId();

    /**
     * @return 是否监听网络变化
     */
    protected boolean isNetworkMonitored() {
        // Returning false skips receiver registration and leaves the banner hidden.
        return true;
    }

    /**
     * @return 返回toolbar
     */
    public Toolbar getToolbar() {
        return toolbar;
    }

    /**
     * 设置toolbar背景色
     */
    public void setToolbarBackgroundColor(int colorId) {
        // colorId is a color resource id resolved through ContextCompat, not a color value.
        toolbar.setBackgroundColor(ContextCompat.getColor(this, colorId));
    }

    /**
     * 返回页面
     */
    public void goBack() {
        // goBack only finishes; subclasses override it to change what a toolbar navigation tap
        // does.
        finish();
    }

    @Override
    public void setTitle(int resId) {
        // Overrides the platform setTitle so the text lands in the custom titleView rather than
        // the action bar.
        titleView.setText(resId);
    }

    public void setTitleText(String title) {
        titleView.setText(title);
    }

    /**
     * 重新设置所有view的字体
     */
    @Override
    public Resources getResources() {

        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();

        // Pins fontScale to 1 so the system font size setting does not resize text in these
        // screens. Example: at fontScale 1.3 the configuration is reset to 1; on 7.1 and later a
        // configuration context supplies new resources and scaledDensity becomes density times 1,
        // while older versions update the resources directly.
        if (resources != null && configuration.fontScale != 1) {
            configuration.fontScale = 1;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                Context configurationContext = createConfigurationContext(configuration);
                resources = configurationContext.getResources();
                displayMetrics.scaledDensity = displayMetrics.density * configuration.fontScale;
            } else {
                resources.updateConfiguration(configuration, displayMetrics);
            }
        }

        return resources;
    }

    /**
     * 修改右上角按钮文本
     */
    public void setRightButtonText(String text) {
        rightButton.setText(text);
    }

    /**
     * 设置导航图标
     */
    public void setNavigationIcon2(int resId) {
        toolbar.setNavigationIcon(resId);
    }

    public void setRightLabel(String label) {
        rightButton.setText(label);
    }

    public void setRightButtonClickListener(View view) {
    }

    protected void setViewClick(View view) {
    }

    /**
     * Created on first call and bound to the calling thread's Looper, so the first call must come
     * from a thread that has one, normally the main thread. Each message gets the default handling
     * first, then goes to onHandleMessage.
     */
    public Handler getHandler() {
        if (handler == null) {
            handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    onHandleMessage(msg);
                }
            };
        }
        return handler;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The presenter hears onResume after the platform call and before analytics and the
        // network refresh.
        if (pageCallback != null)
            pageCallback.onResume();
        // Any throwable from the analytics calls is caught and ignored so it cannot stop the
        // resume.
        try {
            MobclickAgent.onResume(BaseActivity.this);
            // The page name is this base class's simple name rather than the subclass's, so every
            // screen reports under the same name.
            MobclickAgent.onPageStart(BaseActivity.class.getSimpleName());
        } catch (Throwable th) {

        }
        paused = false;
        // Refreshes the banner on each resume, since connectivity may have changed while the
        // screen was paused.
        updateNetworkView();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(BaseActivity.this);
        MobclickAgent.onPageEnd(BaseActivity.class.getSimpleName());
        paused = true;
    }

    @Override
    protected void onDestroy() {
        // Leaves ActivityStack before the rest of teardown, including screens that
        // isEventBusEnabled kept out of it.
        ActivityStack.getInstance().removeActivity(this);
        super.onDestroy();
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
        }
        if (handler != null) {
            // Passing null removes every pending callback and message, so none reach
            // onHandleMessage after destroy.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (pageCallback != null) {
            // The presenter is told last, after the receiver and handler are released.
            pageCallback.onDestroy();
        }
    }

    /**
     * 防止快速点击
     */
    public void clickWithDelay(View view, int delaySeconds) {
        // delaySeconds is applied in TimeUnit.SECONDS; clicks that get through go to
        // onThrottledClick and then to the setViewClick hook, which subclasses override to handle
        // the click.
        com.a.a.b.a_2.a(view).a(delaySeconds, TimeUnit.SECONDS)
                .a((rx.c.b<Void>) aVoid -> onThrottledClick(view, aVoid));
    }

    private void onThrottledClick(View view, Void aVoid) {
        setViewClick(view);
    }

    public void setPageCallback(BasePresenter pageCallback) {
        this.pageCallback = pageCallback;
    }

    public void requestStorageAndLocationPermissions() {
        new RxPermissions(this);
        // Above API 28 the check covers only fine location and phone state; on 28 and below it
        // also covers external storage read and write. If any listed permission is missing,
        // request 1012 starts, with the location rationale dialog and permissionCallback attached.
        if (Build.VERSION.SDK_INT > 28) {
            if (!AndPermission.hasPermission(this, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE)) {
                AndPermission.with(this).a(1012)
                        .a(Permission.d, Permission.b, Permission.f).a(rationaleListener).a(permissionCallback).a();
            }
        } else {
            if (!AndPermission.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                AndPermission.with(this).a(1012)
                        .a(Permission.d, Permission.i, Permission.b, Permission.f).a(rationaleListener).a(permissionCallback).a();
            }
        }

    }

    public boolean requestLocationPermission() {
        // Returns true at once when fine location is held; otherwise it starts request 1010 with
        // the generic rationale dialog and returns false, and the outcome arrives later through
        // permissionCallback.
        if (AndPermission.hasPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            return true;
        }
        AndPermission.with(this).a(1010)
                .a(Permission.d).a(permissionListener).a(permissionCallback).a();
        return false;
    }

    public boolean checkLocationPermission() {
        // True only when fine location is held and UserSession already has a location. A missing
        // permission, by either AndPermission or DialogUtil2, triggers a new request; with the
        // permission held but no location, the location service dialog may appear on Nougat and
        // later. Example: permission held, currentLocation null, API 23 returns false with nothing
        // shown.
        if (AndPermission.hasPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) && UserSession.currentLocation != null) {
            return true;
        } else if (!AndPermission.hasPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            requestLocationPermission();
            return false;
        } else if (!DialogUtil2.isPermissionGranted(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            requestLocationPermission();
            return false;
        } else if (UserSession.currentLocation == null && isAboveNougat()) {
            showLocationServiceDialog();
        }
        return false;
    }

    /**
     * Includes Nougat itself, API 24.
     */
    public static boolean isAboveNougat() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    public void showLocationServiceDialog() {
        // Nothing is shown below Nougat or when the GPS provider is already on.
        if (!isAboveNougat()) return;
        if (isGpsEnabled()) return;
        new AlertDialog.Builder(this)
                .a("未开启定位服务")
                .b("请去\"设置\"中开启\"定位服务\"，以便为您提供更好的用车服务")
                .a(false).a("设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                // Code 1011 brings the user back through onActivityResult, which shows
                // showGpsSettingsDialog if GPS is still off.
                startActivityForResult(intent, 1011);
            }
        }).a(false).c();
    }

    /**
     * Second prompt, reached from onActivityResult when the settings page returned with GPS still
     * disabled; any exception while building or showing it is swallowed.
     */
    private void showGpsSettingsDialog() {
        if (!isAboveNougat()) return;
        if (isGpsEnabled()) return;
        try {
            new AlertDialog.Builder(this)
                    .a("仍未获取到您的定位\n")
                    .b("为了给您提供更好的用车服务，请检查“设置”中的“位置信息”是否开启")
                    .a(false).a("设置", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        // For one manufacturer a vendor permission screen is opened with plain
                        // startActivity, so no 1011 result follows; if launching it throws, the
                        // code falls back to the standard location settings under 1011.
                        if (TextUtils.equals(Build.MANUFACTURER.toLowerCase(), "oppo")) {
                            Intent intent = new Intent();
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("packageName", "com.mmuu.travel.client");
                            intent.setComponent(new ComponentName("com.color.safecenter",
                                    "com.color.safecenter.permission.PermissionManagerActivity"));
                            BaseActivity.this.startActivity(intent);
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivityForResult(intent, 1011);
                        return;
                    }
                    // Standard path for every other manufacturer.
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivityForResult(intent, 1011);
                }
            }).b("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).a(false).c();
        } catch (Exception e) {

        }

    }

    /**
     * 获取地理位置权限提示框
     */
    AlertDialog locationTipDialog = null;
    /**
     * Rationale handler used by requestStorageAndLocationPermissions when the permission library
     * asks for an explanation before asking again.
     */
    private RationaleListener rationaleListener = (requestCode, rationale) -> showLocationRationale(requestCode, rationale);

    private void showLocationRationale(int requestCode, final Rationale rationale) {
        // The dialog is built once and reused, so its confirm button keeps the Rationale from the
        // first call; later calls only show it again.
        if (locationTipDialog == null) {
            locationTipDialog = new AlertDialog.Builder(this).a(false).b(ResourceUtil.getString(R.string.location_permissions_tip))
                    .a("确定", (dialog, which) -> onRationaleConfirm(rationale, dialog, which))
                    .b("取消", (dialog, which) -> onRationaleCancel(dialog, which)).b();
            locationTipDialog.show();
        } else {
            locationTipDialog.show();
        }
    }

    private static void onRationaleConfirm(Rationale rationale, DialogInterface dialog, int which) {
        rationale.b();
    }

    private void onRationaleCancel(DialogInterface dialog, int which) {
        // Cancel does not drop the matter: it calls requestLocationPermission, which starts a new
        // request 1010 if fine location is still missing.
        requestLocationPermission();
    }

    /**
     * 获取授权提示对话框
     */
    AlertDialog permissionDialog = null;
    /**
     * Rationale handler used by requestLocationPermission.
     */
    private RationaleListener permissionListener = (requestCode, rationale) -> showPermissionRationale(requestCode, rationale);

    private void showPermissionRationale(int requestCode, final Rationale rationale) {
        // Same build-once caching as locationTipDialog, but with only a confirm button.
        if (permissionDialog == null) {
            permissionDialog = new AlertDialog.Builder(this).a(false).b("为了能替您提供更好的服务，青禾需要位置权限授权")
                    .a(false).a("确定", (dialog, which) -> onPermissionRationaleConfirm(rationale, dialog, which))
                    .b();
            permissionDialog.show();
        } else {
            permissionDialog.show();
        }
    }

    private static void onPermissionRationaleConfirm(Rationale rationale, DialogInterface dialog, int which) {
        rationale.b();
    }

    /**
     * Shown from permissionCallback after a denial; its only button leads to the app's permission
     * settings.
     */
    private void showPermissionSettingsDialog() {
        new AlertDialog.Builder(this)
                .a(false)
                .a(ResourceUtil.getString(R.string.permissions_file_tip))
                .b(ResourceUtil.getString(R.string.permissions_tip))
                .a(false).a("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                openAppPermissionSettings(BaseActivity.this);
            }
        }).c();
    }

    public static void openAppPermissionSettings(Activity context) {
        // For one ROM type a vendor permission editor is tried first, and only when an activity
        // resolves for that intent, which avoids an ActivityNotFoundException; otherwise the app
        // details page for this package opens.
        if (TextUtils.equals(RomUtil.getInstance().getRomType(), "sys_miui")) {
            Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
            intent.putExtra("extra_pkgname", context.getPackageName());
            if (context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0) {
                context.startActivityForResult(intent, 1010);
                return;
            }
        }
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);
        // Both paths use request code 1010, so coming back re-enters onActivityResult and checks
        // location permission again.
        context.startActivityForResult(intent, 1010);
    }

    /**
     * Shared outcome handler for requests 1010 and 1012.
     */
    private PermissionListener permissionCallback = new PermissionListener() {
        @Override
        public void a(int requestCode, List<String> grantedPermissions) {
            // Any grant in the request triggers onPermissionGranted, which is not told which
            // permissions were granted.
            onPermissionGranted();
        }

        @Override
        public void b(int requestCode, List<String> deniedPermission) {
            // The settings dialog appears only when fine location is still missing by either
            // check; a denial of phone state or storage alone, with location held, shows nothing.
            if (!AndPermission.hasPermission(BaseActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                showPermissionSettingsDialog();
            } else if (!DialogUtil2.isPermissionGranted(BaseActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                showPermissionSettingsDialog();
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // 1012/1010：权限申请或权限设置页返回；1011：定位服务设置页返回
        if (requestCode == 1012 || requestCode == 1010) {
            // These codes bypass super. requestLocationPermission both checks and, when needed,
            // asks again, so onPermissionGranted runs only if fine location is now held. Example:
            // returning from app settings with location granted calls onPermissionGranted, while a
            // still-denied permission starts request 1010 again.
            if (requestLocationPermission()) {
                onPermissionGranted();
            }
        } else if (requestCode == 1011) {
            if (!isGpsEnabled()) {
                showGpsSettingsDialog();
            }
        } else {
            // Other request codes get the default handling, which also dispatches to fragments.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    public boolean isGpsEnabled() {
        // Only the GPS provider is checked; network-based location being on does not count.
        LocationManager locationMgr = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        return locationMgr.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    @Override
    public void onNetworkChanged(int status) {
        // The pushed status is stored even when monitoring is off, but the banner is toggled only
        // when it is on.
        this.networkState = status;
        if (isNetworkMonitored()) {
            if (!isNetworkAvailable()) {
                noNetworkLayout.setVisibility(View.VISIBLE);
            } else {
                noNetworkLayout.setVisibility(View.GONE);
            }
        }
    }

    public boolean isNetworkAvailable() {
        // Status values 1 and 2 count as connected; 3, the default 0 and any other value count as
        // disconnected.
        if (networkState == 1) {
            return true;
        } else if (networkState == 2) {
            return true;
        } else if (networkState == 3) {
            return false;
        }
        return false;
    }

    /**
     * Holds the in-flight advertisement request; each callback disposes and nulls it, so disposal
     * in onSuccess followed by onFinish is harmless.
     */
    private Disposable adDisposable = null;

    /**
     * 加载广告
     */
    public void loadAdvertisement() {
        Map<String, Object> bodyParams = new HashMap<>();
        // Requests the advertisement for position 1.
        bodyParams.put("adPosition", 1);
        adDisposable = HttpClient.request(this, ApiEndpoints.getAdvertisementUrl(), bodyParams, false, new HttpCallback<Advertisementresponse>() {
                    @Override
                    public void onSuccess(Advertisementresponse advertisementresponse) {
                        super.onSuccess(advertisementresponse);
                        if (adDisposable != null) {
                            adDisposable.dispose();
                            adDisposable = null;
                        }
                        // With null data or an empty notice list AccountApi is not called, so
                        // nothing stored earlier is overwritten here.
                        if (advertisementresponse.getData() == null
                                || CollectionUtils.isEmpty(advertisementresponse.getData().getNotice()))
                            return;
                        // The whole response, not only the notice list, is stored as JSON.
                        AccountApi.saveAdvertisement(JsonUtils.toJson(advertisementresponse));
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        if (adDisposable != null) {
                            adDisposable.dispose();
                            adDisposable = null;
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        super.onError(code, message);
                        if (adDisposable != null) {
                            adDisposable.dispose();
                            adDisposable = null;
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (adDisposable != null) {
                            adDisposable.dispose();
                            adDisposable = null;
                        }
                    }
                },
                Advertisementresponse.class);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Pass-through override; key handling is left to the platform and to subclasses.
        return super.onKeyDown(keyCode, event);
    }
}
