/*
 * Tests the invite-friends screen. It loads the invitation info, shares the invite page to WeChat,
 * and records the invitation once WeChat reports success. If loading fails it shows an error page
 * whose refresh loads again. open builds the activity and waits for a loaded sign that the caller
 * supplies. installWeChat returns a recorder whose sent list holds the requests the share passes
 * to the WeChat SDK.
 */
package com.dalribex.mebikeapp.feature.usercenter.invitefriends

import android.os.Looper
import android.view.View
import com.mmuu.travel.client.R
import com.mmuu.travel.client.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import screen.ScreenUtils
import stubs.server.StubServer
import testutil.installWeChat

@RunWith(RobolectricTestRunner::class)
class InviteFriendActivityTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    @Before fun signIn() {
        ScreenUtils.sessionId = "session-1"
        ScreenUtils.userId = 7
        // The WXEntryActivity callback is static, so it is cleared before each test to keep one
        // test's listener out of the next.
        WXEntryActivity.callback = null
        // A null answer per test, so the 500 reply from the failure test does not carry over
        // through the shared server.
        server.answer("/bike/invitation/info", null)
        server.requests.clear()
    }

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun open(loaded: (InviteFriendActivity) -> Boolean): InviteFriendActivity {
        val activity = Robolectric.buildActivity(InviteFriendActivity::class.java).setup().get()
        await { loaded(activity) }
        return activity
    }

    @Test
    fun showsTheOfferAndSharesTheInvitePageToWeChat() {
        val wechat = installWeChat()
        // A non-null shareUrl is taken as the sign that loading has finished.
        val activity = open { it.shareUrl != null }
        assertEquals("邀请好友得优惠券", activity.findViewById<android.widget.TextView>(R.id.invite_discount_title).text.toString())
        // Channel 1 shares to a WeChat chat, as the scene check below confirms.
        activity.shareView.share(1)
        // single fails unless exactly one request was handed to WeChat.
        val req = wechat.sent.single() as SendMessageToWX.Req
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene)
        assertEquals("https://h5.example/invite", (req.message.mediaObject as WXWebpageObject).webpageUrl)
        assertEquals("一起骑车" to "送你骑行券", req.message.title to req.message.description)
        // WeChat reports the share done: the invitation is recorded with the server
        WXEntryActivity.shareListener!!.onShareSuccess()
        await { server.requests.any { it.path == "/bike/invitation/Record" } }
        // Exactly one record request, so a single success report is recorded once.
        assertEquals(1, server.requests.count { it.path == "/bike/invitation/Record" })
    }

    @Test
    fun failedLoadShowsTheErrorPageAndItsRefreshLoadsAgain() {
        server.answer("/bike/invitation/info", "{\"code\":500,\"message\":\"busy\"}")
        // On failure the invite layout is hidden, and that ends the wait.
        val activity = open { it.inviteLayout.visibility == View.GONE }
        assertEquals(View.VISIBLE, activity.errorLayout.visibility)
        assertEquals(View.GONE, activity.inviteLayout.visibility)
        // The default answer is restored before the refresh, so the reload succeeds and the invite
        // layout comes back.
        server.answer("/bike/invitation/info", null)
        activity.findViewById<View>(R.id.btPageErrorRefresh).performClick()
        await { activity.shareUrl != null }
        assertEquals(View.VISIBLE, activity.inviteLayout.visibility)
    }
}
