/*
 * Runs NearBikeActivity under Robolectric against a StubServer with scripted answers. It reads the
 * activity's private mapHelper by reflection to see the markers and areas it drew. The first test
 * follows one bike from the near-bike search to its marker, its card text and the reservation
 * request for the order number passed in the intent. The second test clears the area loader
 * singleton so the operate areas are fetched and drawn as one polygon. Sign-in values and the
 * current location are static ScreenUtils fields set before each test.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.nearBike

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.mmuu.travel.client.R
import com.velnono.common.map.LocationConfig
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import app.region.PersonWelleLorLoader
import screen.ScreenUtils
import stubs.server.StubServer

/** The exclusive bikes near the buyer: searched on the map, shown on their card, then reserved. */
@RunWith(RobolectricTestRunner::class)
class NearBikeActivityTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    @Before fun signIn() {
        ScreenUtils.sessionId = "session-1"; ScreenUtils.userId = 7
        // The location must be set before the activity opens, since the near-bike search is asked
        // as soon as the activity is set up.
        ScreenUtils.currentLocation = LocationConfig().apply { latLng = LatLng(30.27, 120.15) }
    }

    /**
     * Advances the main looper 100 ms at a time, so delayed posts also run. It stops when until
     * holds or after 5 seconds, and the do-while always runs one round first.
     */
    private fun idle(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        do { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) } while (!until() && System.currentTimeMillis() < end)
    }

    /**
     * Returns the latest request to path, or null if none was made.
     */
    private fun posted(path: String) = server.requests.lastOrNull { it.path == path }

    @Test
    fun searchedBikeIsShownAndReservedForTheOrder() {
        // Only bike 31 is returned, so exactly one marker is expected.
        server.answer("/bike/knight/search/personal/near/bike/v2", """{"code":200,"message":"success","data":{"bikeVos":[{"bikeId":31,"plateNo":"880031","centerLocation":[120.16,30.28]}]}}""")
        server.answer("/bike/uncheck/bike/detail", """{"code":200,"message":"success","data":{"bikeId":31,"plateNo":"880031","batteryLevel":80,"centerLocation":[30.28,120.16]}}""")
        val intent = Intent().putExtra("orderNo", "P300").putExtra("intentType", 0).putExtra("productId", 5L)
        val activity = Robolectric.buildActivity(NearBikeActivity::class.java, intent).setup().get()
        // mapHelper is private and read by reflection; the cast fails if its type is not
        // NearBikeMapController.
        val helper = NearBikeActivity::class.java.getDeclaredField("mapHelper").apply { isAccessible = true }.get(activity) as NearBikeMapController
        idle { helper.markers.isNotEmpty() }
        // productId 5 from the intent goes out as the prodId search parameter.
        assertEquals("5", posted("/bike/knight/search/personal/near/bike/v2")!!.params["prodId"])
        // Clicking the only marker loads that bike's detail, whose plate number fills the card.
        activity.onMarkerClick(helper.markers.values.first() as Marker)
        val text = { id: Int -> activity.findViewById<TextView>(id).text.toString() }
        idle { text(R.id.introduceTextView).isNotEmpty() }
        assertEquals("车辆编号：880031", text(R.id.introduceTextView))
        activity.findViewById<View>(R.id.appointmentImageView).performClick()
        idle { posted("/pmall/bike/reserve/v3") != null }
        // The reservation sends the intent's orderNo P300 together with the plate number 880031
        // from the detail answer.
        assertEquals("P300" to "880031", posted("/pmall/bike/reserve/v3")!!.params.let { it["orderNo"] to it["plateNo"] })
    }

    @Test
    fun personAreasFetchedOnTheFirstLoadAreDrawn() {
        // Clearing the loader singleton makes this activity's first load fetch the areas instead
        // of reusing a loader left by an earlier test.
        PersonWelleLorLoader.instance = null
        server.answer("/bike/person/search/operate/area", """{"code":200,"message":"success","data":{"cacheAreaKey":"k1","areaVos":[{"operateAreaId":3,"regionLocations":[{"location":[120.1,30.2]},{"location":[120.2,30.2]},{"location":[120.2,30.3]}]}]}}""")
        val activity = Robolectric.buildActivity(NearBikeActivity::class.java, Intent().putExtra("intentType", 0)).setup().get()
        val helper = NearBikeActivity::class.java.getDeclaredField("mapHelper").apply { isAccessible = true }.get(activity) as NearBikeMapController
        // The answer has one area of three points, so exactly one polygon is expected.
        idle { !helper.forbiddenPolygons2.isNullOrEmpty() }
        // Cleared right after the wait, so later tests get the server's default area answer.
        server.answer("/bike/person/search/operate/area", null)
        assertEquals(1, helper.forbiddenPolygons2?.size)
    }
}
