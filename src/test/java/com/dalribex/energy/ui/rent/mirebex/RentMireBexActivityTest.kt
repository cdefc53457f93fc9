/*
 * Tests the rented bike screen, reached the way the app reaches it. Starter.start is called from a
 * bare host activity, and the intent it records is used to build the screen. Loading counts as
 * done once the plate number text is filled in; the screen's requests, including getUserBikeList,
 * go to the stub server started once for the class. One test overrides /bike/lease/bikeInfo so the
 * bike belongs to store 12, and removes the override right after loading. Dialog contents are
 * reached by child position in their root views. Requests are checked through their recorded
 * parameters, which are strings.
 */
package com.dalribex.energy.ui.rent.mirebex

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import app.util2.AppUtils
import com.dalribex.energy.R
import com.dalribex.energy.ui.renew.confirm.ConfirmRenewActivity
import com.dalribex.energy.ui.rent.operate.RentOperateAreaActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class RentMireBexActivityTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    /**
     * Polls for up to 20 seconds, advancing the main looper 100 ms per round and sleeping 20 ms so
     * the server's replies can land. A timeout is left for the next assertion to report.
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); Thread.sleep(20) }
    }

    private fun open(): RentMireBexActivity {
        AppUtils.token = "t1"
        val host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        RentMireBexActivity.Starter.start(host)
        val activity = Robolectric.buildActivity(RentMireBexActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        await { !activity.findViewById<TextView>(R.id.tv_plate_no)?.text.isNullOrEmpty() }
        return activity
    }

    @Test
    fun rentedBikeIsShownAndCanBeRenewed() {
        val activity = open()
        assertEquals(true, server.requests.any { it.path == "/bike/lease/getUserBikeList" })
        assertEquals("HZ-61", activity.findViewById<TextView>(R.id.tv_plate_no).text.toString())
        activity.binding.parentView.findViewById<View>(R.id.tv_renew).performClick()
        // The started activity is looked up on the application first and on the screen second, so
        // the check holds whichever context the renew tap starts it from.
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: shadowOf(activity).nextStartedActivity
        assertEquals(ConfirmRenewActivity::class.java.name, next.component!!.className)
        assertEquals("L900", next.getStringExtra("orderNo"))
    }

    @Test
    fun seatStorageButtonSaysItOpens() {
        val storage = open().binding.parentView.findViewById<View>(R.id.layout_long_press_open_storage)
        assertEquals("长按开座桶", storage.findViewById<TextView>(R.id.tv_name).text.toString())
    }

    @Test
    fun mapOpensTheBikesOperatingArea() {
        val activity = open()
        // The map icon is expected to open the operating area of bike 61, passed as an int extra.
        activity.binding.parentView.findViewById<View>(R.id.iv_mapView_radius).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(RentOperateAreaActivity::class.java.name, next.component!!.className)
        assertEquals(61, next.getIntExtra("bikeId", 0))
    }

    @Test
    fun storesBatteryCardIsShownAndBought() {
        // storeId 12 in this reply is the store that the prepay request is later expected to name.
        server.answer("/bike/lease/bikeInfo", """{"code":200,"message":"success","data":{"bikeId":61,"storeId":12,"orderNo":"L900","modelName":"City Bike","plateNo":"HZ-61"}}""")
        val activity = open()
        server.answer("/bike/lease/bikeInfo", null)
        val cards = activity.binding.parentView.findViewById<ViewGroup>(R.id.ll_recommend_card_list)
        // The recommended cards fill in separately from the plate number, so the test waits for
        // them too.
        await { cards.childCount > 0 }
        cards.getChildAt(0).performClick()
        await { activity.supportFragmentManager.findFragmentByTag("CabinetProductDetailsDialog") != null }
        assertEquals("91", server.requests.last { it.path == "/energy/cabinet/productDetail" }.params["productId"])
        val sheet = (activity.supportFragmentManager.findFragmentByTag("CabinetProductDetailsDialog") as CabinetProductDetailsDialog).requireView() as ViewGroup
        // Child 0 of the sheet holds the product title; child 2, pressed next, is the buy button.
        assertEquals("Month card", (sheet.getChildAt(0) as TextView).text.toString())
        (sheet.getChildAt(2) as Button).performClick()
        await { server.requests.any { it.path == "/energy/cabinet/orderPrePay" } }
        val sent = server.requests.last { it.path == "/energy/cabinet/orderPrePay" }.params
        // productId 91 comes from the chosen card, and storeId 12 comes from the overridden
        // bikeInfo reply.
        assertEquals("91", sent["productId"]); assertEquals("12", sent["storeId"])
    }

    @Test
    fun returnIsRequestedForTheOfferedStore() {
        val activity = open()
        activity.binding.parentView.findViewById<View>(R.id.tv_request_return_bike).performClick()
        await { activity.supportFragmentManager.findFragmentByTag("RentRequestReturnBikeDialog") != null }
        // Opening the return form first sends the pre-request for order L900.
        assertEquals("L900", server.requests.last { it.path == "/bike/lease/applyReturnOrderPre" }.params["orderNo"])
        // Child 3 of the form is the submit button. The request it sends must carry the order
        // number, store 12 and the chosen return time.
        val form = (activity.supportFragmentManager.findFragmentByTag("RentRequestReturnBikeDialog") as RentRequestReturnBikeDialog).requireView() as ViewGroup
        (form.getChildAt(3) as Button).performClick()
        await { server.requests.any { it.path == "/bike/lease/applyReturnOrder" } }
        val sent = server.requests.last { it.path == "/bike/lease/applyReturnOrder" }.params
        assertEquals("L900", sent["orderNo"]); assertEquals("12", sent["returnStoreId"]); assertEquals("2026-12-16 09:00", sent["applyReturnTime"])
    }
}
