/*
 * Shows a web page inside the app and lets that page's scripts drive the app. It builds the page
 * address from the launching intent, adding session and location query parameters. The activity
 * itself is registered as the JavaScript object JsCallApp, but only while isOwnPage accepts the
 * URL being loaded. Bridge calls open native screens, start WeChat or Alipay payments, pick and
 * upload images, and overwrite the login session. WebViewPresenter runs payments and uploads and
 * gets its inputs from this activity's overridden getters. onResume picks between reloading,
 * checking recharge or pay results, and loading a pending URL with history cleared, and that
 * choice changes how back navigation behaves.
 */
package com.dalribex.mebike.feature.webview;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.KeyEvent;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalribex.mebike.R;
import com.dalribex.mebike.alipay.AlipayHelper;
import com.dalribex.mebike.callback.DialogCallback;
import com.dalribex.mebike.callback.PayView;
import com.dalribex.mebike.base.BaseActivity;
import com.dalribex.mebike.base.BasePresenter;
import com.dalribex.mebike.config.LoginSource;
import com.dalribex.mebike.config.url.InvoiceNoticeUrls;
import com.dalribex.mebike.data.LoginCache;
import com.dalribex.mebike.data.UserSession;
import com.dalribex.mebike.data.response.center.LoginResponse;
import com.dalribex.mebike.data.response.order.PayByOtherResponse;
import com.dalribex.mebike.dialog.CommonDialog;
import com.dalribex.mebike.dialog.ImageSourceDialog;
import com.dalribex.mebike.dialog.SelectPayTypeDialog;
import com.dalribex.mebike.dialog.ShareDialog;
import com.dalribex.mebike.image.ImageLoader2;
import com.dalribex.mebike.feature.exclusive.shopping.aboutbikeconfig.AboutBikeConfigAct;
import com.dalribex.mebike.feature.exclusive.shopping.aboutexclusive.AboutExclusiveAct;
import com.dalribex.mebike.feature.exclusive.shopping.paysuccess.CommonSuccessActivity;
import com.dalribex.mebike.feature.belletor.dialog.InviteCodeDialog;
import com.dalribex.mebike.feature.belletor.buycard.BuyBelleTorActivity;
import com.dalribex.mebike.feature.join.JoinBuyActivity.JoinBuyActivity;
import com.dalribex.mebike.feature.join.income.JoinIncomeActivity;
import com.dalribex.mebike.feature.join.invitation.friend.JoinInvitationFriendActivity;
import com.dalribex.mebike.feature.join.invitation.income.JoinInvitationIncomeActivity;
import com.dalribex.mebike.feature.login.LoginNewActivity;
import com.dalribex.mebike.feature.main.MainActivity540;
import com.dalribex.mebike.feature.usercenter.relative.addaccount_inputcode.AddRelativeAccountActivity;
import com.dalribex.mebike.feature.usercenter.relative.relative_list.RelativeListActivity;
import com.dalribex.mebike.util.ActivityStack;
import com.dalribex.mebike.util.FileUtils;
import com.dalribex.mebike.util.IntentUtil;
import com.dalribex.mebike.util.JsonUtils;
import com.dalribex.mebike.util.ResourceUtil;
import com.dalribex.mebike.util.ToastUtil;
import com.dalribex.mebike.util.WechatPayUtil;
import com.igexin.sdk.PushManager;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.api.widget.Widget;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class CommonWebViewActivity extends BaseActivity implements PayView, WebViewContract.WebViewView {

    /**
     * Only the value 1 turns on the share button and share action; openPage leaves it at the
     * default 0.
     */
    private int shareFlag = 0;
    private String title = "", shareDesc = "";
    /**
     * Fallback page, used again by beforeInit whenever the url extra is missing or empty.
     */
    private String url = "http://www.mebike.cc/";
    private WebView webView = null;

    /**
     * Set when the deposit pay-type dialog opens, so the next onResume in recharge mode does not
     * reload the page or check the recharge; later resumes do both.
     */
    private boolean skipNextReload = false;
    private boolean showTitle = true;
    /**
     * Defaults to 1 until the pay-type dialog reports a choice; getPayType returns it.
     */
    private int payType = 1;
    /**
     * Stays -1 until an H5 pay call stores a value mapped by mapPayChannel. onResume compares it
     * with 0 to decide whether pendingUrl is kept.
     */
    private int payChannel = -1;
    /**
     * Page to load when the user returns to this screen (onResume) or after the deposit success
     * dialog is confirmed; set by the wallet and H5 pay bridge calls.
     */
    private String pendingUrl;

    private WebViewPresenter presenter;

    private ImageView loadingImageView;
    private ImageView backgroundImageView;

    /**
     * 启动普通的网页activity
     *
     * @param context
     * @param title   title
     * @param url     网页地址
     */
    public static void openPage(Context context, String title, String url) {
        // Only title and url are passed, so beforeInit uses its defaults: shareFlag 0, showTitle
        // true, isJumpMain false.
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come before beforeInit, which reads getIntent(). Without it the old
        // extras would be parsed again and the old URL reloaded.
        setIntent(intent);
        beforeInit();
        // The bridge is decided again for the newly built url before it loads, because the new
        // page may fail the isOwnPage check.
        addJsInterface(url);
        webView.loadUrl(url);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Extras are parsed before super.onCreate, so url, title and showTitle are already filled
        // when base-class setup reads them through the overrides.
        beforeInit();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        webView = findViewById(R.id.webView);
        progressBar = findViewById(R.id.progress_horizontal_left);
        backgroundImageView = findViewById(R.id.backgroundImageView);
        loadingImageView = findViewById(com.mmuu.travel.client.R.id.loadingImageView);
        // Loads the raw loading resource into the overlay; page callbacks show and hide this
        // overlay together with backgroundImageView.
        ImageLoader2.load(loadingImageView, R.raw.webview_loading);
        setToolbarBackgroundColor(R.color.title_background_color);
        // The presenter must exist before any bridge call or onResume, because both call into it
        // without a null check.
        presenter = new WebViewPresenter(this, this);
        configureWebView();
        // configureWebView has already called loadUrl; this sets the bridge for that first url.
        addJsInterface(url);
    }

    // Only the app's own https pages get the bridge; any other page loses it.
    @SuppressLint("JavascriptInterface")
    private void addJsInterface(String pageUrl) {
        // The check runs before each load this class starts: link navigation, new intents, pending
        // URLs and the payment success dialog. That way the bridge follows the page currently
        // loaded.
        if (com.dalribex.mebikeapp.feature.webview.CommonWebViewActivity.isOwnPage(pageUrl)) {
            webView.addJavascriptInterface(this, "JsCallApp");
        } else {
            webView.removeJavascriptInterface("JsCallApp");
        }
    }

    @Override
    public String getTitleString() {
        // getStringExtra returns null when the extra is absent; this returns an empty title in
        // that case.
        return TextUtils.isEmpty(title) ? "" : title;
    }

    @Override
    protected boolean isToolbarEnabled() {
        // Also changes back handling: with the toolbar hidden, onKeyDown swallows back and
        // onBackPressed does nothing unless history was cleared.
        return showTitle;
    }

    @Override
    protected boolean isNetworkMonitored() {
        return false;
    }

    @Override
    protected void beforeInit() {
        // Any exception while reading extras is swallowed, and fields keep their earlier values:
        // the initial defaults on first run, or the previous intent's values on onNewIntent.
        try {
            url = getIntent().getStringExtra("url");
            title = getIntent().getStringExtra("title");
            shareDesc = getIntent().getStringExtra("shareDesc");
            shareFlag = getIntent().getIntExtra("shareFlag", 0);
            showTitle = getIntent().getBooleanExtra("showTitle", true);
            jumpMain = getIntent().getBooleanExtra("isJumpMain", false);
        } catch (Exception e) {
        }

        if (TextUtils.isEmpty(title)) {
        }
        // With no url the site root is used as is, with none of the query parameters below.
        if (TextUtils.isEmpty(url)) {
            url = "http://www.mebike.cc/";
        } else {
            // The user id, location and session go only to the app's own https pages.
            boolean ownPage = com.dalribex.mebikeapp.feature.webview.CommonWebViewActivity.isOwnPage(url);

            if (ownPage && UserSession.location != null && UserSession.location.getLatLng() != null) {
                // Each append picks "?" or "&" by whether the URL already has a query. For
                // example, a URL ending in "?a=1" with userId 42 gets "&userId=42", and one
                // without a query gets "?userId=42".
                if (url.contains("?")) {
                    url = url + "&mobileLatitude=" + UserSession.location.getLatLng().latitude + "&mobileLongitude=" + UserSession.location.getLatLng().longitude;
                } else {
                    url = url + "?mobileLatitude=" + UserSession.location.getLatLng().latitude + "&mobileLongitude=" + UserSession.location.getLatLng().longitude;
                }
            }

            // The "userId" test is a substring match anywhere in the URL, so any existing
            // parameter containing that text stops the append. A userId of 0 or less is never
            // sent.
            if (ownPage && !url.contains("userId") && UserSession.userId > 0) {
                if (url.contains("?")) {
                    url = url + "&userId=" + UserSession.userId;
                } else {
                    url = url + "?userId=" + UserSession.userId;
                }
            }

            // Appended to every non-empty url, own page or not. After this step the URL always
            // contains "?", so the later "?" branches cannot be taken.
            if (url.contains("?")) {
                url = url + "&platform=mebikeAppAndroid";
            } else {
                url = url + "?platform=mebikeAppAndroid";
            }

            // Token, tokenH5 and appFrom are added together, only when the URL has no "token=" yet
            // and the session token is non-empty.
            if (ownPage && !url.contains("token=")) {
                if (!TextUtils.isEmpty(UserSession.token)) {
                    if (url.contains("?")) {
                        url = url + "&token=" + UserSession.token +
                                "&tokenH5=" + UserSession.tokenH5 +
                                "&appFrom=2";
                    } else {
                        url = url + "?token=" + UserSession.token +
                                "&tokenH5=" + UserSession.tokenH5 +
                                "&appFrom=2";
                    }
                }
            }

            // Unlike the earlier parameters, adCode is not limited to own pages; it is added
            // whenever the session has one and the URL lacks "adCode=".
            if (!url.contains("adCode=") && !TextUtils.isEmpty(UserSession.adCode)) {
                if (url.contains("?")) {
                    url = url + "&adCode=" + UserSession.adCode;
                } else {
                    url = url + "?adCode=" + UserSession.adCode;
                }
            }
        }
    }

    @Override
    public String getRightButtonString() {
        // The my-card page takes priority over sharing; an empty string is returned when neither
        // applies.
        if (!TextUtils.isEmpty(url) && url.startsWith(InvoiceNoticeUrls.getMyCardUrl())) {
            return getString(R.string.mycard);
        }
        return shareFlag == 1 ? "分享" : "";
    }

    @Override
    public void setRightButtonClickListener(View v) {
        // Both right-button actions need a login; a logged-out user is sent to login first.
        if (!ResourceUtil.isLogin()) {
            IntentUtil.toLogin(this);
            return;
        }
        if (!TextUtils.isEmpty(url) && url.startsWith(InvoiceNoticeUrls.getMyCardUrl())) {
            IntentUtil.toMyCardList(this);
        } else if (shareFlag == 1) {
            // Shares the raw url extra, not the decorated url field, so the added session,
            // location and token parameters stay out of the shared link.
            appShareDialog(getIntent().getStringExtra("url"), title, shareDesc);
        }
    }


    private ProgressBar progressBar;

    private void configureWebView() {

        // Hardware acceleration is forced for this window.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,

                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        WebSettings settings = webView.getSettings();

        // Required for the JsCallApp bridge and for the javascript: URLs that callJsImageUrl
        // loads.
        settings.setJavaScriptEnabled(true);

        settings.setAllowFileAccess(true);

        settings.setBuiltInZoomControls(false);

        // Every load goes to the network instead of the HTTP cache, so pages reflect server state
        // after payments and recharges.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        settings.setAppCacheEnabled(true);

        settings.setDomStorageEnabled(true); // 开启本地DOM存储

        settings.setDatabaseEnabled(true);

        settings.setAllowFileAccess(true);

        settings.setBlockNetworkImage(false);

        //WebView在安卓5.0之前默认允许其加载混合网络协议内容

        // 在安卓5.0之后，默认不允许加载http与https混合内容，这里也不允许，以免http内容接触到JsCallApp

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

        }
        // UA 末尾追加 mebikeAppAndroid 标识

        settings.setUserAgentString(settings.getUserAgentString() + "mebikeAppAndroid");

        webView.setWebViewClient(new WebViewClient() {

            @Override

            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Links clicked inside the page can lead to other sites, so the bridge is
                // re-evaluated for each target before it loads.
                addJsInterface(url);

                // Below API 26 the URL is loaded manually and the override is consumed. From 26
                // on, returning false lets the WebView load it itself. Either way navigation stays
                // inside this WebView.
                if (Build.VERSION.SDK_INT < 26) {

                    view.loadUrl(url);

                    return true;

                }

                return false;

            }

            @Override


            public void onPageFinished(WebView view, String url) {

                super.onPageFinished(view, url);

                // The callback's url is only checked for emptiness; the prefix test uses the
                // activity's url field. The my-card label shows only while the first page is
                // displayed (nothing to go back to).
                if (!TextUtils.isEmpty(url) && CommonWebViewActivity.this.url.startsWith(InvoiceNoticeUrls.getMyCardUrl())) {
                    if (!webView.canGoBack()) {
                        setRightLabel(getString(R.string.mycard));
                    } else {
                        setRightLabel("");
                    }
                }

                // Hides the loading overlay once a page finishes. backgroundImageView is not
                // null-checked, so the catch covers calls after teardown.
                try {

                    if (loadingImageView != null) {

                        loadingImageView.setVisibility(View.GONE);

                    }

                    backgroundImageView.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override


            public void onPageStarted(WebView view, String url, Bitmap favicon) {

                // Each page start shows the overlay again, so in-page navigations also show the
                // loading image.
                super.onPageStarted(view, url, favicon);

                try {

                    if (loadingImageView != null)

                        loadingImageView.setVisibility(View.VISIBLE);

                    backgroundImageView.setVisibility(View.VISIBLE);

                } catch (Exception e) {

                    e.printStackTrace();

                }

            }

            @Override


            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {

                // An error only hides the overlay so the WebView's own error content is visible;
                // no retry is made.
                super.onReceivedError(view, request, error);

                try {

                    if (loadingImageView != null)

                        loadingImageView.setVisibility(View.GONE);

                    backgroundImageView.setVisibility(View.GONE);

                } catch (Exception e) {

                    e.printStackTrace();

                }

            }

            @Override


            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {

                // cancel is called first, so any SSL error aborts the load and there is no path
                // that proceeds past the certificate problem.
                handler.cancel();

                super.onReceivedSslError(view, handler, error);

                try {

                    if (loadingImageView != null)

                        loadingImageView.setVisibility(View.GONE);

                    backgroundImageView.setVisibility(View.GONE);

                } catch (Exception e) {

                    e.printStackTrace();

                }

            }

        });

        webView.setWebChromeClient(new WebChromeClient() {

            @Override


            public void onProgressChanged(WebView view, int newProgress) {

                // A second hide point next to onPageFinished. Throwable is swallowed because
                // onDestroy nulls loadingImageView, and a late progress callback would otherwise
                // throw.
                if (newProgress >= 100) {

                    //加载完毕进度条消失

                    try {

                        loadingImageView.setVisibility(View.GONE);

                        backgroundImageView.setVisibility(View.GONE);

                    } catch (Throwable t) {
                    }

                }

                super.onProgressChanged(view, newProgress);

            }

        });

        // The first load uses the URL already decorated by beforeInit.
        webView.loadUrl(url);

    }

    @JavascriptInterface
    public void appLogin() {
        IntentUtil.toLogin(this);
    }

    @JavascriptInterface
    public void appRechargeCobin() {
        // Most bridge navigation calls follow this pattern: when ResourceUtil.isLogin is false,
        // the login screen opens instead of the target.
        if (ResourceUtil.isLogin()) {
            IntentUtil.toRechargeCoin(this);
        } else {
            IntentUtil.toLogin(this);
        }
    }

    @JavascriptInterface
    public void appWallet() {
        if (ResourceUtil.isLogin()) {
            IntentUtil.toWallet(this);
        } else {
            IntentUtil.toLogin(this);
        }
    }

    @JavascriptInterface
    public void appWalletByRefresh(String url) {
        if (ResourceUtil.isLogin()) {
            // When the user comes back from the wallet, onResume loads this URL and clears
            // history. payChannel is -1 unless an H5 pay call set it, so the URL is then dropped
            // after one load.
            pendingUrl = url;
            IntentUtil.toWallet(this);
        } else {
            IntentUtil.toLogin(this);
        }
    }

    @JavascriptInterface
    public void appOrderList() {
        if (ResourceUtil.isLogin()) {
            IntentUtil.toOrderList(this);
        } else {
            IntentUtil.toLogin(this);
        }
    }

    @JavascriptInterface
    public void appUpdate() {
        if (ResourceUtil.isLogin()) {
            IntentUtil.toAppUpdate(this);
        } else {
            IntentUtil.toLogin(this);
        }
    }

    @JavascriptInterface
    public void appInviteFriend() {

        if (ResourceUtil.isLogin()) {
            //当前处于登录状态
            IntentUtil.toInviteFriend(this);
        } else {
            IntentUtil.toLogin(this);
        }

    }

    /**
     * cardType is passed on unchecked.
     */
    @JavascriptInterface
    public void appMyCards(int cardType) {
        if (ResourceUtil.isLogin()) {
            IntentUtil.toMyCards(this, cardType);
        } else {
            IntentUtil.toLogin(this);
        }
    }

    @JavascriptInterface
    public void appBelleTor() {
        if (ResourceUtil.isLogin()) {
            startActivity(new Intent(this, BuyBelleTorActivity.class));
        } else {
            IntentUtil.toLogin(this);
        }
    }

    @JavascriptInterface
    public void appCertificate() {
        if (ResourceUtil.isLogin()) {
            IntentUtil.toCertificate(this);
        } else {
            IntentUtil.toLogin(this);
        }
    }

    /**
     * 加盟入口
     */
    @JavascriptInterface
    public void appJoinEntrance() {
        // No login check; finish removes this page so it is not left behind the entry screen.
        IntentUtil.toJoinEntrance(this);
        finish();
    }

    /**
     * 我的邀请-邀请好友
     */
    @JavascriptInterface
    public void appJoinInvitationUsers() {
        if (ResourceUtil.isLogin()) {
            JoinInvitationFriendActivity.Companion.start(this);
        } else {
            IntentUtil.toLogin(this);
        }
    }

    /**
     * 我的邀请-收益详情
     */
    @JavascriptInterface
    public void appJoinInvitationRewards() {
        if (ResourceUtil.isLogin()) {
            JoinInvitationIncomeActivity.Companion.start(this);
        } else {
            IntentUtil.toLogin(this);
        }
    }

    @JavascriptInterface
    public void appJoinProtocolAndPay(String merchantNo, String platformNo, String operatorNo,
                                      String joinMoney, String orderNo) {
        // The five strings go through unchanged, and this page closes.
        JoinBuyActivity.start(this, merchantNo,
                platformNo, operatorNo,
                joinMoney, orderNo);
        finish();
    }

    /**
     * @param protocolContjson  加盟协议 json
     * @param protocolName      name
     */
    @JavascriptInterface
    public void appJoinProtocol(String protocolContjson, String protocolName) {
        IntentUtil.toJoinProtocol(this, protocolContjson, protocolName);
        finish();
    }

    private String depositParam = "";

    @JavascriptInterface
    public void appRechargeDepositeCard(String depositParam) {
        // From here until onDestroy, every onResume reloads the page and checks the recharge
        // instead of checking the pay result.
        waitingForRecharge = true;
        this.depositParam = depositParam;
        SelectPayTypeDialog selectPayTypeDialog = new SelectPayTypeDialog();
        selectPayTypeDialog.show(getSupportFragmentManager(), "SelectPayTypeDialog");
        // The flag is set after show(), and the listener is attached afterwards; this works
        // because payNow only fires when the user taps.
        skipNextReload = true;
        selectPayTypeDialog.setOnPayTypeSelectedListener(new SelectPayTypeDialog.OnPayTypeSelectedListener() {
            @Override
            public void payNow(int payType) {
                // Stored before payDeposit, so getPayType already reports the selected type when
                // that call runs.
                CommonWebViewActivity.this.payType = payType;
                presenter.payDeposit();
            }
        });

    }


    @JavascriptInterface
    public void appShareDialog(String shareUrl, String h5Title, String shareDesc) {
        ShareDialog shareDialog = new ShareDialog();
        //设置分享内容  url title 描述
        shareDialog.setShareContent(shareUrl, h5Title, shareDesc);
        shareDialog.show(getSupportFragmentManager(), "ShareDialog");
    }

    /**
     * 无限卡分享页面
     */
    @JavascriptInterface
    public void appBelleTorShare() {
        if (ResourceUtil.isLogin()) {
            // The value 2 is passed unchanged.
            IntentUtil.toBelleTorShare(this, 2);
        } else {
            IntentUtil.toLogin(this);
        }
    }

    /**
     * 选择专属车子配置页面 productId  车子品牌Id
     */
    @JavascriptInterface
    public void appExclusiveSelectProduct(String productId) {
        if (ResourceUtil.isLogin()) {
            AboutBikeConfigAct.Companion.start(this, productId);
        } else {
            IntentUtil.toLogin(this);
        }
    }

    /**
     * 进入申请流程页面
     */
    @JavascriptInterface
    public void appExclusiveMain() {
        if (ResourceUtil.isLogin()) {
            AboutExclusiveAct.Companion.start(this);
        } else {
            IntentUtil.toLogin(this);
        }
    }

    /**
     * 加盟主页面
     */
    @JavascriptInterface
    public void appJoinHome() {
        if (ResourceUtil.isLogin()) {
            // ActivityStack finishes everything except MainActivity540 before the join income
            // screen starts.
            ActivityStack.getInstance().finishAllExcept(MainActivity540.class);
            JoinIncomeActivity.start(this);
        } else {
            IntentUtil.toLogin(this);
        }


    }

    /**
     * 拨打客服电话
     */
    @JavascriptInterface
    public void appCallPhone(String phone) {
        // No login check; the phone string from the page is passed straight on.
        IntentUtil.callPhone(this, phone);
    }

    /**
     * 体验卡支付成功
     */
    @JavascriptInterface
    public void experienceCardPaySucceed() {
        // Kotlin companion access; the card type comes from the companion itself.
        CommonSuccessActivity.Companion companion = CommonSuccessActivity.Companion;
        companion.start(CommonWebViewActivity.this, companion.getExperienceCardType());
    }

    /**
     * 跳转首页
     */
    @JavascriptInterface
    public void appMain() {
        IntentUtil.toMain(this);
    }

    /**
     * 加盟签约表单填写成功,input 邮箱 合同编号
     */
    @JavascriptInterface
    public void appSyvaNexSendToMail(String contractNo) {
        InviteCodeDialog inviteCodeDialog = new InviteCodeDialog();
        Bundle bundle = new Bundle();
        // The contract number travels under the "orderNo" key, with intentType 2 and type 0 set
        // alongside it.
        bundle.putInt("intentType", 2);
        bundle.putString("orderNo", contractNo);
        bundle.putInt("type", 0);
        inviteCodeDialog.setArguments(bundle);
        inviteCodeDialog.show(getSupportFragmentManager(), "InputInviteCodeDialog");

    }

    /**
     * 新增子账户流程 跳转到输入邀请码的页面
     */
    @JavascriptInterface
    public void appAddRelativeAccount() {
        if (ResourceUtil.isLogin()) {
            AddRelativeAccountActivity.Companion.start(this);
        } else {
            IntentUtil.toLogin(this);
        }

    }

    /**
     * 账户管理  跳转到普通账户管理列表页面
     */
    @JavascriptInterface
    public void appRelativeAccountManager() {
        if (ResourceUtil.isLogin()) {
            RelativeListActivity.Companion.start(this);
        } else {
            IntentUtil.toLogin(this);
        }

    }

    /**
     * 个人中心跳转
     */
    @JavascriptInterface
    public void appUserPersonalCenter() {
        if (ResourceUtil.isLogin()) {
            IntentUtil.toUserCenter(this);
        } else {
            IntentUtil.toLogin(this);
        }
    }


    private String uploadSource = "";
    private String uploadTarget = "";

    @NotNull
    @Override
    public String getUploadSource() {
        // Returns the checkId from the most recent appOpenCameraDialog call, or empty before any
        // call.
        return uploadSource;
    }

    @Override
    @JavascriptInterface
    public void putImageUrlToH5(@NotNull String url) {
        // Bridge calls arrive off the UI thread, and WebView methods must run on its UI thread.
        // The call is therefore posted there. It also implements the view contract.
        runOnUiThread(() -> {
            callJsImageUrl(url);
        });

    }

    private void callJsImageUrl(String url) {
        // 转义反斜杠和单引号，避免拼接进 JS 字符串时被注入
        String safeUrl = String.valueOf(url).replace("\\", "\\\\").replace("'", "\\'");
        // The value is wrapped in a space on each side inside the quotes, so getImgUrl receives it
        // padded with those spaces.
        String cmd = "javascript:webApp.getImgUrl(' " + safeUrl + " ')";
        webView.loadUrl(cmd);
    }

    /**
     * 打开相机并实现上传功能
     */
    @JavascriptInterface
    public void appOpenCameraDialog(String checkId, String searchId) {
        // The two-argument form also records searchId, then delegates; uploadSource is assigned
        // again by the overload.
        uploadSource = checkId;
        uploadTarget = searchId;
        appOpenCameraDialog(checkId);
    }

    /**
     * @param checkId H5 传入的 checkId，通过 getUploadSource 提供给上传流程
     */
    @JavascriptInterface
    public void appOpenCameraDialog(String checkId) {
        uploadSource = checkId;
        // The listener is set after show(); its callbacks only fire on user action, so the order
        // works.
        final ImageSourceDialog imageSourceDialog = new ImageSourceDialog(this, false);
        imageSourceDialog.show();
        imageSourceDialog.setImageSourceListener(new ImageSourceDialog.ImageSourceListener() {
            @Override
            public void onCamera(final String path) {
                //拍照
                Album.a(CommonWebViewActivity.this).d().a(new com.yanzhenjie.album.a_2<String>() {
                    @Override
                    public void a(@NonNull String s) {
                        // The previous selection is cleared, so only this capture is uploaded.
                        selectedFiles.clear();
                        addSelectedImage(s);
                    }
                }).a();
            }

            @Override
            public void onAlbum(final String path) {
                // 从相册选择
                Album.b(CommonWebViewActivity.this).a().a(true)
                        .a(2).b(1)
                        .a(Widget.a(CommonWebViewActivity.this).a("选择图片").a())
                        .a(new com.yanzhenjie.album.a_2<ArrayList<AlbumFile>>() {
                            @Override
                            public void a(@NonNull ArrayList<AlbumFile> albumFiles) {
                                // addSelectedImage uploads on each call, so with N chosen files
                                // uploadImages runs N times, the k-th time with k files in the
                                // list.
                                selectedFiles.clear();
                                for (AlbumFile albumFile : albumFiles) {
                                    addSelectedImage(albumFile.a());
                                }
                            }
                        }).b(new com.yanzhenjie.album.a_2<String>() {
                    @Override
                    public void a(@NonNull String msg) {

                    }
                }).a();
            }

            @Override
            public void onCancel(final String path) {
            }
        });

    }

    @JavascriptInterface
    public void appAsyncLoginInfo(String userJson) {
        try {
            // The page supplies the whole account; it replaces the session and persisted login
            // with no check against the current user.
            LoginResponse.DataBean user = JsonUtils.fromJson(userJson, LoginResponse.DataBean.class);
            // The cache is cleared first. Each save then reads from UserSession, so the session
            // fields must be assigned before the saves below.
            LoginCache.AccountApi.clear();
            UserSession.userId = user.getUserId();
            UserSession.token = user.getToken();
            UserSession.verifyStatus = user.getVeriftyStatus();     //认证状态
            UserSession.needRealName = user.getNeedRealName();      // 是否需要实名认证

            UserSession.appType = user.getAppType();
            UserSession.companyLogo = user.getCompanyLogo();
            UserSession.currentUserType = user.getCurrentUserType();

            UserSession.phone = user.getPhone(); //手机号码

            LoginCache.AccountApi.savePhone(UserSession.phone);
            LoginCache.AccountApi.saveToken(UserSession.token);
            LoginCache.AccountApi.saveCompanyLogo(UserSession.companyLogo);
            LoginCache.AccountApi.saveUserId(UserSession.userId);
            LoginCache.AccountApi.saveAppType(UserSession.appType);
            LoginCache.AccountApi.saveCurrentUserType(UserSession.currentUserType);
            LoginCache.AccountApi.saveVerifyStatus(UserSession.verifyStatus);

            // The push alias is the userId as text, for example 42 becomes "42".
            PushManager.getInstance().bindAlias(this, "" + UserSession.userId);//个推添加别名
            // Refreshed after userId and token change, so invoice URLs use the new account.
            InvoiceNoticeUrls.refresh();
            ActivityStack.getInstance().finishActivity(LoginNewActivity.class);

            LoginSource.loginType = 1;

        } catch (Exception e) {
            // Any failure, including malformed JSON or a null user, is only printed.
            e.printStackTrace();
        }
    }

    /**
     * 打开网络页面
     */
    @JavascriptInterface
    public void appOpenNewWebView(String url, String title, int shareFlag, String shareDesc, boolean showTitle) {
        // The new page replaces this one rather than stacking on top of it.
        IntentUtil.openWebView(this, url, title, shareFlag, shareDesc, showTitle, false);
        finish();
    }

    /**
     * 销毁页面
     */
    @JavascriptInterface
    public void appFinishSelf() {
        finish();
    }

    /**
     * 跳转外部连接
     */
    @JavascriptInterface
    public void jumpExternalLink(String url) {
        Intent intent = new Intent();
        // Any URI the page supplies goes to ACTION_VIEW; the system chooses the handler.
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        // Without an app installed for the link there is nothing to open it.
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 查看行程详情
     */
    @JavascriptInterface
    public void appTravelDetail(String orderType) {
        if (ResourceUtil.isLogin()) {
            IntentUtil.toTravelDetail(this, orderType);
        } else {
            IntentUtil.toLogin(this);
        }
    }

    /**
     * 设置webView 标题
     */
    @JavascriptInterface
    public void appSetWebTitle(String title) {
        // Title views must be changed on the UI thread, while bridge calls arrive on another
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setTitleText(title);
            }
        });
    }

    /**
     * Reset only in onDestroy, so once a deposit recharge starts, this activity stays in reload
     * mode.
     */
    private boolean waitingForRecharge = false;

    @Override
    protected void onResume() {
        super.onResume();
        // Recharge mode reloads the page; otherwise every resume, including the first after
        // creation, asks the presenter for the pay result.
        if (waitingForRecharge) {
            reloadOnResume();
        } else {
            presenter.checkPayResult();
        }

        if (!TextUtils.isEmpty(pendingUrl)) {
            addJsInterface(pendingUrl);
            webView.loadUrl(pendingUrl);
            // A mapped channel of 0 (raw 0 or 7) keeps pendingUrl, so it is reloaded on every
            // resume. Any other value loads it once.
            if (payChannel != 0) {
                pendingUrl = null;
            }
            // Once the pending page is loaded, back navigation closes the screen instead of
            // stepping back through the WebView.
            historyCleared = true;
            webView.clearHistory();
        }
    }

    private void reloadOnResume() {
        // Consumes the flag set when the pay-type dialog opened; only this one resume is skipped.
        if (skipNextReload) {
            skipNextReload = false;
            return;
        }
        webView.reload();
        presenter.checkRechargeResult();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The checks go in priority order: hidden toolbar swallows back, cleared history finishes,
        // WebView history steps back, and otherwise the activity finishes.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        if (!showTitle) {
            return true;
        }
        if (historyCleared) {
            finish();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        } else {
            finish();
            // Returning false lets the key continue to default handling, so onBackPressed may
            // still run after finish.
            return false;
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is stopped and destroyed after super; errors during teardown are swallowed.
        super.onDestroy();

        try {

            if (webView != null) {
                webView.stopLoading();
                webView.removeAllViews();
                webView.destroy();
                webView = null;
            }
            // Clearing the flag ends recharge mode for this instance.
            waitingForRecharge = false;

            if (loadingImageView != null) {
                loadingImageView.setImageDrawable(null);
                loadingImageView = null;
            }
        } catch (Throwable throwable) {
        }

    }

    @Override
    public void bindPresenter(BasePresenter presenter) {
        // Throws ClassCastException if the presenter is not a WebViewContract.Presenter.
        // setPresenter stores nothing, and the presenter field is set in onInitView instead.
        setPresenter((WebViewContract.Presenter) presenter);
    }

    public void setPresenter(WebViewContract.Presenter presenter) {

    }

    @Override
    public void showToast(String msg) {
        ToastUtil.show(this, msg);
    }

    @Override
    public void hideLoading() {

    }

    private boolean historyCleared = false;

    @Override
    public void goBack() {
        // Same priority as the back key, but with jumpMain set the main screen opens instead of
        // just finishing.
        if (historyCleared) {
            if (jumpMain) {
                IntentUtil.toMain(this);
            } else {
                finish();
            }
        } else if (webView.canGoBack()) {
            webView.goBack();
        } else {
            if (jumpMain) {
                IntentUtil.toMain(this);
            } else {
                finish();
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_webview;
    }

    @Override
    public void onBackPressed() {
        // With the toolbar hidden and history not cleared, back does nothing here.
        if (historyCleared) {
            if (jumpMain) {
                IntentUtil.toMain(this);
            } else {
                finish();
            }
        } else if (showTitle) {
            if (jumpMain) {
                IntentUtil.toMain(this);
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * Read from the isJumpMain extra in beforeInit; false by default.
     */
    private boolean jumpMain = false;

    @JavascriptInterface
    public void jumpMobileLogin() {
        // Everything except MainActivity540 is finished first; login then opens with no extras.
        ActivityStack.getInstance().finishAllExcept(MainActivity540.class);
        Intent intent = new Intent();
        intent.setClass(this, LoginNewActivity.class);
        startActivity(intent);
    }

    @Override
    public int getPayType() {
        return payType;
    }

    private String orderNo;

    /**
     * 微信支付
     */
    @JavascriptInterface
    public void appH5WechatPay(String appId, String partnerId, String prepayId, String packageValue, String nonceStr,
                               String timeStamp, String sign, String orderNo, int payChannel, String pendingUrl) {
        // Channel, order number and pendingUrl are stored before payment starts, so onResume and
        // the presenter can use them when the user returns.
        this.payChannel = payChannel;
        this.orderNo = orderNo;
        presenter.setOrderNo(orderNo);
        this.pendingUrl = pendingUrl;

        // Overwrites the raw value stored just above with the mapped one.
        mapPayChannel(payChannel);

        WechatPayUtil.pay(this, appId, partnerId, prepayId, packageValue, nonceStr, timeStamp, sign);
    }

    /**
     * 支付宝支付
     */
    @JavascriptInterface
    public void appH5AliPay(String orderInfo, String orderNo, int payChannel, String pendingUrl) {
        this.payChannel = payChannel;
        this.orderNo = orderNo;
        this.pendingUrl = pendingUrl;
        // Same bookkeeping as the WeChat path; the order of these assignments does not matter.
        presenter.setOrderNo(orderNo);

        mapPayChannel(payChannel);

        AlipayHelper alipayHelper = new AlipayHelper(this);
        alipayHelper.pay(this, orderInfo);
    }

    private void mapPayChannel(int payChannel) {
        // Each call maps the raw page value once: 16 gives 5, 6 gives 1, 7 gives 0, and 5 gives 8.
        // Any other value, for example 3, stays 3. Because the raw argument is mapped, 16 ends as
        // 5, not 8.
        if (payChannel == 16) {
            this.payChannel = 5;
        } else if (payChannel == 6) {
            this.payChannel = 1;
        } else if (payChannel == 7) {
            this.payChannel = 0;
        } else if (payChannel == 5) {
            this.payChannel = 8;
        } else {
            this.payChannel = payChannel;
        }
    }

    @Override
    public void payByWechat(PayByOtherResponse.DataBean dataBean) {
        // Called with an order the presenter created (deposit flow), unlike appH5WechatPay, whose
        // fields come from the page.
        WechatPayUtil.pay(this, dataBean.getAppid(), dataBean.getPartnerid(), dataBean.getPrepayid(),
                dataBean.getWxpackage(), dataBean.getNoncestr(), dataBean.getTimestamp(), dataBean.getSign());
    }

    @Override
    public void payByAli(PayByOtherResponse.DataBean dataBean) {
        AlipayHelper alipayHelper = new AlipayHelper(this);
        alipayHelper.pay(this, dataBean.getOrderInfo());
    }

    @Override
    public int getPayChannel() {
        // Returns the mapped channel, or -1 if no H5 pay call has happened.
        return payChannel;
    }

    @NotNull
    @Override
    public String getDepositParam() {
        return depositParam;
    }

    @Override
    public void showPaySuccessDialog() {
        CommonDialog.show(this, getSupportFragmentManager(), "",
                "缴纳成功\n您可在\"我的钱包\"中查看或退款", "我知道了", "",
                R.drawable.icon_tips_succeed, false, new DialogCallback() {
                    @Override
                    public void onConfirm() {
                        super.onConfirm();
                        // The pending page loads only after the user confirms. pendingUrl is then
                        // emptied so onResume's isEmpty check does not load it again.
                        addJsInterface(pendingUrl);
                        webView.loadUrl(pendingUrl);
                        pendingUrl = "";
                        historyCleared = true;
                        webView.clearHistory();
                    }
                });
    }

    @NotNull
    @Override
    public PayView getCallbackView() {
        return this;
    }

    /**
     * getSelectedFiles returns this same list, not a copy, so later clears and adds are visible to
     * whoever holds it.
     */
    private List<File> selectedFiles = new ArrayList<>();
    private File originalFile, compressedFile;

    @NotNull
    @Override
    public List<File> getSelectedFiles() {
        return selectedFiles;
    }

    private void addSelectedImage(String path) {
        Uri uri = Uri.parse("file://" + path);
        originalFile = null;
        compressedFile = null;
        try {
            originalFile = FileUtils.fromUri(this, uri);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (originalFile != null) {
            try {
                // The chain is given 640, 480, 75, JPEG and the public Pictures directory, then
                // originalFile; its return value becomes compressedFile. An IOException leaves it
                // null.
                compressedFile = new a.a.a.a_2(this)
                        .a(640)
                        .b(480)
                        .c(75)
                        .a(Bitmap.CompressFormat.JPEG)
                        .a(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath())
                        .a(originalFile);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (compressedFile != null) {
            // Only a non-null result is added; a failed image is left out of the upload list.
            selectedFiles.add(compressedFile);
        }
        // The upload is requested even when nothing was added, for example when both file steps
        // failed.
        presenter.uploadImages();
    }
}
