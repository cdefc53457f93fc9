/*
 * Each test gets a fresh host FragmentActivity, since JUnit makes a new instance per test, and
 * shows one dialog on it. Plain dialogs are checked with isShowing. The face dialogs are
 * DialogFragments, checked with isAdded after the main looper is idled so their transactions
 * complete. The shared loading dialog lives in a static field on CommonUtils, so that test resets
 * it first and dismisses it at the end.
 */
package com.dalribex.mebikeapp.dialog

import android.os.Looper
import android.view.KeyEvent
import androidx.fragment.app.FragmentActivity
import app.util.CommonUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The wait, route-loading, recharge/unlock and face dialogs: what shows, and what closes them. */
@RunWith(RobolectricTestRunner::class)
class LoadingDialogsTest {
    private val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @Test
    fun waitDialogClosesWhenStopped() {
        val dialog = WaitDialog(host)
        dialog.show()
        dialog.onStop()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun sharedWaitDialogShowsAgainAfterBeingClosedElsewhere() {
        CommonUtils.loadingDialog = null
        CommonUtils.showLoadingDialog(host)
        // Dismisses the dialog directly while CommonUtils still holds it, as if it had been closed
        // elsewhere.
        CommonUtils.loadingDialog!!.dismiss()
        CommonUtils.dismissLoadingDialog()
        CommonUtils.showLoadingDialog(host)
        assertTrue(CommonUtils.loadingDialog?.isShowing == true)
        CommonUtils.dismissLoadingDialog()
    }

    @Test
    fun routeLoadingSpinsWhileShownAndStopsUpright() {
        val dialog = RouteLoadingDialog(host)
        dialog.show()
        assertTrue(dialog.rotateAnimator.isRunning)
        dialog.dismiss()
        // 1440 degrees is four whole turns, so the image ends upright.
        assertEquals(1440f, dialog.loadingImage.rotation)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun unlockAnimationCannotBeCancelledRechargeCan() {
        // Type 1 is the unlock animation, which ignores back; type 0 is the recharge dialog, which
        // closes on back.
        val unlock = RechargeOrUnlockDialog(host, 1)
        unlock.show()
        unlock.onBackPressed()
        assertTrue(unlock.isShowing)
        val recharge = RechargeOrUnlockDialog(host, 0)
        recharge.show()
        recharge.onBackPressed()
        assertFalse(recharge.isShowing)
    }

    @Test
    fun faceLoadingIgnoresBackAndFaceNoneClosesOnConfirm() {
        val loading = FaceLoadingDialog()
        loading.show(host.supportFragmentManager, "faceLoading")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("正在对比中......", loading.binding.loadingIntroduceTextView.text.toString())
        // Back is delivered as a key event to the fragment's dialog, since a DialogFragment has no
        // onBackPressed of its own.
        loading.dialog!!.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(loading.isAdded)
        val none = FaceAuthNoneDialog()
        none.show(host.supportFragmentManager, "faceNone")
        shadowOf(Looper.getMainLooper()).idle()
        none.binding.confirmButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(none.isAdded)
    }
}
