/*
 * Checks the guide pager: the confirm button stays hidden until the last page. Tapping it records
 * FIRST_GUIDE in shared preferences and starts the main screen.
 */
package com.dalribex.mebikeapp.feature.appstart.guide

import android.os.Looper
import android.view.View
import com.dalribex.mebikeapp.feature.main.MainActivity540
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import prefs.SpUtils

@RunWith(RobolectricTestRunner::class)
class GuideActivityTest {
    @Test
    fun lastPageConfirmRecordsTheGuideAndOpensMain() {
        val activity = Robolectric.buildActivity(GuideActivity::class.java).setup().get()
        assertEquals(View.GONE, activity.mBinding.confirmButton.visibility)
        // Index 2 is the page on which the button appears; without smooth scrolling the change is
        // immediate.
        activity.mBinding.vpGuide.setCurrentItem(2, false)
        // Idling runs the page-change callbacks that update the button's visibility.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, activity.mBinding.confirmButton.visibility)
        activity.mBinding.confirmButton.performClick()
        assertTrue(SpUtils.getSharedPreferences().getBoolean("FIRST_GUIDE", false))
        assertEquals(MainActivity540::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
