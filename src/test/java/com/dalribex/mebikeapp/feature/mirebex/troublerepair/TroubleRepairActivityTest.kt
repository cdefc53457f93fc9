/*
 * Covers the fault-report screen opened through ActivityNavigator.openOrderFeedback. Fault types
 * load asynchronously into a grid, and the rider picks one, may type advice and submits. A valid
 * report reaches the stub server as one fault request whose params carry the choice, the text and
 * the launch values. An invalid one ends in a toast and sends no request.
 */
package com.dalribex.mebikeapp.feature.mirebex.troublerepair

import android.os.Looper
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.navigation.ActivityNavigator
import app.util2.AppUtils
import com.mmuu.travel.client.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class TroubleRepairActivityTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    /**
     * Idles for a fixed 30 rounds, about 600 ms or more, with no condition. It is used after
     * submit, where a refusal leaves nothing to wait for.
     */
    private fun idle() = repeat(30) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun launch(): TroubleRepairActivity {
        AppUtils.token = "T1"
        val app = RuntimeEnvironment.getApplication()
        ActivityNavigator.openOrderFeedback(app, "R100", 1, 2, 5)
        val activity = Robolectric.buildActivity(TroubleRepairActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // Waits until the fault types have loaded, since the grid is empty before then.
        await { activity.adapter.itemCount > 0 }
        return activity
    }

    private fun chooseType(activity: TroubleRepairActivity, position: Int) {
        val grid = activity.findViewById<RecyclerView>(R.id.troubleRecyclerView)
        // Measuring and laying out the grid at 900 by 900 px makes it create view holders; without
        // this findViewHolderForAdapterPosition returns null and the !! throws. Positions 0 and 2
        // must fit inside that area.
        grid.measure(0, 0); grid.layout(0, 0, 900, 900)
        grid.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    private fun submit(activity: TroubleRepairActivity) {
        activity.findViewById<android.view.View>(R.id.tv_commit_trouble_repair).performClick()
        idle()
    }

    @Test
    fun chosenTypeAndTextAreReported() {
        val activity = launch()
        assertEquals(3, activity.adapter.itemCount)
        chooseType(activity, 0)
        activity.findViewById<EditText>(R.id.et_advise_trouble_repair).setText("brake squeaks")
        submit(activity)
        await { server.requests.any { it.path == "/bike/report/fault/v2" } }
        val report = server.requests.last { it.path == "/bike/report/fault/v2" }
        // Position 0 is reported as operateCode 101, while orderNo R100 and bikeId 5 come from the
        // launch arguments.
        assertEquals("1", report.params["operate"])
        assertEquals("101", report.params["operateCode"])
        assertEquals("brake squeaks", report.params["proposal"])
        assertEquals("R100", report.params["orderNo"])
        assertEquals("5", report.params["bikeId"])
    }

    @Test
    fun reportWithoutTypeOrOtherWithoutTextIsRefused() {
        val activity = launch()
        submit(activity)
        assertEquals("请先选择车辆损坏位置", ShadowToast.getTextOfLatestToast())
        // Position 2 is the type that needs advice text, so submitting it with an empty field is
        // refused as well.
        chooseType(activity, 2)
        submit(activity)
        assertEquals("其他问题需要填写问题建议哦", ShadowToast.getTextOfLatestToast())
        assertTrue(server.requests.none { it.path == "/bike/report/fault/v2" })
    }
}
