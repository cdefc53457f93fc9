/*
 * Tests the prepaid card recharge screen, reached the way a user reaches it: the recharge screen
 * is built, its card entry is clicked, and the Intent that entry started is used to build
 * RechargeCobinCardActivity. submit types a password, taps recharge and waits until the pay
 * request is recorded and the loading dialog has closed. Unlike a plain idle, await here moves the
 * paused main looper's clock forward 100 ms per pass, so delayed tasks come due. It stops after
 * ten seconds of host time without failing.
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet.rechargecobin.cobincard

import android.os.Looper
import com.dalribex.mebikeapp.dialog.CommonTipsDialog
import com.dalribex.mebikeapp.feature.usercenter.wallet.rechargecobin.RechargeCobinActivity
import com.dalribex.mebikeapp.feature.usercenter.wallet.rechargecobin.cobincardsuccess.CobinCardSuccessActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RechargeCobinCardActivityTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    @Before fun signIn() {
        ScreenUtils.sessionId = "session-1"
        ScreenUtils.userId = 7
        server.requests.clear()
    }

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            // The 3 s minimum on the loading dialog is reached only by advancing the looper clock,
            // about thirty passes of 100 ms; plain idle would never get there.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /** Opened from the recharge screen's card entry. */
    private fun open(): RechargeCobinCardActivity {
        val recharge = Robolectric.buildActivity(RechargeCobinActivity::class.java).setup().get()
        recharge.cobinCardView.performClick()
        // nextStartedActivity pops the Intent the card entry started, so the card screen is built
        // with whatever extras the entry put in.
        val intent = shadowOf(recharge).nextStartedActivity
        return Robolectric.buildActivity(RechargeCobinCardActivity::class.java, intent).setup().get()
    }

    private fun submit(activity: RechargeCobinCardActivity, password: String) {
        activity.passwordEditText.setText(password)
        activity.rechargeButton.performClick()
        // the loading dialog stays up at least 3 s
        await { server.requests.any { it.path == "/bike/micard/pay" } && !activity.loadingDialog.isShowing }
        // One more idle runs work posted as the dialog closed, such as starting the success screen
        // or adding the tips dialog.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun cardPasswordIsSentAndTheWaitEndsOnSuccess() {
        // After a null answer for the pay path, the flow ends on the success page.
        server.answer("/bike/micard/pay", null)
        val activity = open()
        // Surrounding spaces are trimmed: " 8899 " is sent as 8899.
        submit(activity, " 8899 ")
        assertEquals("8899", server.requests.first { it.path == "/bike/micard/pay" }.params["password"])
        assertFalse(activity.loadingDialog.isShowing)
        // No CommonTipsDialog is added when the payment succeeds.
        assertNull(activity.supportFragmentManager.fragments.firstOrNull { it is CommonTipsDialog })
        val success = shadowOf(activity).nextStartedActivity
        // The success screen is built from the Intent the card screen started, and its two text
        // lines are checked against what that Intent led it to show.
        val page = Robolectric.buildActivity(CobinCardSuccessActivity::class.java, success).setup().get()
        assertEquals("50.0元", page.content1TextView.text.toString())
        assertEquals("2026-12-15 09:30", page.content2TextView.text.toString())
    }

    @Test
    fun emptyPasswordIsRefusedAndARefusalIsShown() {
        // This answer makes the pay call fail with code 500, and its message must reach the tips
        // dialog.
        server.answer("/bike/micard/pay", "{\"code\":500,\"message\":\"card used\"}")
        val activity = open()
        // With an empty password, the tap is refused with a toast.
        activity.rechargeButton.performClick()
        assertEquals("请输入充值卡密码", ShadowToast.getTextOfLatestToast())
        Thread.sleep(1100) // the button takes one tap a second (RxJava throttle on the host clock)
        submit(activity, "8899")
        // single() also proves that exactly one tips dialog was added; its content argument
        // carries the server message.
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<CommonTipsDialog>().single()
        assertEquals("card used", dialog.requireArguments().getString("content"))
    }
}
