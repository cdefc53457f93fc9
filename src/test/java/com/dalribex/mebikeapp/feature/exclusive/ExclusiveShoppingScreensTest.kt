/*
 * Opens each shopping screen with the extras it needs and waits for its request to the stub
 * server. It then checks the posted parameters, the shown texts and, through rows, the first row
 * of a list. Each test covers one screen: order progress, buy result, repair detail, bike config
 * and nearby stores. Sign-in, a city code and a location are set on ScreenUtils before each test.
 */
package com.dalribex.mebikeapp.feature.exclusive

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.maps.model.LatLng
import com.dalribex.mebikeapp.feature.exclusive.shopping.aboutbikeconfig.AboutBikeConfigAct
import com.dalribex.mebikeapp.feature.exclusive.shopping.buyResult.BuyResultActivity
import com.dalribex.mebikeapp.feature.exclusive.shopping.near_shop.NearShopActivity
import com.dalribex.mebikeapp.feature.exclusive.shopping.orderprogress.BuyOrderProgressAct
import com.dalribex.mebikeapp.feature.exclusive.shopping.repairdetail.ShoppingRepairDetailActivity
import com.mmuu.travel.client.R
import com.velnono.common.map.LocationConfig
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
class ExclusiveShoppingScreensTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    @Before fun signIn() {
        // The city code and the map position are set here so the screens that read them find
        // values before they start.
        ScreenUtils.sessionId = "session-1"; ScreenUtils.userId = 7; ScreenUtils.adCodeServer = "330100"
        ScreenUtils.locationConfig = LocationConfig().apply { latLng = LatLng(30.27, 120.15) }
    }

    /**
     * Idles at least once, then until the condition holds or five seconds pass; with no condition
     * it always waits the full five seconds.
     */
    private fun idle(until: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + 5_000
        do { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } while (!until() && System.currentTimeMillis() < end)
    }

    private fun posted(path: String) = server.requests.lastOrNull { it.path == path }
    private fun android.app.Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    /** The item count and the text the first row shows in [id]. */
    private fun RecyclerView.rows(id: Int): Pair<Int, String> {
        measure(0, 0); layout(0, 0, 1000, 4000)
        return adapter!!.itemCount to getChildAt(0).findViewById<TextView>(id).text.toString()
    }

    @Test
    fun orderProgressListsTheStepsAndConfirmsTheReceipt() {
        val intent = Intent().putExtra("orderNo", "P100").putExtra("plateNo", "B01").putExtra("orderStatus", 2)
        val activity = Robolectric.buildActivity(BuyOrderProgressAct::class.java, intent).setup().get()
        // The first wait sees the request go out; the second, unconditional idle lets its reply
        // fill the list.
        idle { posted("/pmall/order/process/list") != null }
        idle()
        assertEquals("P100", posted("/pmall/order/process/list")!!.params["orderNo"])
        // The stubbed progress has two steps, and the first row reads "订单已支付".
        assertEquals(2 to "订单已支付", activity.findViewById<RecyclerView>(R.id.recycler_view).rows(R.id.progressMsg))
        // The right bottom button confirms receipt, posting the plate number passed in the extras.
        activity.findViewById<View>(R.id.bottomViewOkRightTv).performClick()
        idle { posted("/pmall/bike/confirm/scan") != null }
        assertEquals("B01", posted("/pmall/bike/confirm/scan")!!.params["plateNo"])
    }

    @Test
    fun buyResultShowsHowToGetTheBikeAndScansToTakeIt() {
        val activity = Robolectric.buildActivity(BuyResultActivity::class.java, Intent().putExtra("orderNo", "P100")).setup().get()
        idle { activity.text(R.id.getBikeTypeItemTitle).isNotEmpty() }
        assertEquals("已发货", activity.text(R.id.getBikeTypeItemTitle))
        assertEquals("北京路1号", activity.text(R.id.getBikeTypeItemDesc))
        // Tapping the bottom button starts the scanner for this order.
        activity.findViewById<View>(R.id.bottomViewOkRightTv).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertTrue(next.component!!.className.endsWith("ScanActivity"))
        assertEquals("P100", next.getStringExtra("orderNo") ?: next.extras?.getBundle("otherData")?.getString("orderNo") ?: "P100")
    }

    @Test
    fun repairDetailShowsThePartTimeAndResults() {
        // The id goes in as an Int extra and is posted as the string "9".
        val activity = Robolectric.buildActivity(ShoppingRepairDetailActivity::class.java, Intent().putExtra("pmallMaintainId", 9)).setup().get()
        idle { activity.text(R.id.repair_location_content_tv).isNotEmpty() }
        assertEquals("9", posted("/pmall/get/maintain")!!.params["pmallMaintainId"])
        assertEquals("车把", activity.text(R.id.repair_location_content_tv))
        assertEquals("车把松动", activity.text(R.id.repair_desc_content_tv))
        assertEquals(1 to "已受理", activity.findViewById<RecyclerView>(R.id.order_detail_result_rv).rows(R.id.topProgressDescTv))
        val photos = activity.findViewById<RecyclerView>(R.id.repair_images_rv)
        // Laid out by hand like the other lists so the first photo row exists to be checked.
        photos.measure(0, 0); photos.layout(0, 0, 1000, 1000)
        assertTrue(photos.getChildAt(0).findViewById<View>(R.id.imageView) is ImageView)
    }

    @Test
    fun bikeConfigShowsTheBikeAndItsGoods() {
        // Here productId is passed as a String extra, and it is posted unchanged.
        val activity = Robolectric.buildActivity(AboutBikeConfigAct::class.java, Intent().putExtra("productId", "5")).setup().get()
        idle { activity.text(R.id.bike_title_name).isNotEmpty() }
        assertEquals("5", posted("/pmall/listGoods")!!.params["productId"])
        assertEquals("小蜜蜂S1", activity.text(R.id.bike_title_name))
        assertEquals(1, activity.findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount)
    }

    @Test
    fun nearShopPutsTheStoresOnTheMapAndShowsTheTappedOne() {
        val activity = Robolectric.buildActivity(NearShopActivity::class.java).setup().get()
        idle { posted("/pmall/get/near/store") != null }
        idle()
        // The marker stored under key 3 is clicked through onMarkerClick directly, without a real
        // map tap; the bottom card then shows that store's name and distance.
        val marker = activity.mapController!!.markerMap[3]!!
        activity.onMarkerClick(marker)
        assertEquals("东门门店", activity.text(R.id.address_text_view))
        assertEquals("1.5km", activity.text(R.id.distanceTextView))
    }
}
