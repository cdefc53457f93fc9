/*
 * Reset handler for the web screen's dialog. If a redirect URL is pending, it registers the bridge
 * for that URL and loads it. It then clears the URL, marks the screen as redirected and drops the
 * back history.
 */
package app.webpay;

import android.text.TextUtils;

import com.dalribex.mebikeapp.feature.webview.CommonWebViewActivity;

import listener.DialogActionListener;

public final class WebResetAction extends DialogActionListener {
    public final CommonWebViewActivity activity;

    public WebResetAction(CommonWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReset() {
        CommonWebViewActivity activity = this.activity;
        if (!TextUtils.isEmpty(activity.redirectUrl)) {
            activity.bridgeFor(activity.redirectUrl);
            activity.webView.loadUrl(activity.redirectUrl);
        }
        activity.redirectUrl = "";
        // hasRedirected makes WebViewNavigationClient show the activity's fixed title instead of
        // the page's own title.
        activity.hasRedirected = true;
        activity.webView.clearHistory();
    }
}
