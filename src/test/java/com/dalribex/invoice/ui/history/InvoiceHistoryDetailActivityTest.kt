/*
 * Opens the invoice detail screen with invoice id 31 and checks it against the stub server's
 * detail reply. The id is sent as the invoiceId string. A failed invoice shows its reason and tax
 * number with the bottom bar visible. The refill button starts the apply form carrying the same
 * order list. The wait polls for up to ten seconds, advancing the looper clock 100 ms at a time,
 * until the fail reason is non-empty, which marks the reply as applied.
 */
package com.dalribex.invoice.ui.history

import android.content.Intent
import android.os.Looper
import android.view.View
import com.dalribex.invoice.ui.apply.InvoiceApplyActivity
import com.dalribex.invoice.ui.history.detail.InvoiceHistoryDetailActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class InvoiceHistoryDetailActivityTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    @Test
    fun failedInvoiceShowsItsReasonAndRefillReopensTheForm() {
        val intent = Intent(RuntimeEnvironment.getApplication(), InvoiceHistoryDetailActivity::class.java).putExtra("invoice_id", 31L)
        val activity = Robolectric.buildActivity(InvoiceHistoryDetailActivity::class.java, intent).setup().get()
        val end = System.currentTimeMillis() + 10_000
        while (activity.binding.tvFailReason.text.isEmpty() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); Thread.sleep(20) }
        // The Long extra reaches the request as the string 31.
        assertEquals("31", server.requests.last { it.path == "/bike/invoice/detail" }.params["invoiceId"])
        assertEquals("Wrong tax number", activity.binding.tvFailReason.text.toString())
        assertEquals("91110000ABCDEFGH12", activity.binding.tvTaxNumber.text.toString())
        // The bottom bar holding the refill button is visible for this failed invoice.
        assertEquals(View.VISIBLE, activity.binding.llBottom.visibility)
        activity.binding.btnRefill.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(InvoiceApplyActivity::class.java.name, next.component!!.className)
        assertEquals("R1,R2", next.getStringExtra("key_order_no_list"))
    }
}
