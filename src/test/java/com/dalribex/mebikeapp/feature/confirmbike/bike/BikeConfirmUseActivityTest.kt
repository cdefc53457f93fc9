/*
 * Runs the bike confirm screen the way a user reaches it. The scanner is launched and fed a code,
 * and the confirm screen is built from the intent the scanner starts, so it sees the extras the
 * scan put there. One test checks the bike facts shown and that confirming posts the order and
 * opens the riding screen. The other makes the order endpoint answer with an error and checks that
 * its message is toasted and no screen starts.
 */
package com.dalribex.mebikeapp.feature.confirmbike.bike

import android.os.Looper
import android.view.View
import app.util2.AppUtils
import com.dalribex.mebikeapp.feature.mirebex.ui.MireBexActivity
import com.dalribex.mebikeapp.feature.scan.ui.ScanActivity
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
import org.robolectric.shadows.ShadowToast
import prefs.SpUtils
import screen.ScreenUtils
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class BikeConfirmUseActivityTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    private val order = "/bike/make/order"

    /**
     * Signs a user in through preferences and refreshes the user data from them. It also clears
     * the server's request record so each test reads only its own traffic.
     */
    @Before fun loggedIn() {
        SpUtils.saveString("isLogin", "tok1")
        SpUtils.putInt(7, "uid")
        AppUtils.refreshUserData()
        ScreenUtils.currentUserType = 1
        // The area introduction was seen before.
        SpUtils.putBoolean("CONFIRM_USE_BIKE_AREA_INTRODUCE_TIP_KEY", true)
        server.requests.clear()
    }

    /**
     * Waits up to ten seconds for the condition, idling the main looper every 20 ms; on timeout it
     * returns without failing.
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Scans bike 880101 (stubs/server data) and opens the confirm screen the scanner starts. */
    private fun openFromScan(): BikeConfirmUseActivity {
        val app = RuntimeEnvironment.getApplication()
        // The launcher starts the scanner from the application context; its intent is then taken
        // from the shadow, so the scan activity is built as the launcher would start it.
        ScanActivity.Launcher.start(app, null, 1)
        val scan = Robolectric.buildActivity(ScanActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // Feeding the code straight to the scan view skips the camera. The scan looks the bike up
        // and starts the confirm screen once the reply comes, which the await waits for.
        scan.scanView!!.onCodeRead("880101")
        await { shadowOf(scan).peekNextStartedActivity() != null }
        return Robolectric.buildActivity(BikeConfirmUseActivity::class.java, shadowOf(scan).nextStartedActivity).setup().get()
    }

    @Test
    fun confirmShowsTheBikeAndSubmitsTheOrderThenRides() {
        val activity = openFromScan()
        // These texts and the battery icon are filled from the bike data the scan fetched, before
        // any tap.
        assertEquals("可行驶25公里", activity.binding.tvBikeIntroduce.text.toString())
        assertEquals("2", activity.binding.tvStartPriceAmount.text.toString())
        assertEquals("起步价（含30分钟）", activity.binding.tvBikeStartPriceIntroduce.text.toString())
        assertEquals(View.VISIBLE, activity.binding.ivBattery.visibility)
        activity.binding.btnConfirm.performClick()
        await { shadowOf(activity).peekNextStartedActivity() != null }
        val sent = server.requests.last { it.path == order }.params
        assertEquals("101" to "1", sent["bikeId"] to sent["carType"])
        val riding = shadowOf(activity).nextStartedActivity
        assertEquals(MireBexActivity::class.java.name, riding.component!!.className)
        assertEquals("20261214001", riding.getStringExtra("orderNo"))
    }

    @Test
    fun refusedOrderShowsTheServersMessage() {
        // Error code 2201 with a message should turn into a toast of exactly that message.
        server.answer(order, "{\"code\":2201,\"message\":\"balance too low\"}")
        val activity = openFromScan()
        activity.binding.btnConfirm.performClick()
        // Waits on the toast text rather than on a started activity, since a refused order starts
        // nothing.
        await { ShadowToast.getTextOfLatestToast() == "balance too low" }
        server.answer(order, null)
        assertEquals("balance too low", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
