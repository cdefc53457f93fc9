/*
 * Drives PersonalChangeBatteryActivity under Robolectric against a local StubServer and the
 * FastBle BleManager. It checks that pressing the open-compartment button writes the open command
 * to the lock. When the lock replies with failure or cannot be found, the activity instead sends
 * the server's box instruction. Each test goes through lockInRange and then openCompartment, which
 * waits for the personal bike list request before clicking. Bluetooth replies are set per MAC with
 * setReply before the activity opens, and the assertions read server.requests, the log of requests
 * the server received.
 */
package com.dalribex.mebikeapp.feature.exclusive.personalChangeBattery

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Looper
import android.view.View
import app.util2.AppUtils
import com.clj.fastble.BleManager
import com.mmuu.travel.client.R
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import prefs.SpUtils
import java.time.Duration
import stubs.server.StubServer

/** Opening the battery compartment of a personal bike over Bluetooth (FastBle stand-in as the lock). */
@RunWith(RobolectricTestRunner::class)
class PersonalChangeBatteryActivityTest {
    /**
     * One server serves every test in the class, so its shared requests log is cleared in
     * lockInRange before each test.
     */
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    private val mac = "AA:BB:CC:DD:EE:01"

    /**
     * Runs before each test: stores the login token and user id, then refreshes AppUtils' user
     * data from them.
     */
    @Before fun lockInRange() {
        SpUtils.saveString("isLogin", "tok1")
        SpUtils.putInt(7, "uid")
        AppUtils.refreshUserData()
        // The phone's Bluetooth is on (Robolectric's adapter starts off).
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        // The manager is destroyed and the lock added again each time, so a test that removed the
        // device does not leave it removed for the next one.
        BleManager.getInstance().destroy()
        // Bike 1 of stubs/server's personal bike list advertises as "MB-0012".
        BleManager.getInstance().addDevice("MB-0012", mac)
        server.requests.clear()
    }

    /**
     * Polls done for at most 10 seconds, draining the main looper between checks. On timeout it
     * returns quietly, so the assertion that follows is what reports the failure. The 20 ms sleep
     * lets work off the main thread move on.
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Opened with the extras the personal bike page's Launcher.launch puts, then the open-compartment button pressed. */
    private fun openCompartment(): PersonalChangeBatteryActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), PersonalChangeBatteryActivity::class.java)
            .putExtra("bikeId", 1).putExtra("isLock", 0).putExtra("lockDesc", "close it after changing")
        val activity = Robolectric.buildActivity(PersonalChangeBatteryActivity::class.java, intent).setup().get()
        // Waits until the personal bike list has been requested; the button is pressed only after
        // that.
        await { server.requests.any { it.path == "/bike/personal/bike/list" } }
        // A fixed ten rounds of idling (about 200 ms) give the list's answer time to be handled,
        // since no view state is checked for it.
        repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        activity.findViewById<View>(R.id.openCompartmentsButton).performClick()
        return activity
    }

    @Test
    fun unlockCommandIsWrittenAndSuccessReplyIsShown() {
        // The reply is set before the activity opens. It differs from the failure test's reply
        // only in its third byte: 0 here, 1 there.
        BleManager.getInstance().setReply(mac, byteArrayOf(0xAA.toByte(), 1, 0))
        val activity = openCompartment()
        // The toast ends the Bluetooth exchange, which is why the written packet is checked only
        // after it.
        await { ShadowToast.getTextOfLatestToast() != null }
        // Command 3 (open) framed as start byte, command, start xor command.
        assertArrayEquals(byteArrayOf(0xAA.toByte(), 3, (0xAA xor 3).toByte()), BleManager.getInstance().getLastWritten(mac))
        assertEquals(activity.getString(R.string.use_bike_bluetooth_succeed), ShadowToast.getTextOfLatestToast())
        // A successful Bluetooth reply must not also send the server command.
        assertTrue(server.requests.none { it.path == "/bike/send/box/instruct" })
    }

    @Test
    fun failureReplyFallsBackToTheServerCommand() {
        BleManager.getInstance().setReply(mac, byteArrayOf(0xAA.toByte(), 1, 1))
        val activity = openCompartment()
        await { server.requests.any { it.path == "/bike/send/box/instruct" } }
        // showedToast searches every toast shown, not only the latest, so the check holds whatever
        // toast comes after it.
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.use_bike_bluetooth_failed)))
        val sent = server.requests.first { it.path == "/bike/send/box/instruct" }.params
        // The fallback sends operation H for bike 1. The two values are compared as one pair, so a
        // mismatch prints both.
        assertEquals("H" to "1", sent["operation"] to sent["bikeId"])
    }

    @Test
    fun lockOutOfRangeFallsBackToTheServerCommand() {
        // Without the device, no lock can be found for the bike.
        BleManager.getInstance().removeDevice(mac)
        openCompartment()
        // Moves the main looper's clock forward 11 seconds, so a scan or connect timeout posted on
        // it fires without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        await { server.requests.any { it.path == "/bike/send/box/instruct" } }
        assertEquals("H", server.requests.first { it.path == "/bike/send/box/instruct" }.params["operation"])
    }

    @Test
    fun openTipsWaitForTheServerToOpenTheCompartment() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false) // the command goes over the network
        // The first server answer fails with code 500, and its message is the toast text awaited
        // below.
        server.answer("/bike/send/box/instruct", """{"code":500,"message":"开仓失败"}""")
        val activity = openCompartment()
        await { ShadowToast.getTextOfLatestToast() == "开仓失败" }
        // A failed server answer must not show the tips dialog.
        assertNull(activity.supportFragmentManager.findFragmentByTag("TipsDialog"))
        // Null clears the scripted answer, so the server gives its default answer again.
        server.answer("/bike/send/box/instruct", null)
        Thread.sleep(1100) // taps are taken at most once a second
        activity.findViewById<View>(R.id.openCompartmentsButton).performClick()
        // The tips dialog is looked up by its fragment tag; it appears once the server accepts the
        // command.
        await { activity.supportFragmentManager.findFragmentByTag("TipsDialog") != null }
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("TipsDialog"))
    }
}
