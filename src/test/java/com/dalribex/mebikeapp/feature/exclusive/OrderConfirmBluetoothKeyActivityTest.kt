/*
 * Checks that the bluetooth key order screen blocks payment until it has a delivery address and
 * protocol consent, then posts a prepay order. The order carries the bike id and the chosen
 * address. The items and price come in as extras. The address comes back through onActivityResult,
 * as if from a picker. Taps are spaced over a second apart because the confirm button takes at
 * most one tap per second.
 */
package com.dalribex.mebikeapp.feature.exclusive

import android.content.Intent
import android.os.Looper
import android.view.View
import com.dalribex.mebikeapp.data.response.shopping.OrderConfirmItemBean
import com.dalribex.mebikeapp.feature.exclusive.shopping.renewalfee.order_confirm_bluetoothkey.OrderConfirmBluetoothKeyActivity
import com.mmuu.travel.client.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import screen.ScreenUtils
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class OrderConfirmBluetoothKeyActivityTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    private fun idle(until: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + 5_000
        do { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } while (!until() && System.currentTimeMillis() < end)
    }

    @Test
    fun bluetoothKeyOrderNeedsAnAddressAndTheProtocolThenIsPrePaid() {
        // Sign-in is set inside the test because this class has no @Before.
        ScreenUtils.sessionId = "session-1"; ScreenUtils.userId = 7
        val items = arrayListOf(OrderConfirmItemBean("蓝牙钥匙", "一年", "99", ""))
        // The item list travels as a serializable ArrayList extra next to the total price, the
        // bike id and the state.
        val intent = Intent().putExtra("allPrice", 99.0).putExtra("dialogList", items).putExtra("bikeId", 12).putExtra("state", 5)
        val activity = Robolectric.buildActivity(OrderConfirmBluetoothKeyActivity::class.java, intent).setup().get()
        val ok = activity.findViewById<View>(R.id.buy_bike_bottom_view_ok_tv)
        // With neither an address nor consent, the address notice is the one shown.
        ok.performClick()
        assertEquals("请选择送货上门地址", ShadowToast.getTextOfLatestToast())
        // The protocol box is tapped once here and once more before the final confirm; the confirm
        // between the two taps shows the protocol notice.
        activity.findViewById<View>(R.id.order_confirm_check_protocol_iv).performClick()
        Thread.sleep(1100) // taps are taken at most once a second
        ok.performClick()
        assertEquals("请查看并同意购买协议", ShadowToast.getTextOfLatestToast())
        activity.findViewById<View>(R.id.order_confirm_check_protocol_iv).performClick()
        // Request code 66 and result code 12 deliver the address, name and phone, which end up in
        // takeUserAddr and takeUserName.
        activity.onActivityResult(66, 12, Intent().putExtra("address", "东门路8号").putExtra("name", "李四").putExtra("phone", "13800000000"))
        Thread.sleep(1100)
        ok.performClick()
        idle()
        // This screen's pay dialog sits in the activity's fragment manager under the
        // "selectPayTypeDialog" tag.
        val payDialog = activity.supportFragmentManager.findFragmentByTag("selectPayTypeDialog")!!
        payDialog.requireView().findViewById<View>(R.id.payNowButton).performClick()
        // Waits until the prepay request appears, then reads the last one sent to that path.
        idle { server.requests.any { it.path == "/pmall/create/blueTooth/order/prePay" } }
        val params = server.requests.last { it.path == "/pmall/create/blueTooth/order/prePay" }.params
        assertEquals("12", params["bikeId"])
        assertEquals("东门路8号", params["takeUserAddr"])
        assertEquals("李四", params["takeUserName"])
    }
}
