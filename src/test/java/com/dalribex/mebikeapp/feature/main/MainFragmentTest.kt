/*
 * Checks the main map screen on a device with a location fix. It covers the bike search and its
 * markers, the bike card, the no-return and parking areas, the home tip banner, booking from the
 * card, and refused or empty searches. Before each test the privacy flag is set, the reserving
 * flag cleared, location permissions granted and a fixed location reported. Each test opens
 * MainActivity540 and waits for the operate-city request before acting. The private mapController
 * is read by reflection to inspect markers and shapes, and texts collects the visible text. After
 * each test the answer overrides are reset and every opened screen is torn down.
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
import com.dalribex.mebikeapp.data.response.MarkerBean
import com.dalribex.mebikeapp.map.GDMapView
import com.dalribex.mebikeapp.util.ToastUtil
import com.mmuu.travel.client.R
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
import screen.ScreenUtils
import stubs.server.StubServer
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainFragmentTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    /** The main screens opened here; destroyed after each test so their timers and bus observers end with it. */
    private val screens = ArrayList<org.robolectric.android.controller.ActivityController<MainActivity540>>()

    @org.junit.After fun closeScreens() {
        // Overrides end with their test, also when it fails (a leaked error answer would fail the next).
        listOf("/bike/search/near/bike/and/area", "/bike/order/status", "/bike/select/notice", "/bike/common/home/tip").forEach { server.answer(it, null) }
        // Disposes each main fragment's delayed task before destroying its activity.
        screens.forEach { screen ->
            screen.get().supportFragmentManager.fragments.filterIsInstance<MainFragment>().forEach { it.delayDisposable?.dispose() }
            screen.pause().stop().destroy()
        }
    }

    @Before fun deviceWithFix() {
        ToastUtil.privacyAgreed = true
        // Cleared so no booking state from an earlier test carries into this one.
        state.LoginState.isReserving = false
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        AMapLocationClient.report(AMapLocation("gps").apply {
            latitude = 30.2741; longitude = 120.1551; adCode = "330106"; extras = Bundle()
        })
    }

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
    }

    /**
     * Gathers the text of every shown TextView in depth-first order; hidden views add nothing.
     * Buttons and edit fields are included because they are TextViews.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> if (v.isShown) listOf(v.text.toString()) else emptyList()
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun openLocatedMap(): MainFragment {
        val activity = Robolectric.buildActivity(MainActivity540::class.java).setup().also { screens += it }.get()
        // Waiting for the operate-city request gives the screen time to start with the reported
        // fix.
        await { server.requests.any { it.path == "/bike/search/operate/city" } }
        return activity.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()
    }

    /**
     * Reads the private mapController by reflection on every call, so the test always sees the
     * fragment's current controller.
     */
    private fun controller(page: MainFragment) = MainFragment::class.java.getDeclaredField("mapController")
        .apply { isAccessible = true }.get(page) as BikeMarkerMapController

    /**
     * Refreshes and waits until the markers are exactly bikes 101 and 102. It then taps 101
     * through the map view's marker-click handler and waits for its card text.
     */
    private fun showBikeCard(page: MainFragment) {
        page.requireView().findViewById<View>(R.id.refreshButton).performClick()
        // Each marker's object is the MarkerBean it was drawn from. The set comparison ignores
        // order but rejects extra bikes.
        await { controller(page).pointMarkers.orEmpty().map { (it.`object` as MarkerBean).bikeId }.toSet() == setOf(101, 102) }
        val bike = controller(page).pointMarkers!!.first { (it.`object` as MarkerBean).bikeId == 101 }
        page.requireView().findViewById<GDMapView>(R.id.mapView).onMarkerClick(bike)
        await { texts(page.requireView()).contains("可行驶25公里") }
    }

    @Test
    fun refreshShowsTheBikesAroundTheFixAsMarkersAndATapShowsTheBikeCard() {
        // A null token makes the search run without signing in.
        ScreenUtils.token = null
        val page = openLocatedMap()
        page.requireView().findViewById<View>(R.id.refreshButton).performClick()
        await { controller(page).pointMarkers.orEmpty().map { (it.`object` as MarkerBean).bikeId }.toSet() == setOf(101, 102) }

        val search = server.requests.last { it.path == "/bike/search/near/bike/and/area" }.params
        // The search must send the reported fix as strings: 30.2741 and 120.1551.
        assertEquals("30.2741", search["latitude"])
        assertEquals("120.1551", search["longitude"])
        val markers = controller(page).pointMarkers!!
        assertEquals(setOf(101, 102), markers.map { (it.`object` as MarkerBean).bikeId }.toSet())
        // Markers must sit at their bike's position; the 1e-6 tolerance allows for double
        // rounding.
        assertEquals(30.2741, markers.first { (it.`object` as MarkerBean).bikeId == 101 }.position.latitude, 1e-6)

        page.requireView().findViewById<GDMapView>(R.id.mapView).onMarkerClick(markers.first { (it.`object` as MarkerBean).bikeId == 101 })
        await { texts(page.requireView()).contains("可行驶25公里") }
        assertTrue(texts(page.requireView()).containsAll(listOf("可行驶25公里", "2元/30分钟")))
    }

    @Test
    fun aRefreshDrawsTheNoReturnAreasAroundTheFix() {
        ScreenUtils.token = null
        val page = openLocatedMap()
        page.requireView().findViewById<View>(R.id.refreshButton).performClick()
        val map = controller(page)
        // Waits until both the polygon and circle lists have content; the default answer is
        // expected to hold one of each.
        await { !map.polygons.isNullOrEmpty() && !map.circles.isNullOrEmpty() }
        assertEquals(1, map.polygons.size)
        assertEquals(1, map.circles.size)
    }

    @Test
    fun returnPointModeDrawsTheParkingAreasNearTheFix() {
        ScreenUtils.token = null
        val page = openLocatedMap()
        // The change-area button switches to return-point mode, which searches for parking near
        // the fix.
        page.requireView().findViewById<View>(R.id.changeAreaButton).performClick()
        val map = controller(page)
        await { !map.returnPolygons.isNullOrEmpty() }
        assertEquals("30.2741", server.requests.last { it.path == "/bike/search/near/parking" }.params["latitude"])
        assertEquals(1, map.returnPolygons.size)
        map.onMapClick(null) // a tap on the map clears the picked return point
        // Back to bikes: the bikes around the fix are searched and drawn again.
        Thread.sleep(1100)
        // The pause before this tap keeps it more than a second after the first, so it is not
        // dropped as a repeat.
        page.requireView().findViewById<View>(R.id.changeAreaButton).performClick()
        await { map.pointMarkers.orEmpty().size == 2 }
        assertEquals(setOf(101, 102), map.pointMarkers!!.map { (it.`object` as MarkerBean).bikeId }.toSet())
    }

    @Test
    fun aSignedInUserSeesTheHomeTipOnTheBanner() {
        ScreenUtils.token = "token-1"
        // Overrides the notice with an empty list and the home tip with fixed content, so the
        // banner is expected to show that tip.
        server.answer("/bike/select/notice", """{"code":200,"message":"success","data":{"carType":1,"noticeVos":[]}}""")
        server.answer("/bike/common/home/tip", """{"code":200,"message":"success","data":{"content":"2 ride cards to use","skipType":1,"skipUrl":""}}""")
        val page = openLocatedMap()
        await { texts(page.requireView()).contains("2 ride cards to use") }
        assertTrue(texts(page.requireView()).contains("2 ride cards to use"))
    }

    @Test
    fun bookingFromTheCardReservesTheBikeAndShowsTheFreeBookingPage() {
        ScreenUtils.token = "token-1"
        val page = openLocatedMap()
        showBikeCard(page)
        server.answer("/bike/order/status", """{"code":200,"message":"success","data":{"orderStatus":100,"orderNo":"R1",
            "bikeId":101,"remainSecond":900,"takeUserLatitude":-1.0,"takeUserLongitude":-1.0}}""")
        // Waits over a second after the marker tap so the booking tap is not dropped as a repeat.
        Thread.sleep(1100)
        // The card's booking button lies inside the screen.
        val book = page.requireView().findViewById<TextView>(R.id.tv_appointment)
        // getLocationInWindow fills [x, y]. The button's y plus its height must not pass the page
        // height, so the button is fully on screen and not merely laid out.
        val at = IntArray(2).also { book.getLocationInWindow(it) }
        assertTrue(book.isShown && book.height > 0 && at[1] + book.height <= page.requireView().height)
        book.performClick()
        // The booking page must show the plate text for 880101 once the reservation and the
        // overridden order status have been applied.
        await { texts(page.requireView()).contains("车牌号：880101") }

        val booking = server.requests.last { it.path == "/bike/reservation/bike" }.params
        assertEquals("101", booking["bikeId"])
        assertEquals("30.2741", booking["latitude"])
        assertTrue(texts(page.requireView()).contains("车牌号：880101"))
    }

    @Test
    fun aRefusedOrEmptyBikeSearchIsToldAndLeavesNoMarkers() {
        ScreenUtils.token = null
        val page = openLocatedMap()
        val refresh = page.requireView().findViewById<View>(R.id.refreshButton)
        // A 500 answer's message must appear as the toast. An empty bike list then must give its
        // own toast.
        server.answer("/bike/search/near/bike/and/area", """{"code":500,"message":"服务繁忙"}""")
        refresh.performClick()
        await { ShadowToast.getTextOfLatestToast() == "服务繁忙" }
        assertEquals("服务繁忙", ShadowToast.getTextOfLatestToast())

        server.answer("/bike/search/near/bike/and/area", """{"code":200,"message":"success","data":{"bikeVos":[],"areaVos":[]}}""")
        // Spaces the second refresh more than a second after the first so it is not dropped as a
        // repeat.
        Thread.sleep(1100)
        refresh.performClick()
        await { ShadowToast.getTextOfLatestToast() == "附近暂无车辆" }
        assertEquals("附近暂无车辆", ShadowToast.getTextOfLatestToast())
        // Neither the refused nor the empty search may leave markers; a null list and an empty
        // list both pass.
        assertTrue(controller(page).pointMarkers.isNullOrEmpty())
    }
}
