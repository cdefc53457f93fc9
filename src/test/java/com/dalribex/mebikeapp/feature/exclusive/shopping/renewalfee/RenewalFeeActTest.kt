/*
 * Tests the bike renewal screen against one StubServer shared by the whole class. Each test
 * scripts a packages reply and opens RenewalFeeAct with state, bikeId and pmallOrderId extras. It
 * waits first for the packages request, then for the coupon description to fill, which marks the
 * reply as rendered. The first test opens the fee breakdown dialog from the bottom bar and
 * confirms it to send the pre-pay order. The second checks that a package with no items adds
 * nothing to the bottom total.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.renewalfee

import android.content.Intent
import android.os.Looper
import android.view.View
import com.dalribex.mebikeapp.feature.exclusive.shopping.buybikeconfig.OrderConfirmInfoDialog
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

/** Renewing a bike: the required package is preselected, its fee breakdown shown, and buying creates the order. */
@RunWith(RobolectricTestRunner::class)
class RenewalFeeActTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    @Before fun signIn() { ScreenUtils.sessionId = "session-1"; ScreenUtils.userId = 7 }

    /**
     * Pumps the main looper in 100 ms slices with short real sleeps for up to about 5 seconds. It
     * gives up silently, so the assertion after it reports a timeout.
     */
    private fun idle(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        do { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) } while (!until() && System.currentTimeMillis() < end)
    }

    /**
     * The newest request to the path, or null if there is none. The log is shared across the
     * class, so earlier tests' requests are still in it.
     */
    private fun posted(path: String) = server.requests.lastOrNull { it.path == path }

    @Test
    fun breakdownShowsTheChosenPackageAndBuyingCreatesTheOrder() {
        // One required package holds two items: id 3 at 99 and id 7 at 189. The test expects item
        // 3 to be preselected, which is why the total reads ￥99.0 and the order carries only "3".
        server.answer("/pmall/get/packages/v3", """{"code":200,"message":"success","data":{"coupons":{"title":"无可用优惠券","color":"#999999"},
            "packages":[{"packageName":"续期时长","required":1,"packageItems":[
              {"packageItemId":3,"description":"1年","currentPrice":99.0,"currentPriceText":"99元"},
              {"packageItemId":7,"description":"2年","currentPrice":189.0,"currentPriceText":"189元"}]}]}}""")
        val intent = Intent().putExtra("state", 0).putExtra("bikeId", 12).putExtra("pmallOrderId", 8)
        val activity = Robolectric.buildActivity(RenewalFeeAct::class.java, intent).setup().get()
        idle { posted("/pmall/get/packages/v3") != null }
        // The packages request alone does not mean the reply is shown. The coupon description
        // fills from the reply's coupons title, so the bottom bar is clicked only after that.
        idle { activity.findViewById<android.widget.TextView>(R.id.couponRenewDescTv).text.isNotEmpty() }
        assertEquals("12", posted("/pmall/get/packages/v3")!!.params["bikeId"])
        activity.findViewById<View>(R.id.bottomLayout).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The looper idles first so the dialog's fragment transaction is committed before it is
        // looked up by its tag.
        val breakdown = activity.supportFragmentManager.findFragmentByTag("OrderConfirmInfoDialog") as OrderConfirmInfoDialog
        assertEquals("￥99.0", breakdown.binding.totalMoneyTextView.text.toString())
        breakdown.binding.confirmButton.performClick()
        idle { posted("/pmall/create/accessory/order/prePay") != null }
        val order = posted("/pmall/create/accessory/order/prePay")!!.params
        // The order carries only the preselected item 3. pmallOrderId 8 comes back unchanged from
        // the intent extra.
        assertEquals(listOf("3", "0", "8"), listOf(order["packageItemIds"], order["type"], order["pmallOrderId"]))
    }

    @Test
    fun aPackageWithoutItemsLeavesTheTotalOfTheOthers() {
        // The second package, 保险, is not required and has an empty item list. The total must still
        // read 99.0 from the first package alone, so an empty list must neither add to it nor
        // break it.
        server.answer("/pmall/get/packages/v3", """{"code":200,"message":"success","data":{"coupons":{"title":"无可用优惠券","color":"#999999"},
            "packages":[{"packageName":"续期时长","required":1,"packageItems":[
              {"packageItemId":3,"description":"1年","currentPrice":99.0,"currentPriceText":"99元"}]},
              {"packageName":"保险","required":0,"packageItems":[]}]}}""")
        val intent = Intent().putExtra("state", 0).putExtra("bikeId", 12).putExtra("pmallOrderId", 8)
        val activity = Robolectric.buildActivity(RenewalFeeAct::class.java, intent).setup().get()
        idle { posted("/pmall/get/packages/v3") != null }
        idle { activity.findViewById<android.widget.TextView>(R.id.couponRenewDescTv).text.isNotEmpty() }
        // Resets the scripted reply before asserting, so a failed assertion cannot leave it in
        // place for the other test.
        server.answer("/pmall/get/packages/v3", null)
        assertEquals("￥99.0", activity.findViewById<android.widget.TextView>(R.id.buyBikeBottomViewMoneyTv).text.toString())
    }
}
