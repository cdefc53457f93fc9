package app.webpay;

import android.view.View;

import com.dalribex.mebikeapp.feature.webview.CommonWebViewActivity;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

public final class WebProgressClient extends WebChromeClient {
  public final CommonWebViewActivity activity;

  public WebProgressClient(CommonWebViewActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onProgressChanged(WebView webView, int progress) {
    CommonWebViewActivity activity = this.activity;
    super.onProgressChanged(webView, progress);
    // Progress values below 100 leave the indicators as they are.
    if (progress >= 100) {
      // Hide the loading indicators once the page has fully loaded.
      try {
        // A view that is not bound yet throws, and this catch swallows it so the progress callback
        // does not fail.
        activity.loadingImageView.setVisibility(View.GONE);
        activity.backgroundImageView.setVisibility(View.GONE);
      } catch (Throwable e) {
      }
    }
  }
}
