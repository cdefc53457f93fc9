/*
 * Tests how a company user's ride ends. The riding screen is started through ActivityNavigator
 * with the refresh path answering code 405. It finishes by itself and hands over to
 * CompanyFinishActivity. That page ignores the back key and leaves only by its button, for
 * MainActivity540. Shared state set for the ride is put back before the assertions.
 */
package com.dalribex.mebikeapp.feature.pay.succeed

import android.os.Looper
import app.navigation.ActivityNavigator
import app.util2.AppUtils
import bus.LiveEventBus
import com.dalribex.mebikeapp.feature.main.MainActivity540
import com.dalribex.mebikeapp.feature.mirebex.ui.MireBexActivity
import com.mmuu.travel.client.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import screen.ScreenUtils
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class CompanyFinishActivityTest {
    companion object {
        private lateinit var server: StubServer
        /**
         * This is the order refresh path the riding screen polls.
         */
        private const val ORDER = "/bike/refresh/info/v2"

        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    /**
     * Polls the main looper until the condition holds or 10 seconds pass, without failing.
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** A company user's ride the server reports settled (405) ends on the company finish page, which leaves only for main. */
    @Test
    fun settledCompanyRideEndsOnTheFinishPageWhichLeavesForMain() {
        // Both token holders are signed in. The user type is set to 2 and the guide state to 1
        // before the riding screen starts.
        AppUtils.token = "T1"
        ScreenUtils.token = "T1"
        ScreenUtils.currentUserType = 2
        AppUtils.mireBexGuideState = 1
        server.answer(ORDER, "{\"code\":405,\"message\":\"settled\"}")
        val app = RuntimeEnvironment.getApplication()
        // The navigator's intent is caught from the application shadow and used to build the
        // riding screen.
        ActivityNavigator.startRiding(app, "R100", 5, 0, 0)
        val riding = Robolectric.buildActivity(MireBexActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        // Given the 405 answer, the riding screen closes itself. The test waits for that before
        // reading what it started.
        await { riding.get().isFinishing }
        // The riding screen is taken down, and the refresh answer, the event key and the user type
        // are reset first, so none of them carries into other tests.
        server.answer(ORDER, null)
        riding.pause().stop()
        LiveEventBus.remove("MireBexStudyFinish")
        ScreenUtils.currentUserType = 1
        val next = shadowOf(riding.get()).nextStartedActivity
        assertEquals(CompanyFinishActivity::class.java.name, next.component!!.className)
        val finish = Robolectric.buildActivity(CompanyFinishActivity::class.java, next).setup().get()
        // The back key must leave the finish page open, so its button is the only way out.
        finish.onBackPressed()
        assertFalse(finish.isFinishing)
        finish.findViewById<android.view.View>(R.id.finishButton).performClick()
        assertEquals(MainActivity540::class.java.name, shadowOf(finish).nextStartedActivity.component!!.className)
    }
}
