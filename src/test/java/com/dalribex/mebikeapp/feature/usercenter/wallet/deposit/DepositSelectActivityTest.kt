/*
 * Follows the deposit-free route on the deposit choice screen. The options load from the stub
 * server, and choosing the second item of the first option sends a WeChat pay-score business
 * request through a recording WeChat API. On return, the screen checks the user's service state
 * and closes once it is active. savedWeChat captures AppUtils.wxApi when the test instance is
 * created, so forget() can restore it after installWeChat() has replaced it; forget() also clears
 * the service-state override.
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet.deposit

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.util2.AppUtils
import com.mmuu.travel.client.R
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import screen.ScreenUtils
import stubs.server.StubServer
import testutil.installWeChat

@RunWith(RobolectricTestRunner::class)
class DepositSelectActivityTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    private val savedWeChat = AppUtils.wxApi

    @Before fun signIn() {
        ScreenUtils.sessionId = "session-1"
        ScreenUtils.userId = 7
        server.requests.clear()
    }

    @After fun forget() {
        AppUtils.wxApi = savedWeChat
        server.answer("/bike/payScore/getUserServiceState", null)
    }

    /**
     * Unlike the await helpers in the other tests, this idles at least once before checking the
     * condition, and it gives up silently after ten seconds.
     */
    private fun idle(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        do { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } while (!until() && System.currentTimeMillis() < end)
    }

    @Test
    fun payScoreDepositFreeOptionIsSignedAndTheScreenClosesOnceActive() {
        val weChat = installWeChat()
        server.answer("/bike/payScore/getUserServiceState", "{\"code\":200,\"message\":\"success\",\"data\":{\"userServiceStatus\":1,\"toast\":\"已开通免押\"}}")
        val controller = Robolectric.buildActivity(DepositSelectActivity::class.java).setup()
        val activity = controller.get()
        val adapter = activity.findViewById<RecyclerView>(R.id.depositRecyclerView).adapter as DepositAdapter
        // The adapter fills only after the stub's options reply is handled, so its data is waited
        // on before it is read.
        idle { adapter.data.isNotEmpty() }
        assertEquals(listOf("免押金", "缴纳押金"), adapter.data.map { it.title })
        // contentList[1] of the first option is the item the test expects to start pay-score
        // signing.
        adapter.contentListener!!.onContentSelected(adapter.data[0].contentList[1])
        idle { weChat.sent.isNotEmpty() }
        // single() fails if more than one request was sent to the recording API, so exactly one
        // signing request is required.
        assertEquals("wxpayScoreEnable", (weChat.sent.single() as WXOpenBusinessView.Req).businessType)
        // back from WeChat: the signed service closes the screen
        controller.pause().resume()
        // The pause and resume above stand for coming back from WeChat. The overridden reply, with
        // userServiceStatus 1, is expected to make the screen toast the reply's toast text and
        // finish.
        idle { activity.isFinishing }
        assertEquals("已开通免押", ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
    }
}
