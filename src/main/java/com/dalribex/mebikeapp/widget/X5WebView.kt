/*
 * The settings are applied once in init, so every instance, whether made in code or from XML,
 * starts with them.
 */
package com.dalribex.mebikeapp.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import com.tencent.smtt.sdk.WebView

/**
 * The app's web view on the Tencent X5 core, with JavaScript, DOM storage and wide viewports on.
 */
class X5WebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WebView(context, attrs) {

    init {
        initSettings()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initSettings() {
        val webSettings = settings
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.useWideViewPort = true
        // Together with the wide viewport, overview mode loads pages zoomed out to fit the screen
        // width.
        webSettings.loadWithOverviewMode = true
        // Zoom is off, so pages stay at the fitted scale.
        webSettings.setSupportZoom(false)
    }
}
