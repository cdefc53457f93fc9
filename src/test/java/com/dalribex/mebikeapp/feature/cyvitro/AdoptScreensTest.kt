/*
 * Exercises the adoption screens against the stub server: choosing a product, paying for it,
 * reading yesterday's income, withdrawing and quitting. Each test builds one activity and waits on
 * the looper until a view is filled or a request is recorded. It then checks what the screen shows
 * and the parameters it posted. Sign-in is set directly on ScreenUtils before each test.
 */
package com.dalribex.mebikeapp.feature.cyvitro

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.dalribex.mebikeapp.feature.cyvitro.adoptselect.AdoptSelectActivity
import com.dalribex.mebikeapp.feature.cyvitro.pay.AdoptPayActivity
import com.dalribex.mebikeapp.feature.cyvitro.quitadopt.QuitAdoptActivity
import com.dalribex.mebikeapp.feature.cyvitro.withdraw.AdoptWithdrawActivity
import com.dalribex.mebikeapp.feature.cyvitro.yesterdayincome.YesterdayIncomeActivity
import com.mmuu.travel.client.R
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

@RunWith(RobolectricTestRunner::class)
class AdoptScreensTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    /**
     * Gives every screen a session and user id before it starts, so its requests go out signed in.
     */
    @Before fun signIn() { ScreenUtils.sessionId = "session-1"; ScreenUtils.userId = 7 }

    /**
     * The do-while idles the looper at least once even when the condition already holds. With the
     * default condition it runs the full five seconds, and on timeout it returns silently.
     */
    private fun idle(until: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + 5_000
        do { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } while (!until() && System.currentTimeMillis() < end)
    }

    /**
     * Returns the last recorded request for the path, or null if none. The record is never cleared
     * in this class, so a match can come from an earlier test.
     */
    private fun posted(path: String) = server.requests.lastOrNull { it.path == path }
    private fun android.app.Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun adoptSelectShowsBothProductsAndOpensThePayPageOfTheSecond() {
        val activity = Robolectric.buildActivity(AdoptSelectActivity::class.java).setup().get()
        // Waits on the second card's title because the cards are filled only after the product
        // reply arrives.
        idle { activity.text(R.id.adpotSelectcardTwoTitleTv).isNotEmpty() }
        assertEquals("3999", activity.text(R.id.adpotSelectcardOneTitleTv))
        assertEquals("认养两年", activity.text(R.id.adpotSelectcardTwoDescTv))
        // The second card's button opens the pay page, passing that product's id and style as
        // extras.
        activity.findViewById<View>(R.id.adoptOkTwo).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(AdoptPayActivity::class.java.name, next.component!!.className)
        assertEquals(22, next.getIntExtra("productId", 0))
        assertEquals(2, next.getIntExtra("productStyle", 0))
    }

    @Test
    fun adoptPayCountsTheAmountAndPostsTheOrder() {
        // The price goes in as a Double, and the page prints it without decimals: 4999.0 shows as
        // "￥4999".
        val intent = Intent().putExtra("productId", 22).putExtra("price", 4999.0).putExtra("productStyle", 2).putExtra("title", "认养两年")
        val activity = Robolectric.buildActivity(AdoptPayActivity::class.java, intent).setup().get()
        assertEquals("￥4999", activity.text(R.id.payAmountTextView))
        // One tap on add moves the count from 1 to 2 and the total to 2 × 4999 = 9998.
        activity.findViewById<View>(R.id.addButton).performClick()
        assertEquals("2", activity.text(R.id.amountTextView))
        assertEquals("￥9998", activity.text(R.id.payAmountTextView))
        activity.findViewById<EditText>(R.id.inviteCodeEditText).setText("AB12")
        activity.findViewById<View>(R.id.confirmButton).performClick()
        idle { posted("/bike/adopt/order/pay") != null }
        val params = posted("/bike/adopt/order/pay")!!.params
        assertEquals("22", params["productId"])
        assertEquals("2", params["orderNumber"])
        // The invite code field is posted under adoptUserId. No channel was tapped in this test,
        // and payMethod goes out as "1".
        assertEquals("AB12", params["adoptUserId"])
        assertEquals("1", params["payMethod"])
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun adoptPayShowsWhichChannelIsChosenAndWhichCountButtonAdds() {
        // Built without extras, since only the drawables are compared.
        val activity = Robolectric.buildActivity(AdoptPayActivity::class.java).setup().get()
        // Draws an image view's current drawable into a 48×48 bitmap so two views can be compared
        // pixel by pixel; NATIVE graphics mode makes the drawing real.
        fun picture(id: Int) = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888).also {
            activity.findViewById<ImageView>(id).drawable.apply { setBounds(0, 0, 48, 48) }.draw(Canvas(it))
        }
        val chosen = picture(R.id.wechatSelectImageView)
        // At first the WeChat image and the Ali image differ. After the Ali row is tapped, the Ali
        // image matches what WeChat showed before, so the chosen picture has moved.
        assertFalse(chosen.sameAs(picture(R.id.aliSelectImageView)))
        activity.findViewById<View>(R.id.aliPayLayout).performClick()
        assertTrue(chosen.sameAs(picture(R.id.aliSelectImageView)))
        assertFalse(picture(R.id.addButton).sameAs(picture(R.id.subtractButton)))
    }

    @Test
    fun yesterdayIncomeShowsTheAmountsAndOpensTheWithdrawal() {
        val activity = Robolectric.buildActivity(YesterdayIncomeActivity::class.java).setup().get()
        // Waits for both the income text and the orders request, which the screen loads
        // separately.
        idle { activity.text(R.id.yesterdayIncomeTextView).isNotEmpty() && posted("/bike/user/adopt/orders") != null }
        assertEquals("2.50", activity.text(R.id.yesterdayIncomeTextView))
        assertEquals("30.00", activity.text(R.id.incomeTotalTextView))
        activity.findViewById<View>(R.id.canWithdrawLabel).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(AdoptWithdrawActivity::class.java.name, next.component!!.className)
        // The withdraw screen is built from the intent the income page started; the test only
        // waits for its info request.
        Robolectric.buildActivity(AdoptWithdrawActivity::class.java, next).setup()
        idle { posted("/bike/adopt/withdraw/info") != null }
    }

    @Test
    fun withdrawRefusesAMissingNameThenPostsTheApplication() {
        val intent = Intent().putExtra("type", 1)
        val activity = Robolectric.buildActivity(AdoptWithdrawActivity::class.java, intent).setup().get()
        // With type 1 in the extras, the screen loads its info from the join endpoint rather than
        // the adopt one; the extra idle lets that reply settle into the views.
        idle { posted("/join/get/join/withdraw/info") != null }
        idle()
        activity.findViewById<EditText>(R.id.adoptWithdrawNumEt).setText("20")
        activity.findViewById<View>(R.id.adoptWithdrawOkTv).performClick()
        // The amount is filled but the name is empty, so the tap stops with a toast and posts
        // nothing.
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast())
        activity.findViewById<EditText>(R.id.adoptWithdrawNameEt).setText("张三")
        activity.findViewById<EditText>(R.id.adoptWithdrawAlipayaccountEt).setText("zs@pay.example")
        Thread.sleep(1100) // taps are taken at most once a second
        activity.findViewById<View>(R.id.adoptWithdrawOkTv).performClick()
        idle { posted("/join/apply/withdrawCash") != null && activity.isFinishing }
        val params = posted("/join/apply/withdrawCash")!!.params
        assertEquals("张三", params["userName"])
        // The typed "20" is posted as "20.0", so the amount passes through a floating-point value.
        assertEquals("20.0", params["withdrawAmount"])
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun quitAdoptShowsTheOrderAndPostsTheRefund() {
        // The order number from the extras is the one later posted with the refund.
        val activity = Robolectric.buildActivity(QuitAdoptActivity::class.java, Intent().putExtra("orderNo", "A100")).setup().get()
        idle { activity.text(R.id.adoptCapitalTextView).isNotEmpty() }
        assertEquals("3999", activity.text(R.id.adoptCapitalTextView))
        assertEquals("2027-01-01", activity.text(R.id.adoptEndDateTextView))
        activity.findViewById<View>(R.id.confirmButton).performClick()
        // The screen finishes only after the refund reply, so waiting on isFinishing also waits
        // for the post.
        idle { activity.isFinishing }
        assertEquals("A100", posted("/bike/adopt/refund")!!.params["orderNo"])
        assertEquals("已申请退出认养", ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
    }
}
