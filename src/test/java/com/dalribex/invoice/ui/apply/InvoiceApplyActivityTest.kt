/*
 * Checks the invoice application form, opened with a pay type, a comma-joined order list and a
 * total amount. It prefills from what the stub server returns and submits to the invoice message
 * path. Every wait goes through await, because the server answers in real time. open() returns
 * only once the email field is filled, so each test starts after the prefill has been applied.
 * Tests then either submit and inspect the recorded params, or edit fields and read the newest
 * toast.
 */
package com.dalribex.invoice.ui.apply

import android.content.Intent
import android.os.Looper
import com.dalribex.invoice.R
import com.dalribex.invoice.ui.apply.finish.InvoiceApplyFinishActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class InvoiceApplyActivityTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    /**
     * Gives up silently after ten seconds, and the assertions that follow the call report the
     * failure.
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        // idleFor advances the looper clock in 100 ms steps, so delayed posts also run, not only
        // those already due.
        while (!done() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); Thread.sleep(20) }
    }

    private fun open(): InvoiceApplyActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), InvoiceApplyActivity::class.java)
            .putExtra("key_pay_type", 1).putExtra("key_order_no_list", "R1,R2").putExtra("key_total_amount", "12.5")
        val activity = Robolectric.buildActivity(InvoiceApplyActivity::class.java, intent).setup().get()
        // An empty email means the prefill reply has not been applied yet.
        await { activity.binding.etEmail.text.toString().isNotEmpty() }
        return activity
    }

    @Test
    fun lastRecordFillsTheFormAndSubmitPostsItThenOpensFinish() {
        server.requests.clear()
        val activity = open()
        // The amount extra is shown with the 元 suffix, so 12.5 becomes 12.5元.
        assertEquals("12.5元", activity.binding.tvAmount.text.toString())
        assertEquals("Zhang San Li", activity.binding.etInvoiceTitle.text.toString())
        assertEquals(R.id.rbPersonal, activity.binding.rgInvoiceType.checkedRadioButtonId)
        activity.binding.btnSubmit.performClick()
        await { server.requests.any { it.path == "/bike/insert/invoice/message" } }
        // nextStartedActivity removes the intent from Robolectric's queue, so the class is
        // asserted inside the wait rather than by reading the intent again afterwards.
        await { shadowOf(activity).nextStartedActivity?.also { assertEquals(InvoiceApplyFinishActivity::class.java.name, it.component!!.className) } != null }
        val sent = server.requests.last { it.path == "/bike/insert/invoice/message" }.params
        assertEquals("R1,R2", sent["orderNos"])
        assertEquals("1", sent["invoiceType"])
        assertEquals("zs@mail.cn", sent["email"])
    }

    @Test
    fun formIsRefusedWithoutTitleWithABadTaxNumberOrWithoutEmail() {
        val activity = open()
        // Cleared after open(), so only requests made by the submits below remain in the log.
        server.requests.clear()
        activity.binding.etInvoiceTitle.setText("")
        activity.binding.btnSubmit.performClick()
        assertEquals("请输入发票抬头", ShadowToast.getTextOfLatestToast())
        activity.binding.etInvoiceTitle.setText("Acme Travel Ltd")
        // Company type brings the tax number into the check, and 123 is refused there.
        activity.binding.rbCompany.isChecked = true
        activity.binding.etTaxNumber.setText("123")
        activity.binding.btnSubmit.performClick()
        assertEquals("请输入正确的税号", ShadowToast.getTextOfLatestToast())
        // Back to personal so the tax number no longer blocks, leaving only the empty email to
        // fail.
        activity.binding.rbPersonal.isChecked = true
        activity.binding.etEmail.setText("")
        activity.binding.btnSubmit.performClick()
        assertEquals("请填写电子邮箱", ShadowToast.getTextOfLatestToast())
        // Runs any work posted by the three clicks before the log is checked for a submit.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(server.requests.firstOrNull { it.path == "/bike/insert/invoice/message" })
    }

    @Test
    fun applicationRefusedByTheServerKeepsTheFormOpen() {
        val activity = open()
        // answer() overrides the stub's reply for one path, and code 500 makes the view model's
        // result false.
        server.answer("/bike/insert/invoice/message", """{"code":500,"message":"Orders already invoiced"}""")
        activity.binding.btnSubmit.performClick()
        await { activity.viewModel.applyResult.value != null }
        // null restores the default reply for later tests on the shared server. It is done before
        // the asserts, so a failing assert cannot leave the override in place.
        server.answer("/bike/insert/invoice/message", null)
        assertEquals(false, activity.viewModel.applyResult.value)
        assertEquals(false, activity.isFinishing)
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
