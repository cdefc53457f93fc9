/*
 * Tests the company-bike screens: bike location, repair report, paid rescue and company info
 * upload. Each is built from an intent through Robolectric, with helpers for clicking and typing
 * by view id. posted reads the last request the stub server got on a path. The form screens first
 * refuse an empty submit with a toast, then post the filled form. Between taps the tests sleep
 * just over a second, since faster taps are dropped.
 */
package com.dalribex.mebikeapp.feature.personal

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.feature.belletor.dialog.BuyBelleTorDialog
import com.dalribex.mebikeapp.feature.exclusive.shopping.myorders.MyOrdersNewActivity
import com.dalribex.mebikeapp.feature.personal.company.bike_location.BikeLocationActivity
import com.dalribex.mebikeapp.feature.personal.company.bike_repair.BikeRepairActivity
import com.dalribex.mebikeapp.feature.personal.company.infoup.CompanyInfoUpActivity
import com.dalribex.mebikeapp.feature.personal.company.infoup.CompanyInfoUpSuccessActivity
import com.dalribex.mebikeapp.feature.personal.company.rescue_describe.RescueDescribeActivity
import com.mmuu.travel.client.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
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
class CompanyBikeScreensTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    @Before fun signIn() { ScreenUtils.sessionId = "session-1"; ScreenUtils.userId = 7 }

    /**
     * The default condition is never true, so idle() with no argument always runs the full 5
     * seconds.
     */
    private fun idle(until: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + 5_000
        do { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } while (!until() && System.currentTimeMillis() < end)
    }

    /**
     * Returns the last request on the path, or null when there was none.
     */
    private fun posted(path: String) = server.requests.lastOrNull { it.path == path }
    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()
    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    @Test
    fun bikeLocationPutsTheBikeOnTheMap() {
        val activity = Robolectric.buildActivity(BikeLocationActivity::class.java, Intent().putExtra("bikeId", 12)).setup().get()
        idle { activity.latitude != 0.0 }
        assertEquals("12", posted("/bike/personal/bike/location")!!.params["bikeId"])
        // The compare is exact, with a delta of 0.0: the coordinates from the stub's location
        // answer are kept unchanged.
        assertEquals(30.28, activity.latitude, 0.0)
        assertEquals(120.16, activity.longitude, 0.0)
    }

    @Test
    fun repairReportRefusesAnEmptyReportThenPostsThePartAndDescription() {
        val activity = Robolectric.buildActivity(BikeRepairActivity::class.java, Intent().putExtra("bikeId", 12)).setup().get()
        // An empty report is refused with a toast asking for the damaged part, and nothing is
        // posted.
        activity.click(R.id.confirmButton)
        assertEquals("请选择损坏部位", ShadowToast.getTextOfLatestToast())
        val parts = activity.findViewById<RecyclerView>(R.id.repair_location_recycler_view).adapter as BaseCommonAdapter<*>
        // The first part is chosen by calling the adapter's item listener directly. The part
        // posted below, "车把", is that first entry.
        parts.itemClickListener.onItemClick(0)
        activity.type(R.id.repairIntroduceEditText, "车把松动，骑行时左右晃动，需要尽快检修处理")
        Thread.sleep(1100) // taps are taken at most once a second
        activity.click(R.id.confirmButton)
        idle { posted("/pmall/add/maintain") != null }
        val params = posted("/pmall/add/maintain")!!.params
        assertEquals("12", params["bikeId"])
        assertEquals("车把", params["damagedPart"])
    }

    @Test
    fun rescueDescriptionIsRequiredThenThePaidRescueIsPrePaid() {
        val intent = Intent().putExtra("bikeId", 12).putExtra("address", "东门路8号").putExtra("allAmount", "50")
        val activity = Robolectric.buildActivity(RescueDescribeActivity::class.java, intent).setup().get()
        activity.click(R.id.confirmButton)
        // An empty description is refused with a toast.
        assertEquals("请先填写救援描述", ShadowToast.getTextOfLatestToast())
        activity.type(R.id.rescue_describe_et, "车辆无法启动")
        // The pause keeps the second tap from being dropped.
        Thread.sleep(1100)
        activity.click(R.id.confirmButton)
        idle()
        // The pay dialog is tagged "dialog" and shows the allAmount extra, "50", as given.
        val payDialog = activity.supportFragmentManager.findFragmentByTag("dialog") as BuyBelleTorDialog
        assertEquals("50", payDialog.requireView().findViewById<TextView>(R.id.amountTextView).text.toString())
        payDialog.requireView().findViewById<View>(R.id.confirmButton).performClick()
        idle { posted("/pmall/emergency/createPrePay") != null }
        val params = posted("/pmall/emergency/createPrePay")!!.params
        assertEquals("车辆无法启动", params["description"])
        assertEquals("东门路8号", params["rescueAddress"])
        // The description is the typed text, the address comes from the intent extra, and the
        // payment type is sent as "24".
        assertEquals("24", params["paymentType"])
    }

    @Test
    fun companyInfoUploadChecksEachFieldThenSubmitsAndShowsSuccess() {
        val intent = Intent().putExtra("productId", 5).putExtra("productColorId", 2).putExtra("quantum", 3).putExtra("leaseDuration", "12")
        val activity = Robolectric.buildActivity(CompanyInfoUpActivity::class.java, intent).setup().get()
        activity.click(R.id.confirmButton)
        // The enterprise name is the first field checked.
        assertEquals("请输入企业名称", ShadowToast.getTextOfLatestToast())
        activity.type(R.id.input_back_address_name_et, "蜂鸟科技")
        activity.type(R.id.input_back_address_phone_et, "057100000000")
        // An address result with coordinates is delivered through onActivityResult with request
        // code 66 and result code 12. Its address is later posted as takeUserAddr.
        activity.onActivityResult(66, 12, Intent().putExtra("address", "东门路8号").putExtra("takeLatitude", 30.28).putExtra("takeLongitude", 120.16))
        activity.type(R.id.link_name_et, "李四")
        activity.type(R.id.link_phone_et, "13800000000")
        Thread.sleep(1100)
        activity.click(R.id.confirmButton)
        // peekNextStartedActivity only looks, so the started intent is still there for
        // nextStartedActivity below.
        idle { posted("/pmall/create/enterprise/order/v1") != null && shadowOf(activity).peekNextStartedActivity() != null }
        val params = posted("/pmall/create/enterprise/order/v1")!!.params
        assertEquals("蜂鸟科技", params["enterpriseName"])
        assertEquals("东门路8号", params["takeUserAddr"])
        // The Int extra quantum 3 is posted as the string "3".
        assertEquals("3", params["quantum"])
        val success = shadowOf(activity).nextStartedActivity
        assertEquals(CompanyInfoUpSuccessActivity::class.java.name, success.component!!.className)
        val done = Robolectric.buildActivity(CompanyInfoUpSuccessActivity::class.java, success).setup().get()
        // The check-order link opens MyOrdersNewActivity on page 1.
        done.click(R.id.checkOrderTv)
        val orders = shadowOf(done).nextStartedActivity
        assertEquals(MyOrdersNewActivity::class.java.name, orders.component!!.className)
        assertEquals(1, orders.getIntExtra("goPage", 0))
    }
}
