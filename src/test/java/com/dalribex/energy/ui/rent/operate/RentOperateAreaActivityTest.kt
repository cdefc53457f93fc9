/*
 * Checks that the operating-area screen asks for the given bike's live info and shows the area
 * status tip. The test overrides getBikeRealInfo, starts the screen through its Launcher from the
 * application context, and polls until the status text fills in. It then drops the override and
 * checks the request's bikeId and the status view.
 */
package com.dalribex.energy.ui.rent.operate

import android.os.Looper
import android.view.View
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
class RentOperateAreaActivityTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    @Test
    fun bikesOperatingAreaStatusIsShown() {
        // refreshSeconds 0, an empty operateArea and inOperate 0 describe a bike outside its area;
        // the tips text is what the status view must show.
        server.answer("/bike/lease/getBikeRealInfo", """{"code":200,"message":"success","data":{"refreshSeconds":0,"bikeLocation":[120.1,30.2],
            "operateArea":[],"inOperate":0,"tips":"Outside the service area"}}""")
        val app = RuntimeEnvironment.getApplication()
        // The bike id is given first and the context second; the started intent is taken from the
        // application shadow.
        RentOperateAreaActivity.Launcher.start(61, app)
        val activity = Robolectric.buildActivity(RentOperateAreaActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val status = activity.binding.tvBikeOperateAreaStatus
        val end = System.currentTimeMillis() + 10_000
        // Polls up to ten seconds, idling the looper, until the status text is set.
        while (status.text.isEmpty() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        // The override is reset before the assertions, so a failed assertion does not leave it
        // active for later tests in this class.
        server.answer("/bike/lease/getBikeRealInfo", null)
        assertEquals("61", server.requests.last { it.path == "/bike/lease/getBikeRealInfo" }.params["bikeId"])
        assertEquals("Outside the service area", status.text.toString())
        // The status view must be visible as well as filled.
        assertEquals(View.VISIBLE, status.visibility)
    }
}
