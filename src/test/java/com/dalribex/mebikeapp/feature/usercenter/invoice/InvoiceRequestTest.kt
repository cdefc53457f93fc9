/*
 * Covers the ride-invoice flow that starts from the invoice-type screen. It ticks orders in the
 * list, enters the invoice details, confirms them in a dialog and submits, and it also covers the
 * invoice history and the form's own checks. Each screen is built by hand from the intent the
 * previous one started. await only runs queued main-looper tasks, while awaitRefresh also moves
 * the clock on by 100 ms each round for the history list's refresh layout. chooseFirstOrder is the
 * shared set-up: it ticks order 0 and returns the intent the confirm button starts.
 */
package com.dalribex.mebikeapp.feature.usercenter.invoice

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalribex.mebikeapp.feature.usercenter.invoice.history.InvoiceHistoryActivity
import com.dalribex.mebikeapp.feature.usercenter.invoice.history.details.InvoiceHistoryDetailsActivity
import com.dalribex.mebikeapp.feature.usercenter.invoice.inputinfo.ConfirmInvoiceDialog
import com.dalribex.mebikeapp.feature.usercenter.invoice.inputinfo.InputInvoiceInfoActivity
import com.dalribex.mebikeapp.feature.usercenter.invoice.select.InvoiceSelectAdapter
import com.dalribex.mebikeapp.feature.usercenter.invoice.select.InvoiceSelectListActivity
import com.mmuu.travel.client.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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

