/*
 * Tests the join order screens against one StubServer shared by the whole class. It covers details
 * for each order status, the join payment screen and the contract list. Tests share ScreenUtils'
 * token, session and user, and AppUtils.wxApi. These are set per test and put back afterwards.
 * openOrder scripts the detail reply before launching, and every test that uses it resets the
 * reply in a finally block so later tests see the default detail. Without a scripted reply, the
 * default detail for J300 is an unpaid order for 30000.
 */
package com.dalribex.mebikeapp.feature.join

import android.app.Activity
import java.time.Duration
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import app.util2.AppUtils
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dalribex.mebikeapp.feature.join.buy.JoinBuyActivity
import com.dalribex.mebikeapp.feature.join.contract.ContractActivity
import com.dalribex.mebikeapp.feature.join.details.JoinDetailsActivity
import com.mmuu.travel.client.R
import com.tencent.mm.opensdk.modelpay.PayReq
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import screen.ScreenUtils
import stubs.server.StubServer
import testutil.installWeChat
import testutil.startRouter
import com.dalribex.join.ui.JoinInputAlipayAccountActivity

@RunWith(RobolectricTestRunner::class)
class JoinOrderScreensTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    @Before fun signIn() { ScreenUtils.token = "t1"; ScreenUtils.sessionId = "session-1"; ScreenUtils.userId = 7 }

    private val savedToken = ScreenUtils.token
    private val savedWeChat = AppUtils.wxApi
    @After fun restore() { ScreenUtils.token = savedToken; AppUtils.wxApi = savedWeChat }

    /**
     * The default condition is never true, so a bare idle() pumps for the full 5 seconds. It gives
     * late replies a chance to act before a negative assertion.
     */
    private fun idle(until: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + 5_000
        do { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) } while (!until() && System.currentTimeMillis() < end)
    }

    private fun posted(path: String) = server.requests.lastOrNull { it.path == path }
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()

    private fun lists(view: View): List<RecyclerView> = when (view) {
        is RecyclerView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Measures and lays out the list, then returns it, so a call can chain straight into
     * getChildAt.
     */
    private fun RecyclerView.laidOut() = apply { measure(0, 0); layout(0, 0, 1000, 4000) }

    @Test
    fun unpaidJoinOrderOpensItsPaymentOrIsGivenUp() {
        val activity = Robolectric.buildActivity(JoinDetailsActivity::class.java, Intent().putExtra("orderNo", "J300")).setup().get()
        idle { activity.text(R.id.amountTextView) == "30000" }
        assertEquals("J300", posted("/join/order/detail")!!.params["orderNo"])
        assertEquals("待支付", activity.text(R.id.introduceTextView))
        activity.click(R.id.bottomViewOkRightTv)
        val pay = shadowOf(activity).nextStartedActivity
        assertEquals(JoinBuyActivity::class.java.name, pay.component!!.className)
        assertEquals("王五", pay.getStringExtra("contractRealName"))
        assertEquals("30000", pay.getStringExtra("joinMoney"))
        // The left button gives the order up. The test then expects leaving with back to report
        // result code 11, the same code it expects when a renewal closes the screen.
        activity.click(R.id.bottomViewOkLeftTv)
        idle { posted("/join/abandon/order") != null }
        assertEquals("J300", posted("/join/abandon/order")!!.params["orderNo"])
        activity.onBackPressed()
        assertEquals(11, shadowOf(activity).resultCode)
    }

    @Test
    fun operatingOrderLoadsOnceAndIsSoldFromTheHighlightedDialogAndAServerRefusalIsShown() {
        // Counting before the launch lets the assertion below prove that exactly one detail
        // request is made.
        val loads = server.requests.count { it.path == "/join/order/detail" }
        // colorValue 不再 is a piece of popContent. The test checks that it reaches the sell
        // dialog's arguments alongside the content text.
        val activity = openOrder(""""orderStatus":2,"statusText":"收益中","popTitle":"出售加盟","popContent":"出售后不再获得收益","colorValue":"不再"""")
        val sell = activity.findViewById<View>(R.id.sellButton)
        idle { activity.text(R.id.introduceTextView) == "收益中" && sell.visibility == View.VISIBLE }
        assertEquals(loads + 1, server.requests.count { it.path == "/join/order/detail" })
        assertEquals(activity.getColor(R.color.text_third_color), activity.findViewById<TextView>(R.id.introduceTextView).currentTextColor)
        sell.performClick()
        var shown: androidx.fragment.app.Fragment? = null
        // Waits until the fragment tagged sellDialog has a view, not merely until it exists,
        // before reading its text views.
        idle { shown = activity.supportFragmentManager.findFragmentByTag("sellDialog"); shown?.view != null }
        val dialog = shown!!
        assertEquals("不再", dialog.requireArguments().getString("colorValue"))
        assertEquals("出售后不再获得收益", dialog.requireView().findViewById<TextView>(R.id.contentTextView).text.toString())
        dialog.requireView().findViewById<View>(R.id.confirmButton).performClick()
        // Scripted only after the confirm tap, so the launch-time load has already succeeded. The
        // test expects a detail request to follow the sell and its failure message to be toasted.
        server.answer("/join/order/detail", """{"code":500,"message":"订单不存在"}""")
        idle { ShadowToast.getTextOfLatestToast() == "订单不存在" }
        assertEquals("J300", posted("/join/sell/order")!!.params["orderNo"])
        assertEquals("订单不存在", ShadowToast.getTextOfLatestToast())
        server.answer("/join/order/detail", null)
    }

    @Test
    fun soldOrderOpensItsPayeeAccountInputThroughTheRouter() {
        // The payee account screen is started through the router on the application, so the start
        // is read from the app's shadow rather than the activity's.
        val app = startRouter()
        try {
            val activity = openOrder(""""orderStatus":4,"statusText":"已出售","amount":"30000","showAlipayBtn":1""")
            val account = activity.findViewById<View>(R.id.alipayAccountButton)
            idle { account.visibility == View.VISIBLE }
            account.performClick()
            val next = shadowOf(app).nextStartedActivity
            assertEquals(JoinInputAlipayAccountActivity::class.java.name, next.component!!.className)
            assertEquals("J300", next.getStringExtra("orderNo"))
        } finally {
            server.answer("/join/order/detail", null)
        }
    }

    /**
     * The caller's text is spliced into the data object ahead of the shared contract fields. It
     * must therefore be bare comma-separated key-value pairs without braces. The activity is
     * launched after scripting, so its first load sees this reply.
     */
    private fun openOrder(detail: String): JoinDetailsActivity {
        server.answer("/join/order/detail", """{"code":200,"message":"success","data":{$detail,"contractRealName":"王五",
            "contractIdCard":"330100199001011234","contactMobile":"13800000000"}}""")
        return Robolectric.buildActivity(JoinDetailsActivity::class.java, Intent().putExtra("orderNo", "J300")).setup().get()
    }

    @Test
    fun operatingOrderIsRenewedFromItsRenewalButtonAndTheScreenCloses() {
        try {
            val activity = openOrder(""""orderStatus":2,"statusText":"收益中","amount":"30000","renewable":1""")
            val renew = activity.findViewById<TextView>(R.id.renewalButton)
            idle { renew.visibility == View.VISIBLE }
            assertEquals("续期", renew.text.toString())
            renew.performClick()
            idle { activity.isFinishing }
            assertEquals("J300", posted("/join/handle/renewal")!!.params["orderNo"])
            // The renewal sends status 7 and the cancel test sends status 2. These match the
            // orderStatus values of the two test orders, 续期待运营 and 收益中.
            assertEquals("7", posted("/join/handle/renewal")!!.params["status"])
            assertEquals(11, shadowOf(activity).resultCode)
        } finally {
            server.answer("/join/order/detail", null)
        }
    }

    @Test
    fun cancellingARenewalKeepsTheOrderOpenAndReloadsIt() {
        try {
            val activity = openOrder(""""orderStatus":7,"statusText":"续期待运营","amount":"30000","cancelRenewable":1""")
            val cancel = activity.findViewById<TextView>(R.id.renewalButton)
            idle { cancel.text.toString() == "取消续期" }
            // Counted once the cancel label shows. The test expects two more detail requests after
            // the cancel, so it waits for at least two and then asserts exactly two.
            val loads = server.requests.count { it.path == "/join/order/detail" }
            cancel.performClick()
            idle { server.requests.count { it.path == "/join/order/detail" } >= loads + 2 }
            assertEquals("2", posted("/join/handle/renewal")!!.params["status"])
            assertEquals(loads + 2, server.requests.count { it.path == "/join/order/detail" })
            assertFalse(activity.isFinishing)
        } finally {
            server.answer("/join/order/detail", null)
        }
    }

    @Test
    fun joinPaymentNeedsEveryFieldThenIsPrePaidAndStaysUnpaid() {
        val weChat = installWeChat()
        // contractMobile is empty, so the first pay tap must stop with the phone prompt. The given
        // name leaves realNameEt disabled.
        val intent = Intent().putExtra("joinMoney", "30000").putExtra("contractRealName", "王五")
            .putExtra("contractIdCard", "330100199001011234").putExtra("contractMobile", "").putExtra("orderNo", "J300")
        val controller = Robolectric.buildActivity(JoinBuyActivity::class.java, intent).setup()
        val activity = controller.get()
        assertEquals("￥30000", activity.text(R.id.topMoneyTv))
        assertFalse(activity.findViewById<EditText>(R.id.realNameEt).isEnabled)
        activity.click(R.id.confirmPayTv)
        assertEquals("请输入您的手机号", ShadowToast.getTextOfLatestToast())
        activity.findViewById<EditText>(R.id.phoneNumberEt).setText("13800000000")
        Thread.sleep(1100) // taps are taken at most once a second
        activity.click(R.id.confirmPayTv)
        idle { weChat.sent.isNotEmpty() }
        val params = posted("/join/pay/order")!!.params
        assertEquals("王五", params["name"])
        assertEquals("30000", params["payAmount"])
        assertEquals("1", params["type"])
        assertTrue(weChat.sent.single() is PayReq)
        // Pausing and resuming is expected to trigger a pay status query. The full idle then gives
        // any late reaction time before checking that the page stays open with no dialog.
        controller.pause().resume()
        idle { posted("/join/order/pay/status") != null }
        idle()
        assertFalse(activity.isFinishing)
        assertEquals(null, activity.supportFragmentManager.fragments.firstOrNull { it is androidx.fragment.app.DialogFragment })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun joinPaymentShowsWhichChannelIsChosen() {
        val activity = Robolectric.buildActivity(JoinBuyActivity::class.java, Intent().putExtra("joinMoney", "30000")).setup().get()
        // Draws the ImageView's current drawable into a 48 by 48 bitmap. NATIVE graphics mode
        // makes the drawing produce real pixels for the sameAs comparisons.
        fun picture(id: Int) = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888).also {
            activity.findViewById<ImageView>(id).drawable.apply { setBounds(0, 0, 48, 48) }.draw(Canvas(it))
        }
        val chosen = picture(R.id.wechatSelectImageView)
        // WeChat starts as the chosen channel. After tapping the other channel's layout, its
        // indicator must match the chosen picture.
        assertFalse(chosen.sameAs(picture(R.id.aliSelectImageView)))
        activity.click(R.id.aliPayLayout)
        assertTrue(chosen.sameAs(picture(R.id.aliSelectImageView)))
    }

    @Test
    fun contractsAreListedAndOpenTheirPageOrDownloadAddress() {
        val activity = Robolectric.buildActivity(ContractActivity::class.java).setup().get()
        var list: RecyclerView? = null
        // Matched by adapter class, because each contract card holds its own inner list of
        // contracts.
        idle { list = lists(activity.window.decorView).firstOrNull { it.adapter is com.dalribex.mebikeapp.feature.join.contract.ContractAdapter && it.adapter!!.itemCount > 0 }; list != null }
        assertEquals("1", posted("/join/get/syvaNex")!!.params["pageNum"])
        val card = list!!.laidOut().getChildAt(0)
        assertEquals("J300", card.findViewById<TextView>(R.id.contractOrderNoTv).text.toString())
        val row = card.findViewById<RecyclerView>(R.id.contractRecyclerView).laidOut().getChildAt(0)
        assertEquals("加盟协议", row.findViewById<TextView>(R.id.contractNameTv).text.toString())
        row.findViewById<View>(R.id.itemView).performClick()
        val page = shadowOf(activity).nextStartedActivity
        // Any extra holding the contract page address passes, so the test does not depend on the
        // extra's key name.
        assertTrue(page.extras!!.keySet().any { page.extras!!.get(it) == "https://join.example/contract/1" })
        row.findViewById<View>(R.id.loadContractButton).performClick()
        // A full idle lets the copy dialog's fragment transaction commit before it is looked up by
        // its tag.
        idle()
        val copy = (activity as FragmentActivity).supportFragmentManager.findFragmentByTag("CopyDownloadUrlDialog")!!
        assertEquals("https://join.example/down/1", copy.requireArguments().getString("downloadUrl"))
    }
}
