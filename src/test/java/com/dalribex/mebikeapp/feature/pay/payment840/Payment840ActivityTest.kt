/*
 * Tests the newer payment screen. It loads order details from one path, shows one fragment per pay
 * method, and pays by wallet, WeChat or Alipay. launch hands back the ActivityController so tests
 * can pause and resume the screen, which is when it checks the details path again. Paying taps the
 * confirm button on the chosen page and waits for a new request on the stub server. On the WeChat
 * path a retain dialog must be confirmed next. Only a details answer with pay status 1 moves the
 * screen on to PayFinishActivity, so a cancel leaves it in place.
 */
package com.dalribex.mebikeapp.feature.pay.payment840

import android.content.Intent
import android.os.Looper
import app.util2.AppUtils
import com.dalribex.mebikeapp.feature.pay.finish.PayFinishActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.server.StubServer
import testutil.installWeChat
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.mmuu.travel.client.wxapi.WXPayEntryActivity
import org.robolectric.shadows.ShadowToast
import org.junit.Assert.assertTrue

@RunWith(RobolectricTestRunner::class)
class Payment840ActivityTest {
    companion object {
        private lateinit var server: StubServer
        /**
         * This details path is read when the screen starts and again on every resume.
         */
        private const val DETAILS = "/bike/get/cost/detail/new/coupon/checked"

        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    /**
     * Runs a fixed 40 looper passes with 20 ms sleeps, for settling without a condition.
     */
    private fun idle() = repeat(40) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

    /**
     * Polls the main looper until the condition holds or 10 seconds pass, without failing.
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun launch(): ActivityController<Payment840Activity> {
        AppUtils.token = "T1"
        // The details body is cleared at each launch. One test below leaves a paid answer on this
        // path, and without this reset a later launch would see a paid order.
        server.answer(DETAILS, null)
        val intent = Intent(RuntimeEnvironment.getApplication(), Payment840Activity::class.java).putExtra("orderNo", "R100")
        // The screen counts as ready once its pay method fragments exist. The extra settle then
        // lets their content load.
        return Robolectric.buildActivity(Payment840Activity::class.java, intent).setup().also { c -> await { c.get().fragments.isNotEmpty() }; idle() }
    }

    /**
     * Selects the page without animation and taps confirm. Counting the requests before the tap
     * makes the wait end only when a new request arrives.
     */
    private fun payWith(activity: Payment840Activity, page: Int) {
        activity.binding.vpPayment.setCurrentItem(page, false)
        idle()
        val sent = server.requests.size
        activity.binding.btnConfirmPay.performClick()
        await { server.requests.size > sent }
        idle()
    }

    @Test
    fun paymentScreenShowsTheOrderCost() {
        val activity = launch().get()
        // The time, the amount and the three method pages all come from the stub's usual details
        // answer.
        assertEquals("2026-12-14 19:00", activity.binding.tvOrderTime.text.toString())
        assertEquals("4.0元", activity.binding.tvOrderAmount.text.toString())
        assertEquals(3, activity.fragments.size)
        assertEquals("R100", server.requests.last { it.path == DETAILS }.params["orderNo"])
    }

    @Test
    fun walletPayOpensTheFinishScreen() {
        val activity = launch().get()
        // Page 2 is the wallet. Unlike the older payment screen, this one opens PayFinishActivity
        // with the order number.
        payWith(activity, 2)
        assertEquals("R100", server.requests.last { it.path == "/bike/pay/mCoin" }.params["orderNo"])
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(PayFinishActivity::class.java.name, next.component!!.className)
        assertEquals("R100", next.getStringExtra("orderNo"))
    }

    @Test
    fun cancelledWechatPayIsToldAndTheOrderStaysUnpaidUntilTheServerSaysPaid() {
        val weChat = installWeChat()
        val controller = launch()
        val activity = controller.get()
        // Page 0 is WeChat. The tap raises a dialog tagged "PayRetainBuyCardDialog", and the
        // checks on the pre-pay and WeChat requests come only after its confirm button is pressed.
        payWith(activity, 0)
        (activity.supportFragmentManager.findFragmentByTag("PayRetainBuyCardDialog") as PayRetainBuyCardDialog)
            .rootView.findViewById<android.view.View>(com.mmuu.travel.client.R.id.btnConfirm).performClick()
        idle()
        assertEquals("1", server.requests.last { it.path == "/bike/pre/pay" }.params["payMethod"])
        // Exactly one request reached WeChat, with prepay id "pp1" from the stub.
        assertEquals("pp1", (weChat.sent.single() as PayReq).prepayId)
        // The screen is paused, as it would be while WeChat is in front.
        controller.pause()
        val entry = Robolectric.buildActivity(WXPayEntryActivity::class.java).setup().get()
        // A user-cancel result must raise the cancel toast and close the entry activity.
        entry.onResp(PayResp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL })
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast())
        assertTrue(entry.isFinishing)
        // On resume the details still describe an unpaid order, so nothing opens and the screen
        // stays.
        controller.resume(); idle()
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(activity.isFinishing)
        // With pay status 1 on the details path, the next resume opens the finish screen. This
        // answer stays in place until the next launch clears it.
        server.answer(DETAILS, "{\"code\":200,\"message\":\"success\",\"data\":{\"orderPayStatus\":1,\"herfType\":1}}")
        controller.pause().resume(); idle()
        assertEquals(PayFinishActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun cancelledAlipayIsTold() {
        val activity = launch().get()
        // A pre-pay answer naming channel 2 with an order string takes the Alipay path, which here
        // ends cancelled.
        server.answer("/bike/pre/pay", "{\"code\":200,\"message\":\"success\",\"data\":{\"payChannelId\":2,\"orderInfo\":\"alipay-order-info\"}}")
        ShadowToast.reset()
        // On this path the retain dialog may or may not appear. The nullable cast and safe calls
        // press its confirm button only when it is shown.
        payWith(activity, 1)
        (activity.supportFragmentManager.findFragmentByTag("PayRetainBuyCardDialog") as PayRetainBuyCardDialog?)
            ?.rootView?.findViewById<android.view.View>(com.mmuu.travel.client.R.id.btnConfirm)?.performClick()
        await { ShadowToast.getTextOfLatestToast() == "支付已取消" }
        server.answer("/bike/pre/pay", null)
        // Page 1 sends payMethod "2".
        assertEquals("2", server.requests.last { it.path == "/bike/pre/pay" }.params["payMethod"])
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
    }
}