/** The ride-invoice request: choosing orders, then the invoice details and their submission. */
@RunWith(RobolectricTestRunner::class)
class InvoiceRequestTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    @Before fun signIn() {
        ScreenUtils.sessionId = "session-1"
        ScreenUtils.userId = 7
        // Only requests are cleared. Every test here relies on the server's default answers.
        server.requests.clear()
    }

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Like await, with the clock running: the refresh layout's pull-to-refresh starts after its animation. */
    private fun awaitRefresh(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            // Plain idle would leave delayed posts waiting on the paused clock, so the history
            // list would never load.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /** The order list as SelectInvoiceTypeActivity opens it for ride invoices; one order ticked. */
    private fun chooseFirstOrder(): Intent {
        val types = Robolectric.buildActivity(SelectInvoiceTypeActivity::class.java).setup().get()
        // The stroke entry opens the order list used for ride invoices.
        types.findViewById<View>(R.id.strokeInvoiceTextView).performClick()
        val list = Robolectric.buildActivity(InvoiceSelectListActivity::class.java, shadowOf(types).nextStartedActivity).setup().get()
        // The first page holds two orders, R1 at 5.5 and R2 at 7.0, as the amount test below
        // shows.
        await { list.getAdapter().itemCount == 2 }
        // Paging starts at 1, and the page number travels as text.
        assertEquals("1", server.requests.first { it.path == "/bike/invoice/order/list" }.params["pageNum"])
        val confirm = list.findViewById<TextView>(R.id.invoiceConfirmButton)
        // Confirm stays off while no order is ticked.
        assertFalse(confirm.isEnabled)
        (list.getAdapter() as InvoiceSelectAdapter).listener!!.onInvoiceSelected(0)
        // The listener call above does what a tap on row 0 does, and the counter then reads 1.
        assertEquals("1", list.findViewById<TextView>(R.id.selectStrokeCountTextView).text.toString())
        confirm.performClick()
        // The caller inspects this intent and builds the next screen from it.
        return shadowOf(list).nextStartedActivity
    }

    @Test
    fun chosenOrderIsInvoicedWithTheEnteredDetails() {
        val next = chooseFirstOrder()
        assertEquals(InputInvoiceInfoActivity::class.java.name, next.component!!.className)
        // One ticked order gives orderNoList "R1" and an amount of 5.5, which is R1's own amount.
        assertEquals("R1" to 5.5, next.getStringExtra("orderNoList") to next.getDoubleExtra("amount", 0.0))
        val form = Robolectric.buildActivity(InputInvoiceInfoActivity::class.java, next).setup().get()
        val title = form.findViewById<EditText>(R.id.look_up_info_edit_text)
        // Waiting on the title field covers the form's fetch of the last invoice's details.
        await { title.text.isNotEmpty() }
        // the last invoice's title and email come back; the user adds the company's tax number
        assertEquals("Zhang San Li", title.text.toString())
        // The form starts with a company title, and without a tax number that title is refused, as
        // the last test shows.
        form.findViewById<TextView>(R.id.tax_number_text).setText("91330000TAX")
        form.findViewById<View>(R.id.bottomLayout).findViewById<View>(R.id.confirmButton).performClick()
        // Idle so the confirm dialog's fragment is added before it is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = form.supportFragmentManager.findFragmentByTag("ConfirmInvoiceDialog") as ConfirmInvoiceDialog
        dialog.viewBindingHolder.confirmButton.performClick()
        // The request is only sent after the dialog's own confirm button is tapped, not after the
        // form's.
        await { server.requests.any { it.path == "/bike/insert/invoice/message" } }
        val sent = server.requests.first { it.path == "/bike/insert/invoice/message" }.params
        // The five values come from the ticked order, the restored title and email, and the typed
        // tax number; invoiceType is sent as "0".
        assertEquals(listOf("R1", "Zhang San Li", "91330000TAX", "zs@mail.cn", "0"),
            listOf(sent["list"], sent["invoiceTitle"], sent["invoiceNumber"], sent["email"], sent["invoiceType"]))
        // peek keeps the intent in place, so the next line can take it.
        await { shadowOf(form).peekNextStartedActivity() != null }
        assertEquals(InvoiceSucceedActivity::class.java.name, shadowOf(form).nextStartedActivity.component!!.className)
    }

    @Test
    fun currentPageMarkAfterATickedOrderCountsEachOrderOnce() {
        val types = Robolectric.buildActivity(SelectInvoiceTypeActivity::class.java).setup().get()
        types.findViewById<View>(R.id.strokeInvoiceTextView).performClick()
        val list = Robolectric.buildActivity(InvoiceSelectListActivity::class.java, shadowOf(types).nextStartedActivity).setup().get()
        await { list.getAdapter().itemCount == 2 }
        (list.getAdapter() as InvoiceSelectAdapter).listener!!.onInvoiceSelected(0)
        // Marking the whole page after order 0 is already ticked must not add that order a second
        // time. Counted twice, it would give 5.5 × 2 + 7.0 = 18.0 instead of 12.5.
        list.findViewById<View>(R.id.selectCurrentPageTextView).performClick()
        list.findViewById<View>(R.id.invoiceConfirmButton).performClick()
        // R1 (5.5) and R2 (7.0), each once
        assertEquals(12.5, shadowOf(list).nextStartedActivity.getDoubleExtra("amount", 0.0), 0.0)
    }

    @Test
    fun historyListsTheInvoicesAndShowsTheRowsOfOne() {
        val types = Robolectric.buildActivity(SelectInvoiceTypeActivity::class.java).setup().get()
        types.findViewById<View>(R.id.invoiceHistoryTextView).performClick()
        val history = Robolectric.buildActivity(InvoiceHistoryActivity::class.java, shadowOf(types).nextStartedActivity).setup().get()
        // awaitRefresh is needed because the list loads only after the refresh layout's animation
        // has run on the advanced clock.
        awaitRefresh { history.invoiceRecordsList.size == 2 }
        // The click listener is called for row 0. That row's invoice id, 31, is carried to the
        // details screen and sent with the detail request.
        history.getAdapter().itemClickListener.onItemClick(0)
        val details = Robolectric.buildActivity(InvoiceHistoryDetailsActivity::class.java, shadowOf(history).nextStartedActivity).setup().get()
        val groups = details.findViewById<RecyclerView>(R.id.recyclerView)
        // The details arrive as two groups, and each group holds its own nested list of rows.
        await { groups.adapter!!.itemCount == 2 }
        assertEquals("31", server.requests.first { it.path == "/bike/invoice/history/detail" }.params["invoiceId"])
        groups.measure(0, 0)
        // The layout here is taller than elsewhere, so the nested list inside group 0 is also laid
        // out and its holders exist.
        groups.layout(0, 0, 1000, 4000)
        val rows = groups.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.childRecyclerView)
        val row = rows.findViewHolderForAdapterPosition(1)!!.itemView
        // Row 1 of the first group shows the amount with two decimals and a 元 suffix, so 12.5
        // reads as 12.50元.
        assertEquals("发票金额" to "12.50元", row.findViewById<TextView>(R.id.titleTextView).text.toString() to row.findViewById<TextView>(R.id.contentTextView).text.toString())
    }

    @Test
    fun companyTitleNeedsATaxNumberAndPersonalOneAnEmail() {
        // Only orderNoList is passed, so the form runs with the amount extra missing.
        val intent = Intent(RuntimeEnvironment.getApplication(), InputInvoiceInfoActivity::class.java).putExtra("orderNoList", "R2")
        val form = Robolectric.buildActivity(InputInvoiceInfoActivity::class.java, intent).setup().get()
        await { form.findViewById<EditText>(R.id.look_up_info_edit_text).text.isNotEmpty() }
        val submit = form.findViewById<View>(R.id.bottomLayout).findViewById<View>(R.id.confirmButton)
        // The form starts with a company title, so the blank tax number is refused first with a
        // toast.
        submit.performClick()
        assertEquals("请填写税号", ShadowToast.getTextOfLatestToast())
        form.findViewById<RadioGroup>(R.id.look_up_type_radio_group).check(R.id.lookUpTypePersonalRadioButton)
        // Choosing a personal title hides the tax number block, so only the email is checked next.
        assertEquals(View.GONE, form.findViewById<View>(R.id.tax_number_bg).visibility)
        // The email restored from the last invoice is cleared so that the email check is reached.
        form.findViewById<EditText>(R.id.receiptEmailEditText).setText("")
        Thread.sleep(1100) // the submit button takes one tap per second
        submit.performClick()
        assertEquals("请填写收件邮箱", ShadowToast.getTextOfLatestToast())
        // Neither refused tap reaches the confirm dialog.
        assertTrue(form.supportFragmentManager.findFragmentByTag("ConfirmInvoiceDialog") == null)
    }
}
