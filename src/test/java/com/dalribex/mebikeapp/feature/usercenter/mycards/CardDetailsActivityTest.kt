/*
 * Checks the card details screen, both when a card is opened from the cards tab of the cards
 * screen and when it is opened directly by id, against a stub server shared by the class.
 * details() builds the screen from an intent, waits until the detail request reaches the server,
 * and then idles a few more rounds so the reply is bound to the views. The tests check the request
 * parameters, the bound texts, the overdue state and the error toast. They also check the extras
 * that the expense record entry passes on.
 */
package com.dalribex.mebikeapp.feature.usercenter.mycards

import android.content.Intent
import android.os.Looper
import android.view.View
import com.dalribex.mebikeapp.feature.usercenter.mycards.expenserecord.ExpenseRecordActivity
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
import org.robolectric.shadows.ShadowToast
import screen.ScreenUtils
import stubs.server.StubServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CardDetailsActivityTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    @Before fun signIn() {
        ScreenUtils.sessionId = "session-1"
        ScreenUtils.userId = 7
        // A null answer restores the default card detail reply; the first test relies on it for
        // the month card's texts.
        server.answer("/bike/search/personal/searchCardDetail", null)
        server.requests.clear()
    }

    /**
     * Polls done() for up to ten seconds, idling the main looper for 100 ms and sleeping 20 ms
     * each round so background replies can post back.
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    private fun details(intent: Intent): CardDetailsActivity {
        val activity = Robolectric.buildActivity(CardDetailsActivity::class.java, intent).setup().get()
        // A request in the log only shows that the call was sent; the ten extra idle rounds let
        // the reply reach the views.
        await { server.requests.any { it.path == "/bike/search/personal/searchCardDetail" } }
        repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        return activity
    }

    @Test
    fun cardsTabListsTheCardsAndACardsDetailsOpen() {
        // selectLocation 1 opens the cards screen on its cards tab.
        val intent = Intent(RuntimeEnvironment.getApplication(), MyCardsActivity::class.java).putExtra("selectLocation", 1)
        val cards = Robolectric.buildActivity(MyCardsActivity::class.java, intent).setup().get()
        await { cards.cardsFragment.cardList.isNotEmpty() }
        assertEquals(listOf("Month card"), cards.cardsFragment.cardList.map { it.cardName })
        // Calling the adapter's listener directly skips any layout of the list and opens card 0's
        // details.
        cards.cardsFragment.getAdapter()!!.itemClickListener.onItemClick(0)
        val activity = details(shadowOf(cards).nextStartedActivity)
        // The card's id 61 and product type 2 must reach the detail request as couponCardId and
        // couponProductType.
        assertEquals("61", server.requests.first { it.path == "/bike/search/personal/searchCardDetail" }.params["couponCardId"])
        assertEquals("2", server.requests.first { it.path == "/bike/search/personal/searchCardDetail" }.params["couponProductType"])
        assertEquals("Month card", activity.binding.itemCard.cardsTypeTv.text.toString())
        assertEquals("12 rides left", activity.binding.itemCard.tvCardCountInfo.text.toString())
        assertEquals("Hangzhou", activity.binding.tvUseCity.text.toString())
        assertEquals("Two free rides a day", activity.binding.tvCardIntroduce.text.toString())
        activity.binding.layoutExpenseRecord.performClick()
        val records = shadowOf(activity).nextStartedActivity
        assertEquals(ExpenseRecordActivity::class.java.name, records.component!!.className)
        // The expense record screen receives the same id and type as int extras.
        assertEquals(61, records.getIntExtra("id", 0))
        assertEquals(2, records.getIntExtra("cardType", 0))
    }

    @Test
    fun expiredCardShowsTheOverdueLabelAndAnErrorIsReported() {
        // An expiredFlag of 1 is expected to show the overdue label and hide the remaining-rides
        // text.
        server.answer("/bike/search/personal/searchCardDetail", "{\"code\":200,\"message\":\"ok\",\"data\":{\"cardName\":\"Old card\",\"expiredFlag\":1}}")
        val intent = Intent(RuntimeEnvironment.getApplication(), CardDetailsActivity::class.java).putExtra("id", 62)
        val expired = details(intent)
        assertEquals(View.VISIBLE, expired.binding.itemCard.tvOverdue.visibility)
        assertEquals(View.GONE, expired.binding.itemCard.tvCardCountInfo.visibility)
        server.answer("/bike/search/personal/searchCardDetail", "{\"code\":500,\"message\":\"card not found\"}")
        // Clearing the log makes details() wait for the second screen's own request, not the first
        // one's.
        server.requests.clear()
        details(intent)
        assertEquals("card not found", ShadowToast.getTextOfLatestToast())
    }
}
