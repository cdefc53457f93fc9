/*
 * Covers the BelleTor card screens against a shared stub server. The introduction and
 * buy-condition screens render figures from the stub replies. The buy screen posts a pre-pay with
 * the chosen channel and invite code, and checks a paid order on return. The share, withdraw and
 * conversion screens show their data and post their requests. Every test signs in through
 * ScreenUtils first, waits with idle, and inspects what the server recorded through posted.
 */
package com.dalribex.mebikeapp.feature.belletor

import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.dalribex.mebikeapp.feature.belletor.buy.BuyBelleTorActivity
import com.dalribex.mebikeapp.feature.belletor.condition.BuyConditionActivity
import com.dalribex.mebikeapp.feature.belletor.introduce.BelleTorIntroduceActivity
import com.dalribex.mebikeapp.feature.belletor.share.OtherShareActivity
import com.dalribex.mebikeapp.feature.belletor.withdrawdeposit.WithdrawDepositActivity
import com.dalribex.mebikeapp.feature.belletor.withdrawdeposit.conversion_mibi.ConversionMoneyActivity
import com.dalribex.mebikeapp.data.response.infinite.BelleTorIntroduceResponse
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
class BelleTorScreensTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    /**
     * Runs before each test so requests carry a session and a user id.
     */
    @Before fun signIn() { ScreenUtils.sessionId = "session-1"; ScreenUtils.userId = 7 }

    /**
     * The loop body runs at least once. With the default condition, which never holds, it keeps
     * pumping for the full five seconds, giving queued work time to settle.
     */
    private fun idle(until: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + 5_000
        do { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } while (!until() && System.currentTimeMillis() < end)
    }

    /**
     * Returns the most recent recorded request to the path, or null when none was made.
     */
    private fun posted(path: String) = server.requests.lastOrNull { it.path == path }

    @Test
    fun introduceShowsTheCardAndConfirmOpensTheBuyScreen() {
        val activity = Robolectric.buildActivity(BelleTorIntroduceActivity::class.java).setup().get()
        idle { activity.findViewById<TextView>(R.id.priceTextView).text.isNotEmpty() }
        assertEquals("30", activity.findViewById<TextView>(R.id.priceTextView).text.toString())
        assertEquals("￥5", activity.findViewById<TextView>(R.id.shareMoneyTextView).text.toString())
        activity.findViewById<TextView>(R.id.confirmButton).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(BuyBelleTorActivity::class.java.name, next.component!!.className)
        // Product id 11 and price "30" come from the stub's introduction reply and are handed to
        // the buy screen as extras.
        assertEquals(11, next.getIntExtra("productId", 0))
        assertEquals("30", next.getStringExtra("price"))
    }

    @Test
    fun buyConditionShowsPriceAndTheCoinsStillNeeded() {
        val activity = Robolectric.buildActivity(BuyConditionActivity::class.java).setup().get()
        idle { posted("/bike/unlimitedCard/buy/condition") != null && activity.findViewById<TextView>(R.id.needRechargeCountTextView).text.isNotEmpty() }
        assertEquals("99", activity.findViewById<TextView>(R.id.priceTextView).text.toString())
        assertEquals("还需充值50米币", activity.findViewById<TextView>(R.id.curMibiCountTextView).text.toString())
        assertEquals("50", activity.findViewById<TextView>(R.id.needRechargeCountTextView).text.toString())
    }

    @Test
    fun buyCardPostsThePrePayWithTheChosenChannelAndInviteCode() {
        val title = BelleTorIntroduceResponse.DataBean.TitileBean().apply { title = "月卡" }
        val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), BuyBelleTorActivity::class.java)
            .putExtra("productId", 11).putExtra("count", 1).putExtra("price", "30").putExtra("titleBean", title)
        val activity = Robolectric.buildActivity(BuyBelleTorActivity::class.java, intent).setup().get()
        assertEquals("￥30", activity.findViewById<TextView>(R.id.priceTextView).text.toString())
        assertEquals("月卡", activity.findViewById<TextView>(R.id.titleTextView).text.toString())
        // Selecting the Alipay row makes the pre-pay carry payMethod 2.
        activity.findViewById<android.view.View>(R.id.aliPayLayout).performClick()
        // The spaces around the code are trimmed before posting, as the invatedUserId check shows.
        activity.findViewById<EditText>(R.id.inviteCodeEditText).setText(" AB12 ")
        activity.findViewById<android.view.View>(R.id.confirmButton).performClick()
        idle { posted("/bike/pre/pay") != null }
        val params = posted("/bike/pre/pay")!!.params
        assertEquals("2", params["payMethod"])
        // paymentType 6 is the card purchase; the cash deposit in CardAndDepositPurchaseTest posts
        // 7.
        assertEquals("6", params["paymentType"])
        assertEquals("11", params["unlimitedCardId"])
        assertEquals("AB12", params["invatedUserId"])
    }

    @Test
    fun paidCardOrderIsCheckedOnReturnAndTheBuyScreenCloses() {
        // Answers the order check with success and empty data. The finally block restores the
        // default reply even if the test fails.
        server.answer("/bike/check/order/status/base", "{\"code\":200,\"message\":\"success\",\"data\":{}}")
        try {
            val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), BuyBelleTorActivity::class.java)
                .putExtra("productId", 11).putExtra("count", 1).putExtra("price", "30")
            val controller = Robolectric.buildActivity(BuyBelleTorActivity::class.java, intent).setup()
            val activity = controller.get()
            // The order number is set before the pause and resume, so the resume that follows
            // leaving the screen has an order to check.
            activity.presenter_.orderNo = "R100"
            controller.pause().resume()
            // Idles until the success reply closes the screen or five seconds pass.
            idle { activity.isFinishing }
            assertEquals("R100", posted("/bike/check/order/status/base")!!.params["orderNo"])
            assertTrue(activity.isFinishing)
        } finally {
            server.answer("/bike/check/order/status/base", null)
        }
    }

    @Test
    fun shareScreenShowsTheInviteCodeAndReward() {
        val activity = Robolectric.buildActivity(OtherShareActivity::class.java).setup().get()
        idle { activity.findViewById<TextView>(R.id.adoptShareCodeTv).text.isNotEmpty() }
        assertEquals("AB12", activity.findViewById<TextView>(R.id.adoptShareCodeTv).text.toString())
        assertEquals("可领取5元现金", activity.findViewById<TextView>(R.id.adoptShareDescTv).text.toString())
    }

    @Test
    fun withdrawDepositAsksFirstThenPostsTheRefund() {
        // The intent has no component; buildActivity fills it in. An amount of 99.0 is shown
        // without decimals.
        val intent = Intent().putExtra("intentStatus", 1).putExtra("amount", 99.0)
        val activity = Robolectric.buildActivity(WithdrawDepositActivity::class.java, intent).setup().get()
        assertEquals("99元", activity.findViewById<TextView>(R.id.amountTotalTextView).text.toString())
        activity.findViewById<android.view.View>(R.id.confirmButton).performClick()
        // Waits the full five seconds so the confirmation dialog is attached before it is looked
        // up.
        idle()
        val dialog = (activity as FragmentActivity).supportFragmentManager.findFragmentByTag("doubleDialog")!!
        dialog.requireView().findViewById<android.view.View>(R.id.confirmButton).performClick()
        idle { activity.isFinishing }
        assertTrue(posted("/bike/refund/auditing") != null)
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun conversionAmountRefusesAPastedNumberWithTwoDots() {
        val intent = Intent().putExtra("ratio", 1.0).putExtra("amount", 20.0)
        val activity = Robolectric.buildActivity(ConversionMoneyActivity::class.java, intent).setup().get()
        val input = activity.findViewById<EditText>(R.id.inputMoneyEditText)
        // Setting the whole string at once, as a paste does, is rejected and leaves the field
        // empty.
        input.setText("1.2.3")
        assertEquals("", input.text.toString())
    }

    @Test
    fun conversionRefusesAnAmountOverTheBalanceAndPostsAValidOne() {
        val intent = Intent().putExtra("ratio", 1.0).putExtra("amount", 20.0)
        val activity = Robolectric.buildActivity(ConversionMoneyActivity::class.java, intent).setup().get()
        val input = activity.findViewById<EditText>(R.id.inputMoneyEditText)
        val confirm = activity.findViewById<android.view.View>(R.id.confirmButton)
        // 30 exceeds the 20.0 balance passed in the intent, so confirm is disabled. 12 fits and is
        // posted as 12.0.
        input.setText("30")
        assertEquals(false, confirm.isEnabled)
        input.setText("12")
        confirm.performClick()
        idle { posted("/join/conversionCoin/convert") != null && activity.isFinishing }
        assertEquals("12.0", posted("/join/conversionCoin/convert")!!.params["amount"])
        assertEquals("转换成功", ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
    }
}
