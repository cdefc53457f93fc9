/*
 * Drives the rent order detail screen against a stub server: an unpaid order that can be
 * cancelled, paying through the WeChat path and reloading on return, refunding and binding a bike,
 * and the write-off code. The screen is built from an explicit intent carrying orderNo L900. The
 * tests wait for the status text at the root's first child before acting. Action buttons are the
 * root's direct Button children, told apart by their localized text. Tests that need another order
 * state override orderDetail for the first load only.
 */
package com.dalribex.energy.ui.rent.order

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.dalribex.energy.R
import com.dalribex.energy.ui.rent.order.details.MelsaRexOrderDetailsActivity
import com.dalribex.energy.ui.rent.order.details.OrderWriteOffDialog
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import android.content.DialogInterface
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import app.util2.AppUtils
import com.dalribex.energy.ui.rent.order.bindbike.RentOrderBindingBikeActivity
import com.dalribex.mebikeapp.base.App
import com.dalribex.mebikeapp.dialog.PayMethodDialog
import com.tencent.mm.opensdk.modelpay.PayReq
import prefs.SpUtils
import testutil.installWeChat
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class MelsaRexOrderDetailsActivityTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    /**
     * Polls up to ten seconds, advancing the paused looper 100 ms per pass and sleeping 20 ms; it
     * returns on timeout without failing.
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); Thread.sleep(20) }
    }

    @Test
    fun unpaidOrderIsShownAndCanBeCancelled() {
        val app = RuntimeEnvironment.getApplication()
        // This test alone adds type 1 to the intent; the others pass only orderNo.
        val intent = Intent(app, MelsaRexOrderDetailsActivity::class.java).putExtra("type", 1).putExtra("orderNo", "L900")
        val activity = Robolectric.buildActivity(MelsaRexOrderDetailsActivity::class.java, intent).setup().get()
        val root = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        // The status text is the root's first child, and its second child is expected to mention
        // the store.
        val status = root.getChildAt(0) as TextView
        await { status.text.isNotEmpty() }
        assertEquals("Waiting for payment", status.text.toString())
        assertTrue((root.getChildAt(1) as TextView).text.contains("East Store"))
        // Buttons are matched by their string resources, so moving one into a nested layout or
        // renaming its string breaks the lookup.
        val cancel = (0 until root.childCount).map { root.getChildAt(it) }.filterIsInstance<Button>().first { it.text == app.getString(R.string.cancel_order) }
        assertEquals(View.VISIBLE, cancel.visibility)
        cancel.performClick()
        await { server.requests.any { it.path == "/bike/lease/canCelOrder" } }
        assertEquals("L900", server.requests.last { it.path == "/bike/lease/canCelOrder" }.params["orderNo"])
    }

    /**
     * Opens the details for L900 without a type extra and waits until the status text is bound. It
     * returns the controller, for later lifecycle steps, together with the root's direct Button
     * children.
     */
    private fun open(): Pair<ActivityController<MelsaRexOrderDetailsActivity>, List<Button>> {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, MelsaRexOrderDetailsActivity::class.java).putExtra("orderNo", "L900")
        val controller = Robolectric.buildActivity(MelsaRexOrderDetailsActivity::class.java, intent).setup()
        val root = controller.get().findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        await { (root.getChildAt(0) as TextView).text.isNotEmpty() }
        return controller to (0 until root.childCount).map { root.getChildAt(it) }.filterIsInstance<Button>()
    }

    @Test
    fun unpaidRentIsPaidThroughTheChosenMethodAndReloadedOnReturn() {
        // The stored agreement status and the privacy flag are set before initSdks runs.
        // installWeChat then supplies a fake whose sent list records every request handed to it.
        SpUtils.putInt(1, "AGREEMENT_STATUS")
        AppUtils.isPrivacyAgreed = true
        (RuntimeEnvironment.getApplication() as App).initSdks()
        val weChat = installWeChat()
        val (controller, buttons) = open()
        val activity = controller.get()
        val pay = buttons.first { it.text == activity.getString(R.string.energy_pay) }
        assertEquals(View.VISIBLE, pay.visibility)
        pay.performClick()
        await { activity.supportFragmentManager.findFragmentByTag("PayMethodDialog") != null }
        (activity.supportFragmentManager.findFragmentByTag("PayMethodDialog") as PayMethodDialog).onPayClickListener!!.invoke(1)
        await { weChat.sent.isNotEmpty() }
        // Cleared once the payment request has been seen, so the shared API holder does not carry
        // over into other tests.
        AppUtils.wxApi = null
        val prePay = server.requests.last { it.path == "/bike/lease/orderPrePay" }.params
        // paymentType 38 goes out with the prepay and is sent again in the status query after
        // returning.
        assertEquals("L900", prePay["orderNo"]); assertEquals("1", prePay["payMethod"]); assertEquals("38", prePay["paymentType"])
        // pp1 is the prepay id from the server's answer, passed into the PayReq that was handed to
        // WeChat.
        assertEquals("pp1", (weChat.sent.single() as PayReq).prepayId)
        // back from paying: the pay state is asked for and, once paid, the order loads again
        val details = server.requests.count { it.path == "/bike/lease/orderDetail" }
        controller.pause().resume()
        // The count taken before the pause lets the wait look for exactly two new detail loads
        // after resume.
        await { server.requests.count { it.path == "/bike/lease/orderDetail" } == details + 2 }
        assertEquals("38", server.requests.last { it.path == "/bike/lease/queryOrderPayStatus" }.params["paymentType"])
        assertEquals(details + 2, server.requests.count { it.path == "/bike/lease/orderDetail" })
    }

    @Test
    fun paidOrderCanBeRefundedAndItsBikeBound() {
        // Status 3 with a bindBike block gives an order that offers both the refund and the bind
        // buttons.
        server.answer("/bike/lease/orderDetail", """{"code":200,"message":"success","data":{"orderNo":"L900","orderStatus":3,"orderStatusDesc":"Waiting for pick-up","bindBike":{"descTitle":"Bind","mobile":"13900000001"}}}""")
        val (controller, buttons) = open()
        val activity = controller.get()
        // The reset only affects later loads; the screen keeps the overridden order.
        server.answer("/bike/lease/orderDetail", null)
        buttons.first { it.text == activity.getString(R.string.energy_apply_refund) }.performClick()
        // The refund prompt is an AlertDialog, not a fragment, so it is read from ShadowDialog.
        // Its one EditText takes the remark.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Depth-first collector of every EditText under a view, used because the dialog's field
        // has no known id.
        fun edits(v: View): List<EditText> = if (v is EditText) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { edits(g.getChildAt(it)) } } ?: emptyList()
        edits(dialog.window!!.decorView).single().setText("Plans changed")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        await { server.requests.any { it.path == "/bike/lease/applyRefund" } }
        val refund = server.requests.last { it.path == "/bike/lease/applyRefund" }.params
        assertEquals("L900", refund["orderNo"]); assertEquals("Plans changed", refund["deductionApplyRemark"])
        // The Button list was captured at open, so the same bind button is clicked after the
        // refund.
        buttons.first { it.text == activity.getString(R.string.binding_bike) }.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(RentOrderBindingBikeActivity::class.java.name, next.component!!.className)
        assertEquals("L900", next.getStringExtra("orderNo"))
    }

    @Test
    fun orderWaitingForPickUpShowsItsWriteOffCode() {
        server.answer("/bike/lease/orderDetail", """{"code":200,"message":"success","data":{"orderNo":"L900","orderStatus":3,"orderStatusDesc":"Waiting for pick-up"}}""")
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, MelsaRexOrderDetailsActivity::class.java).putExtra("orderNo", "L900")
        val activity = Robolectric.buildActivity(MelsaRexOrderDetailsActivity::class.java, intent).setup().get()
        val root = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        await { (root.getChildAt(0) as TextView).text.isNotEmpty() }
        // The reset comes after the first load, so the screen keeps the pick-up state.
        server.answer("/bike/lease/orderDetail", null)
        val writeOff = (0 until root.childCount).map { root.getChildAt(it) }.filterIsInstance<Button>().first { it.text == app.getString(R.string.write_off_code) }
        assertEquals(View.VISIBLE, writeOff.visibility)
        writeOff.performClick()
        // Idling lets the click's fragment transaction commit before the dialog is looked up by
        // tag.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("OrderWriteOffDialog") as OrderWriteOffDialog
        // The write-off dialog shows the order number in its second child.
        assertEquals("L900", ((dialog.requireView() as ViewGroup).getChildAt(1) as TextView).text.toString())
    }
}
