/*
 * Checks that the store list loads the first page of nearby stores and that tapping a store opens
 * its details. The list is the first child of the content frame. The test waits for its adapter to
 * fill and lays it out so rows exist. It then clicks the first row and reads the detail intent
 * from the activity's shadow.
 */
package com.dalribex.energy.ui.rent.mall.store

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.dalribex.energy.ui.rent.mall.store.details.RentStoreDetailsActivity
import com.dalribex.energy.ui.rent.mall.store.list.RentStoreListActivity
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
class RentStoreListActivityTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    /**
     * Polls up to ten seconds, advancing the main looper 100 ms per pass; it returns on timeout
     * without failing, so the assertions report the problem.
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); Thread.sleep(20) }
    }

    @Test
    fun nearStoresAreListedAndATapOpensTheStore() {
        val activity = Robolectric.buildActivity(RentStoreListActivity::class.java).setup().get()
        // The RecyclerView is reached by position rather than by id, so wrapping it in another
        // layout breaks this cast.
        val list = activity.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as RecyclerView
        await { (list.adapter?.itemCount ?: 0) > 0 }
        // The first request asks for pageNum 1, so paging starts at one.
        assertEquals("1", server.requests.last { it.path == "/bike/mall/nearStore" }.params["pageNum"])
        // A phone-sized layout pass creates the row views the click below needs.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.getChildAt(0).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(RentStoreDetailsActivity::class.java.name, next.component!!.className)
        // 12 is the storeId of the first store in the server's answer, passed on as the detail
        // screen's extra.
        assertEquals(12, next.getIntExtra("storeId", 0))
    }
}
