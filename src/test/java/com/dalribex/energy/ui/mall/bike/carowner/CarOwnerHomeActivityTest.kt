/*
 * Tests the car owner home screen, which asks /bike/mall/userInfo about the signed-in owner. It
 * then shows either a shopping prompt or the owner's bike with its controls. A stub server shared
 * by the whole class answers these requests. One test overrides the userInfo reply with a bike and
 * sets the override back to null once the screen has loaded; the other test relies on the server's
 * default reply. Before each test the SDKs are started after consent is recorded, and each test
 * sets a token first. Nothing advances the looper on its own, so each wait loop idles it and
 * sleeps until the expected view or request appears or 10 seconds pass.
 */
package com.dalribex.energy.ui.mall.bike.carowner

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.util2.AppUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.dalribex.energy.R
import com.dalribex.energy.ui.mall.bike.carowner.home.CarOwnerHomeActivity
import com.dalribex.energy.ui.mall.bike.carowner.map.CarOwnerBikeMapActivity
import com.dalribex.energy.ui.mall.bike.product.list.BikeMallProductListActivity
import com.dalribex.mebikeapp.base.App
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import prefs.SpUtils
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class CarOwnerHomeActivityTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    @Before
    fun startSdks() {
        // Points the JVM's default HTTP and HTTPS proxy at an unused local port, so traffic that
        // goes through the default proxy selector fails on the machine instead of going out.
        // Loopback hosts bypass the proxy under the JVM's default non-proxy host list.
        System.setProperty("https.proxyHost", "127.0.0.1"); System.setProperty("https.proxyPort", "9")
        System.setProperty("http.proxyHost", "127.0.0.1"); System.setProperty("http.proxyPort", "9")
        // Consent is written both to preferences and to the in-memory flag before initSdks is
        // called.
        SpUtils.putInt(1, "AGREEMENT_STATUS")
        AppUtils.isPrivacyAgreed = true
        (RuntimeEnvironment.getApplication() as App).initSdks()
    }

    @Test
    fun ownerWithoutABikeIsSentToTheBikeMall() {
        AppUtils.token = "t1"
        val app = RuntimeEnvironment.getApplication()
        // Navigating by route path, then building the activity from the intent the application
        // recorded, checks that the path maps to the home screen as well as checking the screen
        // itself.
        ARouter.getInstance().build("/energy/carOwner/home").navigation(app)
        val intent: Intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(CarOwnerHomeActivity::class.java, intent).setup().get()
        val end = System.currentTimeMillis() + 10_000
        // The loop ends when the go-shopping button is found, which the test takes as the sign
        // that loading is done.
        while (activity.findViewById<View>(R.id.btn_go_shopping) == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); Thread.sleep(20)
        }
        assertEquals("/bike/mall/userInfo", server.requests.last().path)
        activity.findViewById<View>(R.id.btn_go_shopping).performClick()
        assertEquals(BikeMallProductListActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun ownerWithABikeSeesItUnlocksItByLongPressAndOpensItsMap() {
        AppUtils.token = "t1"
        // The owner holds bike 61, and later assertions trace its fields: the model name on
        // screen, id 61 in the exec request and latitude 30.2 in the map intent.
        server.answer("/bike/mall/userInfo", """{"code":200,"message":"success","data":{"hasCard":0,"bikeInfo":{"bikeId":61,"modelName":"Cargo Bike",
            "address":"8 East Road","defendStatus":1,"latitude":30.2,"longitude":120.1,"batteryLevel":80,"batteryLevelDesc":"80%"}}}""")
        val activity = Robolectric.buildActivity(CarOwnerHomeActivity::class.java).setup().get()
        val end = System.currentTimeMillis() + 10_000
        while (activity.findViewById<TextView>(R.id.tv_bike_model_name)?.text.isNullOrEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); Thread.sleep(20)
        }
        server.answer("/bike/mall/userInfo", null)
        assertEquals("Cargo Bike", activity.findViewById<TextView>(R.id.tv_bike_model_name).text.toString())
        val storage = activity.findViewById<View>(R.id.layout_long_press_open_storage)
        assertEquals("长按开座桶", storage.findViewById<TextView>(R.id.tv_name).text.toString())
        activity.findViewById<View>(R.id.layout_long_press_open_lock).performLongClick()
        val until = System.currentTimeMillis() + 10_000
        // idle runs only the tasks already due, without moving the clock; the loop repeats until
        // the exec request reaches the server.
        while (server.requests.none { it.path == "/bike/mall/exec" } && System.currentTimeMillis() < until) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        val sent = server.requests.last { it.path == "/bike/mall/exec" }.params
        // Long-pressing the lock control is expected to send operation 1 for bike 61, both
        // recorded as strings.
        assertEquals("61", sent["bikeId"]); assertEquals("1", sent["operation"])
        activity.findViewById<View>(R.id.iv_mapView_radius).performClick()
        val map = shadowOf(activity).nextStartedActivity
        assertEquals(CarOwnerBikeMapActivity::class.java.name, map.component!!.className)
        // A delta of 0.0 demands exactly the latitude from the reply.
        assertEquals(30.2, map.getDoubleExtra("latitude", 0.0), 0.0)
    }
}
