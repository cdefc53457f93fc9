/*
 * Opens the menu dialog over a real main screen, taps one entry at a time and checks the intent
 * each tap starts. Signed-in taps open their feature screens or dial the stored service phone.
 * Signed-out taps go to login instead. The main screen is built lazily on the first tap of a test,
 * so its state is set by then, and `closeScreens` shuts it down after the test.
 */
package com.dalribex.mebikeapp.feature.main.dialog

import android.content.Intent
import android.os.Looper
import android.view.View
import com.dalribex.mebikeapp.feature.appeal.appeal_list.AppealListActivity
import com.dalribex.mebikeapp.feature.login.LoginNewActivity
import com.dalribex.mebikeapp.feature.main.MainActivity540
import com.dalribex.mebikeapp.feature.main.fault.ReportFaultActivity
import com.dalribex.mebikeapp.feature.main.teasing.TeasingActivity
import com.dalribex.mebikeapp.util.ToastUtil
import com.mmuu.travel.client.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import prefs.SpUtils
import screen.ScreenUtils
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class MenuFragmentDialogTest {
    /**
     * The stub server lives for the whole class and answers whatever requests the main screen
     * makes while the menu is open.
     */
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    /** The main screens opened here; destroyed after each test so their timers and bus observers end with it. */
    private val screens = ArrayList<org.robolectric.android.controller.ActivityController<MainActivity540>>()

    /**
     * Disposes each main fragment's delayed work before tearing the screen down, so nothing posted
     * by it runs in a later test.
     */
    @org.junit.After fun closeScreens() = screens.forEach { screen ->
        screen.get().supportFragmentManager.fragments.filterIsInstance<com.dalribex.mebikeapp.feature.main.MainFragment>().forEach { it.delayDisposable?.dispose() }
        screen.pause().stop().destroy()
    }

    /**
     * JUnit makes a new test instance per test, so each test gets its own main screen, built on
     * its first `tap`.
     */
    private val activity by lazy {
        // The screen is opened with privacy not agreed.
        ToastUtil.privacyAgreed = false
        Robolectric.buildActivity(MainActivity540::class.java).setup().also { screens += it }.get()
    }

    /** Opens the menu over the main screen, taps one entry and returns what it started. */
    private fun tap(entry: Int): Intent? {
        // A fresh dialog for every tap, since the previous one may have been dismissed by the
        // screen it opened.
        val menu = MenuFragmentDialog()
        menu.show(activity.supportFragmentManager, "menu")
        shadowOf(Looper.getMainLooper()).idle()
        menu.requireView().findViewById<View>(entry).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Taking the started intent off the activity's record means the next tap reads only its
        // own start; the result is null when nothing started, which makes the callers' `!!` fail.
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun eachEntryOpensItsScreenForASignedInUser() {
        // A token counts as signed in, so each entry opens its own screen instead of login.
        ScreenUtils.token = "token-1"
        // The customer-service entry dials the number stored under "servicePhone".
        SpUtils.putString("servicePhone", "075512345678")
        assertEquals(ReportFaultActivity::class.java.name, tap(R.id.faultLayout)!!.component!!.className)
        assertEquals(TeasingActivity::class.java.name, tap(R.id.teasingLayout)!!.component!!.className)
        assertEquals(AppealListActivity::class.java.name, tap(R.id.orderAppealLayout)!!.component!!.className)
        val call = tap(R.id.customerServiceLayout)!!
        // The dial action only opens the dialer with the number filled in; the URI is "tel:" plus
        // the stored number.
        assertEquals(Intent.ACTION_DIAL, call.action)
        assertEquals("tel:075512345678", call.dataString)
    }

    @Test
    fun entriesSendASignedOutUserToLogin() {
        // With no token, the fault and teasing entries both redirect to the login screen.
        ScreenUtils.token = null
        assertEquals(LoginNewActivity::class.java.name, tap(R.id.faultLayout)!!.component!!.className)
        assertEquals(LoginNewActivity::class.java.name, tap(R.id.teasingLayout)!!.component!!.className)
    }
}
