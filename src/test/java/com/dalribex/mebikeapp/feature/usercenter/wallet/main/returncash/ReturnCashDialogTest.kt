package com.dalribex.mebikeapp.feature.usercenter.wallet.main.returncash

import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** No screen builds this dialog today; it is shown with the fields its callers would set. */
@RunWith(RobolectricTestRunner::class)
class ReturnCashDialogTest {
    @Test
    fun highlightsTheAmountAndConfirmRunsTheActionAndCloses() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var confirmed = false
        val dialog = ReturnCashDialog(host).apply {
            content = "Return the 199 deposit?"
            highlightText = "199"
            onConfirm = { confirmed = true }
        }
        dialog.show()
        val text = dialog.binding.tvContent.text as Spanned
        val span = text.getSpans(0, text.length, ForegroundColorSpan::class.java).single()
        assertEquals(11, text.getSpanStart(span))
        assertEquals(14, text.getSpanEnd(span))
        dialog.binding.confirmButton.performClick()
        assertEquals(true, confirmed)
        assertFalse(dialog.isShowing)
    }
}
