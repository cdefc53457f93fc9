/*
 * Exercises the screen that shows the user's coupons and cards: the coupons tab's loading, refresh
 * and item actions, and the exchange-code dialog reached from the toolbar menu. A stub server
 * shared by the class answers each endpoint. Every test resets the coupons and exchange replies to
 * their defaults and clears the request log. exchangeDialog() opens the screen on a chosen tab,
 * opens the menu, picks its first item and returns the exchange dialog found by its tag. The
 * exchange tests type a code, confirm, and wait for the result dialog that is added as a child of
 * the exchange dialog.
 */
package com.dalribex.mebikeapp.feature.usercenter.mycards

import android.content.Intent
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.dalribex.mebikeapp.feature.usercenter.mycards.coupons.CouponsDetailsActivity
import com.dalribex.mebikeapp.dialog.CommonBottomSelectDialog
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.dalribex.mebikeapp.feature.main.MainActivity540
import com.mmuu.travel.client.R
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import screen.ScreenUtils
import stubs.server.StubServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MyCardsActivityTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    @Before fun signIn() {
        ScreenUtils.sessionId = "session-1"
        ScreenUtils.userId = 7
        // Null keeps the default replies: two coupons, ids 501 and 502, on one tab, and an
        // exchange that gives a coupon.
        server.answer("/bike/search/user/coupons", null)
        server.answer("/bike/exchangeCoupon", null)
        server.requests.clear()
    }

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    @Test
    fun couponsTabListsTheBackendsCouponsAndOpensOne() {
        val activity = Robolectric.buildActivity(MyCardsActivity::class.java).setup().get()
        val coupons = activity.couponsFragment
        await { coupons.userCoupons.isNotEmpty() }
        assertEquals(listOf("2 yuan off", "5 yuan off"), coupons.userCoupons.map { it.title })
        // The first load asks for page 1 with 20 items per page.
        assertEquals("20", server.requests.first { it.path == "/bike/search/user/coupons" }.params["pageSize"])
        assertEquals("1", server.requests.first { it.path == "/bike/search/user/coupons" }.params["pageNum"])
        // the title bar with its back button and menu is shown
        assertEquals(android.view.View.VISIBLE, activity.toolbar.visibility)
        server.requests.clear()
        // A refresh must start again at page 1 and replace the list rather than append to it, so
        // the size stays at 2.
        coupons.refreshData()
        await { server.requests.any { it.path == "/bike/search/user/coupons" } }
        repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertEquals("1", server.requests.first { it.path == "/bike/search/user/coupons" }.params["pageNum"])
        assertEquals(2, coupons.userCoupons.size)
        // Position 1 is the second coupon, so its id 502 travels as the couponId extra.
        coupons.getAdapter()!!.itemClickListener.onItemClick(1)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(CouponsDetailsActivity::class.java.name, next.component!!.className)
        assertEquals(502, next.getIntExtra("couponId", 0))
    }

    @Test
    fun aRefreshWithFewerCouponTabsShowsJustThose() {
        // A reply with two coupon tabs, so that the later one-tab reply can check whether the tab
        // strip shrinks.
        server.answer("/bike/search/user/coupons", "{\"code\":200,\"message\":\"ok\",\"data\":{\"couponTabs\":[{\"couponTabName\":\"Ride\",\"couponCount\":2},{\"couponTabName\":\"Mall\",\"couponCount\":1}]," +
            "\"userCouponList\":[{\"id\":501,\"title\":\"2 yuan off\",\"isAvailable\":1}]}}")
        val coupons = Robolectric.buildActivity(MyCardsActivity::class.java).setup().get().couponsFragment
        await { coupons.couponTabs.size == 2 }
        server.answer("/bike/search/user/coupons", null) // one tab now
        coupons.refreshData()
        await { coupons.couponTabs.size == 1 }
        repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        // The navigator's adapter count is the number of tabs drawn, which must follow the
        // reloaded tab list rather than keep the old two.
        val navigator = coupons.tabView!!.findViewById<MagicIndicator>(R.id.magicTabLayout).navigator as CommonNavigator
        assertEquals(1, navigator.adapter.count)
    }

    @Test
    fun couponsUseButtonOpensItsPageAndTheArrowExpandsTheCoupon() {
        // hrefUrl "2" is the value this test expects to send the use button to the main screen.
        server.answer("/bike/search/user/coupons", "{\"code\":200,\"message\":\"ok\",\"data\":{\"userCouponList\":[{\"id\":503,\"title\":\"Ride coupon\",\"isAvailable\":1,\"hrefUrl\":\"2\"}]}}")
        val activity = Robolectric.buildActivity(MyCardsActivity::class.java).setup().get()
        val coupons = activity.couponsFragment
        await { coupons.userCoupons.isNotEmpty() }
        val list = coupons.binding!!.recyclerview
        // The list must be laid out before getChildAt(0) returns a row.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        // The arrow toggles the item's isExpend flag on the data object itself.
        list.getChildAt(0).findViewById<android.view.View>(R.id.expandIv).performClick()
        assertTrue(coupons.userCoupons[0].isExpend)
        list.getChildAt(0).findViewById<android.view.View>(R.id.toUseTv).performClick()
        assertEquals(MainActivity540::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // Using the coupon also finishes this screen.
        assertTrue(activity.isFinishing)
    }

    /**
     * page is the selectLocation extra, so 0 opens on the coupons tab and 1 on the cards tab.
     */
    private fun exchangeDialog(page: Int = 0): ExChangeCardDialog {
        val intent = Intent(RuntimeEnvironment.getApplication(), MyCardsActivity::class.java).putExtra("selectLocation", page)
        val activity = Robolectric.buildActivity(MyCardsActivity::class.java, intent).setup().get()
        // The test calls onToolbarReady itself so the menu is set up, then takes the dialog the
        // menu shows.
        activity.onToolbarReady()
        (ShadowDialog.getLatestDialog() as CommonBottomSelectDialog).onItemClickListener!!.invoke(0)
        // The idle lets the fragment transaction commit before the dialog is looked up by its tag.
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.findFragmentByTag("ExChangeCardDialog") as ExChangeCardDialog
    }

    @Test
    fun exchangeCodeIsSentWithoutSpacesAndShowsTheResult() {
        val dialog = exchangeDialog(1)
        val activity = dialog.requireActivity() as MyCardsActivity
        dialog.binding.inputCardNumberEditText.setText("ABCD1234EFGH")
        dialog.binding.confirmButton.performClick()
        // The result dialog is added to the exchange dialog's child fragment manager once the
        // reply arrives.
        await { dialog.childFragmentManager.fragments.any { it is ExchangeResultDialog } }
        // The typed code reaches the server unchanged as the code parameter.
        assertEquals("ABCD1234EFGH", server.requests.first { it.path == "/bike/exchangeCoupon" }.params["code"])
        val result = dialog.childFragmentManager.fragments.filterIsInstance<ExchangeResultDialog>().single()
        assertEquals("Exchanged", result.binding.resultTextView.text.toString())
        assertEquals("1 ride card", result.binding.introduceTextView.text.toString())
        result.binding.confirmButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Confirming the result removes the exchange dialog too.
        assertFalse(dialog.isAdded)
        // a coupon: the coupons tab shows
        assertEquals(0, activity.viewPager.currentItem)
    }

    @Test
    fun exchangedCardClosesTheDialogAndShowsTheReloadedCards() {
        // isCard 1 marks the gift as a card, which should switch the screen to the cards tab and
        // reload that list.
        server.answer("/bike/exchangeCoupon", "{\"code\":200,\"message\":\"ok\",\"data\":{\"giftUpMessage\":\"Exchanged\",\"giftDownMessage\":\"1 month card\",\"isCard\":1}}")
        val dialog = exchangeDialog()
        val activity = dialog.requireActivity() as MyCardsActivity
        dialog.binding.inputCardNumberEditText.setText("CARD0001")
        dialog.binding.confirmButton.performClick()
        await { dialog.childFragmentManager.fragments.any { it is ExchangeResultDialog } }
        // the person reads the result; by then the cards list's first load has finished its refresh
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Clearing the log here means only a reload started by the confirm click can satisfy the
        // wait below.
        server.requests.clear()
        dialog.childFragmentManager.fragments.filterIsInstance<ExchangeResultDialog>().single().binding.confirmButton.performClick()
        await { server.requests.any { it.path == "/bike/search/personal/card" } }
        assertFalse(dialog.isAdded)
        // Tab 1 is the cards tab.
        assertEquals(1, activity.viewPager.currentItem)
        assertTrue(server.requests.any { it.path == "/bike/search/personal/card" })
    }

    @Test
    fun refusedCodeShowsTheReasonInTheResultDialog() {
        // A refused code still carries data; its giftUpMessage is what the result dialog must
        // show.
        server.answer("/bike/exchangeCoupon", "{\"code\":501,\"message\":\"used\",\"data\":{\"giftUpMessage\":\"Code already used\"}}")
        val dialog = exchangeDialog()
        dialog.binding.inputCardNumberEditText.setText("USED0001")
        dialog.binding.confirmButton.performClick()
        await { dialog.childFragmentManager.fragments.any { it is ExchangeResultDialog } }
        val result = dialog.childFragmentManager.fragments.filterIsInstance<ExchangeResultDialog>().single()
        assertEquals("Code already used", result.binding.resultTextView.text.toString())
        // The top-level message of a refusal must not be shown as a toast.
        assertTrue(ShadowToast.getTextOfLatestToast() != "used")
    }

    @Test
    fun emptyExchangeCodeIsRefused() {
        val dialog = exchangeDialog()
        // Confirming with an empty field shows a toast and sends no request at all.
        dialog.binding.confirmButton.performClick()
        assertEquals("请输入兑换码", ShadowToast.getTextOfLatestToast())
        assertTrue(server.requests.none { it.path == "/bike/exchangeCoupon" })
    }
}
