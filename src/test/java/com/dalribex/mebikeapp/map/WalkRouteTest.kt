/*
 * Builds the main activity against the stub server with a GPS fix and a preset walking route
 * already in place, waits for bike markers, taps bike 101 and checks the route overlay, minutes
 * and distance that the fragment's map controller keeps. Everything the screen reads at start is
 * set before setup(), which runs create through resume in one call: the privacy and login flags,
 * the permissions, the fix and the route answer. close() clears the static route answer and
 * disposes the fragment's delayDisposable before the activity is torn down.
 */
package com.dalribex.mebikeapp.map

import android.Manifest
import android.os.Bundle
import android.os.Looper
import android.view.View
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.RouteSearch
import com.amap.api.services.route.WalkPath
import com.amap.api.services.route.WalkRouteResult
import com.amap.api.services.route.WalkStep
import com.dalribex.mebikeapp.data.response.MarkerBean
import com.dalribex.mebikeapp.feature.main.BikeMarkerMapController
import com.dalribex.mebikeapp.feature.main.MainActivity540
import com.dalribex.mebikeapp.feature.main.MainFragment
import com.dalribex.mebikeapp.util.ToastUtil
import com.mmuu.travel.client.R
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import screen.ScreenUtils
import state.LoginState
import stubs.server.StubServer

/** Tapping a bike on the main map draws the walking route to it that AMap's route search answers. */
@RunWith(RobolectricTestRunner::class)
class WalkRouteTest {
    /**
     * One stub server serves every test in the class, and the test reads its recorded requests.
     */
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    private var screen: ActivityController<MainActivity540>? = null

    @After fun close() {
        // The stub keeps the route answer in a static, so clearing it stops it reaching later
        // tests.
        RouteSearch.answer(null, null)
        screen?.get()?.supportFragmentManager?.fragments?.filterIsInstance<MainFragment>()?.forEach { it.delayDisposable?.dispose() }
        screen?.pause()?.stop()?.destroy()
    }

    /**
     * Polls for up to 10 s of real time, idling the main looper every 20 ms, because the stubs
     * deliver fixes and route answers by posting to it. On timeout it returns quietly and the next
     * assertion fails.
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
    }

    @Test
    fun tappingABikeDrawsTheWalkingRouteToIt() {
        ToastUtil.privacyAgreed = true
        ScreenUtils.token = null
        LoginState.isReserving = false
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Reported before the screen starts: the stub keeps this fix and delivers it as soon as a
        // client calls startLocation.
        AMapLocationClient.report(AMapLocation("gps").apply { latitude = 30.2741; longitude = 120.1551; adCode = "330106"; extras = Bundle() })
        // The assertions below expect this duration of 150 s to show as 2 minutes and this
        // distance of 120f to show as 120 metres.
        RouteSearch.answer(WalkRouteResult().apply {
            startPos = LatLonPoint(30.2741, 120.1551); targetPos = LatLonPoint(30.2741, 120.1552)
            paths = listOf(WalkPath().apply {
                distance = 120f; duration = 150
                steps = listOf(WalkStep().apply { polyline = listOf(LatLonPoint(30.2741, 120.15515)) })
            })
        }, null)
        screen = Robolectric.buildActivity(MainActivity540::class.java).setup()
        val page = screen!!.get().supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()
        val controller = MainFragment::class.java.getDeclaredField("mapController").apply { isAccessible = true }.get(page) as BikeMarkerMapController
        await { server.requests.any { it.path == "/bike/search/operate/city" } }
        Thread.sleep(1100)
        page.requireView().findViewById<View>(R.id.refreshButton).performClick()
        await { !controller.pointMarkers.isNullOrEmpty() }

        // first throws if no marker carries a MarkerBean whose bikeId is 101.
        page.requireView().findViewById<GDMapView>(R.id.mapView).onMarkerClick(controller.pointMarkers!!.first { (it.`object` as MarkerBean).bikeId == 101 })
        await { controller.walkRouteOverlay != null }

        assertTrue(controller.walkRouteOverlay!!.polylines.isNotEmpty())
        assertEquals(2L, controller.walkMinutes)
        assertEquals(120L, controller.walkDistance)
    }
}
