/*
 * Checks what the confirm-ride screen does once the face check reports success. It submits the
 * order for the bike held in the session, then either opens the riding screen or shows the
 * server's refusal in a notice. A stub HTTP server answers the requests and records them. Setup
 * clears that record before each test. The refusal test overrides the order reply and then clears
 * the override.
 */
package com.dalribex.mebikeapp.feature.confirmbike

import android.os.Looper
import app.util2.AppUtils
import bus.LiveDataBus
import com.dalribex.mebikeapp.data.response.bike.BikeDetailsResponse
import com.dalribex.mebikeapp.feature.mirebex.ui.MireBexActivity
import com.velnono.common.dialog.DoubleButtonTipsDialog
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import prefs.SpUtils
import screen.ScreenUtils
import session.AppSession
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class ConfirmMireBexActivityTest {
    /**
     * The server is shared by every test in the class, so it lives in the companion and is started
     * and stopped once around the whole run.
     */
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    private val order = "/bike/make/order"

    /**
     * Signs a user in through stored preferences and marks the area introduction as seen so it
     * does not cover the screen. It then puts bike 101 and car type 1 in the session, the values
     * the order request is expected to carry.
     */
    @Before fun scannedBike() {
        SpUtils.saveString("isLogin", "tok1")
        SpUtils.putInt(7, "uid")
        AppUtils.refreshUserData()
        ScreenUtils.currentUserType = 1
        SpUtils.putBoolean("CONFIRM_USE_BIKE_AREA_INTRODUCE_TIP_KEY", true)
        // The scanned bike 101, as the scan leaves it in the session.
        AppSession.bikeDetails = BikeDetailsResponse.DataBean().apply { bikeId = 101; exclusiveFlag = 0 }
        AppSession.bikeId = 101
        AppSession.carType = 1
        server.requests.clear()
    }

    /**
     * Polls the condition for up to ten seconds, idling the main looper every 20 ms. A timeout
     * returns silently, so the assertion that follows reports the failure.
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** The face check reports success on its bus channel: the screen submits the order. */
    private fun openAndPassFaceCheck(): ConfirmMireBexActivity {
        val activity = Robolectric.buildActivity(ConfirmMireBexActivity::class.java).setup().get()
        // The post comes after the activity is set up, so the screen exists before the success
        // signal is sent on the channel.
        LiveDataBus.Holder.instance.with<Boolean>("FaceAuthentication").post(true)
        return activity
    }

    @Test
    fun faceCheckedOrderStartsTheRide() {
        val activity = openAndPassFaceCheck()
        await { shadowOf(activity).peekNextStartedActivity() != null }
        // Takes the last request to the order path, so the parameters checked are the ones this
        // screen just sent.
        val sent = server.requests.last { it.path == order }.params
        assertEquals("101" to "1", sent["bikeId"] to sent["carType"])
        val riding = shadowOf(activity).nextStartedActivity
        assertEquals(MireBexActivity::class.java.name, riding.component!!.className)
        assertEquals("20261214001", riding.getStringExtra("orderNo"))
    }

    @Test
    fun refusal421ShowsANotice() {
        // A reply with code 421 and a message should end in a notice dialog carrying that message,
        // with no screen started.
        server.answer(order, "{\"code\":421,\"message\":\"area closed now\"}")
        val activity = openAndPassFaceCheck()
        await { activity.supportFragmentManager.fragments.any { it is DoubleButtonTipsDialog } }
        // Clears the override right after the wait so it does not carry into the class's other
        // test.
        server.answer(order, null)
        val notices = activity.supportFragmentManager.fragments.filterIsInstance<DoubleButtonTipsDialog>()
        assertTrue(notices.any { it.binding.contentTextView.text.toString() == "area closed now" })
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
