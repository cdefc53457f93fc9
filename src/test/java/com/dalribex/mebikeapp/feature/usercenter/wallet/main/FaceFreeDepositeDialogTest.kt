package com.dalribex.mebikeapp.feature.usercenter.wallet.main

import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** No screen shows this dialog today; it is shown with the "content" argument it reads. */
@RunWith(RobolectricTestRunner::class)
class FaceFreeDepositeDialogTest {
    @Test
    fun showsItsContentAndCloses() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = FaceFreeDepositeDialog()
        dialog.arguments = Bundle().apply { putString("content", "Deposit waived after face check") }
        dialog.show(host.supportFragmentManager, "FaceFreeDepositeDialog")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Deposit waived after face check", dialog.contentTextView!!.text.toString())
        dialog.closeButton!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(host.supportFragmentManager.findFragmentByTag("FaceFreeDepositeDialog"))
    }
}
