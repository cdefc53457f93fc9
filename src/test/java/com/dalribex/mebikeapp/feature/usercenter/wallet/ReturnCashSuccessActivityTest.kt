/*
 * Checks that the refund success screen shows the amount and description from its intent extras
 * unchanged and finishes itself when OK is tapped. No server or looper idling is involved, because
 * the text comes straight from the intent and the click finishes the activity without any queued
 * work.
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet

import android.content.Intent
import android.widget.TextView
import com.mmuu.travel.client.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ReturnCashSuccessActivityTest {
    @Test
    fun showsTheRefundAndClosesOnOk() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ReturnCashSuccessActivity::class.java)
            .putExtra("amount", "199.0").putExtra("desc", "Back within 3 days")
        val activity = Robolectric.buildActivity(ReturnCashSuccessActivity::class.java, intent).setup().get()
        assertEquals("199.0", activity.findViewById<TextView>(R.id.tvReturnCashSucceedMoney).text.toString())
        assertEquals("Back within 3 days", activity.findViewById<TextView>(R.id.tvDescReturnCashSuccess).text.toString())
        activity.okButton.performClick()
        assertTrue(activity.isFinishing)
    }
}
