/*
 * Tests the ride history screen of one bike, opened with bikeId 12, against a class-wide stub
 * server. idle advances the paused main looper 100 ms at a time so that delayed tasks run, and
 * open builds the activity the way its caller does. One test checks the page request and the date
 * and weekday of the first of two rows. The other makes the stub answer an empty list and expects
 * the no-data view.
 */
package app.historyroute

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.dalribex.mebikeapp.feature.personal.company.history_route.HistoryRouteActivity
import com.mmuu.travel.client.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import screen.ScreenUtils
import stubs.server.StubServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HistoryRouteTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    /**
     * idleFor moves the looper clock forward 100 ms per turn, so tasks posted with a delay also
     * run; after 10 seconds the loop gives up quietly.
     */
    private fun idle(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        do { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) } while (!until() && System.currentTimeMillis() < end)
    }

    /** Opens the screen as the personal bike page does: an Intent with the bike's id. */
    private fun open() = Robolectric.buildActivity(HistoryRouteActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), HistoryRouteActivity::class.java).putExtra("bikeId", 12)).setup().get()

    @Test
    fun theBikesRideDaysAreListedWithTheirDate() {
        ScreenUtils.token = "token-1"
        val activity = open()
        val list = activity.binding.recyclerview
        idle { server.requests.any { it.path == "/pmall/ride/order/page" } && list.adapter?.itemCount == 2 }

        val request = server.requests.last { it.path == "/pmall/ride/order/page" }.params
        assertEquals("12", request["bikeId"])
        assertEquals("1", request["pageNum"])
        assertEquals(2, list.adapter!!.itemCount)
        // Exact measure specs give the list a real 1000 by 2000 size, so both view holders are
        // bound before findViewHolderForAdapterPosition is asked for them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 2000)
        val row = { i: Int, id: Int -> list.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<TextView>(id).text.toString() }
        assertEquals("2026-12-01", row(0, R.id.routeDateTv))
        assertEquals("周二", row(0, R.id.routeWeekTv))
    }

    @Test
    fun aBikeWithoutRidesShowsTheNoDataView() {
        server.answer("/pmall/ride/order/page", """{"code":200,"message":"success","data":[]}""")
        // The try/finally hands null back for the path even when an assertion fails, so the empty
        // reply does not reach tests that run after this one.
        try {
            val noData = open().findViewById<View>(R.id.llNodata)
            idle { server.requests.any { it.path == "/pmall/ride/order/page" } && noData.visibility == View.VISIBLE }
            assertEquals(View.VISIBLE, noData.visibility)
        } finally { server.answer("/pmall/ride/order/page", null) }
    }
}
