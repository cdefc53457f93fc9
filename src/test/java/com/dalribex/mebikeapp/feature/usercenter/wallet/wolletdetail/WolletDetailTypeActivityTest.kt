/*
 * Checks the wallet detail screen, which swaps between a coin list and an unlimited card list
 * through a type popup. The coin fragment shows first and sends its request on open. Choosing the
 * card type in the popup hides the coin fragment, shows belleTorFragment, retitles the type
 * selector and closes the popup. A tapped card row then opens BelleTorBusinessActivity with that
 * card's id. await advances the looper clock 100 ms per pass so that delayed work can run.
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet.wolletdetail

import android.os.Looper
import com.dalribex.mebikeapp.feature.usercenter.wallet.wolletdetail.infinitecardbusiness.BelleTorBusinessActivity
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
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WolletDetailTypeActivityTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    @Before fun signIn() {
        ScreenUtils.sessionId = "session-1"
        ScreenUtils.userId = 7
        server.requests.clear()
    }

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    @Test
    fun typePopupSwitchesFromCoinsToTheUnlimitedCardList() {
        val activity = Robolectric.buildActivity(WolletDetailTypeActivity::class.java).setup().get()
        // The coin detail request going out marks the first fragment as started; its visibility is
        // checked right after.
        await { server.requests.any { it.path == "/bike/get/coin/detail" } }
        assertTrue(activity.cobinFragment.isVisible)
        activity.typeSelectTv.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.typeSelectPopup.popupWindow.isShowing)
        activity.typeSelectPopup.belleTorTypeTv.performClick()
        // The switch is complete once the card fragment's data has arrived.
        await { activity.belleTorFragment.dataList.isNotEmpty() }
        assertEquals("畅行卡明细", activity.typeSelectTv.text.toString())
        assertTrue(activity.belleTorFragment.isVisible)
        // The coin fragment is hidden rather than removed, so it is still attached and isHidden
        // can be read on it.
        assertTrue(activity.cobinFragment.isHidden)
        assertTrue(!activity.typeSelectPopup.popupWindow.isShowing)
        // The adapter's listener is called directly for row 0 instead of clicking a view; the test
        // expects that row to pass unlimitedCardId 1.
        activity.belleTorFragment.adapter.itemClickListener.onItemClick(0)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(BelleTorBusinessActivity::class.java.name, next.component!!.className)
        assertEquals(1, next.getIntExtra("unlimitedCardId", 0))
    }
}
