/*
 * Tests the appointment order details screen, always opened with preOrderNo P100, against a stub
 * server shared by the class. Each test waits until the take-car area text is filled, which shows
 * the detail reply has been rendered. It then checks the buttons and what they send or start:
 * cancelling, opening progress and appeal, ringing an assigned bike, scanning, and the rules
 * dialog. Tests that need another order state override the detail path with their own JSON and set
 * it back with null.
 */
package com.dalribex.appointment.ui.order

import android.content.Intent
import android.os.Looper
import android.view.View
import com.dalribex.appointment.ui.dialog.AppointmentRuleDialog
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testutil.startRouter
import com.dalribex.mebikeapp.feature.scan.ui.ScanActivity
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class OrderDetailsActivityTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    /**
     * Advances the looper clock by 100 ms per turn so delayed tasks run, and gives up quietly
     * after 10 seconds.
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); Thread.sleep(20) }
    }

    @Test
    fun waitingOrderIsShownAndCanBeCancelled() {
        val intent = Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity::class.java).putExtra("preOrderNo", "P100")
        val activity = Robolectric.buildActivity(OrderDetailsActivity::class.java, intent).setup().get()
        await { activity.binding.tvTakeCarArea.text.isNotEmpty() }
        assertEquals("North Gate", activity.binding.tvTakeCarArea.text.toString())
        assertEquals("Booked", activity.binding.layoutCurrentProgress.tvOrderStatus.text.toString())
        assertEquals(View.VISIBLE, activity.binding.btnCancelAppointment.visibility)
        // Set before the click, so the details read after cancelling report status 5, and the
        // cancel button is expected to hide.
        server.answer("/bike/reserve/orderDetail", """{"code":200,"message":"success","data":{"preOrderNo":"P100","orderStatus":5,"orderStatusDesc":"Cancelled","takeAreaName":"North Gate"}}""")
        activity.binding.btnCancelAppointment.performClick()
        await { activity.binding.btnCancelAppointment.visibility == View.GONE }
        // The override is dropped only after the wait, so a reload during the wait still sees the
        // cancelled order.
        server.answer("/bike/reserve/orderDetail", null)
        assertEquals("P100", server.requests.last { it.path == "/bike/reserve/cancel" }.params["preOrderNo"])
        assertEquals(View.GONE, activity.binding.btnCancelAppointment.visibility)
    }

    @Test
    fun statusRowOpensTheProgressAndTheAppealTakesTheOrderNumber() {
        startRouter()
        val intent = Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity::class.java).putExtra("preOrderNo", "P100")
        val activity = Robolectric.buildActivity(OrderDetailsActivity::class.java, intent).setup().get()
        await { activity.binding.tvTakeCarArea.text.isNotEmpty() }
        activity.binding.tvAppointmentStatus.performClick()
        val progress = shadowOf(activity).nextStartedActivity
        assertEquals(OrderProgressDetailsActivity::class.java.name, progress.component!!.className)
        assertEquals("P100", progress.getStringExtra("preOrderNo"))
        // The appeal start is checked only by its orderNo extra, which must equal the preOrderNo
        // the details were opened with.
        activity.binding.btnOrderAppeal.performClick()
        assertEquals("P100", shadowOf(activity).nextStartedActivity.getStringExtra("orderNo"))
    }

    @Test
    fun assignedBikeRingsAndTheAnswerIsShown() {
        // Status 4 with a plate number is the state in which the find-bike button must be visible;
        // the override is dropped as soon as that reply is shown.
        server.answer("/bike/reserve/orderDetail", """{"code":200,"message":"success","data":{"preOrderNo":"P100","orderStatus":4,"orderStatusDesc":"Bike assigned","takeAreaName":"North Gate","plateNo":"HZ001","reserveResidueTime":600}}""")
        val intent = Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity::class.java).putExtra("preOrderNo", "P100")
        val controller = Robolectric.buildActivity(OrderDetailsActivity::class.java, intent).setup()
        val activity = controller.get()
        await { activity.binding.tvTakeCarArea.text.isNotEmpty() }
        server.answer("/bike/reserve/orderDetail", null)
        assertEquals(View.VISIBLE, activity.binding.btnFindBike.visibility)
        activity.binding.btnFindBike.performClick()
        // The ring request answers asynchronously, so the test waits for its toast before reading
        // the recorded findBike parameters.
        await { ShadowToast.getTextOfLatestToast() == "The bike is ringing" }
        assertEquals("P100", server.requests.last { it.path == "/bike/reserve/findBike" }.params["preOrderNo"])
        assertEquals("The bike is ringing", ShadowToast.getTextOfLatestToast())
        startRouter()
        activity.binding.btnScan.performClick()
        // The scan start is looked for on the application's shadow rather than the activity's,
        // where this test expects it to be recorded.
        assertEquals(ScanActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
        controller.destroy()
    }

    @Test
    fun ruleButtonShowsTheAppointmentRules() {
        val intent = Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity::class.java).putExtra("preOrderNo", "P100")
        val activity = Robolectric.buildActivity(OrderDetailsActivity::class.java, intent).setup().get()
        await { activity.binding.tvTakeCarArea.text.isNotEmpty() }
        activity.binding.btnAppointmentRule.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The rules reach the dialog through its arguments under the key rules, one string per
        // rule.
        val dialog = activity.supportFragmentManager.findFragmentByTag("AppointmentRuleDialog") as AppointmentRuleDialog
        assertEquals(arrayListOf("Be on time"), dialog.requireArguments().getStringArrayList("rules"))
    }
}
