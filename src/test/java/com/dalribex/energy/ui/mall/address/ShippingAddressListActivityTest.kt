/*
 * Drives the shipping address list screen under Robolectric against a stub server that starts once
 * for the class and is shared by every test. Because of that, its recorded requests pile up across
 * tests, and the assertions either pick the last request on a path or clear the list first. Each
 * test goes through open, which waits for the two stubbed addresses and lays the list out before
 * any row is touched. Rows are reached by child position: row 0 carries address 41 and row 1
 * carries address 42. Inside a row, the tests tap the first child to pick it, the fourth to set it
 * as default and the last to delete it.
 */
package com.dalribex.energy.ui.mall.address

import android.app.Activity
import android.content.Intent
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalribex.energy.data.entity.mall.address.SearchAddressPoiEntity
import com.dalribex.energy.ui.mall.address.edit.ShippingAddressEditActivity
import com.dalribex.energy.ui.mall.address.list.ShippingAddressListActivity
import com.velnono.common.dialog.DoubleButtonTipsDialog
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
class ShippingAddressListActivityTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    /**
     * Polls done for up to 10 seconds. Each round advances the main looper by 100 ms of virtual
     * time and sleeps 20 ms of real time, so replies from the server thread can arrive. On timeout
     * it returns quietly and leaves the next assertion to report the failure.
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); Thread.sleep(20) }
    }

    private fun open(intent: Intent? = null): Pair<ShippingAddressListActivity, RecyclerView> {
        val activity = Robolectric.buildActivity(ShippingAddressListActivity::class.java, intent).setup().get()
        val root = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        val list = root.getChildAt(0) as RecyclerView
        await { (list.adapter?.itemCount ?: 0) == 2 }
        // Without a measure and layout pass the RecyclerView creates no child views, and
        // getChildAt returns null; bounds of 1080 by 1920 leave room for both rows.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        return activity to list
    }

    @Test
    fun addressesAreListedAndARowOpensItForEditing() {
        val (activity, list) = open()
        // Tapping row 1 is expected to open the editor with that row's address, 42, passed under
        // key_address.
        list.getChildAt(1).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(ShippingAddressEditActivity::class.java.name, next.component!!.className)
        assertEquals(42, next.getParcelableExtra<SearchAddressPoiEntity>("key_address")!!.addressId)
    }

    @Test
    fun confirmedDeleteRemovesTheRow() {
        val (activity, list) = open()
        val row = (list.getChildAt(1) as ViewGroup).getChildAt(0) as ViewGroup
        row.getChildAt(row.childCount - 1).performClick()
        // Runs the pending fragment transaction so the confirm dialog can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("doubleButtonTipsDialog") as DoubleButtonTipsDialog
        dialog.binding.confirmButton.performClick()
        await { list.adapter!!.itemCount == 1 }
        // Request params are recorded as strings, hence "42" rather than 42.
        assertEquals("42", server.requests.last { it.path == "/bike/mall/deleteAddress" }.params["addressId"])
        assertEquals(1, list.adapter!!.itemCount)
    }

    @Test
    fun inSelectModeThePickedAddressIsReturned() {
        // With SELECT_ADDRESS set, tapping the first child of row 0 is expected to finish with
        // RESULT_OK and address 41 in the result instead of opening the editor.
        val intent = Intent(RuntimeEnvironment.getApplication(), ShippingAddressListActivity::class.java).putExtra("SELECT_ADDRESS", true)
        val (activity, list) = open(intent)
        val row = (list.getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup
        row.getChildAt(0).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(41, shadowOf(activity).resultIntent.getParcelableExtra<SearchAddressPoiEntity>("address")!!.addressId)
    }

    @Test
    fun aFailedSetDefaultCanBeTappedAgain() {
        server.answer("/bike/mall/saveAddress", "{\"code\":500,\"message\":\"busy\"}")
        val (_, list) = open()
        // Drops the requests made while loading, so the later count covers only the two taps.
        server.requests.clear()
        val setDefault = ((list.getChildAt(1) as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(3)
        setDefault.performClick()
        // The failure comes back, and the double-tap guard (1 s) passes.
        val later = System.currentTimeMillis() + 1_500
        await { System.currentTimeMillis() > later }
        setDefault.performClick()
        await { server.requests.count { it.path == "/bike/mall/saveAddress" } == 2 }
        // The override is set back to null before asserting, so a failing count cannot leave the
        // error reply in place for the class's other tests.
        server.answer("/bike/mall/saveAddress", null)
        assertEquals(2, server.requests.count { it.path == "/bike/mall/saveAddress" })
    }
}
