/*
 * Opens the riding-area screen with intentType 1 and waits for its single RidingAreaFragment to
 * receive the area list from the stub server. It then checks that exactly one area, with id 11 and
 * a four-point polygon, reached the map controller. It also checks that the riding-area search
 * path was requested.
 */
package com.dalribex.mebikeapp.feature.area.riding

import android.content.Intent
import android.os.Looper
import com.dalribex.mebikeapp.data.response.area.AreaListResponse
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class RidingAreaFragmentTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    @Test
    fun ridingAreaFromTheServerIsDrawnOnTheMap() {
        val intent = Intent(RuntimeEnvironment.getApplication(), RidingAreaActivity::class.java).putExtra("intentType", 1)
        val activity = Robolectric.buildActivity(RidingAreaActivity::class.java, intent).setup().get()
        val page = activity.supportFragmentManager.fragments.filterIsInstance<RidingAreaFragment>().single()
        val end = System.currentTimeMillis() + 10_000
        // Polls the main looper with short sleeps until the controller holds areas, for up to ten
        // seconds; a timeout shows up in the single() below.
        while (page.mapController!!.operationAreas.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
        // single() fails when zero or more than one area is present, so it also checks the count.
        val area = page.mapController!!.operationAreas.single() as AreaListResponse
        assertEquals(11, area.areaId)
        assertEquals(4, area.polygon.points.size)
        assertEquals("/bike/search/riding/area", server.requests.first { it.path.contains("riding") }.path)
    }
}
