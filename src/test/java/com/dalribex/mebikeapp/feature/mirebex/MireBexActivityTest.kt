/*
 * Opens the ride page for an order and bike and checks that the order card's views are attached to
 * the window. The token and intent extras are set before the activity is built, so the page starts
 * with them. A looper idle lets posted work finish first.
 */
package com.dalribex.mebikeapp.feature.mirebex

import android.content.Intent
import android.os.Looper
import app.util2.AppUtils
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** The older ride page: its fragment sits in the page and holds the order card the presenter fills. */
@RunWith(RobolectricTestRunner::class)
class MireBexActivityTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    @Test
    fun ridePageShowsTheOrderCard() {
        // The token is set before the page is built.
        AppUtils.token = "T1"
        val intent = Intent(RuntimeEnvironment.getApplication(), MireBexActivity::class.java).putExtra("orderNo", "R100").putExtra("bikeId", 101)
        val controller = Robolectric.buildActivity(MireBexActivity::class.java, intent).setup()
        val activity = controller.get()
        // One idle lets posted work finish before the card is read.
        shadowOf(Looper.getMainLooper()).idle()
        val card = activity.mireBexFragment.orderInfoHolder
        // Being attached to the window means the card's views are part of the shown page, not only
        // inflated.
        assertTrue(card.orderTimeText.isAttachedToWindow && card.baseAmountText.isAttachedToWindow && card.tempLockButton.isAttachedToWindow)
        // The page is paused and stopped without being destroyed.
        controller.pause().stop()
    }
}
