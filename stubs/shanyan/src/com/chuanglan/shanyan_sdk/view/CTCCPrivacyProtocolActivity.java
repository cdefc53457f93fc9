// Stand-in for the Shanyan one-key login SDK (com.chuanglan.shanyan_sdk), which is not served:
// the page that shows the operator's privacy protocol (url in the "url" extra) in a WebView.
package com.chuanglan.shanyan_sdk.view;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class CTCCPrivacyProtocolActivity extends Activity {

    /** The protocol page. */
    public WebView a;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a = new WebView(this);
        setContentView(a);
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            a.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (a != null && a.canGoBack()) {
            a.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
