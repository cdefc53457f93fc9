package com.dalribex.mebikeapp.feature.peoplego.main

import android.os.Looper
import android.widget.TextView
import app.routes.RouteInitializer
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
        assertEquals(PeopleGoMainActivity::class.java, RouteInitializer.ROUTES.toMap()["/community/personalMain"])
        val activity = Robolectric.buildActivity(PeopleGoMainActivity::class.java).setup().get()
        repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        val menu = activity.binding.llBottomMenu
        val titles = (0 until menu.childCount).map { menu.getChildAt(it).findViewById<TextView>(R.id.tv_navigation_bar).text.toString() }
        assertEquals(listOf(activity.getString(R.string.main), activity.getString(R.string.activity), activity.getString(R.string.my)), titles)
        menu.getChildAt(2).performClick()
        assertEquals(2, activity.binding.vpHome.currentItem)
    }
}
