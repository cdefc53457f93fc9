/*
 * Robolectric tests for the web view activity. Each test routes to it through ARouter with a URL
 * and a title, builds the started intent into a set-up activity and drains the main looper. It
 * then checks what the shadow WebView loaded, which JavaScript interface it holds, or what the
 * activity started. Tests that put a session in ScreenUtils log out at the end, so later tests
 * start without one.
 */
package com.dalribex.mebikeapp.feature.webview

import android.content.Intent
import android.os.Looper
import app.util2.AppUtils
import app.webpay.WebViewNavigationClient
import com.alibaba.android.arouter.launcher.ARouter
import com.dalribex.mebikeapp.base.App
import com.dalribex.mebikeapp.dialog.ShareDialog
import com.dalribex.mebikeapp.feature.login.LoginNewActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import testutil.startRouter
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import prefs.SpUtils
import stubs.server.StubServer
import screen.ScreenUtils
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import testutil.installWeChat

@RunWith(RobolectricTestRunner::class)
class CommonWebViewActivityTest {
    companion object {
        private lateinit var server: StubServer

        /**
         * One stub server serves every test in the class and is stopped after the last one. The
         * mini-program share test reads the trigger log request from it.
         */
        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    private val page = "https://h5.example/activity.html"

    @Before
    fun routes() {
        // The router is set up before each test so that building the "/app/web" path resolves.
        startRouter()
    }

    /**
     * The shadow application records the started activity instead of launching it. Its intent,
     * carrying the url and title extras, is built into a resumed activity. The looper is idled so
     * work posted during setup has run before any assertion.
     */
    private fun open(url: String = page): CommonWebViewActivity {
        val app = RuntimeEnvironment.getApplication()
        ARouter.getInstance().build("/app/web").withString("url", url)
            .withString("title", "骑行活动").navigation(app)
        val intent = shadowOf(app).nextStartedActivity
        return Robolectric.buildActivity(CommonWebViewActivity::class.java, intent).setup().get()
            .also { shadowOf(Looper.getMainLooper()).idle() }
    }

    @Test
    fun routeOpensThePageWithItsTitleAndBridge() {
        val activity = open()
        assertEquals("骑行活动", activity.titleTextView.text.toString())
        val loaded = shadowOf(activity.webView!!.view as android.webkit.WebView).lastLoadedUrl
        // The loaded string doubles as the failure message, so a mismatch shows the URL that was
        // actually loaded.
        assertTrue(loaded, loaded.startsWith("$page?platform=mebikeAppAndroid"))
        assertSame(activity, shadowOf(activity.webView!!.view as android.webkit.WebView).getJavascriptInterface("JsCallApp"))
    }

    @Test
    fun onlyTheAppsOwnHttpsPagesGetTheSessionAndTheBridge() {
        ScreenUtils.userId = 7
        ScreenUtils.token = "T1"
        val own = open()
        val ownView = shadowOf(own.webView!!.view as android.webkit.WebView)
        // With userId 7 and token T1 set, the app's own https page gets "&userId=7&token=T1"
        // appended after the platform parameter.
        assertTrue(ownView.lastLoadedUrl, ownView.lastLoadedUrl.contains("&userId=7&token=T1"))
        // Navigating the same view to another host must drop the bridge that the own page had.
        WebViewNavigationClient(own).shouldOverrideUrlLoading(own.webView, "https://elsewhere.test/")
        assertNull(ownView.getJavascriptInterface("JsCallApp"))
        // The first URL has another host over https, and the second has the own host over plain
        // http. Neither may get session parameters or the bridge.
        for (outsideUrl in listOf("https://elsewhere.test/a", "http://h5.example/a")) {
            val view = shadowOf(open(outsideUrl).webView!!.view as android.webkit.WebView)
            assertFalse(view.lastLoadedUrl, view.lastLoadedUrl.contains("token=") || view.lastLoadedUrl.contains("userId="))
            assertNull(view.getJavascriptInterface("JsCallApp"))
        }
        AppUtils.logout()
    }

    @Test
    fun aNewIntentLoadsItsUrlWithTheParametersOnce() {
        ScreenUtils.userId = 7
        ScreenUtils.token = "T1"
        val activity = open()
        val next = "https://h5.example/next.html"
        activity.onNewIntent(Intent().putExtra("url", next))
        val loaded = shadowOf(activity.webView!!.view as android.webkit.WebView).lastLoadedUrl
        // Splitting on "token=T1" gives 2 parts only when it occurs exactly once. Two occurrences
        // would give 3 parts.
        assertTrue(loaded, loaded.startsWith("$next?platform=mebikeAppAndroid") && loaded.split("token=T1").size == 2)
        assertEquals(next, activity.originalUrl)
        AppUtils.logout()
    }

    @Test
    fun anExternalLinkNoAppCanOpenLeavesThePageOpen() {
        val activity = open()
        // While checkActivities is on, starting an activity that nothing resolves throws. It is
        // switched off in finally so other tests are not affected.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        try {
            activity.jumpExternalLink("weixin://dl/business/?t=x")
        } finally {
            shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false)
        }
        assertFalse(activity.isFinishing)
    }

    @Test
    fun aWalletLinkFromThePageOpensThePaymentApp() {
        val activity = open()
        val link = "alipays://platformapi/startapp?appId=20000067"
        // Returning true means the client handled the link itself and started an ACTION_VIEW
        // intent with the link as its data.
        assertTrue(WebViewNavigationClient(activity).shouldOverrideUrlLoading(activity.webView, link))
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(android.content.Intent.ACTION_VIEW, next.action)
        assertEquals(link, next.dataString)
    }

    @Test
    fun bridgeSetsTitleSharesAndCloses() {
        val activity = open()
        activity.appSetWebTitle("新标题")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("新标题", activity.titleTextView.text.toString())
        activity.appShareDialog("https://h5.example/a", "标题", "内容")
        shadowOf(Looper.getMainLooper()).idle()
        val share = activity.supportFragmentManager.findFragmentByTag("ShareDialog") as ShareDialog
        assertEquals("https://h5.example/a", share.shareUrl)
        activity.appFinishSelf()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun bridgeCallsNeedingLoginOpenLoginWhenLoggedOut() {
        // Logging out first ensures no session, so the wallet call has to start the login screen.
        AppUtils.logout()
        val activity = open()
        activity.appWallet()
        assertEquals(LoginNewActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun bridgeMiniProgramShareGoesToWeChatAndIsLogged() {
        // installWeChat returns a recorder of sent requests, and single() fails unless exactly one
        // was sent.
        val wechat = installWeChat()
        val activity = open()
        activity.appShareWxMini("https://h5.example/share", "gh_mini", null, "pages/index", "骑行", "一起骑", 3, "N1")
        val req = wechat.sent.single() as SendMessageToWX.Req
        assertEquals("gh_mini", (req.message.mediaObject as WXMiniProgramObject).userName)
        assertEquals("骑行", req.message.title)
        // The trigger log reaches the server asynchronously, so the server is polled every 20 ms
        // for up to 10 s. The bridge arguments 3 and "N1" should arrive as pointType "3" and
        // orderNo "N1".
        val end = System.currentTimeMillis() + 10_000
        while (server.requests.none { it.path == "/bike/triggerLog" } && System.currentTimeMillis() < end) Thread.sleep(20)
        val log = server.requests.last { it.path == "/bike/triggerLog" }.params
        assertEquals("3" to "N1", log["pointType"] to log["orderNo"])
    }
}
