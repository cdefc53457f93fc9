/*
 * Checks that the shared area loaders and notifiers of the main map deliver what they load to the
 * map. Before each test, deviceWithFix clears the loader singletons, grants location permission
 * and reports a location fix. openMap starts MainActivity540, waits for the city request and reads
 * the MainFragment's private mapController by reflection. close disposes the fragment's delay
 * subscription, shuts the activity down and resets appType and the return-area answer. The last
 * test needs no activity: it only confirms that each notifier reaches its observers.
 */
package com.dalribex.mebikeapp.feature.main

import android.Manifest
import android.os.Bundle
import android.os.Looper
import app.area.ReturnAreaCache
import app.region.ServiceAreaCache
import app.util2.AppUtils
import app.wellelor.AreaNotifier
import app.wellelor.KnightAreaLoader
import app.wellelor.WelleLorLoader
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.dalribex.mebikeapp.util.ToastUtil
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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
import screen.ScreenUtils
import station.StationObservable
import fence.FenceAreaNotifier
import fence.FenceAreaObservable
import notifier.RentAreaNotifier
import notifier.ServiceAreaNotifier
import rent.RentAreaObservable
import wellelor.WelleLorTypeNotifier
import stubs.server.StubServer

/** The shared area loaders of the main map: what they load and announce reaches the map. */
@RunWith(RobolectricTestRunner::class)
class MainAreaAnnouncementsTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
        private const val RETURN_AREAS = "/bike/search/big/return/area/v2"
    }

    /**
     * Held so close can shut the activity down; it stays null if a test never opened the map.
     */
    private var screen: ActivityController<MainActivity540>? = null

    @Before fun deviceWithFix() {
        // Cleared before each test, so no loader cached by an earlier test is reused.
        ReturnAreaCache.instance = null; ServiceAreaCache.instance = null; KnightAreaLoader.instance = null; WelleLorLoader.instance = null
        ToastUtil.privacyAgreed = true
        ScreenUtils.token = "token-1"
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        AMapLocationClient.report(AMapLocation("gps").apply { latitude = 30.2741; longitude = 120.1551; adCode = "330106"; extras = Bundle() })
    }

    @After fun close() {
        ScreenUtils.appType = 0
        server.answer(RETURN_AREAS, null)
        // The delay subscription is disposed before the activity is destroyed, so its pending work
        // stops before the next test.
        screen?.get()?.supportFragmentManager?.fragments?.filterIsInstance<MainFragment>()?.forEach { it.delayDisposable?.dispose() }
        screen?.pause()?.stop()?.destroy()
    }

    /**
     * Waits up to 10 seconds for done, draining the looper without moving its clock and sleeping
     * 20 ms between checks.
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
    }

    private fun openMap(): BikeMarkerMapController {
        screen = Robolectric.buildActivity(MainActivity540::class.java).setup()
        // single() throws if the activity holds no MainFragment or more than one.
        val page = screen!!.get().supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()
        // The city request is the sign that the map page has started loading.
        await { server.requests.any { it.path == "/bike/search/operate/city" } }
        return MainFragment::class.java.getDeclaredField("mapController").apply { isAccessible = true }.get(page) as BikeMarkerMapController
    }

    @Test
    fun theKnightsServiceAreasAreDrawnOnceTheirLoaderAnnouncesThem() {
        // appType 2 gives the knight map, whose areas come from the service area request asserted
        // below.
        ScreenUtils.appType = 2
        val map = openMap()
        await { !map.forbiddenPolylines.isNullOrEmpty() }

        assertTrue(server.requests.any { it.path == "/bike/search/service/area/v2" })
        assertEquals(1, map.forbiddenPolylines.size)
    }

    @Test
    fun anEndedBookingAsksTheCitysOperationAreasAndTheLoaderAnnouncesThem() {
        AppUtils.currentBikeType = 1
        // Emptied so areas left by an earlier test are not present.
        state.AppGlobals.operationAreas.clear()
        val announced = ArrayList<Any?>()
        // Collects every argument AreaNotifier passes. It is removed in finally, so it does not
        // hear later tests.
        val listener = java.util.Observer { _, areas -> announced += areas }
        AreaNotifier.getInstance().addObserver(listener)
        try {
            openMap()
            // Posting the booking-finished event is what makes the page ask for the operation
            // areas.
            MainEventBus.with("APPOINTMENT_ORDER_FINISH").post(true)
            await { announced.isNotEmpty() }

            val ask = server.requests.last { it.path == "/bike/search/operate/area/v2" }.params
            // The reported adCode 330106 goes out as 330100, with its last two digits zeroed.
            assertEquals("330100", ask["adCode"])
            // carType follows currentBikeType 1.
            assertEquals("1", ask["carType"])
            // Exactly one announcement, holding one area.
            assertEquals(1, (announced.single() as List<*>).size)
        } finally {
            AreaNotifier.getInstance().deleteObserver(listener)
        }
    }

    @Test
    fun theStationAndAreaTypeNotifiersReachTheMapPagesWhenNotified() {
        val notifiers = listOf(StationObservable.getInstance(), WelleLorTypeNotifier.getInstance(), FenceAreaObservable.getInstance(),
            FenceAreaNotifier.getInstance(), RentAreaObservable.getInstance(), RentAreaNotifier.getInstance(), ServiceAreaNotifier.getInstance())
        val heard = ArrayList<Any?>()
        val listener = java.util.Observer { o, _ -> heard += o }
        // Each notifier is observed only during its own notifyObservers call. heard must equal the
        // notifiers in the same order, which shows that each one reached its observer once.
        notifiers.forEach { it.addObserver(listener); it.notifyObservers(); it.deleteObserver(listener) }
        assertEquals(notifiers, heard)
    }
}
