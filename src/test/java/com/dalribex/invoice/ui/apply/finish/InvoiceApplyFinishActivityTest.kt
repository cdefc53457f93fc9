/*
 * Opens the apply-finished screen without extras and checks that its history button starts the
 * invoice history activity. The check reads the intent from the started-activity queue Robolectric
 * records rather than launching the screen.
 */
package com.dalribex.invoice.ui.apply.finish

import com.dalribex.invoice.ui.history.InvoiceHistoryActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InvoiceApplyFinishActivityTest {
    @Test
    fun historyButtonOpensTheInvoiceHistory() {
        val activity = Robolectric.buildActivity(InvoiceApplyFinishActivity::class.java).setup().get()
        activity.binding.btnInvoiceHistory.performClick()
        assertEquals(InvoiceHistoryActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
