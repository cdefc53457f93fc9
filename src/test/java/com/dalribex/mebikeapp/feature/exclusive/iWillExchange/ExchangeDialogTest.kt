/*
 * Shows ExchangeDialog in a bare FragmentActivity, with its arguments in a Bundle and a listener
 * that records each callback into events. Each test then taps a button and checks both the
 * recorded callback and that the dialog is no longer added. The two-button paid form checks the
 * payment panel, white background, title and button text before confirming. The one-button form
 * checks the tip built from introduceData and that only the single button remains.
 */
package com.dalribex.mebikeapp.feature.exclusive.iWillExchange

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.dalribex.mebikeapp.data.response.company_personal.MireBexResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The battery-exchange sheet: the pay choice reaches the listener, the one-button form cancels. */
@RunWith(RobolectricTestRunner::class)
class ExchangeDialogTest {
    /**
     * JUnit creates a new instance for each test method, so this list starts empty in every test.
     */
    private val events = ArrayList<String>()

    /**
     * Arguments must be set before show. Idling the main looper after show runs the pending
     * fragment transaction, so binding and its views exist when the test reads them.
     */
    private fun show(args: Bundle): ExchangeDialog {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = ExchangeDialog().apply { arguments = args }
        dialog.listener = object : ExchangeDialog.OnExchangeListener {
            override fun onConfirm(payType: Int) { events.add("confirm $payType") }
            override fun onCancel() { events.add("cancel") }
        }
        dialog.show(host.supportFragmentManager, "ExchangeDialog")
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    @Test
    fun paidExchangeConfirmsWithTheChosenPayment() {
        val dialog = show(Bundle().apply { putInt("type", 3); putInt("buttonCount", 2); putString("price", "5") })
        val binding = dialog.binding
        assertEquals(View.VISIBLE, binding.exchangeNowPayment.root.visibility)
        assertEquals(Color.WHITE, (binding.root.background as ColorDrawable).color)
        assertEquals("紧急换电费用：5 元", binding.exchangeNowPayment.paymentTitleTextView.text.toString())
        assertEquals("确认支付", binding.bottomLayout.bottomViewOkRightTv.text.toString())
        // aliPayLayout is chosen before confirming, and the events check expects the listener to
        // receive payType 2 for it.
        binding.exchangeNowPayment.aliPayLayout.performClick()
        binding.bottomLayout.bottomViewOkRightTv.performClick()
        // Lets the dismissal complete, so isAdded is false when it is checked below.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("confirm 2"), events)
        assertFalse(dialog.isAdded)
    }

    @Test
    fun oneButtonFormOnlyAcknowledges() {
        // Its desc is expected as the text of the first child added to exchangeTipsLayout.
        val tip = MireBexResponse.DataBean.TagListBean.ItemListBean.ListBean.KnowListBean().apply { desc = "请在换电柜前停车" }
        val dialog = show(Bundle().apply {
            putInt("type", 1); putInt("buttonCount", 1); putString("title", "换电须知")
            putParcelableArrayList("introduceData", arrayListOf(tip))
        })
        assertEquals("换电须知", dialog.binding.exchangeIntroduceLayout.commonTipsTitle.text.toString())
        assertEquals("请在换电柜前停车", (dialog.binding.exchangeIntroduceLayout.exchangeTipsLayout.getChildAt(0) as TextView).text.toString())
        // With buttonCount 1 the right button is hidden, and the only button left,
        // bottomViewOkOnlyTv, reports cancel rather than confirm.
        assertEquals(View.GONE, dialog.binding.bottomLayout.bottomViewOkRightTv.visibility)
        dialog.binding.bottomLayout.bottomViewOkOnlyTv.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("cancel"), events)
        assertFalse(dialog.isAdded)
    }
}
