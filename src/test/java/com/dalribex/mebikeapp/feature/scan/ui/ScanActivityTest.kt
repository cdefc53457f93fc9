/*
 * Covers the scanner screen as its Launcher opens it. A code read by the scan view, or typed into
 * the plate dialog, triggers a detail lookup on the class-wide server. Success opens the confirm
 * screen, or for a company user first a confirm dialog and then a company order. An error code, a
 * reply without data and an unknown number all leave the screen open. The boolean from onCodeRead
 * is checked to tell whether a new read is accepted.
 */
package com.dalribex.mebikeapp.feature.scan.ui

import android.content.Intent
import android.os.Looper
import app.callback.InputDialog
import app.util2.AppUtils
import com.dalribex.mebikeapp.feature.confirmbike.bike.BikeConfirmUseActivity
import com.dalribex.mebikeapp.feature.scan.dialog.CompanyConfirmMireBexDialog
import com.dalribex.mebikeapp.feature.scan.dialog.UnavailableBikeDialog
import com.dalribex.mebikeapp.feature.peoplego.main.PeopleGoMainActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import prefs.SpUtils
import screen.ScreenUtils
import stubs.server.StubServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ScanActivityTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    private val detail = "/bike/uncheck/bike/detail"

    @Before fun loggedIn() {
        SpUtils.saveString("isLogin", "tok1")
        SpUtils.putInt(7, "uid")
        AppUtils.refreshUserData()
        ScreenUtils.currentUserType = 1
        // Cleared so the request checks see only this test's lookups.
        server.requests.clear()
    }

    private fun await(done: () -> Boolean) {
        // Checks the condition before each looper pass and returns quietly after 10 s.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Opens the scanner as the main screen's scan button does (Launcher.start, ride mode 1). */
    private fun open(): ScanActivity {
        val app = RuntimeEnvironment.getApplication()
        // Launcher.start gets the application context and ride mode 1. The intent it starts is
        // taken from the application's shadow and used to build the screen.
        ScanActivity.Launcher.start(app, null, 1)
        val intent = shadowOf(app).nextStartedActivity
        return Robolectric.buildActivity(ScanActivity::class.java, intent).setup().get()
    }

    private fun nextScreen(activity: ScanActivity): Intent? {
        // Waits with peek so the intent is still there to consume. The result is null if nothing
        // started within 10 s.
        await { shadowOf(activity).peekNextStartedActivity() != null }
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun scannedCodeOpensTheConfirmScreen() {
        val activity = open()
        // Kotlin's assert checks only when JVM assertions are enabled. A true result means the
        // scanner accepted the code.
        assert(activity.scanView!!.onCodeRead("880101"))
        val next = nextScreen(activity)
        assertEquals(BikeConfirmUseActivity::class.java.name, next!!.component!!.className)
        assertEquals("880101", server.requests.last { it.path == detail }.params["plateNo"])
    }

    @Test
    fun typedBikeNumberOpensTheConfirmScreen() {
        val activity = open()
        activity.binding.llPlateNumber.performClick()
        val dialog = ShadowDialog.getLatestDialog() as InputDialog
        dialog.inputEditText.setText("880101")
        dialog.confirmButton.performClick()
        val next = nextScreen(activity)
        assertEquals(BikeConfirmUseActivity::class.java.name, next!!.component!!.className)
        val sent = server.requests.last { it.path == detail }.params
        // A typed number goes out with pageNo "2" beside the plate number.
        assertEquals("880101" to "2", sent["plateNo"] to sent["pageNo"])
    }

    @Test
    fun unavailableBikeShowsTheServersMessage() {
        server.answer(detail, "{\"code\":2001,\"message\":\"bike is out of service\"}")
        val activity = open()
        activity.scanView!!.onCodeRead("880199")
        await { activity.supportFragmentManager.fragments.any { it is UnavailableBikeDialog } }
        // Reset once the dialog shows and before the assertions, so later tests get the default
        // detail reply.
        server.answer(detail, null)
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<UnavailableBikeDialog>().single()
        assertEquals("bike is out of service", dialog.binding.infoTextView.text.toString())
        assertNull(shadowOf(activity).nextStartedActivity)
        // While the dialog is up, further reads are refused, even of the same code.
        assertFalse(activity.scanView!!.onCodeRead("880199"))
        dialog.binding.confirmButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // After the dialog's confirm button and one looper pass, reads are accepted again.
        assert(activity.scanView!!.onCodeRead("880101"))
    }

    @Test
    fun bikeDetailsWithoutDataScanAgain() {
        // Success code but no data field: no dialog or screen appears, so there is nothing to wait
        // for.
        server.answer(detail, "{\"code\":200,\"message\":\"success\"}")
        val activity = open()
        activity.scanView!!.onCodeRead("880101")
        await { server.requests.any { it.path == detail } }
        // About a second of looper passes gives the reply time to be handled, since nothing
        // visible marks that it was.
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        server.answer(detail, null)
        assertNull(shadowOf(activity).nextStartedActivity)
        assert(activity.scanView!!.onCodeRead("880101"))
    }

    @Test
    fun unknownBikeNumberToastsAndScansAgain() {
        server.answer(detail, "{\"code\":-1,\"message\":\"no such bike\"}")
        val activity = open()
        activity.scanView!!.onCodeRead("000000")
        await { ShadowToast.getTextOfLatestToast() == "no such bike" }
        server.answer(detail, null)
        assertEquals("no such bike", ShadowToast.getTextOfLatestToast())
        // Two seconds of looper time run any delayed work queued after the toast before the checks
        // that nothing started and the screen is not finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(activity.isFinishing)
        assert(activity.scanView!!.onCodeRead("880101"))
    }

    @Test
    fun companyUserConfirmsTheCompanyDialogAndGetsTheBike() {
        // User type 2 sends the same scan down the company path.
        ScreenUtils.currentUserType = 2
        val activity = open()
        activity.scanView!!.onCodeRead("880101")
        await { activity.supportFragmentManager.fragments.any { it is CompanyConfirmMireBexDialog } }
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<CompanyConfirmMireBexDialog>().single()
        dialog.binding.includeBottomCommon.bottomViewOkRightTv.performClick()
        val next = nextScreen(activity)
        val sent = server.requests.last { it.path == "/bike/company/make/order" }.params
        // The order goes to the company endpoint with bike 101 from the detail reply and useType
        // 1.
        assertEquals("101" to "1", sent["bikeId"] to sent["useType"])
        assertEquals(PeopleGoMainActivity::class.java.name, next!!.component!!.className)
        // The same bike id is passed on to the next screen.
        assertEquals(101, next.getIntExtra("bikeId", 0))
    }
}
