/*
 * Hosts the rent home fragment in a bare FragmentActivity. It checks that the nearby-store search
 * takes its city and rent type from the server's filter, and that tapping the first store card
 * opens that store's details.
 */
package com.dalribex.energy.ui.rent.home

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.dalribex.energy.ui.rent.mall.store.details.RentStoreDetailsActivity
import filtrate.FiltrateState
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
class RentHomeFragmentTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    @Test
    fun serverFilterSeedsTheSearchAndAStoreCardOpensTheStore() {
        // The selected city is global state, and clearing it lets the server's filter supply the
        // city for the search.
        FiltrateState.selectedCity = null
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = RentHomeFragment()
        // commitNow attaches the fragment synchronously, so its binding exists on the next line.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val stores = fragment.binding.layoutStoreList
        val end = System.currentTimeMillis() + 10_000
        // Store cards are added as plain children of the layout, so the wait counts children until
        // two cards appear.
        while (stores.childCount < 2 && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        val search = server.requests.last { it.path == "/bike/mall/nearStore" }.params
        assertEquals("0571", search["pickCityCode"]); assertEquals("2", search["rentType"])
        stores.getChildAt(0).performClick()
        val next = shadowOf(host).nextStartedActivity
        assertEquals(RentStoreDetailsActivity::class.java.name, next.component!!.className)
        assertEquals(12, next.getIntExtra("storeId", 0))
    }
}
