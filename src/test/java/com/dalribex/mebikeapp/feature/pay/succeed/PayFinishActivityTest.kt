/*
 * Tests the succeeded-order page. It shows the amount and pay method, lets the rider rate the
 * ride, and opens an appeal. launch builds the page from an explicit intent for order R100 and
 * waits for the pay method text, since the other tests act on the loaded page. The dialogs are
 * found by their fragment tags. The dissatisfied rating opens a list of reasons whose chosen rows
 * are posted to the assess path.
 */
package com.dalribex.mebikeapp.feature.pay.succeed

import android.content.Intent
import android.os.Looper
import android.view.View
import app.util2.AppUtils
import com.dalribex.mebikeapp.feature.appeal.AppealActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class PayFinishActivityTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    /**
     * Runs a fixed 30 looper passes with 20 ms sleeps, letting a dialog show.
     */
    private fun idle() = repeat(30) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

    /**
     * Polls the main looper until the condition holds or 10 seconds pass, without failing.
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun launch(): PayFinishActivity {
        AppUtils.token = "T1"
        val intent = Intent(RuntimeEnvironment.getApplication(), PayFinishActivity::class.java).putExtra("orderNo", "R100")
        val activity = Robolectric.buildActivity(PayFinishActivity::class.java, intent).setup().get()
        // The pay method text fills last, so the test waits for it before using the page.
        await { activity.payTypeTextView.text.isNotEmpty() }
        return activity
    }

    @Test
    fun finishedOrderShowsAmountAndPayMethod() {
        val activity = launch()
        // The amount is checked against the string resource formatted with "4.5". The assertion
        // therefore holds whatever wording that resource has.
        assertEquals(activity.getString(com.mmuu.travel.client.R.string.pay_finish_money_content, "4.5"), activity.allMoneyTextView.text.toString())
        assertEquals("余额支付", activity.payTypeTextView.text.toString())
    }

    @Test
    fun evaluationSubmitsTheChosenReasons() {
        val activity = launch()
        // Tapping dissatisfied opens the reason dialog under the tag "EvaluationDialog".
        activity.dissatisfiedCheckBox.performClick()
        idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("EvaluationDialog") as EvaluationDialog
        for (position in listOf(1, 4)) {
            val list = dialog.recyclerView
            list.scrollToPosition(position)
            // Robolectric lays nothing out by itself. After scrolling, the list is measured and
            // laid out at 900 by 2000 px. Without this, no view holder is bound at the position
            // and the cast below gets null.
            list.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 900, 2000)
            (list.findViewHolderForAdapterPosition(position) as EvaluationDialogAdapter.ViewHolder).checkBox.performClick()
        }
        dialog.confirmButton.performClick()
        // The confirm tap posts the chosen reasons.
        await { server.requests.any { it.path == "/bike/assess/record" } }
        val record = server.requests.last { it.path == "/bike/assess/record" }
        assertEquals("R100", record.params["orderNo"])
        // Rows 1 and 4 arrive as "2,5": each chosen row is sent as its position plus one, joined
        // by commas.
        assertEquals("2,5", record.params["assessContent"])
        // Once a rating is sent, the satisfied choice can no longer be picked.
        assertFalse(activity.satisfiedCheckBox.isEnabled)
    }

    @Test
    fun appealDialogOpensTheAppealForTheOrder() {
        val activity = launch()
        // The question button opens the dialog tagged "AppealDialog". Its button opens
        // AppealActivity for the same order.
        activity.orderQuestionButton.performClick()
        idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("AppealDialog") as AppealDialog
        dialog.appealButton.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(AppealActivity::class.java.name, next.component!!.className)
        assertEquals("R100", next.getStringExtra("orderNo"))
    }
}
