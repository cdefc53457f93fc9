/*
 * Drives the rent order confirmation screen against a stub HTTP server that lives for the whole
 * class. The tests cover the bike detail load, placing an order, the real-name retry, the
 * agreement check, the return-store, delivery address and time pickers, insurance repricing and
 * the picture dialog. Each test opens the screen through open, which waits for the bike name. It
 * then clicks views and checks either the requests the server recorded or the next activity
 * started. Paths keep the server's default answers unless a test overrides one with answer and
 * later passes null. Because requests pile up across tests, they are filtered by path and, where
 * counts matter, cleared first.
 */
package com.dalribex.energy.ui.rent.mall.order

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.dalribex.energy.R
import android.widget.Button
import android.widget.TextView
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import com.dalribex.energy.dialog.JiaAutoRentBikeImageDialog
import app.util2.AppUtils
import com.dalribex.energy.ui.rent.order.details.MelsaRexOrderDetailsActivity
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
import org.robolectric.shadows.ShadowToast
import com.dalribex.energy.dialog.RentOrderDateSelectDialog
import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.dalribex.energy.ui.mall.address.list.ShippingAddressListActivity
import com.dalribex.energy.ui.rent.mall.store.returnbike.RentReturnBikeStoreActivity
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class MelsaRexConfirmOrderActivityTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    /**
     * Polls the condition for up to ten seconds. Each pass advances the paused main looper's clock
     * by 100 ms so delayed posts run, then sleeps 20 ms so network threads can progress. It
     * returns quietly on timeout, so the assertions that follow are what report a failure.
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); Thread.sleep(20) }
    }

    /**
     * Builds the screen the way the app does: launch is called on the application, the intent it
     * started is taken from the shadow application, and that intent is driven through setup.
     * pickUpType 0 is used by most tests, while the delivery test passes 1. The method returns
     * once the bike name text is non-empty, which the tests treat as the sign that the detail has
     * been bound.
     */
    private fun open(pickUpType: Int = 0): MelsaRexConfirmOrderActivity {
        // The shared token is set before launch and is never reset here, so later tests in the
        // same run still see it.
        AppUtils.token = "t1"
        val app = RuntimeEnvironment.getApplication()
        MelsaRexConfirmOrderActivity.launch(app, productId = 5, priceId = 51, pickUpType = pickUpType, grouponId = 0)
        val intent: Intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(MelsaRexConfirmOrderActivity::class.java, intent).setup().get()
        await { activity.binding.tvBikeName.text.isNotEmpty() }
        return activity
    }

    @Test
    fun confirmedOrderIsMadeAndItsDetailsOpen() {
        val activity = open()
        assertEquals("5", server.requests.last { it.path == "/bike/lease/bikeDetail" }.params["productId"])
        assertEquals("City Bike", activity.binding.tvBikeName.text.toString())
        assertEquals("East Store", activity.binding.tvShopAddress.text.toString())
        // The agreement is ticked before paying; orderWithoutTheLeaseAgreementIsRefused shows that
        // without it no order is sent.
        activity.binding.tvRentAgree.performClick()
        activity.binding.tvPay.performClick()
        // Waiting on isFinishing covers the whole makeOrder round trip, because the screen only
        // closes after the order answer arrives.
        await { activity.isFinishing }
        val sent = server.requests.last { it.path == "/bike/lease/makeOrder" }.params
        // The pick-up time sent is the one the bike detail answer supplied, since this test never
        // picks a time.
        assertEquals("51", sent["priceId"]); assertEquals("2026-12-15 09:00", sent["pickUpTime"])
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MelsaRexOrderDetailsActivity::class.java.name, next.component!!.className)
        assertEquals("L900", next.getStringExtra("orderNo"))
    }

    @Test
    fun orderRefusedForAMissingRealNameAsksForItAndRetries() {
        val activity = open()
        // Cleared so the makeOrder count at the end only covers this test's two attempts.
        server.requests.clear()
        // Code 473 is the refusal this test drives; the screen must answer it by showing the
        // RealNameAuthenticationDialog.
        server.answer("/bike/lease/makeOrder", """{"code":473,"message":"Real name needed"}""")
        activity.binding.tvRentAgree.performClick()
        activity.binding.tvPay.performClick()
        await { activity.supportFragmentManager.findFragmentByTag("RealNameAuthenticationDialog") != null }
        // The override is dropped before the form is submitted, so the retried makeOrder gets the
        // normal success answer and the screen can finish.
        server.answer("/bike/lease/makeOrder", null)
        // The form's children are reached by position: the name and id fields at 0 and 1, and the
        // submit button at 3. Reordering that dialog's layout breaks these casts.
        val form = (activity.supportFragmentManager.findFragmentByTag("RealNameAuthenticationDialog") as DialogFragment).requireView() as ViewGroup
        (form.getChildAt(0) as EditText).setText("Li Lei")
        (form.getChildAt(1) as EditText).setText("110101199001011234")
        (form.getChildAt(3) as Button).performClick()
        await { activity.isFinishing }
        val auth = server.requests.last { it.path == "/bike/lease/realNameAuth" }.params
        assertEquals("Li Lei", auth["name"]); assertEquals("110101199001011234", auth["idCard"])
        // Exactly two orders are expected: the refused first attempt and the retry made after
        // realNameAuth.
        assertEquals(2, server.requests.count { it.path == "/bike/lease/makeOrder" })
    }

    @Test
    fun orderWithoutTheLeaseAgreementIsRefused() {
        val activity = open()
        server.requests.clear()
        // Pay is clicked without ticking the agreement, so nothing may reach the server.
        activity.binding.tvPay.performClick()
        // One idle is enough because the expected outcome is a local toast, with no request to
        // wait for.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("请先阅读并同意《电动车租赁用户协议》", ShadowToast.getTextOfLatestToast())
        assertTrue(server.requests.none { it.path == "/bike/lease/makeOrder" })
    }

    @Test
    fun pickedReturnStoreIsShown() {
        val activity = open()
        activity.binding.llReturnBikeStore.performClick()
        // The return-store row starts its picker for a result. The shadow keeps that intent
        // instead of running it, and receiveResult below delivers a reply as if the picker had
        // finished.
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(RentReturnBikeStoreActivity::class.java.name, pick.intent.component!!.className)
        assertEquals(5, pick.intent.getIntExtra("productId", 0))
        // storeId 13 and West Store stand in for the picker's reply; only the shown name is
        // checked.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().putExtra("storeId", 13).putExtra("storeName", "West Store"))
        assertEquals("West Store", activity.binding.tvReturnBikeStore.text.toString())
    }

    @Test
    fun deliveredBikeTakesTheAddressAndTimePicked() {
        val activity = open(pickUpType = 1)
        // The delivery rows are not reached through binding, so they are found by id across the
        // whole tree; single() also asserts that exactly one exists.
        val address = viewsWithId(activity.binding.root, R.id.tv_send_bike_address).single() as TextView
        address.performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ShippingAddressListActivity::class.java.name, pick.intent.component!!.className)
        assertEquals(true, pick.intent.getBooleanExtra("SELECT_ADDRESS", false))
        // the first saved address is picked on the address list the row opens
        val addresses = Robolectric.buildActivity(ShippingAddressListActivity::class.java, pick.intent).setup().get()
        // The address list's content frame holds a layout whose first child is the RecyclerView.
        val list = (addresses.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0) as RecyclerView
        await { (list.adapter?.itemCount ?: 0) > 0 }
        // Robolectric lays nothing out by itself, so the list is measured and laid out in a
        // phone-sized frame to create its row views before a row can be clicked.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        ((list.getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(0).performClick()
        // The list activity's own result code and intent are passed back, so the screen receives
        // exactly what the list produced.
        shadowOf(activity).receiveResult(pick.intent, shadowOf(addresses).resultCode, shadowOf(addresses).resultIntent)
        assertEquals("浙江省杭州市西湖区东路8号", address.text.toString())
        // 41 is the id of the first address in the server's address answer, the row clicked above.
        assertEquals(41, activity.viewModel.deliveryDoorAddressId)
        (viewsWithId(activity.binding.root, R.id.tv_send_bike_time).single() as TextView).performClick()
        // Idling lets the time row's click show the date dialog before the dialog is looked up by
        // tag.
        shadowOf(Looper.getMainLooper()).idle()
        (activity.supportFragmentManager.findFragmentByTag("RentOrderDateSelectDialog") as RentOrderDateSelectDialog)
            .dateSelectCallback!!.onDateSelected("2026-12-16 10:00")
        // The date dialog's callback is called directly, skipping its pickers. The wait matches on
        // the new time, so a repricing request sent with the earlier time cannot satisfy it.
        await { server.requests.any { it.path == "/bike/lease/calculateRentData" && it.params["pickUpTime"] == "2026-12-16 10:00" } }
        assertEquals("2026-12-16 10:00", server.requests.last { it.path == "/bike/lease/calculateRentData" }.params["pickUpTime"])
    }

    /**
     * Depth-first search that lists the view itself first when its id matches, then the matches
     * among its children in layout order; a plain view contributes at most itself. For example,
     * two plan rows each holding iv_insurance_select give a list of two, with the first plan
     * first.
     */
    private fun viewsWithId(view: View, id: Int): List<View> =
        (if (view.id == id) listOf(view) else emptyList()) +
            ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { viewsWithId(g.getChildAt(it), id) } } ?: emptyList())

    @Test
    fun anotherInsurancePlanRepricesTheOrder() {
        // This detail answer turns on the insurance section with two plans, Basic checked and Full
        // unchecked, so the test can switch to the second one.
        server.answer("/bike/lease/bikeDetail", """{"code":200,"message":"success","data":{"pickUpTime":"2026-12-15 09:00",
            "bikeLeaseProductVo":{"productId":5,"productName":"City Bike"},"store":{"storeId":12,"storeName":"East Store"},
            "insurance":{"showInsurancePlan":1,"title":"Insurance","planList":[{"planId":1,"planName":"Basic","planPrice":"1","checked":1},
            {"planId":2,"planName":"Full","planPrice":"3","checked":0}]}}}""")
        val activity = open()
        // The override only shapes the first load; later detail requests get the default answer
        // again.
        server.answer("/bike/lease/bikeDetail", null)
        // Several views share this id, so only the one whose text is the expansion string is
        // clicked to open the plan list.
        viewsWithId(activity.binding.root, R.id.tv_insurance_expansion_pick_up).map { it as TextView }
            .single { it.text == activity.getString(R.string.expansion) }.performClick()
        val plans = viewsWithId(activity.binding.root, R.id.iv_insurance_select)
        assertEquals(2, plans.size)
        // Index 1 is the Full plan, planId 2, because the views follow the order of planList.
        plans[1].performClick()
        await { server.requests.any { it.path == "/bike/lease/calculateRentData" && it.params["planId"] == "2" } }
        assertEquals("2", server.requests.last { it.path == "/bike/lease/calculateRentData" }.params["planId"])
    }

    @Test
    fun bikeDetailsShowTheBikesPictures() {
        // Two picture urls are given, so the dialog should build two image views; only that count
        // is checked, not whether the pictures load.
        server.answer("/bike/lease/bikeDetail", """{"code":200,"message":"success","data":{"pickUpTime":"2026-12-15 09:00",
            "bikeLeaseProductVo":{"productId":5,"productName":"City Bike","detailTopPicList":["http://127.0.0.1:9/1.png","http://127.0.0.1:9/2.png"]}}}""")
        val activity = open()
        server.answer("/bike/lease/bikeDetail", null)
        activity.binding.tvCheckBikeDetails.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The dialog is found by type rather than by tag, and single() fails if more than one is
        // showing.
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<JiaAutoRentBikeImageDialog>().single()
        // The dialog's first child is the row of image views, one per url.
        val row = (dialog.requireView() as ViewGroup).getChildAt(0) as ViewGroup
        assertEquals(2, row.childCount)
    }
}
