/*
 * Tests the invoice home screen, whose tabs each hold an AvailableOrderFragment listing orders for
 * one pay type. The first tab asks for payType 1, and the second carries 2 in its arguments.
 * Choosing an order makes the fragment fetch the total from /bike/invoice/amount. The next button,
 * once enabled, passes the order numbers and the amount on to the apply form.
 */
package com.dalribex.invoice.ui.home

import android.os.Looper
import android.view.ViewGroup
import com.dalribex.invoice.ui.apply.InvoiceApplyActivity
import com.dalribex.invoice.ui.order.available.AvailableOrderFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class InvoiceHomeActivityTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
    }

    @Test
    fun choosingAnOrderFetchesItsAmountAndOpensTheApplyForm() {
        val activity = Robolectric.buildActivity(InvoiceHomeActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<AvailableOrderFragment>().single()
        val list = fragment.binding.rvList
        // Waits for at least two orders before layout, so row 0 exists to be clicked.
        await { (list.adapter?.itemCount ?: 0) >= 2 }
        assertEquals("1", server.requests.last { it.path == "/bike/invoice/orderList" }.params["payType"])
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.getChildAt(0).performClick()
        // The button becoming enabled is taken as the sign that the amount reply has arrived.
        await { fragment.binding.layoutBottom.btnNext.isEnabled }
        assertEquals("R1", server.requests.last { it.path == "/bike/invoice/amount" }.params["orderNos"])
        assertTrue(fragment.binding.layoutBottom.tvSummary.text.toString().contains("5.5"))
        fragment.binding.layoutBottom.btnNext.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(InvoiceApplyActivity::class.java.name, next.component!!.className)
        assertEquals("R1", next.getStringExtra("key_order_no_list"))
        assertEquals("5.5", next.getStringExtra("key_total_amount"))
    }

    @Test
    fun aRecreatedHomeKeepsTheChosenTabAndItsList() {
        val controller = Robolectric.buildActivity(InvoiceHomeActivity::class.java).setup()
        // A lambda rather than a value, because recreate replaces the activity and its views; each
        // call finds the tab bar anew as child 1 of the content root.
        val tabs = { ((controller.get().findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(1) as ViewGroup) }
        tabs().getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val activity = controller.recreate().get()
        assertTrue(tabs().getChildAt(1).isSelected)
        // The recreated fragment's argument of 2 shows that the second tab's pay type survived
        // recreation.
        assertEquals(2, activity.supportFragmentManager.fragments.filterIsInstance<AvailableOrderFragment>().single().requireArguments().getInt("key_pay_type"))
    }
}
