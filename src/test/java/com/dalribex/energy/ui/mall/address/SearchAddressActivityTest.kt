/*
 * Tests the address search screen with no server: the test calls the activity's search callback
 * itself with one place, then taps that row and checks the result Intent. The starting entity
 * supplies only a map centre, so the returned address and adCode can only come from the place
 * item.
 */
package com.dalribex.energy.ui.mall.address

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItemV2
import com.amap.api.services.poisearch.PoiResultV2
import com.dalribex.energy.data.entity.mall.address.SearchAddressPoiEntity
import com.dalribex.energy.ui.mall.address.search.SearchAddressActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SearchAddressActivityTest {
    @Test
    fun nearbyPlaceFoundByTheMapSearchIsReturnedWhenTapped() {
        val intent = Intent(RuntimeEnvironment.getApplication(), SearchAddressActivity::class.java)
            .putExtra("data", SearchAddressPoiEntity(latitude = 30.2, longitude = 120.1))
        val activity = Robolectric.buildActivity(SearchAddressActivity::class.java, intent).setup().get()
        // What the map search service answers for the area around the map centre.
        val poi = PoiItemV2("p1", LatLonPoint(30.201, 120.101), "East Road 8", "Near the park").apply { cityCode = "0571"; adCode = "330102" }
        // Hands the callback one page holding the single place, with 1000 passed as the code
        // argument.
        activity.onPoiSearched(PoiResultV2.createPagedResult(null, null, 1, arrayListOf(poi)), 1000)
        val list = activity.binding.rvAddress
        // Runs the list update posted by the callback before the list is measured.
        shadowOf(Looper.getMainLooper()).idle()
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        assertEquals(1, list.adapter!!.itemCount)
        list.getChildAt(0).performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The picked entity comes back under the same data key the screen was opened with.
        val picked = shadowOf(activity).resultIntent.getParcelableExtra<SearchAddressPoiEntity>("data")!!
        assertEquals("East Road 8", picked.address)
        assertEquals("330102", picked.adCode)
    }
}
