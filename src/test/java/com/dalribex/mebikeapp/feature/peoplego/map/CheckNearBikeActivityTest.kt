/*
 * Tests CheckNearBikeActivity and two area loaders against a StubServer. The activity must open on
 * the user's place and mark the bikes of the type given to the Launcher, book a bike, and show a
 * toast when nothing is near. The loaders must answer a second request made while the first is
 * still loading. signInHere sets static tokens, the user id and a location in city 0571 before
 * each test. restore puts back the tokens, city code and location saved when the test instance was
 * built. The activity's state is read through its viewModel, appointmentPanel and mapPresenter.
 */
package com.dalribex.mebikeapp.feature.peoplego.map

import android.os.Looper
import android.view.View
import app.util2.AppUtils
import app.fence.OrderListenerRegistry
import business.BusinessAreaCache
import callback.SelectionListener
import com.amap.api.maps.model.LatLng
import com.mmuu.travel.client.R
import com.velnono.common.map.LocationConfig
import org.junit.After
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import screen.ScreenUtils
import session.RidingState
import com.dalribex.mebikeapp.data.response.MarkerBean
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class CheckNearBikeActivityTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    private val saved = listOf(AppUtils.token, ScreenUtils.token, ScreenUtils.cityCode)
    private val savedLocation = ScreenUtils.locationConfig
    @After fun restore() {
        AppUtils.token = saved[0]; ScreenUtils.token = saved[1]; ScreenUtils.cityCode = saved[2]
        ScreenUtils.setLocationConfig(savedLocation)
    }

    /**
     * idle() runs only tasks already due and does not move the looper's clock. The do-while checks
     * until after each round, for up to 5 seconds.
     */
    private fun idle(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        do { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } while (!until() && System.currentTimeMillis() < end)
    }

    @Before fun signInHere() {
        AppUtils.token = "t1"; ScreenUtils.token = "t1"; ScreenUtils.userId = 7; RidingState.isRiding = false
        ScreenUtils.setLocationConfig(LocationConfig().apply { latLng = LatLng(30.27, 120.15); cityCode = "0571" })
        ScreenUtils.cityCode = "0571"
    }

    @Test
    fun opensOnTheUsersPlaceAndMarksTheBikesOfTheChosenTypeNearby() {
        val app = RuntimeEnvironment.getApplication()
        // Launcher.start with type 2 builds the intent. The intent is then taken back from the
        // application's started activities and used to launch the activity.
        CheckNearBikeActivity.Launcher.start(2, app)
        val intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(CheckNearBikeActivity::class.java, intent).setup().get()
        idle { activity.viewModel.bikeMarkers.value != null }
        val params = server.requests.last { it.path == "/bike/search/near/bike/and/area" }.params
        assertEquals("2", params["carType"])
        // The latitude 30.27 from the location set in signInHere goes out as a parameter.
        assertEquals("30.27", params["latitude"])
        // The default search answer's bikes 101 and 102 become markers in that order.
        assertEquals(listOf(101, 102), activity.viewModel.bikeMarkers.value!!.map { it.bikeId })
    }

    @Test
    fun bookingABikeShowsTheBookedPageAndItsMarker() {
        server.answer("/bike/make/order", """{"code":200,"message":"success","data":{"orderNo":"R1","orderStatus":100,"remainSecond":600,"bikeId":101}}""")
        try {
            val activity = Robolectric.buildActivity(CheckNearBikeActivity::class.java).setup().get()
            // Sets the bike id and loads its details directly, without a marker click. The panel
            // reaches state 1 when the details arrive and state 2 after the booking answer.
            activity.viewModel.bikeId = 101
            activity.viewModel.loadBikeDetails()
            idle { activity.appointmentPanel?.getState() == 1 }
            activity.findViewById<View>(R.id.tv_appointment).performClick()
            idle { activity.appointmentPanel?.getState() == 2 }
            assertEquals(2, activity.appointmentPanel!!.getState())
            // The booked marker carries the MarkerBean of bike 101 from the make-order answer.
            assertEquals(101, (activity.mapPresenter!!.appointmentMarker!!.`object` as MarkerBean).bikeId)
        } finally {
            // Cleared in finally, so a failed assertion does not leave the answer set for later
            // tests.
            server.answer("/bike/make/order", null); RidingState.isRiding = false
        }
    }

    @Test
    fun noBikeNearbyIsToldAndNothingIsMarked() {
        server.answer("/bike/search/near/bike/and/area", """{"code":200,"message":"success","data":{"bikeVos":[],"areaVos":[]}}""")
        val activity = Robolectric.buildActivity(CheckNearBikeActivity::class.java).setup().get()
        idle { ShadowToast.showedToast(activity.getString(R.string.no_car)) }
        server.answer("/bike/search/near/bike/and/area", null)
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.no_car)))
        // With no bikes, no markers value is posted at all.
        assertNull(activity.viewModel.bikeMarkers.value)
    }

    @Test
    fun aSecondAreaRequestWhileTheFirstLoadsGetsTheAreasItAskedFor() {
        // BusinessAreaCache's private static instance field; setting it to null through reflection
        // drops the cached loader.
        val fresh = BusinessAreaCache::class.java.getDeclaredField("instance").apply { isAccessible = true }
        val app = RuntimeEnvironment.getApplication()
        // The operate areas and the no-return areas: both loaders answer the latest request.
        fun check(path: String, reset: () -> Unit, request: (Int, SelectionListener) -> Unit) {
            server.answer(path, """{"code":200,"message":"success","data":{"areaVos":[{"operateAreaId":5},{"operateAreaId":6}]}}""")
            try {
                reset()
                var got: List<Any>? = null
                request(5, object : SelectionListener {})
                request(-1, object : SelectionListener { override fun onSelected(list: List<Any>) { got = list } })
                idle { got != null }
                // path is the assertion message, so a failure names the loader.
                assertEquals(path, 2, got?.size)
            } finally {
                // The loader is reset again, so the next check and later tests start without it.
                server.answer(path, null); reset()
            }
        }
        check("/bike/person/search/operate/area", { fresh.set(null, null) }) { id, l -> BusinessAreaCache.get(app).request(id, l) }
        check("/bike/search/near/forbid/return/area", { OrderListenerRegistry.instance = null }) { id, l -> OrderListenerRegistry.get(app).request(id, l) }
    }
}
