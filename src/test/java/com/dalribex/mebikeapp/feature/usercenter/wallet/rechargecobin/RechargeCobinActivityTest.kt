/*
 * Drives the coin recharge screen under Robolectric against a StubServer that is started once per
 * class, and checks what the screen shows, what it sends and how it reacts to replies. Each test
 * signs in through ScreenUtils, opens the activity and waits for rechargeRules to fill before
 * touching tiles, because the tiles and the default amount depend on that list. The await helper
 * pumps the main looper and sleeps until its condition holds or ten seconds pass. It does not fail
 * on timeout, so the assertion after it is what reports a miss.
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet.rechargecobin

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.dalribex.mebikeapp.dialog.PayMethodDialog
import com.dalribex.mebikeapp.feature.exclusive.shopping.select_coupon.SelectCouponActivity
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
class RechargeCobinActivityTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    @Before fun signIn() {
        // Sets a signed-in session before any screen is built in the test.
        ScreenUtils.sessionId = "session-1"
        ScreenUtils.userId = 7
        // Cleared after sign-in so that first and last lookups see only this test's traffic; the
        // server itself lives across tests.
        server.requests.clear()
    }

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            // idle runs only tasks already due on the paused main looper; the sleep gives other
            // threads time to post their replies before the next pass.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun open(): RechargeCobinActivity {
        val activity = Robolectric.buildActivity(RechargeCobinActivity::class.java).setup().get()
        await { activity.rechargeRules.isNotEmpty() }
        return activity
    }

    private fun tapRule(activity: RechargeCobinActivity, position: Int) {
        // The RecyclerView has no real window here, so it is scrolled, measured and laid out by
        // hand into a 1000x3000 box. Without this, findViewHolderForAdapterPosition returns null
        // and the !! throws.
        activity.rechargeRecyclerView.scrollToPosition(position)
        activity.rechargeRecyclerView.measure(0, 0)
        activity.rechargeRecyclerView.layout(0, 0, 1000, 3000)
        activity.rechargeRecyclerView.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // Runs the work the click posted, such as showing a dialog or updating the amount.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun chosenAmountWithTheOfferedCouponIsSentToPayAndCheckedOnReturn() {
        val controller = Robolectric.buildActivity(RechargeCobinActivity::class.java).setup()
        val activity = controller.get()
        await { activity.rechargeRules.isNotEmpty() }
        // Before any tap the amount shows the default of 50.
        assertEquals("50", activity.yuanNumView.text.toString())
        tapRule(activity, 1)
        // each tile shows the coins it gives
        assertEquals("55", activity.rechargeRecyclerView.findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<android.widget.TextView>(R.id.tv_count).text.toString())
        // After the second tile is tapped, the totals reflect the offered coupon only once
        // couponSelected turns true, so they are read after this wait.
        await { activity.couponSelected }
        assertEquals("100", activity.yuanNumView.text.toString())
        // The coin total is a Double rendered with toString, hence 118.0 rather than 118.
        assertEquals("118.0", activity.coinNumView.text.toString())
        activity.okView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The dialog is found by the tag it is shown with; the cast throws if it was never shown.
        val dialog = activity.supportFragmentManager.findFragmentByTag("PayMethodDialog") as PayMethodDialog
        dialog.binding.llSelectPayTypeAli.performClick()
        dialog.binding.payNowButton.performClick()
        await { server.requests.any { it.path == "/bike/pre/pay" } }
        // payAmount must be the chosen 100 and userCouponId the offered coupon 31.
        val pay = server.requests.first { it.path == "/bike/pre/pay" }.params
        assertEquals("100", pay["payAmount"])
        assertEquals("31", pay["userCouponId"])
        await { activity.presenter.orderNo == "R100" }
        // Pausing and resuming sends the order status check for presenter.orderNo. That field must
        // already hold R100 from the wait above, or the check would carry another number.
        controller.pause().resume()
        await { ShadowToast.getTextOfLatestToast() == "金豆充值成功" }
        assertEquals("R100", server.requests.last { it.path == "/bike/check/order/status/base" }.params["orderNo"])
        assertEquals("金豆充值成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun couponPickedOnTheCouponScreenIsApplied() {
        val activity = open()
        activity.couponLayout.performClick()
        // The coupon screen is started for a result and carries the current amount, 50.0, as
        // rechargeAmount.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(SelectCouponActivity::class.java.name, request.intent.component!!.className)
        assertEquals(50.0, request.intent.getDoubleExtra("rechargeAmount", 0.0), 0.0)
        // Hands back request code 12 with couponAmount 5.0 and couponId 44; the description then
        // shows the Double 5.0 after its prefix.
        shadowOf(activity).receiveResult(request.intent, 12, Intent().putExtra("couponAmount", 5.0).putExtra("couponId", 44))
        assertEquals(44, activity.couponId)
        assertEquals("金豆+5.0", activity.couponDescView.text.toString())
    }

    @Test
    fun otherAmountDialogKeepsTheAmountWithinFourDigits() {
        val activity = open()
        // Position 2 is the tile that opens the other-amount dialog instead of selecting a fixed
        // amount.
        tapRule(activity, 2)
        val dialog = activity.rechargeDialog
        assertTrue(dialog.isShowing)
        // Leading zeros are stripped: 0050 becomes 50.
        dialog.amountEdit.setText("0050")
        assertEquals("50", dialog.amountEdit.text.toString())
        // Five digits are cut back to the first four, so 12345 becomes 1234, and a toast names the
        // 9999 ceiling.
        dialog.amountEdit.setText("12345")
        assertEquals("1234", dialog.amountEdit.text.toString())
        assertEquals("最大可充值9999元", ShadowToast.getTextOfLatestToast())
        // Confirming sends the amount as typed, 1234, to /bike/other/amount.
        dialog.okButton.performClick()
        await { server.requests.any { it.path == "/bike/other/amount" } }
        assertEquals("1234", server.requests.first { it.path == "/bike/other/amount" }.params["amount"])
    }

    @Test
    fun emptyOtherAmountIsRefused() {
        val activity = open()
        tapRule(activity, 2)
        // With nothing typed, the dialog refuses with a toast and stays open.
        activity.rechargeDialog.okButton.performClick()
        assertEquals("请输入正确的金额", ShadowToast.getTextOfLatestToast())
        assertTrue(activity.rechargeDialog.isShowing)
        // The main confirm button also refuses with its own toast when no amount is chosen.
        activity.okView.performClick()
        assertEquals("请选择您要购买的金额", ShadowToast.getTextOfLatestToast())
    }
}
