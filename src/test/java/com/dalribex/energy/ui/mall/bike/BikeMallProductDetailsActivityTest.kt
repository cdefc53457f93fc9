/*
 * Walks the bike product detail screen through buying and through re-pricing after an address
 * pick. The stub server answers the mall endpoints, and a fake WeChat installed by a test helper
 * records payment requests. Buying opens the style sheet, whose summary is filled from the product
 * config, then confirms the order and chooses pay method 1 in the pay dialog. It checks that the
 * prepay result reaches WeChat, and that pausing and resuming the activity triggers a pay-status
 * query that closes the sheet. The second test picks a delivery address through the address list's
 * result and waits for the config to be fetched again with it.
 */
package com.dalribex.energy.ui.mall.bike

import android.app.Activity
import android.content.Intent
import com.dalribex.energy.data.entity.mall.address.SearchAddressPoiEntity
import com.dalribex.energy.ui.mall.address.list.ShippingAddressListActivity
import android.os.Looper
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.dalribex.energy.R
import com.dalribex.energy.ui.mall.bike.product.details.BikeMallProductDetailsActivity
import com.dalribex.energy.ui.mall.bike.product.details.BikeMallSelectProductStyleDialog
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import app.util2.AppUtils
import com.dalribex.mebikeapp.base.App
import com.dalribex.mebikeapp.dialog.PayMethodDialog
import com.tencent.mm.opensdk.modelpay.PayReq
import prefs.SpUtils
import testutil.installWeChat

@RunWith(RobolectricTestRunner::class)
class BikeMallProductDetailsActivityTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); Thread.sleep(20) }
    }

    @Test
    fun buyingShowsTheProductConfigAndMakesTheOrderAndPaysIt() {
        // Marks the agreement as accepted in preferences and in AppUtils before initSdks runs.
        SpUtils.putInt(1, "AGREEMENT_STATUS")
        AppUtils.isPrivacyAgreed = true
        (RuntimeEnvironment.getApplication() as App).initSdks()
        val weChat = installWeChat()
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, BikeMallProductDetailsActivity::class.java).putExtra("productId", 71)
        val controller = Robolectric.buildActivity(BikeMallProductDetailsActivity::class.java, intent).setup()
        val activity = controller.get()
        // The first child of the content root's view is the buy button that shows the style sheet.
        val root = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        (root.getChildAt(0) as Button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Showing the sheet is a fragment transaction, so the tag lookup comes after the looper
        // has been idled.
        val sheet = activity.supportFragmentManager.findFragmentByTag("BikeMallSelectProductStyleDialog") as BikeMallSelectProductStyleDialog
        val sheetRoot = sheet.requireView() as ViewGroup
        val summary = sheetRoot.getChildAt(0) as TextView
        // The summary stays empty until the productConfig reply arrives, so waiting on it also
        // waits for that request.
        await { summary.text.isNotEmpty() }
        assertEquals("71", server.requests.last { it.path == "/bike/mall/productConfig" }.params["productId"])
        assertEquals("Cargo Bike 2999 x1", summary.text.toString())
        (0 until sheetRoot.childCount).map { sheetRoot.getChildAt(it) }.filterIsInstance<Button>()
            .first { it.text == app.getString(R.string.confirm_order) }.performClick()
        // orderNo is set from the makeOrder reply, so this waits for the order to be created.
        await { sheet.getViewModel().orderNo != null }
        val sent = server.requests.last { it.path == "/bike/mall/makeOrder" }.params
        assertEquals("12", sent["storeId"])
        assertEquals("M300", sheet.getViewModel().orderNo)
        await { activity.supportFragmentManager.findFragmentByTag("PayMethodDialog") != null }
        (activity.supportFragmentManager.findFragmentByTag("PayMethodDialog") as PayMethodDialog).onPayClickListener!!.invoke(1)
        // Pay method 1 leads to an orderPrePay request and then a PayReq handed to the fake WeChat
        // API.
        await { weChat.sent.isNotEmpty() }
        // AppUtils.wxApi is global state, and clearing it keeps the fake from being reused by
        // later tests.
        AppUtils.wxApi = null
        val prePay = server.requests.last { it.path == "/bike/mall/orderPrePay" }.params
        assertEquals("M300", prePay["orderNo"]); assertEquals("1", prePay["payMethod"])
        // single() also proves that exactly one request reached WeChat.
        assertEquals("pp1", (weChat.sent.single() as PayReq).prepayId)
        // back from paying: the pay state is asked for and the paid order's sheet closes
        controller.pause().resume()
        // isAdded turns false only after the dismissal is committed, so this wait also covers the
        // status round trip.
        await { !sheet.isAdded }
        assertEquals("M300", server.requests.last { it.path == "/bike/mall/queryOrderPayStatus" }.params["orderNo"])
        assertFalse(sheet.isAdded)
    }

    @Test
    fun addressPickedForDeliveryRepricesTheConfig() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, BikeMallProductDetailsActivity::class.java).putExtra("productId", 71)
        val activity = Robolectric.buildActivity(BikeMallProductDetailsActivity::class.java, intent).setup().get()
        ((activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0) as Button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.findFragmentByTag("BikeMallSelectProductStyleDialog") as BikeMallSelectProductStyleDialog
        // The address button is used only after the selected product info has loaded.
        await { sheet.getViewModel().productConfig?.selectedProductInfo != null }
        ((sheet.requireView() as ViewGroup).getChildAt(1) as Button).performClick()
        // Child 1 of the sheet's root is the address button, and it must start the address list
        // for a result with select mode on.
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ShippingAddressListActivity::class.java.name, pick.intent.component!!.className)
        assertEquals(true, pick.intent.getBooleanExtra("SELECT_ADDRESS", false))
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().putExtra("address", SearchAddressPoiEntity(addressId = 41)))
        // The first config request has no receiveId, so the wait looks for one carrying 41 rather
        // than for any new config request.
        await { server.requests.any { it.path == "/bike/mall/productConfig" && it.params["receiveId"] == "41" } }
        assertEquals("41", server.requests.last { it.path == "/bike/mall/productConfig" }.params["receiveId"])
    }
}
