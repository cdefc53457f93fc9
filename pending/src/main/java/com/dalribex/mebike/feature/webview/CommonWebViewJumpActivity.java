/*
 * Hosts a web page in a WebView and lets that page drive native screens through a JavaScript
 * bridge named JsCallApp. beforeInit reads the launch intent into the public fields and builds the
 * final url, appending location, user id and a platform tag. onInitView finds the views,
 * configures the WebView and starts the first load. Every navigation re-checks the target url with
 * CommonWebViewActivity.isOwnPage to add or remove the bridge. The bridge methods mostly open
 * other activities, sending the user to login first when ResourceUtil.isLogin is false. The empty
 * handle* and shouldOverrideUrl methods are hooks that the WebViewClient calls after its own
 * overlay handling.
 */
package com.dalribex.mebike.feature.webview;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.dalribex.mebike.R;
import com.dalribex.mebike.base.BaseActivity;
import com.dalribex.mebike.config.LoginSource;
import com.dalribex.mebike.config.notice.InvoiceNoticeUrls;
import com.dalribex.mebike.data.UserSession;
import com.dalribex.mebike.data.local.AccountApi;
import com.dalribex.mebike.data.response.center.LoginResponse;
import com.dalribex.mebike.dialog.ShareDialog;
import com.dalribex.mebike.imageloader.ImageLoader2;
import com.dalribex.mebike.feature.exclusive.shopping.aboutbikeconfig.AboutBikeConfigAct;
import com.dalribex.mebike.feature.exclusive.shopping.aboutexclusive.AboutExclusiveAct;
import com.dalribex.mebike.feature.exclusive.shopping.paysuccess.CommonSuccessActivity;
import com.dalribex.mebike.feature.belletor.buycard.BuyBelleTorActivity;
import com.dalribex.mebike.feature.belletor.dialog.InviteCodeDialog;
import com.dalribex.mebike.feature.join.JoinBuyActivity.JoinBuyActivity;
import com.dalribex.mebike.feature.join.income.JoinIncomeActivity;
import com.dalribex.mebike.feature.join.invitation.friend.JoinInvitationFriendActivity;
import com.dalribex.mebike.feature.join.invitation.income.JoinInvitationIncomeActivity;
import com.dalribex.mebike.feature.login.LoginNewActivity;
import com.dalribex.mebike.feature.main.MainActivity540;
import com.dalribex.mebike.feature.usercenter.relative.addaccount_inputcode.AddRelativeAccountActivity;
import com.dalribex.mebike.feature.usercenter.relative.relative_list.RelativeListActivity;
import com.dalribex.mebike.util.ResourceUtil;
import com.dalribex.mebike.util.ActivityStack;
import com.dalribex.mebike.util.JsonUtils;
import com.dalribex.mebike.util.IntentUtil;
import com.igexin.sdk.PushManager;

public class CommonWebViewJumpActivity extends BaseActivity {

    /**
     * Read from the "shareFlag" extra, defaulting to 0 when absent.
     */
    public int shareFlag = 0;

    public String title = "";

    public String shareDesc = "";

    /**
     * Default page, also reassigned by beforeInit when the intent carries no usable url. The
     * default gets no query parameters appended.
     */
    public String url = "http://www.rideapp.example/";

    /**
     * Created in onInitView and destroyed and set to null in onDestroy, so it is only usable
     * between those two calls.
     */
    public WebView webView = null;

    public ProgressBar progressBar;

    public ImageView loadingImageView;

    public ImageView backgroundImageView;

    /**
     * Read from the "showTitle" extra and returned by isToolbarEnabled, so the intent decides
     * whether the toolbar is shown.
     */
    public boolean showTitle = true;

    /**
     * Read from the "isJumpMain" extra, defaulting to false.
     */
    public boolean isJumpMain = false;


