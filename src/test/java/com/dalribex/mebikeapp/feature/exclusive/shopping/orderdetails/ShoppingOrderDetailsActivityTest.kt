/*
 * Exercises ShoppingOrderDetailsActivity under Robolectric, with a StubServer answering the order
 * detail request and logging what the activity sends. The tests cover four cases. A delivered bike
 * order is confirmed through a dialog, and the scan request reopens the order page. The order rows
 * take their colours from the server's default answer. A card order's bottom buttons disappear
 * once the reload after pause and resume finds it paid. A new intent with another order number
 * shows that order. forgetAnswers clears the detail answer after each test, so the next test
 * starts from the default answer.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.orderdetails

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.mmuu.travel.client.R
import java.time.Duration
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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

/** A shop order's details: a delivered bike is confirmed as received from the order page. */
@RunWith(RobolectricTestRunner::class)
class ShoppingOrderDetailsActivityTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    @Before fun signIn() { ScreenUtils.sessionId = "session-1"; ScreenUtils.userId = 7 }
    /**
     * Runs after each test, including failed ones.
     */
    @After fun forgetAnswers() { server.answer("/pmall/order/detail/v4", null) }

    /** An order of a card only (no goods), not paid yet. */
    private val unpaidCardOrder = """{"code":200,"message":"success","data":{"payStatus":0,"amount":30.0,"amountStr":"￥30.00",
        "orders":[{"title":"订单编号","desc":"S200","descColor":"#333333"}]}}"""

    /**
     * Advances the main looper in 100 ms steps until until holds or 5 seconds pass. The do-while
     * checks only after one round.
     */
    private fun idle(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        do { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) } while (!until() && System.currentTimeMillis() < end)
    }

    @Test
    fun deliveredBikeIsConfirmedAsReceived() {
        // payStatus 1 with a bikes block of orderStatus 3 is the delivered case whose bottom
        // button offers the scan confirmation.
        server.answer("/pmall/order/detail/v4", """{"code":200,"message":"success","data":{"payStatus":1,"amount":2999.0,"amountStr":"￥2999.00",
            "bikes":{"orderNo":"B100","orderStatus":3,"orderStatusStr":"已送达","takeType":2,"bikeOrBettery":1,"scanOr":0,
              "proMsgs":[{"prodId":5,"prodColorId":2,"prodName":"小蜜蜂S1"}]}}}""")
        val activity = Robolectric.buildActivity(ShoppingOrderDetailsActivity::class.java, Intent().putExtra("orderNo", "S100")).setup().get()
        val text = { id: Int -> activity.findViewById<TextView>(id).text.toString() }
        // The amount text is awaited as the sign that the detail answer has been bound to the
        // views.
        idle { text(R.id.orderDetailMoneyTv) == "￥2999.00" }
        // selectType goes out as 0 for this order.
        assertEquals("0", server.requests.last { it.path == "/pmall/order/detail/v4" }.params["selectType"])
        assertEquals("已送达", text(R.id.solidStutasTypeTv))
        assertEquals("扫码确认送货", text(R.id.bottomViewOkOnlyTv))
        activity.findViewById<TextView>(R.id.bottomViewOkOnlyTv).performClick()
        // Drains the click so the confirmation AlertDialog exists before it is read as the latest
        // dialog.
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The next activity starts only after the confirm-scan request is answered, so that
        // request is in the log by then.
        idle { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals("S100", server.requests.last { it.path == "/pmall/bike/confirm/scan" }.params["orderNo"])
        // The answer's orderPage 1 opens the order's details again.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(ShoppingOrderDetailsActivity::class.java.name, next.component!!.className)
        assertEquals("S100", next.getStringExtra("orderNo"))
        server.answer("/pmall/order/detail/v4", null)
    }

    @Test
    fun orderRowsShowInTheirColours() {
        // No answer is scripted, so this test relies on the server's default detail answer, whose
        // first row has desc S100 in #333333.
        val activity = Robolectric.buildActivity(ShoppingOrderDetailsActivity::class.java, Intent().putExtra("orderNo", "S100")).setup().get()
        val rows = activity.findViewById<RecyclerView>(R.id.otherDescRv)
        idle { (rows.adapter?.itemCount ?: 0) > 0 }
        // measure and layout are called by hand at 1000 by 1000, so the adapter's rows are bound
        // to child views before getChildAt(0).
        rows.measure(0, 0); rows.layout(0, 0, 1000, 1000)
        val desc = rows.getChildAt(0).findViewById<TextView>(R.id.orderDetailRightTv)
        assertEquals("S100", desc.text.toString())
        // The row's descColor, given as a hex string, must become the text colour.
        assertEquals(Color.parseColor("#333333"), desc.currentTextColor)
    }

    @Test
    fun paidOrderWithoutGoodsNoLongerOffersCancelAndPay() {
        server.answer("/pmall/order/detail/v4", unpaidCardOrder)
        val controller = Robolectric.buildActivity(ShoppingOrderDetailsActivity::class.java, Intent().putExtra("orderNo", "S200")).setup()
        val activity = controller.get()
        // The bottom buttons show for the unpaid order, and the left one offers cancel.
        idle { activity.findViewById<View>(R.id.bottomLayout).visibility == View.VISIBLE }
        assertEquals("取消", activity.findViewById<TextView>(R.id.bottomViewOkLeftTv).text.toString())
        // Back from the pay app: the reload finds the order paid.
        server.answer("/pmall/order/detail/v4", unpaidCardOrder.replace("\"payStatus\":0", "\"payStatus\":1"))
        // The answer is switched before resume, so the reload triggered here reads payStatus 1.
        controller.pause().resume()
        // isOrderPaid turns true once the paid answer has been bound, and the bottom layout is
        // checked only after that.
        idle { activity.isOrderPaid }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.bottomLayout).visibility)
    }

    @Test
    fun anotherOrderNumberShowsThatOrder() {
        val controller = Robolectric.buildActivity(ShoppingOrderDetailsActivity::class.java, Intent().putExtra("orderNo", "S100")).setup()
        val activity = controller.get()
        // Waiting for orderDetailSolidConsl, which the S100 order shows, makes sure the first load
        // finished before the new intent arrives.
        idle { activity.findViewById<View>(R.id.orderDetailSolidConsl).visibility == View.VISIBLE }
        server.answer("/pmall/order/detail/v4", unpaidCardOrder)
        // newIntent delivers S200 to the running activity instead of starting another one.
        controller.newIntent(Intent().putExtra("orderNo", "S200"))
        idle { activity.findViewById<TextView>(R.id.orderDetailMoneyTv).text.toString() == "￥30.00" }
        assertEquals("S200", server.requests.last { it.path == "/pmall/order/detail/v4" }.params["orderNo"])
        // orderDetailSolidConsl, shown for S100, is hidden for the S200 card order, while the
        // right bottom button appears.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.orderDetailSolidConsl).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.bottomViewOkRightTv).visibility)
    }
}
