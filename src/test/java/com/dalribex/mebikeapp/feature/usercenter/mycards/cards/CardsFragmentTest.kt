/*
 * Checks that a card which has not started yet can be started from the cards list. The test
 * confirms the tips dialog and then expects one start request and a second load of the list. One
 * stub server serves the class, and each test clears its request log first. await() pumps the main
 * looper in short rounds until a condition holds or ten seconds pass.
 */
package com.dalribex.mebikeapp.feature.usercenter.mycards.cards

import android.content.Intent
import android.os.Looper
import android.view.View
import com.dalribex.mebikeapp.feature.usercenter.mycards.MyCardsActivity
import com.mmuu.travel.client.R
import com.velnono.common.project.ui.dialog.CommonCenterTipsDialog
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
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
class CardsFragmentTest {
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
    fun notYetStartedCardIsStartedAfterConfirmingAndTheListReloads() {
        // effectiveFlag 0 is the state in which the row's start button is expected to be visible.
        server.answer("/bike/search/personal/card", "{\"code\":200,\"message\":\"ok\",\"data\":[{\"cardId\":\"63\",\"cardName\":\"Week card\",\"effectiveFlag\":0,\"effectiveFlagDesc\":\"Start\",\"remaining\":\"7 rides\"}]}")
        val intent = Intent(RuntimeEnvironment.getApplication(), MyCardsActivity::class.java).putExtra("selectLocation", 1)
        val fragment = Robolectric.buildActivity(MyCardsActivity::class.java, intent).setup().get().cardsFragment
        // The list is empty until the first card reply is parsed.
        await { fragment.cardList.isNotEmpty() }
        val list = fragment.binding!!.recyclerview
        // Without measure and layout the RecyclerView has no child rows to click.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        val start = list.getChildAt(0).findViewById<View>(R.id.btn_start)
        assertEquals(View.VISIBLE, start.visibility)
        start.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The start button does not call the server directly; it shows a confirmation dialog in
        // the fragment's child manager under this tag.
        val dialog = fragment.childFragmentManager.findFragmentByTag("CommonCenterTipsDialog") as CommonCenterTipsDialog
        dialog.binding.confirmButton.performClick()
        // Two card list requests mean the initial load plus the reload after the start succeeded.
        await { server.requests.count { it.path == "/bike/search/personal/card" } == 2 }
        // The card id "63" from the list reply is sent as couponCardId to the start endpoint.
        assertEquals("63", server.requests.first { it.path == "/bike/search/personal/card/effective" }.params["couponCardId"])
        assertEquals(2, server.requests.count { it.path == "/bike/search/personal/card" })
    }
}
