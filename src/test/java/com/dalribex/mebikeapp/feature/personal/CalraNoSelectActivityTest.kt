/*
 * Tests the bike choice screen. It loads the product named in its intent and shows its name and
 * data. Confirming leads to buying or to a company lease, depending on the bike type extra. Each
 * test waits for the product's requests to reach the stub server, then taps confirm and checks the
 * next intent. The colour and lease sent on come from the loaded data, since the launch intent
 * carries only the type and product.
 */
package com.dalribex.mebikeapp.feature.personal

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.dalribex.mebikeapp.feature.exclusive.shopping.buybikeconfig.BuyBikeConfigActivity
import com.dalribex.mebikeapp.feature.personal.main.bike.car_buy_select.CalraNoSelectActivity
import com.dalribex.mebikeapp.feature.personal.company.infoup.CompanyInfoUpActivity
import com.mmuu.travel.client.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import screen.ScreenUtils
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class CalraNoSelectActivityTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    /**
     * The session id and user id are shared, so they are set before each test.
     */
    @Before fun signIn() { ScreenUtils.sessionId = "session-1"; ScreenUtils.userId = 7 }

    /**
     * Polls the main looper with 20 ms sleeps until the condition holds or 5 seconds pass, always
     * making at least one pass.
     */
    private fun idle(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        do { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } while (!until() && System.currentTimeMillis() < end)
    }

    @Test
    fun choosingTheBikeShowsItsDataAndConfirmOpensTheBuyConfig() {
        // Bike type 2 with product 5 takes the buying path.
        val intent = Intent().putExtra("bikeType", 2).putExtra("productId", 5)
        val activity = Robolectric.buildActivity(CalraNoSelectActivity::class.java, intent).setup().get()
        val title = activity.findViewById<TextView>(R.id.title_tv)
        // Waits until the title is shown and the sell-way list has been asked for.
        idle { title.text.isNotEmpty() && server.requests.any { it.path == "/pmall/loveCar/sellway/list" } }
        // The condition is never true, so this runs the full 5 seconds and lets later answers
        // land.
        idle { false }
        assertEquals("小蜜蜂S1", title.text.toString())
        assertEquals("25", activity.findViewById<TextView>(R.id.maxSpeedValueTv).text.toString())
        // The product id from the intent is passed to the sell-way list request.
        assertEquals("5", server.requests.last { it.path == "/pmall/loveCar/sellway/list" }.params["productId"])
        activity.findViewById<View>(R.id.confirmButton).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(BuyBikeConfigActivity::class.java.name, next.component!!.className)
        assertEquals(5, next.getIntExtra("productId", 0))
        // The colour id 2 is not in the launch intent, so it comes from the loaded product data.
        assertEquals(2, next.getIntExtra("colorId", 0))
    }

    @Test
    fun rentingABikeSendsTheChosenColourAndLease() {
        // Bike type 3 takes the company lease path to CompanyInfoUpActivity.
        val intent = Intent().putExtra("bikeType", 3).putExtra("productId", 5)
        val activity = Robolectric.buildActivity(CalraNoSelectActivity::class.java, intent).setup().get()
        // Waits until the product info request has gone out and a lease code is set, so the
        // confirm tap finds a lease chosen.
        idle { server.requests.any { it.path == "/pmall/loveCar/prodInfoV2" } && activity.leaseDurationCode != null }
        activity.findViewById<View>(R.id.confirmButton).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(CompanyInfoUpActivity::class.java.name, next.component!!.className)
        assertEquals(2, next.getIntExtra("productColorId", -1))
        // The lease duration is passed on as the string "12".
        assertEquals("12", next.getStringExtra("leaseDuration"))
    }
}
