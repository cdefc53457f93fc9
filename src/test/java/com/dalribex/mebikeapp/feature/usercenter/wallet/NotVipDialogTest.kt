package com.dalribex.mebikeapp.feature.usercenter.wallet

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** No screen shows this dialog today; both of its controls close it. */
@RunWith(RobolectricTestRunner::class)
class NotVipDialogTest {
    @Test
    fun okAndCloseIconDismissTheDialog() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        for (tap in listOf<(NotVipDialog) -> Unit>({ it.okTv.performClick() }, { it.cancelIv.performClick() })) {
            val dialog = NotVipDialog()
            dialog.show(host.supportFragmentManager, "NotVipDialog")
            shadowOf(Looper.getMainLooper()).idle()
            tap(dialog)
            shadowOf(Looper.getMainLooper()).idle()
            assertNull(host.supportFragmentManager.findFragmentByTag("NotVipDialog"))
        }
    }
}
