/*
 * Covers buying a card from the user center, and the cash deposit it may require. It runs against
 * a shared stub server and a fake WeChat API from installWeChat that records what is sent. Tests
 * override the card-type and deposit-query replies per scenario and reload by pausing and resuming
 * the activity. @After restores the token, the WeChat API and both default replies. Results are
 * read from the server's recorded requests, the fake's sent list and the dialogs found by tag.
 */
package com.dalribex.mebikeapp.feature.belletor

import android.os.Looper
import app.util2.AppUtils
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.dalribex.mebikeapp.feature.belletor.buycard.BuyBelleTorActivity
import com.dalribex.mebikeapp.feature.belletor.buycashdeposit.BuyCashDepositActivity
import com.dalribex.mebikeapp.feature.belletor.detail.WithdrawCardDetailActivity
import com.dalribex.mebikeapp.feature.belletor.dialog.BuyBelleTorDialog
import com.dalribex.mebikeapp.feature.belletor.dialog.NoBuyBelleTorConditionDialog
import com.dalribex.mebikeapp.feature.usercenter.wallet.deposit.DepositSelectActivity
import com.mmuu.travel.client.R
import com.tencent.mm.opensdk.modelpay.PayReq
import org.junit.After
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
import screen.ScreenUtils
import stubs.server.StubServer
import testutil.installWeChat

