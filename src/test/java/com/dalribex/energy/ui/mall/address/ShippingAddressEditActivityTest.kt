/*
 * Drives the address edit screen under Robolectric against a local stub server that is started
 * once for the class and shared by both tests. One test fills in a new address and picks its area
 * through the search screen's result. It then confirms and polls until the save request reaches
 * the server and the screen finishes. The other test confirms an address with no receiver name and
 * checks that only a toast appears. The server's request log carries over between tests, so checks
 * look up the latest request for a given path.
 */
package com.dalribex.energy.ui.mall.address

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.dalribex.energy.data.entity.mall.address.SearchAddressPoiEntity
import com.dalribex.energy.ui.mall.address.edit.ShippingAddressEditActivity
import com.dalribex.energy.ui.mall.address.search.SearchAddressActivity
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
class ShippingAddressEditActivityTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    /**
     * setup() takes the activity through create, start and resume, so its binding and click
     * listeners exist before any tap.
     */
    private fun open(address: SearchAddressPoiEntity): ShippingAddressEditActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ShippingAddressEditActivity::class.java).putExtra("key_address", address)
        return Robolectric.buildActivity(ShippingAddressEditActivity::class.java, intent).setup().get()
    }

    @Test
    fun newAddressTakesThePickedAreaAndIsSaved() {
        // An empty entity has no addressId, which is why the save checked below must carry none.
        val activity = open(SearchAddressPoiEntity())
        activity.binding.etName.setText("Li Lei")
        activity.binding.etPhone.setText("13900000001")
        activity.binding.tvSelectArea.performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        // Tapping the area label must start the search screen for a result; the captured request
        // is the one the result is delivered against.
        assertEquals(SearchAddressActivity::class.java.name, pick.intent.component!!.className)
        val picked = SearchAddressPoiEntity(address = "8 East Road", latitude = 30.2, longitude = 120.1, cityCode = "0571")
        // Delivers the picked place as the search screen's result under the "data" key; the area
        // label must then show the picked address.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().putExtra("data", picked))
        assertEquals("8 East Road", activity.binding.tvSelectArea.text.toString())
        activity.binding.etAddressDetail.setText("Room 2")
        activity.binding.btnConfirm.performClick()
        // One ten-second deadline covers both polling loops below. Each pass runs queued
        // main-looper work and then sleeps briefly so the network thread can answer.
        val end = System.currentTimeMillis() + 10_000
        while (server.requests.none { it.path == "/bike/mall/saveAddress" } && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        val sent = server.requests.last { it.path == "/bike/mall/saveAddress" }.params
        assertEquals("Li Lei", sent["userName"]); assertEquals("8 East Road", sent["address"]); assertEquals("Room 2", sent["detailedAddress"])
        assertNull(sent["addressId"])
        // The screen finishes only after the save round trip, and this wait shares the deadline
        // already partly used above.
        while (!activity.isFinishing && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertEquals(true, activity.isFinishing)
    }

    @Test
    fun addressWithoutReceiverNameIsRefused() {
        // Cleared because the class-wide server may still hold the other test's save, which would
        // make the absence check below fail.
        server.requests.clear()
        val activity = open(SearchAddressPoiEntity(addressId = 41, mobile = "13900000001", address = "8 East Road"))
        activity.binding.btnConfirm.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The exact missing-name toast text is checked, and no save request may have been logged.
        assertEquals("请填写收货人姓名", ShadowToast.getTextOfLatestToast())
        assertNull(server.requests.firstOrNull { it.path == "/bike/mall/saveAddress" })
    }
}
