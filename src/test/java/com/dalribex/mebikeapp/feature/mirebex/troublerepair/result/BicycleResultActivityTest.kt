/*
 * Checks the fault-result page opened with an order number. It asks the stub server for the
 * report's progress and lists the answer. Its back handling keeps the rider on the page until one
 * of its buttons sends them to the main screen.
 */
package com.dalribex.mebikeapp.feature.mirebex.troublerepair.result

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalribex.mebikeapp.feature.main.MainActivity540
import com.mmuu.travel.client.R
import com.velnono.base.util.AppManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class BicycleResultActivityTest {

    companion object {
        lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    /** The page asks the backend for the report's progress with the order number it was opened with, and lists it. */
    @Test
    fun resultListLoadsForTheOrder() {
        val intent = Intent(RuntimeEnvironment.getApplication(), BicycleResultActivity::class.java).putExtra("orderNo", "R100")
        val activity = Robolectric.buildActivity(BicycleResultActivity::class.java, intent).setup().get()
        // Idles for up to 50 rounds, about a second, but only while the list is still empty; once
        // the list is filled the remaining rounds do nothing.
        repeat(50) { if (activity.findViewById<RecyclerView>(R.id.audit_recycler_view).adapter!!.itemCount == 0) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        // single requires exactly one result request in the server's log, and that request must
        // carry the order number from the intent.
        assertEquals("R100", server.requests.single { it.path == "/bike/get/fault/result" }.params["orderNo"])
        assertEquals(1, activity.findViewById<RecyclerView>(R.id.audit_recycler_view).adapter!!.itemCount)
    }

    /** Opened as a horseshoe-lock fault report opens it (RepairResultCallback, code 20): back is ignored, its buttons lead home. */
    @Test
    fun resultPageLeavesOnlyThroughItsButtons() {
        AppManager.instance.removeActivity("ScanActivity")
        val intent = Intent(RuntimeEnvironment.getApplication(), BicycleResultActivity::class.java).putExtra("orderNo", "R100")
        val activity = Robolectric.buildActivity(BicycleResultActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, activity.findViewById<View>(R.id.pay_button).visibility)
        activity.onBackPressed()
        assertFalse(activity.isFinishing)
        activity.findViewById<View>(R.id.back_home_button).performClick()
        // The back-home button starts the main screen, and nextStartedActivity removes that start
        // from Robolectric's queue.
        assertEquals(MainActivity540::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        activity.findViewById<View>(R.id.drive_again_button).performClick()
        // generateSequence drains the remaining starts until none is left. After the earlier
        // removal the queue must hold exactly two more, both for the main screen.
        val started = generateSequence { shadowOf(activity).nextStartedActivity }.toList()
        assertEquals(listOf(MainActivity540::class.java.name, MainActivity540::class.java.name), started.map { it.component!!.className })
    }
}
