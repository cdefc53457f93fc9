/*
 * Checks the payment finish screen as the app reaches it. IntentNavigator.openPaymentFinish starts
 * an intent for order R100. The test catches that intent from the application shadow and builds
 * the activity from it, so the intent and the screen are covered together. No canned body is set,
 * so the amount, the pay method and the coupon card all come from the stub's usual answers.
 */
package com.dalribex.mebikeapp.feature.pay.finish

import android.os.Looper
import app.navigation.IntentNavigator
import app.util2.AppUtils
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class PayFinishActivityTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    @Test
    fun finishScreenShowsThePaidOrder() {
        AppUtils.token = "T1"
        val app = RuntimeEnvironment.getApplication()
        IntentNavigator.openPaymentFinish(app, "R100")
        // nextStartedActivity takes the intent the navigator just started. Building from it shows
        // the order number travels in that intent.
        val activity = Robolectric.buildActivity(PayFinishActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val end = System.currentTimeMillis() + 10_000
        // The pay method text and the coupon card are filled separately, so the loop waits for
        // both, for at most 10 seconds.
        while ((activity.binding.tvPayMethod.text.isEmpty() || activity.binding.cardCouponRecommendView.childCount == 0) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
        // The stub's amount shows with two decimals after the paid prefix.
        assertEquals("已支付 3.50元", activity.binding.tvOrderAmount.text.toString())
        assertEquals("余额支付", activity.binding.tvPayMethod.text.toString())
        assertEquals(1, activity.binding.cardCouponRecommendView.childCount)
        assertEquals("R100", server.requests.last { it.path == "/bike/get/cost/detail/new" }.params["orderNo"])
    }
}
