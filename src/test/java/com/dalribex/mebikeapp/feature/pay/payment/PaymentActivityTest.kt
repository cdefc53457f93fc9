/*
 * Tests the payment screen: loading the cost and pay methods, paying through each channel, and
 * what happens after a cancel or a success. Every test opens the screen through
 * ActivityNavigator.startPayment and waits for the pay method list to load. It then picks a method
 * page and taps pay, using the request count on the stub server to know a request went out. WeChat
 * results arrive through WXPayEntryActivity. Alipay is chosen by a canned pre-pay body. Returning
 * from WeChat is acted out with a pause and resume.
 */
package com.dalribex.mebikeapp.feature.pay.payment

import android.os.Looper
import app.navigation.ActivityNavigator
import app.util2.AppUtils
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import com.mmuu.travel.client.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.modelpay.PayResp
import org.robolectric.shadows.ShadowToast
import testutil.installWeChat

@RunWith(RobolectricTestRunner::class)
class PaymentActivityTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    /**
     * Runs a fixed 40 looper passes with 20 ms sleeps. It is used where no single condition marks
     * the end of the work.
     */
    private fun idle() = repeat(40) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

    /**
     * Polls the main looper until the condition holds or 10 seconds pass. It never fails by
     * itself.
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Catches the intent the navigator starts and builds the activity from it. It then waits for
     * the pay method list, which every test reads or pages through.
     */
    private fun launch(): PaymentActivity {
        AppUtils.token = "T1"
        val app = RuntimeEnvironment.getApplication()
        ActivityNavigator.startPayment(app, "R100")
        return Robolectric.buildActivity(PaymentActivity::class.java, shadowOf(app).nextStartedActivity).setup().get().also { a -> await { a.payList != null } }
    }

    /**
     * Selects the page without animation and lets the change settle. It counts the requests just
     * before the tap, so the wait ends only once a new request reaches the server. It then settles
     * again so the answer gets handled.
     */
    private fun pay(activity: PaymentActivity, page: Int) {
        activity.payMethodViewPager.setCurrentItem(page, false)
        idle()
        val sent = server.requests.size
        activity.payButton.performClick()
        await { server.requests.size > sent }
        idle()
    }

    @Test
    fun paymentScreenShowsTheCostAndOnePagePerMethod() {
        val activity = launch()
        assertEquals("3.5元", activity.allMoneyTextView.text.toString())
        // This order fixes the page mapping used below: page 0 is type 1, page 1 is type 2 and
        // page 2 is type 3.
        assertEquals(listOf(1, 2, 3), activity.payList.map { it.payType })
        assertEquals(3, activity.payMethodViewPager.adapter!!.count)
    }

    @Test
    fun eachThirdPartyMethodPrePaysWithItsChannel() {
        val activity = launch()
        pay(activity, 0)
        // Page 0 sends payMethod "1" and page 1 sends "2", matching the listed types.
        assertEquals("1", server.requests.last { it.path == "/bike/pre/pay" }.params["payMethod"])
        pay(activity, 1)
        assertEquals("2", server.requests.last { it.path == "/bike/pre/pay" }.params["payMethod"])
    }

    @Test
    fun cancelledAlipayOrWechatLeavesTheOrderUnpaidAndSaysSo() {
        val activity = launch()
        // A pre-pay answer naming channel 2 with an order string sends the tap down the Alipay
        // path. In this test that path ends cancelled.
        server.answer("/bike/pre/pay", "{\"code\":200,\"message\":\"success\",\"data\":{\"payChannelId\":2,\"orderInfo\":\"alipay-order-info\"}}")
        // Toasts are cleared first, so the wait below can only match a toast raised by this
        // payment.
        ShadowToast.reset()
        pay(activity, 1)
        server.answer("/bike/pre/pay", null)
        await { ShadowToast.getTextOfLatestToast() == "支付已取消" }
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast())
        // A cancel must neither open another screen nor close this one.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(activity.isFinishing)
        // installWeChat records what the app sends to WeChat. single() fails unless exactly one
        // request went out. The prepay id "pp1" comes from the stub's usual pre-pay answer.
        val weChat = installWeChat()
        pay(activity, 0)
        assertEquals("pp1", (weChat.sent.single() as PayReq).prepayId)
        ShadowToast.reset()
        // The WeChat result is delivered to a freshly built WXPayEntryActivity as a user-cancel
        // response, and it must raise the same cancel toast.
        Robolectric.buildActivity(WXPayEntryActivity::class.java).setup().get()
            .onResp(PayResp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL })
        idle()
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun walletPayClosesThePageOnTheOrderDetail() {
        val activity = launch()
        // Page 2 is the wallet. It pays through the mCoin path, then finishes the screen and opens
        // another one carrying the order number.
        pay(activity, 2)
        await { activity.isFinishing }
        assertEquals("R100", server.requests.last { it.path == "/bike/pay/mCoin" }.params["orderNo"])
        assertEquals("R100", shadowOf(activity).nextStartedActivity.getStringExtra("orderNo"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun paidInWechatTheResumedPageOpensTheFinishPage() {
        // WeChat is installed before launch so that page 0 can hand the payment to it.
        installWeChat()
        AppUtils.token = "T1"
        val app = RuntimeEnvironment.getApplication()
        ActivityNavigator.startPayment(app, "R100")
        val controller = Robolectric.buildActivity(PaymentActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val activity = controller.get().also { a -> await { a.payList != null } }
        pay(activity, 0)
        // After the WeChat hand-off, the order check path is made to report pay status 1.
        server.answer("/bike/get/cost/detail/new/coupon/checked", "{\"code\":200,\"message\":\"success\",\"data\":{\"orderNo\":\"R100\",\"orderPayStatus\":1}}")
        // The pause and resume act as the return from WeChat. The resumed screen checks the order
        // again, finds it paid, opens PayFinishActivity and finishes.
        controller.pause().resume()
        await { activity.isFinishing }
        // The canned paid answer is cleared so later tests see an unpaid order.
        server.answer("/bike/get/cost/detail/new/coupon/checked", null)
        assertEquals(com.dalribex.mebikeapp.feature.pay.finish.PayFinishActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
