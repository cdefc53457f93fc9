/*
 * Checks the coupon details screen as the coupons tab opens it, with coupon id 502, against a stub
 * server shared by the class. open() builds the screen, waits for the detail request to reach the
 * server, and then idles the main looper twenty times so the reply is bound. The tests check the
 * bound coupon fields and the use button. They also cover an expired coupon and a failed reply.
 */
package com.dalribex.mebikeapp.feature.usercenter.mycards.coupons

import android.content.Intent
import android.os.Looper
import android.view.View
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import screen.ScreenUtils
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class CouponsDetailsActivityTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    @Before fun signIn() {
        ScreenUtils.sessionId = "session-1"
        ScreenUtils.userId = 7
        // The default reply supplies the "5 yuan off" coupon that the first test reads back.
        server.answer("/bike/coupon/details", null)
        server.requests.clear()
    }

    /** Opened as the coupons tab opens a coupon (extra "couponId"). */
    private fun open(): CouponsDetailsActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), CouponsDetailsActivity::class.java).putExtra("couponId", 502)
        val activity = Robolectric.buildActivity(CouponsDetailsActivity::class.java, intent).setup().get()
        val end = System.currentTimeMillis() + 10_000
        // This loop only sleeps: the request is sent off the main thread, so seeing it in the log
        // does not need the looper.
        while (server.requests.none { it.path == "/bike/coupon/details" } && System.currentTimeMillis() < end) Thread.sleep(20)
        // Twenty idle rounds leave time for the reply to come back and be bound to the views.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        return activity
    }

    @Test
    fun showsTheCouponAndItsUseButtonLeadsOn() {
        val activity = open()
        // The int extra reaches the server as the string "502".
        assertEquals("502", server.requests.first { it.path == "/bike/coupon/details" }.params["couponId"])
        val coupon = activity.binding.layoutCoupons
        assertEquals("5 yuan off", coupon.couponsTitleTv.text.toString())
        assertEquals("5", coupon.couponsAmountTv.text.toString())
        assertEquals("Over 10 yuan", coupon.couponsConditionsTv.text.toString())
        assertEquals("Hangzhou", activity.binding.tvUseCity.text.toString())
        // The coupon introduction list is expected to hold one entry.
        assertEquals(1, activity.binding.rvCouponIntroduce.adapter!!.itemCount)
        coupon.toUseTv.performClick()
        // Using the coupon starts some screen and finishes this one; the target is not checked
        // here.
        assertNotNull(shadowOf(activity).nextStartedActivity)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun expiredCouponHidesTheUseButtonAndErrorsAreShown() {
        // isExpired 1 should hide the use button.
        server.answer("/bike/coupon/details", "{\"code\":200,\"message\":\"ok\",\"data\":{\"title\":\"Old\",\"isExpired\":1}}")
        assertEquals(View.GONE, open().binding.layoutCoupons.toUseTv.visibility)
        // A failed reply shows its message as a toast.
        server.answer("/bike/coupon/details", "{\"code\":500,\"message\":\"coupon not found\"}")
        open()
        assertEquals("coupon not found", ShadowToast.getTextOfLatestToast())
    }
}
