/*
 * Checks that a backend notice appears on the main screen as both an advert carousel and a notice
 * dialog, and that "don't show again" stores the notice id and closes the dialog.
 * `mainScreenWithNotice` sets the global show flag and stubs the notice list before opening the
 * screen. The screen then requests notices on its own. The test waits for the dialogs, reads their
 * views, taps the button and checks the stored preference.
 */
package com.dalribex.mebikeapp.feature.main.dialog

import android.os.Looper
import android.widget.TextView
import com.dalribex.mebikeapp.feature.main.MainActivity540
import com.dalribex.mebikeapp.feature.main.MainFragment
import com.dalribex.mebikeapp.util.ToastUtil
import com.dalribex.mebikeapp.widget.CarouselViewPager
import com.mmuu.travel.client.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import prefs.SpUtils
import state.AppGlobals
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class NoticeAndAdvertDialogTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    /** The main screens opened here; destroyed after each test so their timers and bus observers end with it. */
    private val screens = ArrayList<org.robolectric.android.controller.ActivityController<MainActivity540>>()

    /**
     * Disposes each fragment's delayed work before destroying the screen, so no pending dialog
     * posts into a later test.
     */
    @org.junit.After fun closeScreens() = screens.forEach { screen ->
        screen.get().supportFragmentManager.fragments.filterIsInstance<com.dalribex.mebikeapp.feature.main.MainFragment>().forEach { it.delayDisposable?.dispose() }
        screen.pause().stop().destroy()
    }

    /**
     * The notice id is passed in so the stored value can be matched against it; the image URL
     * points at the stub server, so the advert image loads from the same stub server.
     */
    private fun mainScreenWithNotice(id: Int): MainFragment {
        ToastUtil.privacyAgreed = true
        // The notice only shows when this global flag allows it, so it is set before the screen
        // opens.
        AppGlobals.canShowNotice = true
        server.answer("/bike/select/notice", """{"code":200,"message":"success","data":{"noticeVos":[
            {"id":$id,"noticeTitle":"停运通知","noticeContent":"今晚22点后暂停服务","imgUrl":"${server.baseUrl()}/img/a.png","modifyTime":"2026-12-01","adIntervalTime":0}]}}""")
        val activity = Robolectric.buildActivity(MainActivity540::class.java).setup().also { screens += it }.get()
        return activity.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()
    }

    private fun await(done: () -> Boolean) {
        // Allows twelve seconds with 30 ms steps, a little longer than the other tests in this
        // suite.
        val end = System.currentTimeMillis() + 12_000
        while (!done() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(30) }
    }

    @Test
    fun backendNoticeAndAdvertAreShownAndDontShowAgainIsRemembered() {
        val page = mainScreenWithNotice(7)
        // The notice dialog is the last thing awaited; the advert dialog is expected to be present
        // by then.
        await { page.childFragmentManager.findFragmentByTag("noticeDialog") != null }

        val advert = page.childFragmentManager.findFragmentByTag("advertDialog") as AdvertDialog
        // One notice gives a carousel of exactly one page.
        assertEquals(1, advert.requireView().findViewById<CarouselViewPager>(R.id.vpActivityImageView).adapter!!.count)
        val notice = page.childFragmentManager.findFragmentByTag("noticeDialog") as NoticeDialog
        assertEquals("停运通知", notice.requireView().findViewById<TextView>(R.id.noticeTitle).text.toString())
        assertEquals("今晚22点后暂停服务", notice.requireView().findViewById<TextView>(R.id.noticeContent).text.toString())

        // "Don't show again" both remembers the notice and dismisses it.
        notice.requireView().findViewById<TextView>(R.id.donTipsButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The stored value equals the notice's id, 7.
        assertEquals(7, SpUtils.getInt(-1, "NOTICE_ID"))
        assertNull(page.childFragmentManager.findFragmentByTag("noticeDialog"))
    }
}
