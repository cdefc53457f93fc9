/*
 * Exercises the appointment booking form against a class-wide stub server. open waits until the
 * view model's configLoaded has a value. pickInDialog finds a dialog by tag and presses the first
 * Button in its view tree. One test fills in date, area and distance, submits, and follows the
 * tips dialog to the order details. Another expects a toast and no submit when no date was picked.
 * The third makes the config fail and reloads it from the error view.
 */
package com.dalribex.appointment.ui.main

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.DialogFragment
import com.dalribex.appointment.R
import com.dalribex.appointment.ui.order.OrderDetailsActivity
import com.dalribex.appointment.ui.selectaddress.SelectTakeCarAddressActivity
import com.velnono.common.dialog.DoubleButtonTipsDialog
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
class AreaAppointmentMainActivityTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    /**
     * idleFor advances the paused looper clock 100 ms per turn so delayed tasks run; like the
     * other waits, it gives up quietly after 10 seconds.
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); Thread.sleep(20) }
    }

    /**
     * Depth-first search that returns the first Button found, or null when the tree has none;
     * pickInDialog relies on the confirm button being the first Button in its dialog.
     */
    private fun confirmButton(view: View): Button? =
        if (view is Button) view else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { confirmButton(g.getChildAt(it)) } }

    private fun pickInDialog(activity: AreaAppointmentMainActivity, tag: String) {
        // The first idle lets the dialog just shown commit so findFragmentByTag can see it; the
        // second runs whatever the confirm click posted.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment
        confirmButton(dialog.requireView())!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun open(): AreaAppointmentMainActivity {
        val activity = Robolectric.buildActivity(AreaAppointmentMainActivity::class.java).setup().get()
        await { activity.mViewModel.configLoaded.value != null }
        return activity
    }

    @Test
    fun filledFormIsSubmittedAndTheOrderCanBeViewed() {
        val activity = open()
        activity.binding.llUseCarDate.performClick()
        pickInDialog(activity, "DatePickerDialog")
        assertEquals("Tomorrow 09:00", activity.binding.tvUseCarDate.text.toString())
        activity.binding.llTakeCarArea.performClick()
        // Tapping the area row must start the address picker for a result; the test then hands
        // back a RESULT_OK Intent carrying the area name and ids, as that picker does.
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(SelectTakeCarAddressActivity::class.java.name, pick.intent.component!!.className)
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
            Intent().putExtra("areaName", "North Gate").putExtra("areaId", 7L).putExtra("operateAreaId", 3L))
        assertEquals("North Gate", activity.binding.tvTakeCarArea.text.toString())
        activity.binding.llDriveDistance.performClick()
        pickInDialog(activity, "DriveDistancePickerDialog")
        activity.binding.btnConfirm.performClick()
        await { activity.supportFragmentManager.findFragmentByTag("doubleButtonTipsDialog") != null }
        val sent = server.requests.last { it.path == "/bike/reserve/submit" }.params
        // takeAreaId 7 is the areaId extra handed back above, so the submit carries the picked
        // area.
        assertEquals("7", sent["takeAreaId"]); assertEquals("5", sent["orderMileage"]); assertEquals("2026-12-15 09:00", sent["rideTime"])
        val tips = activity.supportFragmentManager.findFragmentByTag("doubleButtonTipsDialog") as DoubleButtonTipsDialog
        tips.binding.confirmButton.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(OrderDetailsActivity::class.java.name, next.component!!.className)
        assertEquals("P100", next.getStringExtra("preOrderNo"))
    }

    @Test
    fun confirmWithoutADateIsRefused() {
        val activity = open()
        // Clearing the log means any submit found below could only have come from this click.
        server.requests.clear()
        activity.binding.btnConfirm.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.please_select_use_car_date), ShadowToast.getTextOfLatestToast())
        assertNull(server.requests.firstOrNull { it.path == "/bike/reserve/submit" })
    }

    @Test
    fun failedChoicesShowTheRetryViewWhichReloadsThem() {
        server.answer("/bike/reserve/config", """{"code":500,"message":"busy"}""")
        val activity = open()
        assertEquals(View.VISIBLE, activity.binding.llError.visibility)
        // The config path gets a null answer again before the retry view is tapped, so the reload
        // no longer meets the 500 reply.
        server.answer("/bike/reserve/config", null)
        activity.binding.tvRefresh.performClick()
        await { activity.binding.llError.visibility == View.GONE }
        assertEquals(View.GONE, activity.binding.llError.visibility)
    }
}
