/*
 * Checks that the agreement screen loads its url extra into the WebView, takes its title from the
 * title extra, appends the app marker to the user agent, and keeps link navigation inside the same
 * WebView. A temp HTML file supplies a local file URI, so no network is involved. The installed
 * client's shouldOverrideUrlLoading is called directly. It returns true with the link as
 * lastLoadedUrl, which shows the client loads the link itself.
 */
package com.dalribex.mebikeapp.feature.webview

import android.content.Intent
import android.webkit.WebView
import com.mmuu.travel.client.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AgreementWebViewActivityTest {
    @Test
    fun showsTheAgreementPageAndKeepsItsLinksInside() {
        val page = File.createTempFile("agreement", ".html").apply { writeText("<html><body><a href='b.html'>b</a></body></html>") }
        val intent = Intent(RuntimeEnvironment.getApplication(), AgreementWebViewActivity::class.java)
            .putExtra("url", page.toURI().toString()).putExtra("title", "用户协议")
        val activity = Robolectric.buildActivity(AgreementWebViewActivity::class.java, intent).setup().get()
        assertEquals("用户协议", activity.titleTextView.text.toString())
        val webView = activity.findViewById<WebView>(R.id.webView)
        assertEquals(page.toURI().toString(), shadowOf(webView).lastLoadedUrl)
        assertTrue(webView.settings.userAgentString.endsWith("mebikeAppAndroid"))
        // b.html resolves beside the temp file, matching the relative link written into the page.
        val next = File(page.parentFile, "b.html").toURI().toString()
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, next))
        assertEquals(next, shadowOf(webView).lastLoadedUrl)
    }
}
