/*
 * Checks the bike product list screen. With a token set, it loads the first tab; switching to the
 * battery tab requests again, and tapping a product opens its details. The stub server's list
 * reply has two products, the first with id 71.
 */
package com.dalribex.energy.ui.mall.bike

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util2.AppUtils
import com.dalribex.energy.R
import com.dalribex.energy.ui.mall.bike.product.details.BikeMallProductDetailsActivity
import com.dalribex.energy.ui.mall.bike.product.list.BikeMallProductListActivity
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
class BikeMallProductListActivityTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    /**
     * Up to ten seconds of 100 ms looper advances, with short sleeps between them so network
     * threads can run.
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); Thread.sleep(20) }
    }

    @Test
    fun productsOfTheChosenTabAreListedAndOneOpensItsDetails() {
        AppUtils.token = "t1"
        val activity = Robolectric.buildActivity(BikeMallProductListActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_car_list)
        await { (list.adapter?.itemCount ?: 0) == 2 }
        // The opening tab asks for type "0".
        assertEquals("0", server.requests.last { it.path == "/bike/mall/productList" }.params["type"])
        activity.findViewById<TextView>(R.id.tv_battery_type).performClick()
        // The earlier type "0" request ensures last always finds one, so the wait ends only when a
        // type "2" request is the latest.
        await { server.requests.last { it.path == "/bike/mall/productList" }.params["type"] == "2" }
        // Lays the list out so its rows exist as child views before the click.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.getChildAt(0).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(BikeMallProductDetailsActivity::class.java.name, next.component!!.className)
        assertEquals(71, next.getIntExtra("productId", 0))
    }
}
