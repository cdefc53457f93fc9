/*
 * Tests the community area. The first test checks that the route table leads to
 * PeopleGoMainActivity. It then checks the bottom menu shows three tabs in order and that tapping
 * one moves the pager. The second test hosts the share fragment alone in a plain FragmentActivity
 * and waits for its city menu to load from the stub server. AppUtils.priceRuleUrl is saved and
 * written back around that test.
 */
package com.dalribex.mebikeapp.feature.peoplego.main

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.util2.AppUtils
import app.routes.RouteInitializer
import com.dalribex.mebikeapp.feature.peoplego.main.home.share.PeopleGoHomeShareFragment
import com.mmuu.travel.client.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import screen.ScreenUtils
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class PeopleGoMainActivityTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    @Test
    fun communityMainShowsItsThreeTabsAndSwitchesOnATap() {
        ScreenUtils.sessionId = "session-1"; ScreenUtils.userId = 7
        // The route "/community/personalMain" maps to this activity, so a route lookup lands on
        // the screen tested here.
        assertEquals(PeopleGoMainActivity::class.java, RouteInitializer.ROUTES.toMap()["/community/personalMain"])
        val activity = Robolectric.buildActivity(PeopleGoMainActivity::class.java).setup().get()
        // Ten looper passes let the bottom menu fill before it is read.
        repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        val menu = activity.binding.llBottomMenu
        // Reads each menu item's label in order, from its tv_navigation_bar view.
        val titles = (0 until menu.childCount).map { menu.getChildAt(it).findViewById<TextView>(R.id.tv_navigation_bar).text.toString() }
        assertEquals(listOf(activity.getString(R.string.main), activity.getString(R.string.activity), activity.getString(R.string.my)), titles)
        // Tapping the third item moves the pager to page 2.
        menu.getChildAt(2).performClick()
        assertEquals(2, activity.binding.vpHome.currentItem)
    }

    @Test
    fun shareTabListsTheCityMenu() {
        // priceRuleUrl is shared across tests, so its value is kept here and written back at the
        // end.
        val ruleUrl = AppUtils.priceRuleUrl
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = PeopleGoHomeShareFragment()
        // commitNow attaches the fragment at once, so its binding exists when the loop below reads
        // it.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val end = System.currentTimeMillis() + 5_000
        // Waits up to 5 seconds for the city menu to get its first item.
        while (fragment.binding.llMenu.childCount == 0 && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertEquals("附近车辆", fragment.binding.llMenu.getChildAt(0).findViewById<TextView>(R.id.menuTitleTextView).text.toString())
        AppUtils.priceRuleUrl = ruleUrl
    }
}
