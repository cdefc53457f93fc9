/*
 * Opens BillListsAct with one order answered by the server, then waits for its row and checks the
 * status text. It then checks that tapping the row opens BuyOrderProgressAct with that order
 * number. The wait is written inline: it advances the main looper 100 ms and sleeps 20 ms until
 * the adapter has an item or 5 s pass.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.bill

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalribex.mebikeapp.feature.exclusive.shopping.orderprogress.BuyOrderProgressAct
import com.mmuu.travel.client.R
import java.time.Duration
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

/** The bills of the bike shop: each order is listed, and a paid one opens its delivery progress. */
@RunWith(RobolectricTestRunner::class)
class BillListsActTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    @Before fun signIn() { ScreenUtils.sessionId = "session-1"; ScreenUtils.userId = 7 }

    @Test
    fun paidOrderOpensItsProgress() {
        // The answer is set before the activity is built, so its first list request already gets
        // this single order.
        server.answer("/pmall/order/list/v3", """{"code":200,"message":"success","data":[
            {"orderNo":"P100","goodsName":"小蜜蜂S1","orderStatusStr":"配送中","amountStr":"2999.00","orderStatus":5,"goodsType":1}]}""")
        val activity = Robolectric.buildActivity(BillListsAct::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerview)
        val end = System.currentTimeMillis() + 5_000
        // A null adapter counts as empty, so the loop also covers an adapter that is set late. A
        // timeout ends the loop without failing.
        while ((list.adapter?.itemCount ?: 0) == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20)
        }
        // Laying out into a 1000 by 4000 pixel box binds the order row, so getChildAt(0) exists.
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        assertEquals("配送中", list.getChildAt(0).findViewById<TextView>(R.id.billStatusTv).text.toString())
        list.getChildAt(0).performClick()
        // Read straight after the click with no idle, so the progress screen is expected to be
        // started synchronously.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(BuyOrderProgressAct::class.java.name, next.component!!.className)
        assertEquals("P100", next.getStringExtra("orderNo"))
    }
}
