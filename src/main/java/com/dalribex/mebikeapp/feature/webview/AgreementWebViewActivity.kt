/*
 * Shows an agreement page in a WebView, taking the address and screen title from the launching
 * intent's "url" and "title" extras. `initData` binds the layout and installs two clients. A
 * chrome client hides the loading and background images once progress reaches 100. A view client
 * shows them again at every page start, so they cover each load, and keeps followed links inside
 * the same WebView. The settings enable JavaScript, DOM storage and zoom without on-screen
 * controls, skip the cache, and add a marker to the user agent. Nothing is loaded when the url
 * extra is missing or empty.
 */
package com.dalribex.mebikeapp.feature.webview

import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.databinding.ActivityAgreementWebviewBinding
import com.mmuu.travel.client.R

class AgreementWebViewActivity : BaseActivity(){
    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Replaced in `initData` by the intent extra, which may be null.
     */
    private var url: String? = "http://www.sample-site.example/"
    private lateinit var mBinding: ActivityAgreementWebviewBinding

    override fun getLayoutResId(): Int = R.layout.activity_agreement_webview
    override fun isAdoptSelect(): Boolean = true

    override fun initData(savedInstanceState: Bundle?) {
        // Binds to the existing hierarchy through its `llWebview` root, so the content view must
        // already be inflated when `initData` runs.
        mBinding = ActivityAgreementWebviewBinding.bind(findViewById(R.id.llWebview))

        url = intent?.getStringExtra("url")
        setTitleText(intent?.getStringExtra("title"))

        mBinding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // Progress comes in steps from 0 to 100; only completion hides the overlay images.
                if (newProgress >= 100) {
                    try {
                        mBinding.loadingImageView.visibility = View.GONE
                        mBinding.backgroundImageView.visibility = View.GONE
                    } catch (e: Throwable) {
                    }
                }
            }
        }

        // 设置WebView属性，能够执行javaScript脚本
        mBinding.webView.settings.javaScriptEnabled = true
        mBinding.webView.settings.javaScriptCanOpenWindowsAutomatically = true
        mBinding.webView.settings.allowFileAccess = true
        mBinding.webView.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        mBinding.webView.settings.setSupportZoom(true)
        mBinding.webView.settings.builtInZoomControls = false
        mBinding.webView.settings.useWideViewPort = true
        mBinding.webView.settings.setSupportMultipleWindows(true)
        mBinding.webView.settings.databaseEnabled = true
        mBinding.webView.settings.domStorageEnabled = true
        mBinding.webView.settings.blockNetworkImage = false
        mBinding.webView.settings.setGeolocationEnabled(false)
        mBinding.webView.settings.pluginState = WebSettings.PluginState.ON_DEMAND
        mBinding.webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        val settings = mBinding.webView.settings.userAgentString
        val agentSuffix = "mebikeAppAndroid"
        // The marker is appended with no separator, so it follows the last token of the default
        // agent string directly.
        mBinding.webView.settings.userAgentString = settings + agentSuffix
        mBinding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                try {
                    mBinding.loadingImageView?.let {
                        it.visibility = View.VISIBLE
                        mBinding.backgroundImageView.visibility = View.VISIBLE
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                // Cancelling the handler makes any page with a certificate error stop loading
                // instead of proceeding.
                handler?.cancel()
                super.onReceivedSslError(view, handler, error)
            }

            // Returning `true` tells the WebView the app handled the navigation. The link is
            // loaded here, so it stays in this view instead of going to another app.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                if (url != null && view != null) {
                    view.loadUrl(url)
                }
                return true
            }
        }


        // `isEmpty` covers both null and empty, so the non-null assertion below cannot fail.
        if (!TextUtils.isEmpty(url))
            mBinding.webView.loadUrl(url!!)
    }
}
