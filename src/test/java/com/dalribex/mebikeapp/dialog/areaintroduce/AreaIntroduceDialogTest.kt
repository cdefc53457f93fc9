/*
 * Each test resets the stored flag to false, shows the dialog through its Launcher on a new host,
 * and finds it by the AreaIntroduceDialog tag after idling. The visibleCheck argument decides
 * whether the checkbox is shown, and the flag is read back through SpUtils to see what confirm
 * stored.
 */
package com.dalribex.mebikeapp.dialog.areaintroduce

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import prefs.SpUtils

/** The area introduction shown before a ride: "do not show again" is kept only when ticked. */
@RunWith(RobolectricTestRunner::class)
class AreaIntroduceDialogTest {
    /**
     * Preference key that the dialog writes on confirm; the tests read it back.
     */
    private val key = "CONFIRM_USE_BIKE_AREA_INTRODUCE_TIP_KEY"

    /**
     * Clearing the flag keeps a value stored by one test from leaking into the next.
     */
    @Before fun clearTip() { SpUtils.putBoolean(key, false) }

    private fun show(visibleCheck: Boolean): AreaIntroduceDialog {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        AreaIntroduceDialog.Launcher.show(host, visibleCheck)
        shadowOf(Looper.getMainLooper()).idle()
        return host.supportFragmentManager.findFragmentByTag("AreaIntroduceDialog") as AreaIntroduceDialog
    }

    @Test
    fun tickedBoxIsRememberedAndConfirmCloses() {
        val dialog = show(true)
        // With the box shown, the dialog is not cancelable, which leaves confirm as the only way
        // out.
        assertFalse(dialog.isCancelable)
        assertEquals(View.VISIBLE, dialog.binding.areaIntroduceCheckBox.visibility)
        dialog.binding.areaIntroduceCheckBox.performClick()
        dialog.binding.areaIntroduceConfirmTextView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(SpUtils.getBoolean(key))
        assertFalse(dialog.isAdded)
    }

    @Test
    fun withoutTheBoxConfirmClosesAndKeepsShowingNextTime() {
        val dialog = show(false)
        assertEquals(View.GONE, dialog.binding.areaIntroduceCheckBox.visibility)
        dialog.binding.areaIntroduceConfirmTextView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(SpUtils.getBoolean(key))
        assertFalse(dialog.isAdded)
    }
}
