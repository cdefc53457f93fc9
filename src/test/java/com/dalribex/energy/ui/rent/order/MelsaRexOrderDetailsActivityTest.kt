package com.dalribex.energy.ui.rent.order

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.dalribex.energy.R
import com.dalribex.energy.ui.rent.order.details.MelsaRexOrderDetailsActivity
import com.dalribex.energy.ui.rent.order.details.OrderWriteOffDialog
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
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class MelsaRexOrderDetailsActivityTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); Thread.sleep(20) }
    }

    @Test
    fun unpaidOrderIsShownAndCanBeCancelled() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, MelsaRexOrderDetailsActivity::class.java).putExtra("type", 1).putExtra("orderNo", "L900")
        val activity = Robolectric.buildActivity(MelsaRexOrderDetailsActivity::class.java, intent).setup().get()
        val root = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        val status = root.getChildAt(0) as TextView
        await { status.text.isNotEmpty() }
        assertEquals("Waiting for payment", status.text.toString())
        assertTrue((root.getChildAt(1) as TextView).text.contains("East Store"))
        val cancel = (0 until root.childCount).map { root.getChildAt(it) }.filterIsInstance<Button>().first { it.text == app.getString(R.string.cancel_order) }
        assertEquals(View.VISIBLE, cancel.visibility)
        cancel.performClick()
        await { server.requests.any { it.path == "/bike/lease/canCelOrder" } }
        assertEquals("L900", server.requests.last { it.path == "/bike/lease/canCelOrder" }.params["orderNo"])
    }

    @Test
    fun orderWaitingForPickUpShowsItsWriteOffCode() {
        server.answer("/bike/lease/orderDetail", """{"code":200,"message":"success","data":{"orderNo":"L900","orderStatus":3,"orderStatusDesc":"Waiting for pick-up"}}""")
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, MelsaRexOrderDetailsActivity::class.java).putExtra("orderNo", "L900")
        val activity = Robolectric.buildActivity(MelsaRexOrderDetailsActivity::class.java, intent).setup().get()
        val root = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        await { (root.getChildAt(0) as TextView).text.isNotEmpty() }
        server.answer("/bike/lease/orderDetail", null)
        val writeOff = (0 until root.childCount).map { root.getChildAt(it) }.filterIsInstance<Button>().first { it.text == app.getString(R.string.write_off_code) }
        assertEquals(View.VISIBLE, writeOff.visibility)
        writeOff.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("OrderWriteOffDialog") as OrderWriteOffDialog
        assertEquals("L900", ((dialog.requireView() as ViewGroup).getChildAt(1) as TextView).text.toString())
    }
}
