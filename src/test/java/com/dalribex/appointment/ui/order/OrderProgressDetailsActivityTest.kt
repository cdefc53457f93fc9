/*
 * Opens the order progress screen for preOrderNo P100 against a class-wide stub server. It pumps
 * the main looper until the progress list has rows, then checks for two track steps and a detail
 * request that named P100.
 */
package com.dalribex.appointment.ui.order

import android.content.Intent
import android.os.Looper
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
class OrderProgressDetailsActivityTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    @Test
    fun progressListsEveryTrackStep() {
        val intent = Intent(RuntimeEnvironment.getApplication(), OrderProgressDetailsActivity::class.java).putExtra("preOrderNo", "P100")
        val activity = Robolectric.buildActivity(OrderProgressDetailsActivity::class.java, intent).setup().get()
        val list = activity.binding.rvOrderProgress
        val end = System.currentTimeMillis() + 10_000
        // Each turn advances the looper clock 100 ms and sleeps 20 ms, stopping after 10 seconds;
        // the asserts below then report a timeout.
        while ((list.adapter?.itemCount ?: 0) == 0 && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); Thread.sleep(20) }
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals("P100", server.requests.last { it.path == "/bike/reserve/orderDetail" }.params["preOrderNo"])
    }
}
