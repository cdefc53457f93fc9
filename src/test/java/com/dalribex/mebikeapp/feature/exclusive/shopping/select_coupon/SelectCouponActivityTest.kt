/*
 * Walks from the buy-bike configuration screen to its order confirm fragment, taps the coupon row,
 * and captures the SelectCouponActivity intent started for a result. It then builds that activity
 * from the captured intent, so the filters the confirm page put into it drive the coupon list
 * request. The test checks those request params against the buy screen's own packageItemIds.
 * Finally it picks the first coupon, confirms, and reads couponId and couponAmount from the result
 * intent.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.select_coupon

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalribex.mebikeapp.feature.exclusive.shopping.buybikeconfig.BuyBikeConfigActivity
import com.dalribex.mebikeapp.feature.exclusive.shopping.buybikeconfig.fragment.BuyBikeConfigFragment
import com.dalribex.mebikeapp.feature.exclusive.shopping.buybikeconfig.fragment.BuyBikeOrderConfirmNewFragment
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

/** The buy-bike confirm page's coupon row opens the coupon list with its filters; picking a coupon and confirming hands it back. */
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
    fun confirmPageSendsItsFiltersAndConfirmReturnsTheChosenCoupon() {
        val intent = Intent().putExtra("productId", 5).putExtra("goodsId", 51).putExtra("goodsType", 1).putExtra("productType", 2)
        val buy = Robolectric.buildActivity(BuyBikeConfigActivity::class.java, intent).setup().get()
        // The packages request is the sign that the config fragment has loaded before its
        // next-step button is pressed.
        idle { server.requests.any { it.path == "/pmall/get/packages/v3" } }
        // single() fails if the config fragment is missing or duplicated. plantBinding is expected
        // to be set once the fragment's view exists.
        buy.supportFragmentManager.fragments.filterIsInstance<BuyBikeConfigFragment>().single().plantBinding!!.nextStepTv.performClick()
        idle { buy.supportFragmentManager.fragments.any { it is BuyBikeOrderConfirmNewFragment } }
        buy.supportFragmentManager.fragments.filterIsInstance<BuyBikeOrderConfirmNewFragment>().single()
            .requireView().findViewById<View>(R.id.order_confirm_coupon_consl).performClick()
        // The coupon page returns its pick through a result, so the start is read with
        // nextStartedActivityForResult. The result is not fed back into the buy screen.
        val started = shadowOf(buy).nextStartedActivityForResult
        assertEquals(SelectCouponActivity::class.java.name, started.intent.component!!.className)

        // Robolectric does not launch started activities, so the test builds the coupon page
        // itself from the captured intent.
        val select = Robolectric.buildActivity(SelectCouponActivity::class.java, started.intent).setup().get()
        val list = select.findViewById<RecyclerView>(R.id.recyclerview)
        // Waits for both adapter items and attached child views, so getChildAt(0) works without a
        // manual layout.
        idle { list.adapter!!.itemCount > 0 && list.childCount > 0 }
        val params = server.requests.last { it.path == "/pmall/userCoupon/avaiable/list/v2" }.params
        assertEquals("2", params["sellWayId"])
        assertEquals("0.0", params["amount"])
        // The elvis fallback lets an empty packageItemIds on the buy screen match a request that
        // left the param out.
        assertEquals(buy.packageItemIds, params["packageItemIds"] ?: "")
        assertEquals("满1000减100", list.getChildAt(0).findViewById<TextView>(R.id.couponsTitleTv).text.toString())
        list.getChildAt(0).performClick()
        select.findViewById<TextView>(R.id.confirmButton).performClick()
        idle { select.isFinishing }
        // Result code 12 with couponId 1 and amount 100.0 is what the test expects the first
        // listed coupon to hand back.
        assertEquals(12, shadowOf(select).resultCode)
        assertEquals(1, shadowOf(select).resultIntent.getIntExtra("couponId", -1))
        assertEquals(100.0, shadowOf(select).resultIntent.getDoubleExtra("couponAmount", 0.0), 0.0)
    }
}
