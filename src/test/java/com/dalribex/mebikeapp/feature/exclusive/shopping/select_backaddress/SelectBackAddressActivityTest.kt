/*
 * Opens the address picker with type 0, which the test expects to title it as a delivery address.
 * Instead of running a search, it feeds a hand-built result from the map SDK's place search
 * straight into the activity's poiMapController. It then checks the listed row, the tap and the
 * result intent. The returned address joins province, city, district and snippet: 浙江省 + 杭州市 + 西湖区
 * + 文三路90号.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.select_backaddress

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.mmuu.travel.client.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The delivery-address picker: the places found around the map centre are listed, a tap returns one. */
@RunWith(RobolectricTestRunner::class)
class SelectBackAddressActivityTest {
    @Test
    fun foundPlaceIsListedAndReturnedAsTheAddress() {
        val activity = Robolectric.buildActivity(SelectBackAddressActivity::class.java, Intent().putExtra("type", 0)).setup().get()
        assertEquals("请选择送货地址", activity.findViewById<TextView>(R.id.titleViewOut).text.toString())
        val place = PoiItem("p1", LatLonPoint(30.28, 120.16), "文三大厦", "文三路90号").apply {
            provinceName = "浙江省"; cityName = "杭州市"; adName = "西湖区"
        }
        // The map SDK's place search answers the picker's controller.
        val result = PoiResult.createPagedResult(PoiSearch.Query("", "", ""), null, null, null, 20, 1, arrayListOf(place))
        activity.poiMapController!!.onPoiSearched(result, 1000)
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.findViewById<RecyclerView>(R.id.poiInfoRecyclerView)
        // Rows exist only after measure and layout. The 4000-pixel height leaves room for the
        // first one.
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        assertEquals("文三大厦", list.getChildAt(0).findViewById<TextView>(R.id.siteNameTextView).text.toString())
        list.getChildAt(0).performClick()
        // The tap finishes the activity and sets result code 12 at once, so no looper idle is
        // needed before reading them.
        assertTrue(activity.isFinishing)
        assertEquals(12, shadowOf(activity).resultCode)
        val back = shadowOf(activity).resultIntent
        assertEquals("浙江省杭州市西湖区文三路90号", back.getStringExtra("address"))
        // Longitude 120.16 is the second LatLonPoint argument. A 0.0 delta demands that the double
        // arrives back exactly.
        assertEquals(120.16, back.getDoubleExtra("takeLongitude", 0.0), 0.0)
    }
}
