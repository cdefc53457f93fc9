/*
 * Tests the share sheet. The WeChat channel sends a webpage message built from shareUrl,
 * shareTitle and shareContent, the friend channel shows a toast when installWeChat was not called,
 * and the ShareDialog580 variant only closes. The object from installWeChat records each request
 * it receives in its sent list.
 */
package com.dalribex.mebikeapp.dialog

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.mmuu.travel.client.R
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testutil.installWeChat

@RunWith(RobolectricTestRunner::class)
class ShareDialogTest {
    private fun show(): ShareDialog {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The three share fields are set before show, so they are in place when a channel is
        // tapped.
        val dialog = ShareDialog().apply { shareUrl = "https://h5.example/invite"; shareTitle = "邀请"; shareContent = "一起骑" }
        dialog.show(host.supportFragmentManager, "ShareDialog")
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    @Test
    fun wechatChannelSendsThePageToWeChatAndCloses() {
        val wechat = installWeChat()
        val dialog = show()
        dialog.rootView.findViewById<View>(R.id.share_view_wechat).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one request must be sent, and the share_view_wechat channel targets the timeline
        // scene, not a chat.
        val req = wechat.sent.single() as SendMessageToWX.Req
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene)
        assertEquals("https://h5.example/invite", (req.message.mediaObject as WXWebpageObject).webpageUrl)
        assertEquals("邀请" to "一起骑", req.message.title to req.message.description)
        assertFalse(dialog.isAdded)
    }

    @Test
    fun withoutWeChatTheUserIsTold() {
        val dialog = show()
        // installWeChat is not called here, so the friend channel can only report that the client
        // is missing.
        dialog.rootView.findViewById<View>(R.id.share_view_friend).performClick()
        assertEquals("您还未安装微信手机客户端", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun share580ChannelOnlyClosesTheSheet() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = ShareDialog580()
        dialog.show(host.supportFragmentManager, "ShareDialog")
        shadowOf(Looper.getMainLooper()).idle()
        // ShareDialog580 has no share fields set, yet tapping a channel must still dismiss it.
        dialog.rootView.findViewById<View>(R.id.share_view_friend).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isAdded)
    }
}
