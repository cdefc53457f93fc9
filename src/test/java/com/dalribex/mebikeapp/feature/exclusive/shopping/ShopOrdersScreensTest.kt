/*
 * Covers four shop screens against a StubServer: the product list of AboutExclusiveAct, cancelling
 * and paying orders in MyOrdersNewActivity, and the step from PaySuccessActivity to the order
 * details. A session, user id and area code are put on ScreenUtils before each test. posted finds
 * the newest recorded request for a path, and firstRow lays a list out and reads its top row. The
 * pay test depends on lifecycle order. The first pause and resume after paying must request the
 * pay result and open the success page, and a second pause and resume must start nothing.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.dalribex.mebikeapp.feature.exclusive.shopping.aboutexclusive.AboutExclusiveAct
import com.dalribex.mebikeapp.feature.exclusive.shopping.myorders.MyOrdersNewActivity
import com.dalribex.mebikeapp.feature.exclusive.shopping.orderdetails.ShoppingOrderDetailsActivity
import com.dalribex.mebikeapp.feature.exclusive.shopping.paysuccess.PaySuccessActivity
import com.mmuu.travel.client.R
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import screen.ScreenUtils
import stubs.server.StubServer

/** The exclusive shop: its product list, the shop orders (cancel) and the purchase-success page. */
@RunWith(RobolectricTestRunner::class)
class ShopOrdersScreensTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    /**
     * adCodeServer is set here, and the product request is expected to carry the same value as
     * adCode.
     */
    @Before fun signIn() { ScreenUtils.sessionId = "session-1"; ScreenUtils.userId = 7; ScreenUtils.adCodeServer = "330100" }

    /**
     * until defaults to false, so calling idle() with no argument always runs the full 5 s of
     * polling, to let pending work settle.
     */
    private fun idle(until: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + 5_000
        do { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) } while (!until() && System.currentTimeMillis() < end)
    }

    /**
     * Newest request to a path, or null when none was sent; callers add !! only after waiting for
     * it.
     */
    private fun posted(path: String) = server.requests.lastOrNull { it.path == path }
    private fun RecyclerView.firstRow(id: Int): String {
        // Layout runs on every call, so rows exist even if the adapter changed since the last
        // read.
        measure(0, 0); layout(0, 0, 1000, 4000)
        return getChildAt(0).findViewById<TextView>(id).text.toString()
    }

    @Test
    fun exclusiveShopListsTheBikesAndOpensTheOrders() {
        server.answer("/pmall/prod/shopping/list", """{"code":200,"message":"success","data":{"pmallProductBoList":[{"name":"小蜜蜂S1","buttonText":"立即购买"}]}}""")
        val activity = Robolectric.buildActivity(AboutExclusiveAct::class.java, Intent().putExtra("jumpType", 0)).setup().get()
        // First waits for the request to go out, then runs a full idle so its reply is bound
        // before the row is read.
        idle { posted("/pmall/prod/shopping/list") != null }
        idle()
        assertEquals("330100", posted("/pmall/prod/shopping/list")!!.params["adCode"])
        assertEquals("小蜜蜂S1", activity.findViewById<RecyclerView>(R.id.recycler_view).firstRow(R.id.bikeTitleNameTv))
        activity.findViewById<View>(R.id.exclusiveOrdersTv).performClick()
        // Read with no idle, so the orders link is expected to start MyOrdersNewActivity at once.
        assertEquals(MyOrdersNewActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun unpaidShopOrderIsCancelledAfterConfirming() {
        val activity = Robolectric.buildActivity(MyOrdersNewActivity::class.java).setup().get()
        assertEquals("我的订单", activity.findViewById<TextView>(R.id.titleTextView).text.toString())
        val list = activity.findViewById<RecyclerView>(R.id.recyclerview)
        idle { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals("待支付", list.firstRow(R.id.myOrdersItemStateTv))
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById<View>(R.id.myOrdersItemPayTv).visibility)
        // Cancelling asks for confirmation first. The idle lets the dialog show, and the positive
        // button of the latest dialog confirms.
        list.getChildAt(0).findViewById<View>(R.id.myOrdersItemCancleOrderTv).performClick()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle { posted("/pmall/order/cancel/v3") != null }
        // The first row's order number is expected to be S100.
        assertEquals("S100", posted("/pmall/order/cancel/v3")!!.params["orderNo"])
    }

    @Test
    fun aPaidOrderOpensItsSuccessPageOnce() {
        // setNeedRefresh is called on the class, not on an instance, so it is set to false before
        // building the activity and a value left by another test cannot carry over.
        MyOrdersNewActivity.setNeedRefresh(false)
        val controller = Robolectric.buildActivity(MyOrdersNewActivity::class.java).setup()
        val activity = controller.get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerview)
        idle { (list.adapter?.itemCount ?: 0) > 0 }
        // Called only so that the list is laid out and getChildAt(0) below returns a row.
        list.firstRow(R.id.myOrdersItemStateTv)
        list.getChildAt(0).findViewById<View>(R.id.myOrdersItemPayTv).performClick()
        idle()
        // back from the payment app: the order is paid
        val asked = server.requests.count { it.path == "/pmall/order/pay/result" }
        // Pausing and resuming the controller stands for returning from the payment app; the
        // resume is expected to send the pay-result request.
        controller.pause().resume()
        idle { server.requests.count { it.path == "/pmall/order/pay/result" } > asked }
        idle()
        assertEquals(PaySuccessActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // back from the success page: the list stays
        controller.pause().resume()
        idle()
        // The started intent was already taken off the queue above, so null here means the second
        // resume started nothing new.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun paySuccessOpensTheOrderDetails() {
        // The extras go in the launching intent, so create sees them during setup().
        val activity = Robolectric.buildActivity(PaySuccessActivity::class.java,
            Intent().putExtra("orderNo", "S200").putExtra("plateNo", "B01")).setup().get()
        activity.findViewById<View>(R.id.toOrdersButtonTv).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(ShoppingOrderDetailsActivity::class.java.name, next.component!!.className)
        // The orderNo extra is expected to reach the details screen unchanged.
        assertEquals("S200", next.getStringExtra("orderNo"))
    }
}
