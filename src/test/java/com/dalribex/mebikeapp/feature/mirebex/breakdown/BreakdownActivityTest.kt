/*
 * Drives the breakdown screen against a stub server that is started once before all tests in the
 * class and stopped after them. Each test opens the screen through its own launcher and presses
 * lock controls. It then reads back the instruct requests the server recorded, whose operation and
 * bikeId params show which command went out for which bike.
 */
package com.dalribex.mebikeapp.feature.mirebex.breakdown

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.util2.AppUtils
import com.dalribex.mebikeapp.feature.mirebex.dialog.HelmetOpenAlreadyDialog
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class BreakdownActivityTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    /**
     * Polls the condition for up to ten seconds of wall-clock time, running pending main-looper
     * work and sleeping 20 ms between checks. On timeout it returns quietly, so the assertion that
     * follows is what fails.
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Starts BreakdownActivity the way the app does, from a plain host activity, then builds it
     * from the intent the host recorded, so the extras are the launcher's own. The plate shown and
     * bikeId 5 in the requests both trace back to these arguments.
     */
    private fun launch(helmetStatus: Int): BreakdownActivity {
        AppUtils.token = "T1"
        // The request log lives as long as the shared server, so it is emptied here and the counts
        // below start at zero.
        server.requests.clear()
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        BreakdownActivity.BreakdownLauncher.start(host, "MB-0042", 5, "", helmetStatus, "R100")
        return Robolectric.buildActivity(BreakdownActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
    }

    private fun instructs() = server.requests.filter { it.path == "/bike/send/box/instruct" }

    @Test
    fun lockButtonsSendTheirInstructionsForTheBike() {
        val activity = launch(0)
        assertEquals("MB-0042", activity.binding.tvPlateNo.text.toString())
        assertEquals(View.GONE, activity.binding.layoutOpenHelmetLock.visibility)
        activity.binding.btnOpenLock.performClick()
        // Each click waits for its own request before the next click, so the recorded order is the
        // click order: open first, then close.
        await { instructs().size == 1 }
        activity.binding.btnCloseLock.performClick()
        await { instructs().size == 2 }
        assertEquals(listOf("A", "B"), instructs().map { it.params["operation"] })
        assertTrue(instructs().all { it.params["bikeId"] == "5" })
    }

    @Test
    fun openedHelmetLockIsConfirmed() {
        val activity = launch(1)
        activity.binding.btnOpenHelmetLock.performClick()
        await { activity.supportFragmentManager.findFragmentByTag("HelmetOpenAlreadyDialog") != null }
        assertEquals("HL", instructs().last().params["operation"])
        assertTrue(activity.supportFragmentManager.findFragmentByTag("HelmetOpenAlreadyDialog") is HelmetOpenAlreadyDialog)
    }
}
