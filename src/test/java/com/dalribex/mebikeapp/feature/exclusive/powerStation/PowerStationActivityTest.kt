/*
 * Opens PowerStationActivity for bike 12 with a fixed current location and a server answer listing
 * replacement sites. The tests poll the main looper until the activity's stationList fills, and
 * lay out the RecyclerView by hand so its rows exist as children. The first test taps a row and
 * reads the detail panel it fills. The second uses thirty sites, then expands and collapses the
 * bottom sheet and watches topLayout and the behavior panel follow.
 */
package com.dalribex.mebikeapp.feature.exclusive.powerStation

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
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
import screen.ScreenUtils
import stubs.server.StubServer

/** Battery stations near the bike: listed and marked on the map; a tapped one shows its address and distance. */
@RunWith(RobolectricTestRunner::class)
class PowerStationActivityTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    @Before fun signIn() {
        ScreenUtils.sessionId = "session-1"; ScreenUtils.userId = 7
        // Set for every test before the activity is built, so it is in place when setup() runs.
        ScreenUtils.setLocationConfig(LocationConfig().apply { latLng = LatLng(30.27, 120.15) })
    }

    private fun idle(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        do { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) } while (!until() && System.currentTimeMillis() < end)
    }

    @Test
    fun stationsAreListedAndATappedOneIsShown() {
        server.answer("/bike/knight/search/battery/replace/site", """{"code":200,"message":"success","data":{"batteryReplaceSiteVoList":[
            {"id":4,"siteName":"文三路换电站","address":"文三路90号","distance":1500,"latitude":30.28,"longitude":120.16}]}}""")
        val activity = Robolectric.buildActivity(PowerStationActivity::class.java, Intent().putExtra("bikeId", 12)).setup().get()
        // stationList is read straight off the activity; it filling up marks that the site reply
        // was handled.
        idle { activity.stationList.isNotEmpty() }
        assertEquals("12", server.requests.last { it.path == "/bike/knight/search/battery/replace/site" }.params["bikeId"])
        val list = activity.findViewById<RecyclerView>(R.id.siteInfoRecyclerView)
        // Laying out into a 1000 by 4000 pixel box binds the rows, so getChildAt(0) returns the
        // first site.
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        assertEquals("文三路换电站", list.getChildAt(0).findViewById<TextView>(R.id.siteNameTextView).text.toString())
        // The panel is read right after the click with no idle, so the tap is expected to fill it
        // synchronously.
        list.getChildAt(0).performClick()
        assertEquals("文三路换电站", activity.findViewById<TextView>(R.id.addressTextView).text.toString())
        // The reply's distance of 1500 is expected as 1.5km, that is 1500 / 1000 with a km suffix.
        assertEquals("1.5km", activity.findViewById<TextView>(R.id.distanceTextView).text.toString())
    }

    @Test
    fun thePanelShowsOnlyWhileTheStationListIsPulledUp() {
        // Builds thirty site objects with ids 1 to 30 and joins them with commas into one JSON
        // array.
        val sites = (1..30).joinToString(",") { """{"id":$it,"siteName":"换电站$it","address":"文三路${it}号","distance":100,"latitude":30.28,"longitude":120.16}""" }
        server.answer("/bike/knight/search/battery/replace/site", """{"code":200,"message":"success","data":{"batteryReplaceSiteVoList":[$sites]}}""")
        val activity = Robolectric.buildActivity(PowerStationActivity::class.java, Intent().putExtra("bikeId", 12)).setup().get()
        val panel = activity.findViewById<View>(R.id.powerStationBehaviorLayout)
        val top = activity.findViewById<View>(R.id.topLayout)
        // Waits for both conditions: the list is loaded and the panel is GONE, which is the state
        // with the sheet down.
        idle { activity.stationList.isNotEmpty() && panel.visibility == View.GONE }
        // BottomSheetBehavior.from throws unless the view's layout params carry a
        // BottomSheetBehavior, so this must be the sheet view itself.
        val sheet = BottomSheetBehavior.from(activity.findViewById<View>(R.id.bottomLayout))
        // Setting the state starts the change, and the visibility updates follow later. So the
        // test polls until topLayout is VISIBLE before reading the panel.
        sheet.state = BottomSheetBehavior.STATE_EXPANDED
        idle { top.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, panel.visibility)
        sheet.state = BottomSheetBehavior.STATE_COLLAPSED
        // When collapsed, topLayout goes INVISIBLE rather than GONE, while the panel goes GONE.
        idle { top.visibility == View.INVISIBLE }
        assertEquals(View.GONE, panel.visibility)
    }
}
