package com.dalribex.mebikeapp.feature.usercenter.wallet.rechargecobin.cobincardsuccess

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CobinCardSuccessActivityTest {
    @Test
    fun showsTheRechargedAmountAndClosesOnOk() {
        val intent = Intent(RuntimeEnvironment.getApplication(), CobinCardSuccessActivity::class.java)
            .putExtra("money", 50.0).putExtra("time", "2026-12-14 22:30")
        val activity = Robolectric.buildActivity(CobinCardSuccessActivity::class.java, intent).setup().get()
        assertEquals("50.0", activity.numberTextView.text.toString())
        assertEquals("50.0元", activity.content1TextView.text.toString())
        assertEquals("2026-12-14 22:30", activity.content2TextView.text.toString())
        activity.okTextView.performClick()
        assertTrue(activity.isFinishing)
    }
}