/** The card bought from the user center (belletor/buycard) and the cash deposit it may ask for. */
@RunWith(RobolectricTestRunner::class)
class CardAndDepositPurchaseTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    /**
     * Runs before each test, after the instance fields below have captured the previous token and
     * WeChat API.
     */
    @Before fun signIn() { ScreenUtils.token = "t1"; ScreenUtils.sessionId = "session-1"; ScreenUtils.userId = 7 }
    @After fun forget() { ScreenUtils.token = savedToken; AppUtils.wxApi = savedWeChat; server.answer("/bike/unlimitedCard/type/v2", null); server.answer("/bike/guarantee/query", null) }

    /**
     * JUnit builds a new instance per test, so these hold the values from before the test changes
     * them, for forget to put back.
     */
    private val savedToken = ScreenUtils.token
    private val savedWeChat = AppUtils.wxApi

    /**
     * With the default condition, which never holds, the loop pumps for the full five seconds; the
     * body always runs at least once.
     */
    private fun idle(until: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + 5_000
        do { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } while (!until() && System.currentTimeMillis() < end)
    }

    private fun posted(path: String) = server.requests.lastOrNull { it.path == path }
    private fun ok(data: String) = """{"code":200,"message":"success","data":$data}"""
    /**
     * Two products: id 31 for 30 and id 32 for 45. vipType and cashDepositStatus decide which path
     * confirm takes.
     */
    private fun cards(vipType: Int, depositStatus: Int = 0) = ok("""{"notices":["押金或米币满足其一即可办卡"],"unlimitedCardProducts":[{"id":31,"amount":30},{"id":32,"amount":45}],
        "shareReward":5,"vipTypeDesc":"缴纳押金","vipType":$vipType,"cashDepositStatus":$depositStatus,"unlimitedCardState":0,"unlimitedCardStateDesr":"立即办理"}""")
    /**
     * Throws when nothing carries the tag or when the fragment is not a DialogFragment.
     */
    private fun FragmentActivity.dialog(tag: String) = supportFragmentManager.findFragmentByTag(tag) as DialogFragment

    @Test
    fun cardNeedsItsConditionThenIsPrePaidAndStaysUnpaid() {
        val weChat = installWeChat()
        server.answer("/bike/unlimitedCard/type/v2", cards(vipType = 0))
        val controller = Robolectric.buildActivity(BuyBelleTorActivity::class.java).setup()
        val activity = controller.get()
        idle { activity.confirmButton.isEnabled }
        // The first product is selected by default, so 30 is shown as 30.0.
        assertEquals("30.0", activity.amountTextView.text.toString())
        activity.confirmButton.performClick()
        idle()
        // vipType 0 leaves the condition unmet, so confirm shows the condition dialog instead of
        // the pay dialog.
        assertTrue(activity.dialog("dialog") is NoBuyBelleTorConditionDialog)
        // Dismissed synchronously so the tag is free for the pay dialog later.
        activity.dialog("dialog").dismissNow()

        server.answer("/bike/unlimitedCard/type/v2", cards(vipType = 1))
        // Pausing and resuming reloads the card types, now with vipType 1.
        controller.pause().resume()
        idle { posted("/bike/unlimitedCard/type/v2") != null && activity.presenter22.vipType == 1 }
        // Selects index 1, the 45 product, whose id 32 the pre-pay must carry.
        activity.cardInfoAdapter.itemClickListener.onItemClick(1)
        assertEquals("45.0", activity.amountTextView.text.toString())
        activity.confirmButton.performClick()
        idle()
        val pay = activity.dialog("dialog") as BuyBelleTorDialog
        assertEquals("45.0", pay.requireView().findViewById<TextView>(R.id.amountTextView).text.toString())
        pay.requireView().findViewById<View>(R.id.confirmButton).performClick()
        idle { weChat.sent.isNotEmpty() }
        val params = posted("/bike/pre/pay")!!.params
        assertEquals("6", params["paymentType"])
        assertEquals("32", params["unlimitedCardId"])
        // prepayId pp1 and order R100 come from the stub's pre-pay reply.
        assertEquals("pp1", (weChat.sent.single() as PayReq).prepayId)
        assertEquals("R100", activity.presenter22.orderNo)
    }

    @Test
    fun aReloadListingFewerCardsStillUpdatesTheScreen() {
        server.answer("/bike/unlimitedCard/type/v2", cards(vipType = 1))
        val controller = Robolectric.buildActivity(BuyBelleTorActivity::class.java).setup()
        val activity = controller.get()
        idle { activity.confirmButton.isEnabled }
        activity.cardInfoAdapter.itemClickListener.onItemClick(1)
        // Index 1 was selected from two products; the reload lists only one. The share reward
        // changing to 6 shows the screen took the new reply, and confirm then opens no dialog.
        server.answer("/bike/unlimitedCard/type/v2", ok("""{"unlimitedCardProducts":[{"id":31,"amount":30}],"shareReward":6,"vipTypeDesc":"缴纳押金",
            "vipType":1,"cashDepositStatus":0,"unlimitedCardState":0,"unlimitedCardStateDesr":"立即办理"}"""))
        controller.pause().resume()
        idle { activity.shareMoneyTextView.text.toString() == "￥6.0" }
        assertEquals("￥6.0", activity.shareMoneyTextView.text.toString())
        activity.confirmButton.performClick()
        idle()
        assertEquals(null, activity.supportFragmentManager.findFragmentByTag("dialog"))
    }

    @Test
    fun aDepositMemberIsOfferedTheDepositBackBeforeBuying() {
        // vipType 2 with cashDepositStatus 1 makes confirm ask about the deposit first. Accepting
        // posts the guarantee return and then shows the pay dialog.
        server.answer("/bike/unlimitedCard/type/v2", cards(vipType = 2, depositStatus = 1))
        val activity = Robolectric.buildActivity(BuyBelleTorActivity::class.java).setup().get()
        idle { activity.confirmButton.isEnabled }
        activity.confirmButton.performClick()
        idle()
        activity.dialog("doubleDialog").requireView().findViewById<View>(R.id.confirmButton).performClick()
        idle { posted("/bike/guarantee/back") != null && activity.supportFragmentManager.findFragmentByTag("dialog") != null }
        assertTrue(activity.dialog("dialog") is BuyBelleTorDialog)
    }

    @Test
    fun depositRecordsOpenFromTheDepositScreen() {
        val activity = Robolectric.buildActivity(BuyCashDepositActivity::class.java).setup().get()
        // The right button starts the records screen, and its intent is used to build a second
        // activity.
        activity.setRightButtonClickListener(activity.rightButton)
        val records = Robolectric.buildActivity(WithdrawCardDetailActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val end = System.currentTimeMillis() + 10_000 // the refresh starts after its animation
        while (records.records.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); Thread.sleep(20)
        }
        assertEquals(listOf("缴纳保证金", "退还保证金"), records.records.map { it.changeTitle })
    }

    @Test
    fun depositIsPaidWhileUnpaidAndWithdrawnOncePaid() {
        installWeChat()
        // A payList entry with status 0 is unpaid. The confirm label switches to the pay text, and
        // the amount shown is the entry's title, 99.
        server.answer("/bike/guarantee/query", ok("""{"payList":[{"listType":0,"status":0,"title":"99"}]}"""))
        val controller = Robolectric.buildActivity(BuyCashDepositActivity::class.java).setup()
        val activity = controller.get()
        idle { activity.confirmButton.text.toString() == "缴纳" }
        assertEquals("99", activity.amountTextView.text.toString())
        activity.confirmButton.performClick()
        idle()
        assertEquals("99", activity.dialog("dialog").requireView().findViewById<TextView>(R.id.amountTextView).text.toString())
        activity.dialog("dialog").requireView().findViewById<View>(R.id.confirmButton).performClick()
        idle { posted("/bike/pre/pay") != null }
        // paymentType 7 for the deposit, against 6 for the card.
        assertEquals("7", posted("/bike/pre/pay")!!.params["paymentType"])

        // Status 1 marks the deposit paid. After the reload, confirm switches to the withdraw text
        // and opens the deposit choice with amount 99.0 and intentType 2.
        server.answer("/bike/guarantee/query", ok("""{"payList":[{"listType":0,"status":1,"title":"99"}]}"""))
        controller.pause().resume()
        idle { activity.confirmButton.text.toString() == "提现" }
        Thread.sleep(1100) // taps are taken at most once a second
        activity.confirmButton.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(DepositSelectActivity::class.java.name, next.component!!.className)
        assertEquals(99.0, next.getDoubleExtra("amount", 0.0), 0.0)
        assertEquals(2, next.getIntExtra("intentType", 0))
    }
}
