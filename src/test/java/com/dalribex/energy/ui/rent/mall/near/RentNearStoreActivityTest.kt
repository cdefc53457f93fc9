/*
 * Checks that the nearby-store screen searches around the user's stored coordinates. The test puts
 * a location into the shared AppUtils holder and builds the activity. It then polls the main
 * looper until the stub server has recorded a nearStore request, and reads the latitude and
 * longitude parameters back from that request.
 */
package com.dalribex.energy.ui.rent.mall.near

import android.os.Looper
import app.util2.AppUtils
import com.velnono.common.beans.LocationResponse
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class RentNearStoreActivityTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    @Test
    fun storesAroundTheUserAreSearchedFromTheirLocation() {
        AppUtils.location = LocationResponse().apply { latitude = 30.2; longitude = 120.1 }
        Robolectric.buildActivity(RentNearStoreActivity::class.java).setup()
        val end = System.currentTimeMillis() + 10_000
        // Polls for up to ten seconds, draining the main looper on each pass so posted work runs.
        // On timeout it simply stops, and the last() below then throws because no matching request
        // exists.
        while (server.requests.none { it.path == "/bike/mall/nearStore" } && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        shadowOf(Looper.getMainLooper()).idle()
        // The location is cleared before the assertions, so a failing assertion cannot leave this
        // global set for other tests.
        AppUtils.location = null
        val search = server.requests.last { it.path == "/bike/mall/nearStore" }.params
        assertEquals("30.2", search["latitude"]); assertEquals("120.1", search["longitude"])
    }
}
