/*
 * Checks that a signed-in knight's map search, started by the refresh button, goes to the knight
 * search at the reported fix rather than the rental search. The test first sets shared static
 * state: the app type, token, privacy flag and location permissions. It also reports a fix and
 * stubs one bike before the main screen is built. The test then reaches into the fragment's map
 * controller to read the markers and operation polylines it drew. `close` undoes the static and
 * stub state so the next test starts from defaults.
 */
package com.dalribex.mebikeapp.feature.main

import android.Manifest
import android.os.Bundle
import android.os.Looper
import android.view.View
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.dalribex.mebikeapp.data.response.MarkerBean
import com.dalribex.mebikeapp.util.ToastUtil
import com.mmuu.travel.client.R
import app.wellelor.KnightAreaLoader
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
import stubs.server.StubServer

/** A knight (appType 2) sees the personal bikes of the knight search around the fix, not the rental bikes. */
@RunWith(RobolectricTestRunner::class)
class MainKnightModeTest {
    /**
     * One stub server serves every test in the class and is stopped after the last one.
     */
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
        private const val KNIGHT_SEARCH = "/bike/knight/search/personal/near/bike/v2"
    }

    /**
     * Null until the test builds the screen, so `close` works even when setup failed before that.
     */
    private var screen: ActivityController<MainActivity540>? = null

    @After fun close() {
        // `ScreenUtils` is global, so a knight app type left here would leak into later tests.
        ScreenUtils.appType = 0
        // A null answer drops the stubbed bike list, so the path falls back to the stub server's
        // own answer.
        server.answer(KNIGHT_SEARCH, null)
        // Disposing the fragment's pending delayed work first keeps it from firing on a destroyed
        // screen.
        screen?.get()?.supportFragmentManager?.fragments?.filterIsInstance<MainFragment>()?.forEach { it.delayDisposable?.dispose() }
        screen?.pause()?.stop()?.destroy()
    }

    /**
     * Polls `done` on the main looper every 20 ms for up to ten seconds and returns quietly on
     * timeout, leaving the assertion after it to report the failure.
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
    }

    @Test
    fun knightSeesHisBikesAroundTheFixAndHisOperationAreas() {
        // Clears the loader's shared instance, so the operation areas drawn below come from this
        // screen's own request.
        KnightAreaLoader.instance = null
        ToastUtil.privacyAgreed = true
        ScreenUtils.token = "token-1"
        ScreenUtils.appType = 2
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // The fix is reported before the screen exists, so the screen picks it up when it opens.
        AMapLocationClient.report(AMapLocation("gps").apply { latitude = 30.2741; longitude = 120.1551; adCode = "330106"; extras = Bundle() })
        // The one stubbed bike sits next to the fix; `centerLocation` is longitude first, latitude
        // second (120.1552, 30.2742).
        server.answer(KNIGHT_SEARCH, """{"code":200,"message":"success","data":{"bikeVos":[
            {"bikeId":301,"plateNo":"K301","operateAreaId":1,"carType":1,"centerLocation":[120.1552,30.2742]}]}}""")
        screen = Robolectric.buildActivity(MainActivity540::class.java).setup()
        val page = screen!!.get().supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()
        // Waits until the city lookup has been requested before the refresh tap.
        await { server.requests.any { it.path == "/bike/search/operate/city" } }

        // Lets more than a second pass after startup before the refresh tap, the same spacing this
        // suite keeps before taps on once-a-second buttons.
        Thread.sleep(1100)
        page.requireView().findViewById<View>(R.id.refreshButton).performClick()
        // `mapController` is read by reflection, so renaming the field breaks this test when it
        // runs, not when it compiles.
        val controller = MainFragment::class.java.getDeclaredField("mapController").apply { isAccessible = true }.get(page) as BikeMarkerMapController
        await { !controller.pointMarkers.isNullOrEmpty() }

        // `last` picks the request the refresh sent, even if the knight search was also called
        // earlier.
        val search = server.requests.last { it.path == KNIGHT_SEARCH }.params
        // The search is centred on the reported fix latitude, sent as the text "30.2741".
        assertEquals("30.2741", search["latitude"])
        assertEquals("1", search["personalCarFlag"])
        // Exactly one marker, carrying the stubbed bike 301, proves the markers come from the
        // knight answer.
        assertEquals(listOf(301), controller.pointMarkers!!.map { (it.`object` as MarkerBean).bikeId })
        // Zero calls to the rental search confirms the knight mode replaced it rather than running
        // beside it.
        assertEquals(0, server.requests.count { it.path == "/bike/search/near/bike/and/area" })

        // The knight's operation areas, requested on opening, are drawn once the loader tells they are in.
        await { !controller.operationPolylines.isNullOrEmpty() }
        assertTrue(server.requests.any { it.path == "/bike/knight/search/operate/area" })
        // The stub's operation areas produce exactly one polyline.
        assertEquals(1, controller.operationPolylines.size)
    }
}
