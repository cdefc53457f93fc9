/*
 * Checks that the plain coupon dialog shows its content text, and that confirm both dismisses it
 * and hands the coupon type back to the listener.
 */
package com.dalribex.mebikeapp.dialog

import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CouponDialog2Test {
    @Test
    fun confirmClosesAndReportsTheCouponType() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Starts at -1, so a listener that never fires cannot pass as type 2.
        var confirmed = -1
        val dialog = CouponDialog2(2, "本次骑行免费", host)
        dialog.listener = CouponDialog2.CouponListener { confirmed = it }
        dialog.show()
        assertEquals("本次骑行免费", dialog.contentView.text.toString())
        dialog.confirmButton.performClick()
        assertEquals(2, confirmed)
        assertFalse(dialog.isShowing)
    }
}
