/*
 * Checks the main screen for a user who already has a bike booked. Before each test the privacy
 * flag and token are set, location permissions are granted and a fixed AMap location is reported.
 * The order-status path is then answered with a booking of bike 101 under order R1 with 900
 * seconds left. Each test opens MainActivity540, waits until the bike-finding action is visible,
 * then rings the bike or cancels the booking. It checks the request the stub server recorded and
 * the dialog that follows. After each test the override and the reserving flag are reset and the
 * screen is torn down.
 */
package com.dalribex.mebikeapp.feature.main

import android.Manifest
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.dalribex.mebikeapp.feature.main.dialog.CancelFeedbackDialog
import com.dalribex.mebikeapp.feature.main.dialog.OpenLockDialog
import com.dalribex.mebikeapp.util.ToastUtil
import com.mmuu.travel.client.R
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import screen.ScreenUtils
import state.LoginState
import stubs.server.StubServer

/** A signed-in user with a booked bike: the main screen shows the booking, rings the bike and cancels it. */
@RunWith(RobolectricTestRunner::class)
class MainAppointmentTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    /**
     * Kept so close can tear down the screen the test opened. It stays null when a test fails
     * before opening one.
     */
    private var screen: ActivityController<MainActivity540>? = null

    @Before fun bookedUserWithFix() {
        ToastUtil.privacyAgreed = true
        ScreenUtils.token = "token-1"
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        AMapLocationClient.report(AMapLocation("gps").apply { latitude = 30.2741; longitude = 120.1551; adCode = "330106"; extras = Bundle() })
        server.answer("/bike/order/status", """{"code":200,"message":"success","data":{"orderStatus":100,"orderNo":"R1",
            "bikeId":101,"remainSecond":900,"takeUserLatitude":-1.0,"takeUserLongitude":-1.0}}""")
    }

    @After fun close() {
        server.answer("/bike/order/status", null)
        LoginState.isReserving = false
        // Disposes each main fragment's delayed task before destroying the activity, so that task
        // cannot run after the screen is gone.
        screen?.get()?.supportFragmentManager?.fragments?.filterIsInstance<MainFragment>()?.forEach { it.delayDisposable?.dispose() }
        screen?.pause()?.stop()?.destroy()
    }

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
    }

    /**
     * Depth-first search for a view with the id whose isShown is true. A hidden parent hides its
     * whole subtree, so only views actually on screen are returned; otherwise the result is null.
     */
    private fun shown(v: View, id: Int): View? = when {
        !v.isShown -> null
        v.id == id -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { shown(v.getChildAt(it), id) }
        else -> null
    }

    /** Opens the main screen and waits for the booking page of bike 101. */
    private fun openBooking(): View {
        screen = Robolectric.buildActivity(MainActivity540::class.java).setup()
        val root = screen!!.get().window.decorView
        // The ring action becomes visible only once the booking answer has been applied.
        await { shown(root, R.id.tv_whistle_find_bike) != null }
        return root
    }

    @Test
    fun ringingTheBookedBikeSendsTheRingCommand() {
        val root = openBooking()
        shown(root, R.id.tv_whistle_find_bike)!!.performClick()
        await { server.requests.any { it.path == "/bike/send/box/instruct" } }

        val ring = server.requests.last { it.path == "/bike/send/box/instruct" }.params
        // The ring command must be sent as operation C, together with the bike id and order number
        // from the status answer.
        assertEquals("C", ring["operation"])
        assertEquals("101", ring["bikeId"])
        assertEquals("R1", ring["orderNo"])
        await { ShadowDialog.getLatestDialog() is OpenLockDialog }
        assertTrue(ShadowDialog.getLatestDialog() is OpenLockDialog)
    }

    @Test
    fun cancellingTheBookingEndsItAndAsksWhy() {
        val root = openBooking()
        assertTrue(LoginState.isReserving)
        // Drops the booking answer first so later status requests no longer return a booking. The
        // cancel button is then found in the same parent as the ring action.
        server.answer("/bike/order/status", null)
        (shown(root, R.id.tv_whistle_find_bike)!!.parent as View).findViewById<View>(R.id.tv_cancel_appointment).performClick()
        await { ShadowDialog.getLatestDialog() is CancelFeedbackDialog }

        assertEquals("R1", server.requests.last { it.path == "/bike/cancel" }.params["orderNo"])
        // A successful cancel must clear the shared reserving flag, show its toast and open the
        // feedback dialog.
        assertFalse(LoginState.isReserving)
        assertEquals("预约已取消", ShadowToast.getTextOfLatestToast())
        assertTrue(ShadowDialog.getLatestDialog() is CancelFeedbackDialog)
    }
}
