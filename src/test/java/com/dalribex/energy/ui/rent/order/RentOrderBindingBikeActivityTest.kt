/*
 * Tests binding a scanned bike to a rental order. The screen is opened with order L900 and binding
 * data holding a title, one step and a phone number that prefills the phone field. The plate
 * number reaches the screen through the LiveDataBus key plateNo. Submitting goes through confirm,
 * which opens the ConfirmBindBike dialog and presses its confirm button. A successful bind sends
 * /bike/lease/bindBike to the class-wide stub server and finishes the screen. Binding with no
 * plate shows a toast and sends nothing.
 */
package com.dalribex.energy.ui.rent.order

import android.content.Intent
import android.os.Looper
import bus.LiveDataBus
import com.dalribex.energy.data.entity.rent.RentOrderBindBikeData
import com.dalribex.energy.ui.rent.order.bindbike.RentOrderBindingBikeActivity
import com.velnono.common.project.ui.dialog.CommonCenterTipsDialog
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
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
class RentOrderBindingBikeActivityTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    private fun open(): RentOrderBindingBikeActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), RentOrderBindingBikeActivity::class.java)
            .putExtra("orderNo", "L900").putExtra("bindBike", RentOrderBindBikeData("Bind your bike", listOf("Scan the code"), "13900000001"))
        return Robolectric.buildActivity(RentOrderBindingBikeActivity::class.java, intent).setup().get()
    }

    private fun confirm(activity: RentOrderBindingBikeActivity) {
        // The idle commits the dialog's fragment transaction; without it findFragmentByTag would
        // return null.
        activity.binding.tvSubmit.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (activity.supportFragmentManager.findFragmentByTag("ConfirmBindBike") as CommonCenterTipsDialog).binding.confirmButton.performClick()
    }

    @Test
    fun scannedBikeIsBoundToTheOrder() {
        val activity = open()
        assertEquals("13900000001", activity.binding.etInputPhone.text.toString())
        // What the scan screen posts once it has read the bike's code.
        LiveDataBus.get<String?>("plateNo").post("P-7788")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("P-7788", activity.binding.tvBikeCode.text.toString())
        confirm(activity)
        val end = System.currentTimeMillis() + 10_000
        // The bind reply arrives asynchronously, so the loop idles until the screen finishes or 10
        // seconds pass.
        while (!activity.isFinishing && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        val sent = server.requests.last { it.path == "/bike/lease/bindBike" }.params
        assertEquals("L900", sent["orderNo"]); assertEquals("P-7788", sent["plateNo"]); assertEquals("13900000001", sent["mobile"])
        assertTrue(activity.isFinishing)
    }

    @Test
    fun bindingWithoutAScannedBikeIsRefused() {
        // Clearing the recorded requests and the bus key keeps another test's bind request and
        // posted plate from affecting this one.
        server.requests.clear()
        LiveDataBus.remove("plateNo")
        val activity = open()
        confirm(activity)
        assertEquals("请扫描车辆二维码", ShadowToast.getTextOfLatestToast())
        assertNull(server.requests.firstOrNull { it.path == "/bike/lease/bindBike" })
    }

    @Test
    fun rotatingWithTheConfirmDialogOpenKeepsTheScreen() {
        // The controller is built from the intent of a freshly opened screen, so it carries the
        // same order and binding extras.
        val controller = Robolectric.buildActivity(RentOrderBindingBikeActivity::class.java, open().intent).setup()
        controller.get().binding.tvSubmit.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // After recreation the confirm dialog is expected to be gone from the new fragment
        // manager.
        assertNull(controller.get().supportFragmentManager.findFragmentByTag("ConfirmBindBike"))
    }
}
