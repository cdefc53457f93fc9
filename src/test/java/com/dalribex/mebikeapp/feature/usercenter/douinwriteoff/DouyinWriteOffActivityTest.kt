/*
 * Tests the voucher write-off screen. It lists two vouchers from the server, and redeeming one
 * checks that voucher's product code and then opens the order confirmation for its product.
 * AppUtils.token is state shared beyond this test, so signIn saves the current value before
 * setting it and restoreToken puts it back afterwards.
 */
package com.dalribex.mebikeapp.feature.usercenter.douinwriteoff

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util2.AppUtils
import com.dalribex.energy.ui.rent.mall.order.MelsaRexConfirmOrderActivity
import com.mmuu.travel.client.R
import org.junit.After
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
class DouyinWriteOffActivityTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    /**
     * Holds the token from before the test so restoreToken can put it back; it stays null if none
     * was set.
     */
    private var token: String? = null

    @Before fun signIn() {
        ScreenUtils.sessionId = "session-1"
        ScreenUtils.userId = 7
        token = AppUtils.token
        AppUtils.token = "token-1"
        server.requests.clear()
    }

    @After fun restoreToken() {
        AppUtils.token = token
    }

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun vouchersAreListedAndOneIsRedeemed() {
        val activity = Robolectric.buildActivity(DouyinWriteOffActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.writeOffRecyclerView)
        // The list fills after the request answers; with two items the empty view stays hidden.
        await { list.adapter!!.itemCount == 2 }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.writeOffEmptyView).visibility)
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        // Layout creates the holders. The redeem button inside row 0 is tapped, not the row
        // itself.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.writeOffButton).performClick()
        // peek leaves the intent in place, so nextStartedActivity below can still take it.
        await { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals("PC7001", server.requests.first { it.path == "/bike/lease/checkProductCode" }.params["productCode"])
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MelsaRexConfirmOrderActivity::class.java.name, next.component!!.className)
        // The product id from the code check is passed on; the 0 default would show only if the
        // extra were missing.
        assertEquals(12, next.getIntExtra("productId", 0))
    }
}
