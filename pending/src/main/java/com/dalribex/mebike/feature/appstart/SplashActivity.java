/*
 * Runs the app's launch screen. It reads push extras and does push, account and cache setup on an
 * IO thread, then on the main thread requests location and storage permissions and routes to login
 * or the main screen. Setup fills notice, lastAdShowTime and isLogin before onComplete reads them.
 * For logged-in users a splash advert is fetched and compared with the cached one. A matching
 * advert that is inside its time window and past its interval is shown for three seconds with a
 * skip button. Showing it clears the handler's pending navigation, so the countdown, the skip
 * button or a tap on the advert decides where to go instead.
 */
package com.dalribex.mebike.feature.appstart;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalribex.mebike.R;
import com.dalribex.mebike.base.BaseActivity;
import com.dalribex.mebike.base.BaseApplication;
import com.dalribex.mebike.callback.DialogCallback;
import com.dalribex.mebike.callback.HttpCallback;
import com.dalribex.mebike.config.AppInitializer;
import com.dalribex.mebike.config.api.ApiEndpoints;
import com.dalribex.mebike.config.url.InvoiceNoticeUrls;
import com.dalribex.mebike.data.UserSession;
import com.dalribex.mebike.data.response.NoticeResponse;
import com.dalribex.mebike.data.storage.AccountApi;
import com.dalribex.mebike.data.storage.CacheStore;
import com.dalribex.mebike.dialog.TipsDialog;
import com.dalribex.mebike.feature.main.MainActivity540;
import com.dalribex.mebike.image.ImageLoader;
import com.dalribex.mebike.network.HttpClient;
import com.dalribex.mebike.network.tracker.ForegroundTracker;
import com.dalribex.mebike.service.GeTuiIntentService;
import com.dalribex.mebike.service.MebikePushService;
import com.dalribex.mebike.util.CollectionUtils;
import com.dalribex.mebike.util.DensityUtil;
import com.dalribex.mebike.util.IntentUtil;
import com.dalribex.mebike.util.JsonUtils;
import com.dalribex.mebike.util.StatusBarUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.igexin.sdk.PushManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class SplashActivity extends BaseActivity {

    private ImageView splashImageView;
    private ImageView loginImageView;
    /**
     * Advert reply cached from an earlier launch and parsed in initPushAndConfig; it stays null
     * when nothing is stored.
     */
    private NoticeResponse notice;
    private TextView skipButton;
    /**
     * Set by the skip button so that the advert countdown is not started afterwards.
     */
    private boolean skipped = false;
    private Disposable advertDisposable = null;
    /**
     * Epoch milliseconds when an advert was last shown, read from storage and compared against the
     * advert interval.
     */
    private long lastAdShowTime;
    private CountDownTimer countDownTimer;
    /**
     * 是否登录了
     */
    private boolean isLogin;
    /**
     * 推送类型
     */
    private int pushType;
    /**
     * 单车id
     */
    private int bikeId;

    @Override
    protected boolean isNetworkMonitored() {
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // When other activities already sit below this one in the task, a launcher MAIN intent
        // just closes the splash, so the existing task resumes instead of the flow restarting.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            if (intent != null) {
                String action = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) { //已有任务栈时从桌面再次启动，直接关闭
                    finish();
                    return;
                }
            }
        }

        Intent intent = getIntent();
        if (intent != null) {
            pushType = intent.getIntExtra("pushType", 0);//推送类型
            if (pushType == 3) {
                // bikeId is read and forwarded only when pushType is 3; otherwise it stays 0.
                bikeId = intent.getIntExtra("bikeId", 0);//推送里面的单车id
            }
        }
        skipButton = (TextView) findViewById(R.id.shutdownButton);
        splashImageView = (ImageView) findViewById(R.id.splashImageView);
        loginImageView = (ImageView) findViewById(R.id.loginImageView);

        skipButton.setOnClickListener(v -> onNavigationClick(v));

        UserSession.screenWidth = DensityUtil.getScreenWidth(SplashActivity.this);
        AppInitializer.init();

        // Setup runs on an IO thread, and onComplete or onError is delivered on the main thread.
        // The fields set during setup are in place by then.
        Observable.create((ObservableOnSubscribe) emitter -> {
            initPushAndConfig(emitter);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                try {
                    // Even if setup failed, the flow still goes to the permission request; if that
                    // request throws, navigation happens directly.
                    showGpsSettingsDialog();
                } catch (Throwable throwable) {
                    goToMainOrLogin();
                }
            }

            @Override
            public void onComplete() {
                InvoiceNoticeUrls.load();
                // The token was loaded from storage during setup; the tracker starts only when a
                // token exists.
                if (!TextUtils.isEmpty(UserSession.token)) {
                    ForegroundTracker.instance.onAppStart(SplashActivity.this);
                }
                if (isLogin) {
                    // Posted 100 ms later on the activity handler. If showAdvert runs, it clears
                    // that handler, which also drops the 1100 ms navigation posted after
                    // permissions are granted, provided that navigation has not run yet.
                    getHandler().postDelayed(() -> {//已登录时延时请求开屏广告
                        loadAdvert();
                    }, 100);
                }
                try {
                    showGpsSettingsDialog();
                } catch (Throwable throwable) {
                    // 权限请求异常时直接跳转
                    goToMainOrLogin();
                }

            }
        });
    }

    private void onNavigationClick(View v) {
        // Skip disables the button against repeat taps. skipped stops a countdown that has not
        // started yet, and a running countdown is cancelled before the main screen opens.
        skipButton.setEnabled(false);
        skipped = true;
        cancelCountDown();
        initToolbar();
        finish();
    }

    /**
     * 在子线程中初始化推送和配置
     */
    private void initPushAndConfig(ObservableEmitter emitter) throws Exception {
        // Any exception thrown here reaches onError instead of onComplete.
        PushManager.getInstance().initialize(this.getApplicationContext(), MebikePushService.class);
        PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), GeTuiIntentService.class);
        AccountApi.initialize();
        UserSession.token = AccountApi.getToken();
        InvoiceNoticeUrls.load();
        try {
            // One-time wipe: the flag is written after clear(), so it survives and later launches
            // skip this block. A NumberFormatException from the store is logged and setup
            // continues.
            if (!CacheStore.getBoolean("isNotFirstCleanCache")) {
                CacheStore.clear();
                CacheStore.putBoolean("isNotFirstCleanCache", true);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        String noticeJson = AccountApi.getSplashAdvertData();
        lastAdShowTime = AccountApi.getSplashAdvertOpenTime();
        // Stored advert JSON is parsed only when present, so notice stays null on a first launch
        // or after the advert cache was removed.
        if (!TextUtils.isEmpty(noticeJson))
            notice = JsonUtils.fromJson(noticeJson, NoticeResponse.class);
        // isLogin is captured here only for the advert decision; navigation reads
        // AccountApi.isLogin() again itself.
        isLogin = AccountApi.isLogin();
        emitter.onComplete();
    }

    /**
     * 跳转到首页
     */
    private void initToolbar() {
        // Opens MainActivity540 with pushType and, when pushType is 3, bikeId. Callers finish the
        // splash afterwards.
        Intent intent = new Intent(this, MainActivity540.class);
        intent.putExtra("pushType", pushType);
        if (pushType == 3) {
            intent.putExtra("bikeId", bikeId);
        }
        startActivity(intent);
    }

    /**
     * 开机权限申请
     */
    private void showGpsSettingsDialog() {
        RxPermissions rxPermissions = new RxPermissions(SplashActivity.this);
        // RxPermissions emits a single Boolean, which is true only when every listed permission is
        // granted.
        rxPermissions
                .request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(aBoolean -> onPermissionResult(aBoolean));
    }

    /**
     * 处理权限申请的结果，没权限提示用户去设置中开启
     */
    private void onPermissionResult(Boolean result) throws Exception {
        if (result) {
            // On grant, navigation waits 1100 ms, which leaves time for the advert request posted
            // at 100 ms to arrive and cancel it through showAdvert.
            getHandler().postDelayed(() -> {
                goToMainOrLogin();
            }, 1100);
        } else {
            // A missing permission shows a tip dialog. Every way out of it (confirm after opening
            // settings, cancel, dismiss) finishes the splash.
            final TipsDialog dialog = TipsDialog.Companion.newInstance(getSupportFragmentManager(), null, "缺少必要权限无法正常使用，请点击【确定】按钮前往设置中心进行授权", 2, R.mipmap.yellow_tips_icon, "", "");
            dialog.setCallback(new DialogCallback() {

                @Override
                public void onConfirm() {
                    super.onConfirm();
                    //去设置页
                    BaseActivity.openAppPermissionSettings(SplashActivity.this);
                    dialog.dismissDialog();
                    finish();
                }


                @Override
                public void onCancel() {
                    super.onCancel();
                    dialog.dismissDialog();
                    finish();
                }


                @Override
                public void onDismiss() {
                    super.onDismiss();
                    dialog.dismissDialog();
                    finish();
                }
            });
        }
    }

    private void goToMainOrLogin() {//去登录或者去主页
        // Login state is read again from storage here rather than taken from the isLogin field.
        if (!AccountApi.isLogin()) {//未登录情况
            //去登录
            IntentUtil.toLogin(this);
        } else {
            initToolbar();
        }
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Marks the application as in the foreground each time this screen starts.
        BaseApplication.getInstance().setInForeground(true);
    }

    /**
     * 广告倒计时，结束后进入首页
     */
    private void showPermissionSettingsDialog() {
        // Starts the advert countdown, but does nothing if the user already skipped. After 3000 ms
        // the main screen opens and the splash finishes.
        if (skipped) {
            return;
        }
        countDownTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                initToolbar();
                finish();
            }
        };
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here keeps a pending onFinish from opening the main screen after this
        // activity is gone.
        cancelCountDown();
    }

    @Override
    public void onBackPressed() {
        // 屏蔽返回键
    }

    /**
     * 广告请求
     */
    private void loadAdvert() {
        Map<String, Object> params = new HashMap<>();
        params.put("adPosition", 1);

        advertDisposable = HttpClient.request(this, ApiEndpoints.splashAdvertUrl(), params, false, new HttpCallback<NoticeResponse>() {

            @Override
            public void onSuccess(NoticeResponse response) {
                super.onSuccess(response);
                advertDisposable.dispose();
                advertDisposable = null;
                // Null data changes nothing: the cache is not updated and no advert is shown.
                if (response.getData() == null) {

                } else if (CollectionUtils.isEmpty(response.getData().getNoticeVos())) {//拿到的数据为空
                    // Empty list: the cached advert data and the last-shown time are removed on a
                    // background thread.
                    new Thread(() -> b()).start();
                } else {
                    NoticeResponse.DataBean.NoticeVosBean noticeVosBean1 = response.getData().getNoticeVos().get(0);
                    // No usable cache: the new reply is stored for the next launch and nothing is
                    // shown now.
                    if (notice == null || notice.getData() == null || CollectionUtils.isEmpty(notice.getData().getNoticeVos())) {//上次没有缓存，保存数据并请求图片
                        new Thread(() -> b(response)).start();
                        ImageLoader.with(BaseApplication.getInstance()).asDrawable().load(response.getData().getNoticeVos().get(0).getImgUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true);
                    } else {//这次数据不为空,上次也不为空
                        NoticeResponse.DataBean.NoticeVosBean beanCache = notice.getData().getNoticeVos().get(0);
                        // The advert changed (its id or modify time differs), so the new reply
                        // replaces the cache; it can be shown only on a later launch.
                        if (beanCache.getId() != noticeVosBean1.getId() || !TextUtils.equals(beanCache.getModifyTime(), noticeVosBean1.getModifyTime())) {//id不同或者修改时间不同
                            new Thread(() -> c(response)).start();
                            ImageLoader.with(BaseApplication.getInstance()).asDrawable().load(response.getData().getNoticeVos().get(0).getImgUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true);
                        } else {//id相同，修改时间相同
                            // Same advert: it is shown only if now lies between its start and end
                            // times and more than adIntervalTime seconds have passed since
                            // lastAdShowTime. For example, an interval of 60 with the last show 30
                            // s ago tests 60000 < 30000, which is false, so the advert is skipped.
                            if (beanCache.getEndTimer() > System.currentTimeMillis() && beanCache.getStartTimer() < System.currentTimeMillis()//在开始时间内,未到结束时间
                                    && beanCache.getAdIntervalTime() * 1000 < (System.currentTimeMillis() - lastAdShowTime)) {//距上次展示已超过广告间隔时间
                                {
                                    showAdvert(beanCache);
                                }
                            }
                        }
                    }
                }
            }

            /**
             * 在子线程中清除缓存的广告数据
             */
            private void b() {
                // Removes the stored advert reply and its last-shown time.
                CacheStore.remove("SPLASH_ADVERT_DATA_CASH");
                CacheStore.remove("SPLASH_ADVERT_OPEN_TIMER");
            }

            /**
             * 异步保存广告信息
             */
            private void b(NoticeResponse response) {
                // Serialises the whole reply as JSON; it is parsed into notice on the next launch.
                AccountApi.setSplashAdvertData(JsonUtils.toJson(response));
            }

            /**
             * 异步保存广告信息
             */
            private void c(NoticeResponse response) {
                AccountApi.setSplashAdvertData(JsonUtils.toJson(response));
            }

            @Override
            public void onFailure(int errorCode, String message) {
                super.onFailure(errorCode, message);
            }
        }, NoticeResponse.class);
    }

    private void showAdvert(NoticeResponse.DataBean.NoticeVosBean noticeVosBean1) {
        // Clears every pending handler task, including the delayed navigation to login or main, so
        // the advert stays on screen.
        getHandler().removeCallbacksAndMessages(null);
        //展示广告
        ImageLoader.with(BaseApplication.getInstance()).asDrawable().load(noticeVosBean1.getImgUrl()).into(splashImageView);
        skipButton.setVisibility(View.VISIBLE);
        StatusBarUtils.setStatusBar(this, false);
        showPermissionSettingsDialog();
        //记录下展示时间
        AccountApi.setSplashAdvertOpenTime(System.currentTimeMillis());
        // The show time was just stored, which restarts the interval check for later launches. A
        // tap on the image leaves before the countdown ends.
        splashImageView.setOnClickListener(v -> onAdvertClick(noticeVosBean1, v));
    }

    private void onAdvertClick(NoticeResponse.DataBean.NoticeVosBean noticeVosBeanCache, View v) {
        // Because the main screen is started first, it already sits in the task below anything
        // openAdvert starts.
        initToolbar();
        //跳转到广告界面
        IntentUtil.openAdvert(this, noticeVosBeanCache);
        finish();
    }

    /**
     * 取消倒计时
     */
    private void cancelCountDown() {
        // After cancelling, the field is cleared, so a later call (for example from onDestroy
        // after a skip) does nothing.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
