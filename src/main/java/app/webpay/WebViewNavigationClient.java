/*
 * WebViewClient for CommonWebViewActivity that keeps the screen's title and controls in step with
 * navigation and decides which links leave the WebView. When a page starts, it shows the loading
 * views that WebProgressClient hides at full progress. When a page finishes, it picks the title
 * and the right button text from the activity's redirect state and back history. Certificate
 * errors cancel the load. Links using the wallet payment schemes go to external apps through a
 * VIEW intent, while http and https links register the activity's bridge before the base class
 * handles them.
 */
package app.webpay;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.dalribex.mebikeapp.feature.webview.CommonWebViewActivity;
import com.mmuu.travel.client.R;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public final class WebViewNavigationClient extends WebViewClient {
    public final CommonWebViewActivity activity;

    public WebViewNavigationClient(CommonWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView paramWebView, String url) {
        super.onPageFinished(paramWebView, url);
        // A null webView means the activity has no page view to inspect, so nothing is updated.
        if (this.activity.webView == null) return;
        if (!TextUtils.isEmpty(url)) {
            // The page's own title is used only while there is history to go back to and no reset
            // has set hasRedirected; on the first page or after a reset, the activity's fixed
            // title is kept.
            if ((!this.activity.hasRedirected) && (this.activity.webView.canGoBack())) {
                String title = paramWebView.getTitle();
                this.activity.setTitleText(title);
            } else {
                this.activity.setTitleText(this.activity.title);
            }
            // The check uses the activity's starting url, not the url that just finished. On the
            // shop entry page with no back history, the right button shows the mycard string, and
            // deeper pages clear it.
            if (this.activity.url.startsWith("https://static.vendor.example/partner/carShopV7/")) {
                if (!this.activity.webView.canGoBack())
                    this.activity.setRightButtonText(this.activity.getString(R.string.mycard));
                else this.activity.setRightButtonText("");
            }
        }
    }

    @Override
    public void onPageStarted(WebView paramWebView, String url, Bitmap bitmap) {
        // The background is shown only when the loading image exists. A missing background view
        // throws here and is caught below.
        super.onPageStarted(paramWebView, url, bitmap);
        try {
            if (this.activity.loadingImageView != null) {
                ImageView iv = this.activity.loadingImageView;
                // The loading views are shown again at every page start; WebProgressClient hides
                // both once progress reaches 100.
                iv.setVisibility(View.VISIBLE);
                this.activity.backgroundImageView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReceivedSslError(WebView paramWebView, SslErrorHandler paramSslErrorHandler, SslError paramSslError) {
        // Refuse to load pages whose certificate could not be verified.
        paramSslErrorHandler.cancel();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView paramWebView, String url) {
        // Empty URLs and other schemes return false, so the WebView handles them itself.
        if ((!TextUtils.isEmpty(url)) && ((url.startsWith("http://")) || (url.startsWith("https://"))
                || (url.startsWith("weixin://wap/pay?")) || (url.startsWith("alipays://")))) {
            if ((!TextUtils.isEmpty(url))
                    && ((url.startsWith("weixin://wap/pay?")) || (url.startsWith("alipays://")))) {
                // Payment scheme links are handed to whatever installed app registers for them.
                Intent localIntent = new Intent();
                localIntent.setAction("android.intent.action.VIEW");
                Uri localUri = Uri.parse(url);
                localIntent.setData(localUri);
                // Without the wallet app installed there is nothing to open the link.
                try {
                    this.activity.startActivity(localIntent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                // True is returned even when no app took the link, so the WebView never tries to
                // load the scheme itself.
                return true;
            }
            if ((url.contains("&platform=mebikeAppAndroid"))
                    || (url.contains("&platform=mebikeAppAndroid"))) {
                CommonWebViewActivity cw = this.activity;
                // originalUrl keeps the link with the platform parameter removed, so a link ending
                // in ?id=7 followed by that parameter is stored ending in ?id=7.
                cw.originalUrl = url.replace("&platform=mebikeAppAndroid", "")
                        .replace("&platform=mebikeAppAndroid", "");
            }
            // Every http or https link gets bridgeFor before the base class decides on loading;
            // WebResetAction does the same before loading a redirect.
            this.activity.bridgeFor(url);
            return super.shouldOverrideUrlLoading(paramWebView, url);
        }
        return false;
    }
}
