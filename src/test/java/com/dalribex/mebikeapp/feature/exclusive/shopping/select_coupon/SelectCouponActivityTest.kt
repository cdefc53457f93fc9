package com.dalribex.mebikeapp.feature.exclusive.shopping.select_coupon

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalribex.mebikeapp.feature.exclusive.shopping.renewalfee.RenewalFeeAct
import com.mmuu.travel.client.R
import java.time.Duration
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

/** The renewal page's coupon row opens the coupon list; picking a coupon and confirming hands it back. */
@RunWith(RobolectricTestRunner::class)
class SelectCouponActivityTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    @Before fun signIn() { ScreenUtils.sessionId = "session-1"; ScreenUtils.userId = 7 }

    private fun idle(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        do { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) } while (!until() && System.currentTimeMillis() < end)
    }

    @Test
    fun couponRowOpensTheListAndConfirmReturnsTheChosenCoupon() {
        val renewal = Robolectric.buildActivity(RenewalFeeAct::class.java, Intent().putExtra("bikeId", 12).putExtra("pmallOrderId", 8)).setup().get()
        renewal.findViewById<View>(R.id.couponRenewDescTv).performClick()
        val started = shadowOf(renewal).nextStartedActivityForResult
        assertEquals(SelectCouponActivity::class.java.name, started.intent.component!!.className)
        assertEquals(77, started.requestCode)

        val select = Robolectric.buildActivity(SelectCouponActivity::class.java, started.intent).setup().get()
        val list = select.findViewById<RecyclerView>(R.id.recyclerview)
        idle { list.adapter!!.itemCount > 0 && list.childCount > 0 }
        assertEquals(View.VISIBLE, select.findViewById<View>(R.id.bottomLayout).visibility)
        assertEquals("￥100.00", list.getChildAt(0).findViewById<TextView>(R.id.couponAmountTv).text.toString())
        list.getChildAt(0).performClick()
        select.findViewById<TextView>(R.id.confirmButton).performClick()
        idle { select.isFinishing }
        assertEquals(12, shadowOf(select).resultCode)
        assertEquals(1, shadowOf(select).resultIntent.getIntExtra("couponId", -1))
        assertEquals(100.0, shadowOf(select).resultIntent.getDoubleExtra("couponAmount", 0.0), 0.0)
    }
}
