/*
 * Checks that the return-store picker asks for stores of the given product and hands the chosen
 * store back. A bare FragmentActivity is the caller passed to the launcher. The intent the
 * launcher started is what builds the picker, so the picker sees exactly the extras the launcher
 * writes. After the list loads, its first row is clicked and the picker's result is read back.
 */
package com.dalribex.energy.ui.rent.mall.store

import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dalribex.energy.ui.rent.mall.store.returnbike.RentReturnBikeStoreActivity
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
class RentReturnBikeStoreActivityTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    @Test
    fun pickedReturnStoreIsReturned() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The arguments 1, 5 and 12 are passed by position; only 5 is checked below, as the
        // productId of the store query.
        RentReturnBikeStoreActivity.Launcher.launch(host, 1, 5, 12)
        val activity = Robolectric.buildActivity(RentReturnBikeStoreActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val list = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as RecyclerView
        val end = System.currentTimeMillis() + 10_000
        // Waits up to ten seconds, idling the main looper, until the store list has rows.
        while ((list.adapter?.itemCount ?: 0) == 0 && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertEquals("5", server.requests.last { it.path == "/bike/lease/getRemoteReturnStore" }.params["productId"])
        // Measuring and laying out the list creates the row views that the click needs.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.getChildAt(0).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // Store 14, West Store, is the first row of the server's answer, so the result carries the
        // clicked row's own data rather than any launch argument.
        assertEquals(14, shadowOf(activity).resultIntent.getIntExtra("storeId", 0))
        assertEquals("West Store", shadowOf(activity).resultIntent.getStringExtra("storeName"))
    }
}
