/*
 * Checks a store's detail screen: it loads by store id, shows the store name and its rentable
 * bikes, and opens the order confirmation when a bike is tapped. The activity is built from an
 * explicit intent with storeId 12. The test waits for the bike list's adapter to fill, then lays
 * the list out so its first row can be clicked. The confirmation intent is read from the shadow's
 * started-activity queue.
 */
package com.dalribex.energy.ui.rent.mall.store

import android.content.Intent
import android.os.Looper
import app.util2.AppUtils
import com.dalribex.energy.ui.rent.mall.order.MelsaRexConfirmOrderActivity
import com.dalribex.energy.ui.rent.mall.store.details.RentStoreDetailsActivity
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
class RentStoreDetailsActivityTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    /**
     * Polls up to ten seconds, advancing the paused looper 100 ms per pass and sleeping 20 ms; it
     * returns quietly on timeout.
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); Thread.sleep(20) }
    }

    @Test
    fun storeShowsItsBikesAndABikeOpensTheOrderConfirmation() {
        // A token is set before the screen opens and is not cleared afterwards.
        AppUtils.token = "t1"
        val intent = Intent(RuntimeEnvironment.getApplication(), RentStoreDetailsActivity::class.java).putExtra("storeId", 12)
        val activity = Robolectric.buildActivity(RentStoreDetailsActivity::class.java, intent).setup().get()
        val list = activity.binding.rvStoreRentableBike
        await { (list.adapter?.itemCount ?: 0) > 0 }
        // The store detail request must carry the id from the intent extra, sent as the string 12.
        assertEquals("12", server.requests.last { it.path == "/bike/mall/storeDetail" }.params["storeId"])
        assertEquals("East Store", activity.binding.tvStoreName.text.toString())
        // Without a layout pass the RecyclerView has no child rows to click.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.getChildAt(0).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MelsaRexConfirmOrderActivity::class.java.name, next.component!!.className)
        assertEquals(5, next.getIntExtra("productId", 0))
        // productId 5 and priceId 51 belong to the first bike in the store detail answer; they are
        // the extras the confirmation screen is opened with.
        assertEquals(51, next.getIntExtra("priceId", 0))
    }

}
