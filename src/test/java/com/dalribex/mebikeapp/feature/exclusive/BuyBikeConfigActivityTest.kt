/*
 * Walks the bike purchase flow across one activity and two fragments. The config fragment loads
 * packages for the goods id and shows a total; its next step moves to an order confirm fragment.
 * That fragment refuses to go on until the protocol box is ticked, then opens a pay-type dialog in
 * its own child fragment manager. Paying posts the order with the chosen take type and payment.
 */
package com.dalribex.mebikeapp.feature.exclusive

import android.content.Intent
import android.os.Looper
import android.view.View
import com.dalribex.mebikeapp.feature.exclusive.shopping.buybikeconfig.BuyBikeConfigActivity
import com.dalribex.mebikeapp.feature.exclusive.shopping.buybikeconfig.fragment.BuyBikeConfigFragment
import com.dalribex.mebikeapp.feature.exclusive.shopping.buybikeconfig.fragment.BuyBikeOrderConfirmNewFragment
import com.mmuu.travel.client.R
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

@RunWith(RobolectricTestRunner::class)
class BuyBikeConfigActivityTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    @Before fun signIn() { ScreenUtils.sessionId = "session-1"; ScreenUtils.userId = 7 }

    /**
     * Idles the looper at least once and until the condition holds or five seconds pass; the
     * default condition always uses the full five seconds.
     */
    private fun idle(until: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + 5_000
        do { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } while (!until() && System.currentTimeMillis() < end)
    }

    private fun posted(path: String) = server.requests.lastOrNull { it.path == path }

    @Test
    fun buyingABikeNeedsTheProtocolThenPostsTheOrderWithThePickedPayment() {
        val intent = Intent().putExtra("productId", 5).putExtra("goodsId", 51).putExtra("goodsType", 1).putExtra("bikeTitle", "小蜜蜂S1")
        val activity = Robolectric.buildActivity(BuyBikeConfigActivity::class.java, intent).setup().get()
        idle { posted("/pmall/get/packages/v3") != null }
        // The second, unconditional idle gives the packages reply time to be shown before the
        // total is read.
        idle()
        assertEquals("51", posted("/pmall/get/packages/v3")!!.params["goodsId"])
        // single() fails if there is no config fragment or more than one, and the binding must
        // already exist.
        val config = activity.supportFragmentManager.fragments.filterIsInstance<BuyBikeConfigFragment>().single().plantBinding!!
        // the bike (￥2999.00) with its required package and accessory (￥99.00 each)
        assertEquals("￥3197.0", config.totalPriceTv.text.toString())
        // 2999 + 99 + 99 = 3197, printed with Double formatting as "3197.0".
        config.nextStepTv.performClick()
        idle()
        val confirm = activity.supportFragmentManager.fragments.filterIsInstance<BuyBikeOrderConfirmNewFragment>().single()
        val root = confirm.requireView()
        // The first confirm comes before the protocol box is ticked, so it only toasts.
        root.findViewById<View>(R.id.buy_bike_bottom_view_ok_tv).performClick()
        assertEquals("请查看并同意购买协议", ShadowToast.getTextOfLatestToast())
        root.findViewById<View>(R.id.order_confirm_check_protocol_iv).performClick()
        // The third take-type option is the one that is posted as takeType "3".
        root.findViewById<View>(R.id.order_confirm_type_three_tv).performClick()
        Thread.sleep(1100) // taps are taken at most once a second
        root.findViewById<View>(R.id.buy_bike_bottom_view_ok_tv).performClick()
        idle()
        // The pay dialog is looked up in the confirm fragment's child manager, not the activity's.
        val payDialog = confirm.childFragmentManager.findFragmentByTag("selectPayTypeDialog")!!
        // Picking the Ali row is what posts payMethod "2".
        payDialog.requireView().findViewById<View>(R.id.llSelectPayTypeAli).performClick()
        payDialog.requireView().findViewById<View>(R.id.payNowButton).performClick()
        idle { posted("/pmall/create/order/v4") != null }
        val params = posted("/pmall/create/order/v4")!!.params
        assertEquals("5", params["productId"])
        assertEquals("51", params["goodsId"])
        assertEquals("2", params["payMethod"])
        assertEquals("3", params["takeType"])
        // Posting the order leaves the activity open.
        assertTrue(!activity.isFinishing)
    }
}
