/*
 * Opens MireBexActivity for personal bike 1 under Robolectric, with a StubServer answering the
 * bike's info and list requests and BleManager holding a lock device. The first test checks the
 * info page: address, title, riding mileage, toolbar placement, and the address click that opens
 * BikeLocationActivity. The second checks that an energy service in the info answer is listed. The
 * third checks that unlocking a protocol 2 bike writes nothing and shows the failure in the
 * fragment's bluetooth dialog. Each test sets the session values itself, and restore puts back
 * only the token.
 */
package com.dalribex.mebikeapp.feature.personal.company.mirebex

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.clj.fastble.BleManager
import com.dalribex.mebikeapp.feature.personal.company.bike_location.BikeLocationActivity
import com.mmuu.travel.client.R
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import screen.ScreenUtils
import stubs.server.StubServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PersonalMireBexActivityTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    /**
     * Read when each test instance is built, before the test changes it.
     */
    private val savedToken = ScreenUtils.token
    @After fun restore() { ScreenUtils.token = savedToken }

    /**
     * Drains due tasks and sleeps 20 ms per round until until holds or 5 seconds pass.
     */
    private fun idle(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        do { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } while (!until() && System.currentTimeMillis() < end)
    }

    @Test
    fun personalBikeOpensWithItsPlaceBatteryAndTodaysRiding() {
        ScreenUtils.token = "t1"; ScreenUtils.sessionId = "session-1"; ScreenUtils.userId = 7
        val activity = Robolectric.buildActivity(MireBexActivity::class.java, Intent().putExtra("bikeId", 1)).setup().get()
        val address = activity.findViewById<TextView>(R.id.bike_address_text_view)
        // The filled address is the sign that the info answer has been bound.
        idle { address.text.isNotEmpty() }
        assertEquals("1", server.requests.last { it.path == "/bike/personal/mireBex/info" }.params["bikeId"])
        // These values come from the server's default info answer, since this test scripts none.
        assertEquals("东门路8号", address.text.toString())
        assertEquals("小蜜蜂S1", activity.findViewById<TextView>(R.id.mire_bex_title_text_view).text.toString())
        // the toolbar lies over the page's own title row (one row shows), not above it
        fun place(id: Int) = activity.findViewById<View>(id).let { v -> IntArray(2).also { v.getLocationInWindow(it) }[1] to v.height }
        // The toolbar must have a height; otherwise the equality below could hold for two empty
        // views.
        assertTrue(place(R.id.real_tool_bar).second > 0)
        assertEquals(place(R.id.title_bar_consl), place(R.id.real_tool_bar))
        assertEquals("6.2", activity.findViewById<TextView>(R.id.order_mileage_value_tv).text.toString())
        address.performClick()
        // Read right after the click with no idling, so the click must start the activity at once.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(BikeLocationActivity::class.java.name, next.component!!.className)
        assertEquals(1, next.getIntExtra("bikeId", 0))
    }

    @Test
    fun anEnergyServiceWithNoPendingChangeOrderIsListed() {
        ScreenUtils.token = "t1"; ScreenUtils.sessionId = "session-1"; ScreenUtils.userId = 7
        // The answer's tagList holds one energy list with one entry, so the list shows one item.
        server.answer("/bike/personal/mireBex/info", """{"code":200,"message":"success","data":{"bikeId":1,"name":"小蜜蜂S1",
            "orderNo":"P200","address":"东门路8号","location":[120.16,30.28],"imgUrl":"","batteryLevel":80,"batteryLevelText":"电量80%",
            "extensionMileageText":"可行驶40公里","tagList":[{"energyTagList":{"title":"换电","list":[{"id":1,"title":"换电池"}]}}]}}""")
        try {
            val activity = Robolectric.buildActivity(MireBexActivity::class.java, Intent().putExtra("bikeId", 1)).setup().get()
            val energy = activity.findViewById<RecyclerView>(R.id.power_service_rv)
            idle { energy.adapter?.itemCount == 1 }
            assertEquals(1, energy.adapter!!.itemCount)
        } finally {
            server.answer("/bike/personal/mireBex/info", null)
        }
    }

    @Test
    fun unlockingANewProtocolBikeWhoseCommandCannotBeBuiltShowsTheFailure() {
        ScreenUtils.token = "t1"; ScreenUtils.sessionId = "session-1"; ScreenUtils.userId = 7
        // Turns Bluetooth on, resets BleManager and adds a lock advertising MB-0012 at the address
        // ending 02.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        BleManager.getInstance().destroy()
        BleManager.getInstance().addDevice("MB-0012", "AA:BB:CC:DD:EE:02")
        // The bike list names that lock as bluetoothName, with protocolType 2 and bluetoothSupport
        // 1.
        server.answer("/bike/personal/bike/list", """{"code":200,"message":"success","data":[{"bikeId":1,"name":"小蜜蜂S1",
            "bluetoothName":"MB-0012","protocolType":2,"bluetoothSupport":1}]}""")
        try {
            val activity = Robolectric.buildActivity(MireBexActivity::class.java, Intent().putExtra("bikeId", 1)).setup().get()
            // first() throws if no PersonalMireBexFragment was added.
            val page = activity.supportFragmentManager.fragments.first { it is PersonalMireBexFragment } as PersonalMireBexFragment
            // Unlock is pressed only after the fragment reports a connection.
            idle { page.isBleConnected() }
            activity.findViewById<View>(R.id.open_lock_button).performClick()
            // One second of looper time lets the work posted after the click run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            // The packet of protocol 2 cannot be encrypted here, so nothing is written and the dialog says so.
            assertEquals("开锁失败", page.bluetoothDialog?.view?.findViewById<TextView>(R.id.status_tips_tv)?.text?.toString())
            // No packet was written to the lock's address.
            assertNull(BleManager.getInstance().getLastWritten("AA:BB:CC:DD:EE:02"))
        } finally {
            server.answer("/bike/personal/bike/list", null)
        }
    }
}
