/*
 * Drives the renewal confirmation screen for a lease order (intent type 0) and a mall
 * battery-service order (type 1), each launched through the screen's own Launcher. Opening waits
 * for the amount to be filled from the calculate-extend-rent reply. Paying creates a new extend
 * order and then sends a prepay request for the number that order returned, using the method
 * picked in the pay dialog. The lease flow refuses to pay until the agreement is tapped.
 */
package com.dalribex.energy.ui.renew

import android.content.Intent
import android.os.Looper
import app.util2.AppUtils
import com.dalribex.energy.ui.renew.confirm.ConfirmRenewActivity
import com.dalribex.mebikeapp.base.App
import com.dalribex.mebikeapp.dialog.PayMethodDialog
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class ConfirmRenewActivityTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    @Before
    fun startSdks() {
        // Same set-up as the car-owner tests: proxy properties at a local port, agreement
        // accepted, then initSdks.
        System.setProperty("https.proxyHost", "127.0.0.1"); System.setProperty("https.proxyPort", "9")
        System.setProperty("http.proxyHost", "127.0.0.1"); System.setProperty("http.proxyPort", "9")
        SpUtils.putInt(1, "AGREEMENT_STATUS")
        AppUtils.isPrivacyAgreed = true
        (RuntimeEnvironment.getApplication() as App).initSdks()
    }

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); Thread.sleep(20) }
    }

    private fun open(intentType: Int = 0, orderNo: String = "L900"): ConfirmRenewActivity {
        val app = RuntimeEnvironment.getApplication()
        // launch starts the activity on the application, and the shadow captures that intent so
        // Robolectric can build the screen with the launcher's extras.
        ConfirmRenewActivity.Launcher.launch(intentType, orderNo, app)
        val intent: Intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(ConfirmRenewActivity::class.java, intent).setup().get()
        // tvAmount is filled from the calculate reply, so returning only once it is set means the
        // screen's data has loaded.
        await { activity.binding.tvAmount.text.isNotEmpty() }
        return activity
    }

    @Test
    fun agreedRenewalIsPlacedAndPaidWithTheChosenMethod() {
        val activity = open()
        assertEquals("L900", server.requests.last { it.path == "/bike/lease/calculateExtendRentData" }.params["orderNo"])
        assertEquals("￥9.9", activity.binding.tvAmount.text.toString())
        // Tapping the agreement first is what lets the pay tap show the pay dialog.
        activity.binding.tvRentAgree.performClick()
        activity.binding.tvPay.performClick()
        await { activity.supportFragmentManager.findFragmentByTag("PayMethodDialog") != null }
        (activity.supportFragmentManager.findFragmentByTag("PayMethodDialog") as PayMethodDialog).onPayClickListener!!.invoke(2)
        // The prepay request follows extendOrder, so waiting for it covers both requests.
        await { server.requests.any { it.path == "/bike/lease/orderPrePay" } }
        assertEquals("51", server.requests.last { it.path == "/bike/lease/extendOrder" }.params["priceId"])
        val prePay = server.requests.last { it.path == "/bike/lease/orderPrePay" }.params
        // Prepay uses L901, the number of the new extend order, not the original L900.
        assertEquals("L901", prePay["orderNo"]); assertEquals("2", prePay["payMethod"])
    }

    @Test
    fun payWithoutAgreeingIsRefused() {
        val activity = open()
        // There is no agreement tap here, so the pay tap yields only the toast checked below and
        // no pay dialog.
        activity.binding.tvPay.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("请先阅读并同意协议", ShadowToast.getTextOfLatestToast())
        assertNull(activity.supportFragmentManager.findFragmentByTag("PayMethodDialog"))
    }

    @Test
    fun mallBatteryServiceRenewalIsPlacedAndPaidThroughWechat() {
        val activity = open(intentType = 1, orderNo = "M300")
        assertEquals("M300", server.requests.last { it.path == "/bike/mall/calculateExtendRentData" }.params["orderNo"])
        assertEquals("2027-01-15", activity.binding.tvRentAllDuration.text.toString())
        // This mall path reaches the pay dialog without the agreement tap.
        activity.binding.tvPay.performClick()
        await { activity.supportFragmentManager.findFragmentByTag("PayMethodDialog") != null }
        (activity.supportFragmentManager.findFragmentByTag("PayMethodDialog") as PayMethodDialog).onPayClickListener!!.invoke(1)
        await { server.requests.any { it.path == "/bike/mall/orderPrePay" } }
        assertEquals("33", server.requests.last { it.path == "/bike/mall/extendOrder" }.params["serviceProductId"])
        val prePay = server.requests.last { it.path == "/bike/mall/orderPrePay" }.params
        // The mall prepay also carries paymentType "34" alongside pay method "1".
        assertEquals("M301", prePay["orderNo"]); assertEquals("34", prePay["paymentType"]); assertEquals("1", prePay["payMethod"])
    }
}
