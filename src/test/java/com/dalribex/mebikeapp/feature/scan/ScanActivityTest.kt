/*
 * Covers typing a plate number into the input dialog: the detail lookup on the class-wide server
 * either opens the zero-price dialog and fills the global session with the bike, or has its error
 * message shown as a toast. Before each test a login is stored in preferences. After each test the
 * bike fields that a lookup writes into the session are cleared, so no test sees the previous
 * test's bike. A separate test checks only that the torch label flips after one tap and needs no
 * server reply.
 */
package com.dalribex.mebikeapp.feature.scan

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import app.callback.InputDialog
import app.util2.AppUtils
import com.dalribex.mebikeapp.feature.scan.dialog.Price0Dialog
import com.dalribex.mebikeapp.feature.scan.mirebex.ConfirmMireBex580Activity
import com.mmuu.travel.client.R
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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
import session.AppSession
import stubs.server.StubServer

/** The plate-number scanner (the older scan screen): a typed number is looked up and its price shown. */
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
        // Granted up front, so the screen finds the camera permission already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA)
        // Cleared so lookups from earlier tests cannot satisfy the request checks.
        server.requests.clear()
    }

    @After fun forgetTheBike() {
        // AppSession is global and outlives each test, and the lookup fills these fields, so they
        // are reset here.
        AppSession.bikeDetails = null
        AppSession.bikeId = 0
        AppSession.carType = 0
        AppSession.batteryLevel = 0
        AppSession.driveDistance = 0
    }

    private fun await(done: () -> Boolean) {
        // Unlike a do-while wait, this checks the condition before any looper pass, so it returns
        // at once when the condition already holds. It gives up quietly after 10 s.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Opens the scanner with intentType 1, types the number into the plate-number dialog and
     * confirms it. It returns before any reply has arrived, so callers must wait.
     */
    private fun typeBikeNumber(number: String): ScanActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ScanActivity::class.java).putExtra("intentType", 1)
        val activity = Robolectric.buildActivity(ScanActivity::class.java, intent).setup().get()
        activity.findViewById<android.view.View>(R.id.ll_plate_number).performClick()
        // This is a plain Dialog rather than a fragment, so it is found through ShadowDialog and
        // cast to InputDialog.
        val dialog = ShadowDialog.getLatestDialog() as InputDialog
        dialog.inputEditText.setText(number)
        dialog.confirmButton.performClick()
        return activity
    }

    @Test
    fun typedNumberShowsThePriceDialogThenTheConfirmScreen() {
        val activity = typeBikeNumber("880101")
        await { activity.supportFragmentManager.findFragmentByTag("Price0Dialog") != null }
        assertEquals("880101", server.requests.last { it.path == detail }.params["plateNo"])
        val dialog = activity.supportFragmentManager.findFragmentByTag("Price0Dialog") as Price0Dialog
        assertEquals("预约免费10分钟", dialog.contentTextView.text.toString())
        assertEquals("https://api.example/priceRule", dialog.priceRuleUrl)
        // The lookup left bike id 101, car type 1, battery level 80 and drive distance 25 in the
        // session.
        assertEquals(listOf(101, 1, 80, 25), listOf(AppSession.bikeId, AppSession.carType, AppSession.batteryLevel, AppSession.driveDistance))
        dialog.startUseCarButton.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(ConfirmMireBex580Activity::class.java.name, next.component!!.className)
    }

    @Test
    fun firstTapOnTheTorchLabelTurnsTheTorchOn() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ScanActivity::class.java).putExtra("intentType", 1)
        val activity = Robolectric.buildActivity(ScanActivity::class.java, intent).setup().get()
        val label = activity.findViewById<TextView>(R.id.tv_open_light)
        assertEquals(activity.getString(R.string.turn_on_flashlight), label.text.toString())
        activity.findViewById<android.view.View>(R.id.light_lay).performClick()
        // One looper pass runs any work queued by the tap before the label is read again.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(R.string.turn_off_flashlight), label.text.toString())
    }

    @Test
    fun unknownNumberToastsTheServersMessage() {
        server.answer(detail, "{\"code\":2002,\"message\":\"no such bike\"}")
        val activity = typeBikeNumber("000000")
        await { ShadowToast.getTextOfLatestToast() == "no such bike" }
        // Reset right after the wait and before any assertion can fail, so later tests get the
        // default reply.
        server.answer(detail, null)
        assertEquals("no such bike", ShadowToast.getTextOfLatestToast())
        // The failed lookup opens neither the price dialog nor another screen.
        assertNull(activity.supportFragmentManager.findFragmentByTag("Price0Dialog"))
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
