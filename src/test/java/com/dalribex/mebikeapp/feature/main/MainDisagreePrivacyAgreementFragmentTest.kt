/*
 * Checks the main screen's consent gate. When consent has not been given, the screen shows the
 * disagree page, and agreeing through its dialog sets the privacy flag and switches to the map
 * fragment. The consent is sent as an agree event on a process-wide bus. The test then opens a
 * second screen to show that the event is not delivered again. After each test every opened screen
 * is torn down and the event is removed from the bus.
 */
package com.dalribex.mebikeapp.feature.main

import android.os.Looper
import android.widget.ImageView
import com.dalribex.mebikeapp.dialog.AgreementMainDialog
import com.dalribex.mebikeapp.util.ToastUtil
import com.mmuu.travel.client.R
import bus.BusRegistry
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import prefs.SpUtils
import stubs.server.StubServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainDisagreePrivacyAgreementFragmentTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    /** The main screens opened here; destroyed after each test so their timers and bus observers end with it. */
    private val screens = ArrayList<org.robolectric.android.controller.ActivityController<MainActivity540>>()

    /**
     * Disposes each main fragment's delayed task, then pauses, stops and destroys the activity.
     */
    @org.junit.After fun closeScreens() = screens.forEach { screen ->
        screen.get().supportFragmentManager.fragments.filterIsInstance<com.dalribex.mebikeapp.feature.main.MainFragment>().forEach { it.delayDisposable?.dispose() }
        screen.pause().stop().destroy()
    }

    /** The consent event stays in the process-wide bus; later screens must not receive it. */
    @After fun forgetConsentEvent() { BusRegistry.shared.remove("agree") }

    @Test
    fun refusedConsentShowsTheDisagreePageAndAgreeingMovesToTheMap() {
        ToastUtil.privacyAgreed = false
        // Agreement status 0 together with the false flag makes the screen open on the disagree
        // page.
        SpUtils.putInt(0, "AGREEMENT_STATUS")
        val activity = Robolectric.buildActivity(MainActivity540::class.java).setup().also { screens += it }.get()
        shadowOf(Looper.getMainLooper()).idle()
        val page = activity.supportFragmentManager.fragments.filterIsInstance<MainDisagreePrivacyAgreementFragment>().single()

        page.requireView().findViewById<ImageView>(R.id.agreementButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The agreement dialog is a child fragment of the disagree page, found by its tag.
        val dialog = page.childFragmentManager.findFragmentByTag("agreementDialog") as AgreementMainDialog
        dialog.binding!!.confirmButton.performClick()
        // Advances the looper 500 ms so posted and delayed work from the confirm runs before the
        // checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

        assertTrue(ToastUtil.privacyAgreed)
        assertNotNull(activity.supportFragmentManager.fragments.firstOrNull { it is MainFragment })

        // The consent posted once does not reach a main screen opened later.
        val next = Robolectric.buildActivity(MainActivity540::class.java).setup().also { screens += it }.get()
        shadowOf(Looper.getMainLooper()).idle()
        // The later screen must hold exactly one map fragment, showing the earlier consent was not
        // delivered to it again.
        assertEquals(1, next.supportFragmentManager.fragments.count { it is MainFragment })
    }
}