    /**
     * Reuses this activity for a new launch. setIntent must come first so beforeInit reads the new
     * extras. The bridge is then re-checked for the new url before it loads.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without this, getIntent in beforeInit would still return the old intent and reload the
        // previous page.
        setIntent(intent);
        beforeInit();
        initToolbar(url);
        webView.loadUrl(url);
    }

    /**
     * Fills the fields from the intent before the base onCreate runs. Anything the base class
     * reads during setup, such as showTitle through isToolbarEnabled, then sees the intent's
     * values rather than the field defaults.
     */
    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        beforeInit();
        super.onCreate(bundle);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_webview;
    }


    @Override
    protected void onInitView(Bundle bundle) {
        webView = (WebView) findViewById(R.id.webView);
        progressBar = (ProgressBar) findViewById(R.id.progress_horizontal_left);
        backgroundImageView = (ImageView) findViewById(R.id.backgroundImageView);
        // The overlay starts out showing the raw loading animation. The WebViewClient and
        // WebChromeClient hide it again when a page finishes, fails or reaches full progress.
        loadingImageView = (ImageView) findViewById(com.mmuu.travel.client.R.id.loadingImageView);
        ImageLoader2.loadRawImage(loadingImageView, R.raw.webview_loading);
        setToolbarBackgroundColor(R.color.title_background_color);
        // Configures the WebView, installs both clients and issues the first loadUrl, so it must
        // run after the views above are found.
        showGpsSettingsDialog();
        // Runs after the first loadUrl call, deciding bridge access for the initial url.
        initToolbar(url);
    }

    // Only the app's own https pages get the bridge; any other page loses it.
    @SuppressLint("JavascriptInterface")
    private void initToolbar(String pageUrl) {
        // Called on create, on each new intent and on each overridden navigation. Whether the
        // bridge is present therefore always follows the latest url passed in.
        if (com.dalribex.mebikeapp.feature.webview.CommonWebViewActivity.isOwnPage(pageUrl)) {
            webView.addJavascriptInterface(this, "JsCallApp");
        } else {
            webView.removeJavascriptInterface("JsCallApp");
        }
    }


    @Override
    public String getTitleString() {
        // The title extra may be missing, giving null, so null and empty both map to an empty
        // string.
        return TextUtils.isEmpty(title) ? "" : title;
    }


    @Override
    protected boolean isToolbarEnabled() {
        return showTitle;
    }


    @Override
    protected boolean isNetworkMonitored() {
        return false;
    }


    @Override
    protected void beforeInit() {
        // Exceptions from the intent reads are swallowed, so any field already set keeps its value
        // and the later fields keep their previous values.
        try {
            url = getIntent().getStringExtra("url");
            title = getIntent().getStringExtra("title");
            shareDesc = getIntent().getStringExtra("shareDesc");
            shareFlag = getIntent().getIntExtra("shareFlag", 0);
            showTitle = getIntent().getBooleanExtra("showTitle", true);
            isJumpMain = getIntent().getBooleanExtra("isJumpMain", false);
        } catch (Exception e) {
        }

        if (TextUtils.isEmpty(title)) {

        }
        // A missing or empty url falls back to the default page with no parameters. Any other url
        // always gets platform=mebikeAppAndroid.
        if (TextUtils.isEmpty(url)) {
            url = "http://www.rideapp.example/";
        } else {
            // The user id and location go only to the app's own https pages.
            boolean ownPage = com.dalribex.mebikeapp.feature.webview.CommonWebViewActivity.isOwnPage(url);
            // Location is only appended when a location fix with coordinates exists. The "?" check
            // decides whether parameters start a query or extend one.
            if (ownPage && UserSession.location != null && UserSession.location.getLatLng() != null) {
                if (url.contains("?")) {
                    url = url + "&mobileLatitude=" + UserSession.location.getLatLng().latitude + "&mobileLongitude=" + UserSession.location.getLatLng().longitude;
                } else {
                    url = url + "?mobileLatitude=" + UserSession.location.getLatLng().latitude + "&mobileLongitude=" + UserSession.location.getLatLng().longitude;
                }
            }
            if (url.contains("?")) {
                if (!url.contains("userId")) {
                    if (ownPage && UserSession.userId > 0)
                        url = url + "&userId=" + UserSession.userId;
                }
            } else {
                if (!url.contains("userId")) {
                    if (ownPage && UserSession.userId > 0)
                        url = url + "?userId=" + UserSession.userId;
                }
            }
            // This step runs after the optional parameters, so the platform tag is always last.
            // Because onNewIntent re-runs beforeInit on a fresh extra, parameters are not appended
            // twice to the same string.
            if (url.contains("?")) {
                url = url + "&platform=mebikeAppAndroid";
            } else {
                url = url + "?platform=mebikeAppAndroid";
            }
        }

    }

    /**
     * Sets the window and WebView options, installs the page and progress callbacks, then loads
     * url. JavaScript must be enabled here for the JsCallApp bridge to be reachable from pages.
     */
    private void showGpsSettingsDialog() {
        // 开启硬件加速
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        WebSettings webSettings = webView.getSettings();    // 获取 WebView Settings 对象
        webSettings.setJavaScriptEnabled(true);    // 打开 JavaScript 支持
        webSettings.setAllowFileAccess(true);    // 设置 允许访问文件数据
        webSettings.setBuiltInZoomControls(false);    // 设置 是否显示多点触控的控制手段
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);  // 设置 不使用缓存
        webSettings.setAppCacheEnabled(true);    // 打开 缓存机制
        webSettings.setDomStorageEnabled(true);    // 设置 支持 DOM 存储
        webSettings.setDatabaseEnabled(true);
        webSettings.setAllowFileAccess(true);    // 设置 允许访问文件数据
        webSettings.setBlockNetworkImage(false);    // 设置 不禁止 网络图像加载
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);  // 不允许 http 内容混入 https 页面
        }
        // Pages can detect the app by this suffix on the user agent string, which matches the
        // platform query value.
        String userAgent = webSettings.getUserAgentString();// 获取当前 WebView 的 userAgent
        userAgent += "mebikeAppAndroid";
        webSettings.setUserAgentString(userAgent);
        // Each callback first shows or hides the loading and background overlays, then forwards to
        // the matching handle* hook. A subclass overriding a hook keeps the overlay behaviour.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                try {
                    // loadingImageView is null-checked because onDestroy clears it.
                    // backgroundImageView is not, so the catch covers a failure there.
                    if (null != loadingImageView)
                        loadingImageView.setVisibility(View.GONE);
                    backgroundImageView.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                CommonWebViewJumpActivity.this.handlePageFinished(webView, url);
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                super.onPageStarted(webView, url, bitmap);
                try {
                    if (null != loadingImageView)
                        loadingImageView.setVisibility(View.VISIBLE);
                    backgroundImageView.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                CommonWebViewJumpActivity.this.handlePageStarted(webView, url, bitmap);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The bridge is added or removed for the target before it loads, so a page leaving
                // the app's pages loses JsCallApp.
                initToolbar(url);
                // Below API 26 the activity loads the url itself and returns true. From 26 the
                // decision goes to shouldOverrideUrl, whose false here lets the WebView load the
                // url normally.
                if (Build.VERSION.SDK_INT < 26) {
                    view.loadUrl(url);
                    return true;
                } else {
                    return CommonWebViewJumpActivity.this.shouldOverrideUrl(view, url);
                }
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(webView, request, error);
                try {
                    if (null != loadingImageView)
                        loadingImageView.setVisibility(View.GONE);
                    backgroundImageView.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                CommonWebViewJumpActivity.this.handleResourceError(webView, request, error);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 默认实现会取消加载
                super.onReceivedSslError(view, handler, error);
                try {
                    if (null != loadingImageView)
                        loadingImageView.setVisibility(View.GONE);
                    backgroundImageView.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                CommonWebViewJumpActivity.this.handleSslError(view, handler, error);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() { // 设置 Web Chrome 客户端

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // This is a second path to hiding the overlays when progress reaches 100,
                // alongside onPageFinished. Throwable is swallowed because the views may already
                // be gone.
                if (newProgress >= 100) {
                    try {
                        loadingImageView.setVisibility(View.GONE);
                        backgroundImageView.setVisibility(View.GONE);
                    } catch (Throwable t) {
                    }
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        webView.loadUrl(url);  // 在 WebView 中 加载 URL
    }

    /**
     * JavascriptInterface methods are invoked from page JavaScript on a thread other than the UI
     * thread. This one opens login without checking login state.
     */
    @JavascriptInterface
    public void appLogin() {
        IntentUtil.startLogin(this);
    }

    @JavascriptInterface
    public void appRechargeCobin() {
        // Same pattern as the gated methods below: a logged-in user goes to the target screen,
        // anyone else goes to login instead.
        if (ResourceUtil.isLogin()) {
            IntentUtil.startRecharge(this);
        } else {
            IntentUtil.startLogin(this);
        }
    }

    @JavascriptInterface
    public void appWallet() {
        if (ResourceUtil.isLogin()) {
            IntentUtil.startWallet(this);
        } else {
            IntentUtil.startLogin(this);
        }
    }

    @JavascriptInterface
    public void appOrderList() {
        if (ResourceUtil.isLogin()) {
            IntentUtil.startOrderList(this);
        } else {
            IntentUtil.startLogin(this);
        }
    }

    @JavascriptInterface
    public void appUpdate() {
        if (ResourceUtil.isLogin()) {
            IntentUtil.startUpdate(this);
        } else {
            IntentUtil.startLogin(this);
        }
    }

    @JavascriptInterface
    public void appInviteFriend() {
        if (ResourceUtil.isLogin()) {
            IntentUtil.startInviteFriend(this);
        } else {
            IntentUtil.startLogin(this);
        }
    }

    /**
     * packageId comes straight from page JavaScript and is passed unchanged to the cards screen.
     */
    @JavascriptInterface
    public void appMyCards(int packageId) {
        if (ResourceUtil.isLogin()) {
            IntentUtil.startMyCards(this, packageId);
        } else {
            IntentUtil.startLogin(this);
        }
    }

    @JavascriptInterface
    public void appBelleTor() {
        if (ResourceUtil.isLogin()) {
            startActivity(new Intent(this, BuyBelleTorActivity.class));
        } else {
            IntentUtil.startLogin(this);
        }
    }

    @JavascriptInterface
    public void appCertificate() {
        if (ResourceUtil.isLogin()) {
            IntentUtil.startCertificate(this);
        } else {
            IntentUtil.startLogin(this);
        }
    }

    /**
     * Opens the join entrance and closes this page, so back navigation does not return here.
     */
    @JavascriptInterface
    public void appJoinEntrance() {
        IntentUtil.startJoinEntrance(this);
        finish();
    }

    @JavascriptInterface
    public void appJoinInvitationUsers() {
        if (ResourceUtil.isLogin()) {
            JoinInvitationFriendActivity.Companion2.start(this);
        } else {
            IntentUtil.startLogin(this);
        }
    }

    @JavascriptInterface
    public void appJoinInvitationRewards() {
        if (ResourceUtil.isLogin()) {
            JoinInvitationIncomeActivity.launcher.start(this);
        } else {
            IntentUtil.startLogin(this);
        }
    }

    /**
     * All five strings come from the page and go unchanged to JoinBuyActivity. This page then
     * finishes.
     */
    @JavascriptInterface
    public void appJoinProtocolAndPay(String name, String cost, String city, String contacts, String phone) {
        JoinBuyActivity.start(this, name, cost, city, contacts, phone);
        finish();
    }

    @JavascriptInterface
    public void appJoinProtocol(String cost, String name) {
        IntentUtil.startJoinProtocol(this, cost, name);
        finish();
    }

    /**
     * The page supplies title, content and url for the share dialog. The dialog is shown through
     * the host fragment manager.
     */
    @JavascriptInterface
    public void appShareDialog(String shareTitle, String shareContent, String shareUrl) {
        ShareDialog shareDialog = new ShareDialog();
        shareDialog.setShareData(shareTitle, shareContent, shareUrl);
        shareDialog.showDialog(getHostFragmentManager(), "ShareDialog");
    }

    @JavascriptInterface
    public void appBelleTorShare() {
        if (ResourceUtil.isLogin()) {
            IntentUtil.startShareActivity(this, 2);
        } else {
            IntentUtil.startLogin(this);
        }
    }

    @JavascriptInterface
    public void appExclusiveSelectProduct(String productId) {
        if (ResourceUtil.isLogin()) {
            AboutBikeConfigAct.launcher.start(this, productId);
        } else {
            IntentUtil.startLogin(this);
        }
    }

    @JavascriptInterface
    public void appExclusiveMain() {
        if (ResourceUtil.isLogin()) {
            AboutExclusiveAct.Companion.start(this);
        } else {
            IntentUtil.startLogin(this);
        }
    }

    /**
     * Clears every activity except MainActivity540 before opening the join income screen. Back
     * then returns to the main screen.
     */
    @JavascriptInterface
    public void appJoinHome() {
        if (ResourceUtil.isLogin()) {
            ActivityStack.getInstance().finishAllExcept(MainActivity540.class);
            JoinIncomeActivity.start(this);
        } else {
            IntentUtil.startLogin(this);
        }
    }

    @JavascriptInterface
    public void appCallPhone(String phone) {
        IntentUtil.callPhone(this, phone);
    }

    @JavascriptInterface
    public void experienceCardPaySucceed() {
        CommonSuccessActivity.launcher.start(this, CommonSuccessActivity.launcher.getExperienceCardType());
    }

    @JavascriptInterface
    public void appMain() {
        IntentUtil.startMain(this);
    }

    /**
     * Opens the invite code dialog with fixed intentType and type values and the page's order code
     * as orderNo.
     */
    @JavascriptInterface
    public void appSyvaNexSendToMail(String orderCode) {
        InviteCodeDialog dialog = new InviteCodeDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("intentType", 2);
        bundle.putString("orderNo", orderCode);
        bundle.putInt("type", 0);
        dialog.setArguments(bundle);
        dialog.showDialog(getHostFragmentManager(), "InputInviteCodeDialog");
    }

    @JavascriptInterface
    public void appAddRelativeAccount() {
        if (ResourceUtil.isLogin()) {
            AddRelativeAccountActivity.launcher.start(this);
        } else {
            IntentUtil.startLogin(this);
        }
    }

    @JavascriptInterface
    public void appRelativeAccountManager() {
        if (ResourceUtil.isLogin()) {
            RelativeListActivity.companion.start(this);
        } else {
            IntentUtil.startLogin(this);
        }
    }

    @JavascriptInterface
    public void appUserPersonalCenter() {
        if (ResourceUtil.isLogin()) {
            IntentUtil.startUserCenter(this);
        } else {
            IntentUtil.startLogin(this);
        }
    }

    /**
     * Copies a login result from the page into the app session. Stored login data is cleared only
     * after JSON parsing succeeds, so a parse exception leaves it untouched. Each UserSession
     * field is then saved through AccountApi, the push alias is bound to the user id, and any open
     * LoginNewActivity is closed.
     */
    @JavascriptInterface
    public void appAsyncLoginInfo(String result) {
        try {
            LoginResponse.DataBean bean = JsonUtils.fromJson(result, LoginResponse.DataBean.class);
            AccountApi.clearLoginInfo();
            UserSession.userId = bean.getUserId();
            UserSession.token = bean.getToken();
            UserSession.verifyStatus = bean.getVeriftyStatus();
            UserSession.needRealName = bean.getNeedRealName();
            UserSession.appType = bean.getAppType();
            UserSession.companyLogo = bean.getCompanyLogo();
            UserSession.currentUserType = bean.getCurrentUserType();
            UserSession.phone = bean.getPhone();
            AccountApi.savePhone(UserSession.phone);
            AccountApi.saveToken(UserSession.token);
            AccountApi.saveCompanyLogo(UserSession.companyLogo);
            AccountApi.saveUserId(UserSession.userId);
            AccountApi.saveAppType(UserSession.appType);
            AccountApi.saveUserType(UserSession.currentUserType);
            AccountApi.saveVerifyStatus(UserSession.verifyStatus);
            // The alias is the decimal string of the user id, e.g. "42".
            PushManager.getInstance().bindAlias(CommonWebViewJumpActivity.this, UserSession.userId + "");
            InvoiceNoticeUrls.onLogin();
            ActivityStack.getInstance().finishActivity(LoginNewActivity.class);
            LoginSource.source = 1;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void appOpenNewWebView(String title, String desc, int showTitle, String imageUrll, boolean isJumpMain) {
        IntentUtil.startWebView(this, title, desc, showTitle, imageUrll, isJumpMain, false);
        finish();
    }

    @JavascriptInterface
    public void appFinishSelf() {
        finish();
    }

    /**
     * The url comes from the page and is handed to whichever app handles ACTION_VIEW for it. It
     * does not load inside this WebView.
     */
    @JavascriptInterface
    public void jumpExternalLink(String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        // Without an app installed for the link there is nothing to open it.
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * setTitleText touches views, so it is posted to the UI thread from the JavaScript thread.
     */
    @JavascriptInterface
    public void appSetWebTitle(final String title) {
        CommonWebViewJumpActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CommonWebViewJumpActivity.this.setTitleText(title);
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Tears down the WebView after super.onDestroy and drops the view references. A later callback
     * then finds null fields rather than a destroyed WebView. All Throwables are swallowed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (webView != null) {
                webView.stopLoading();
                webView.removeAllViews();
                webView.destroy();
                webView = null;
            }
            if (loadingImageView != null) {
                loadingImageView.setImageDrawable(null);
                loadingImageView = null;
            }
        } catch (Throwable t) {
        }
    }

    /**
     * Clears the stack down to MainActivity540 and then opens login. Pressing back from login
     * lands on the main screen.
     */
    @JavascriptInterface
    public void jumpMobileLogin() {
        ActivityStack.getInstance().finishAllExcept(MainActivity540.class);
        Intent intent = new Intent();
        intent.setClass(this, LoginNewActivity.class);
        startActivity(intent);
    }


    /**
     * Hook run after the overlays are hidden on an SSL error. It is empty here.
     */
    public void handleSslError(WebView view, SslErrorHandler handler, SslError error) {
    }


    public void handleResourceError(WebView view, WebResourceRequest request, WebResourceError error) {
    }


    public void handlePageFinished(WebView webView, String url) {
    }


    public void handlePageStarted(WebView webView, String url, Bitmap bitmap) {
    }


    /**
     * Consulted only on API 26 and above. Returning true means the subclass handled the
     * navigation. The false here lets the WebView load the url.
     */
    public boolean shouldOverrideUrl(WebView view, String url) {
        return false;
    }
}
