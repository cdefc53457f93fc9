/*
 * Checks that the recommender list loads its entries and hands the tapped one back to its caller.
 * The list is the first child of the content frame. It is polled until the adapter has items, laid
 * out so rows exist, and then the first row is clicked. The activity's recorded result code and
 * intent are read back through its shadow.
 */
package com.dalribex.energy.ui.rent.mall.order

import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velnono.common.data.response.PromoCodeEntity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class ShowSelectShopActivityTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    @Test
    fun pickedRecommenderIsReturnedToTheOrder() {
        val activity = Robolectric.buildActivity(ShowSelectShopActivity::class.java).setup().get()
        val list = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as RecyclerView
        val end = System.currentTimeMillis() + 10_000
        // Polls up to ten seconds, idling the main looper each pass, until the adapter reports
        // items.
        while ((list.adapter?.itemCount ?: 0) == 0 && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        // Laying out a phone-sized frame makes the RecyclerView create row views; without this,
        // getChildAt(0) returns null.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.getChildAt(0).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The result carries a PromoCodeEntity parcel under data. 3 is the promoId of the first
        // entry in the server's answer.
        assertEquals(3, shadowOf(activity).resultIntent.getParcelableExtra<PromoCodeEntity>("data")!!.promoId)
    }
}
