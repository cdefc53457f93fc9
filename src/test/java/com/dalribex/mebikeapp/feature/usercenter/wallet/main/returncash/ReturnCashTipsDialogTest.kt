package com.dalribex.mebikeapp.feature.usercenter.wallet.main.returncash

import android.os.Bundle
import android.os.Looper
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.dalribex.mebikeapp.data.response.center.wollet.cashplgdgedetail.ReturnCashBeforeResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** No screen shows this dialog today; it is shown the way its arguments say it is meant to be. */
@RunWith(RobolectricTestRunner::class)
class ReturnCashTipsDialogTest {
    @Test
    fun drawTimesNoticeShowsTheUpperTextAndTintsTheValues() {
        val data = ReturnCashBeforeResponse.DataBean().apply {
            upText = "2 draws left"
            downText = "Refund 199 yuan now?"
            colorList = listOf(ReturnCashBeforeResponse.DataBean.ColourTextListBean().apply { value = "199"; colour = "#E73828" })
        }
        val dialog = ReturnCashTipsDialog()
        dialog.arguments = Bundle().apply { putInt("type", 2); putSerializable("data", data) }
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        dialog.show(host.supportFragmentManager, "ReturnCashTipsDialog")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, dialog.drawTextView.visibility)
        assertEquals("2 draws left", dialog.drawTextView.text.toString())
        assertEquals("仍要退还", dialog.leftButton.text.toString())
        val info = dialog.infoTextView.text as Spanned
        val span = info.getSpans(0, info.length, ForegroundColorSpan::class.java).single()
        assertEquals(7, info.getSpanStart(span))
        assertEquals(10, info.getSpanEnd(span))
    }
}
