/*
 * Checks that switching off notifications on the message manager screen first shows a two-button
 * confirmation dialog, and that the stored switch value changes only when that dialog's confirm
 * button is pressed. Granting the permission and seeding the preference with true make the screen
 * start switched on, so the click is a switch-off.
 */
package com.dalribex.mebikeapp.feature.usercenter.other

import android.Manifest
import android.os.Looper
import com.velnono.common.dialog.DoubleButtonTipsDialog
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import prefs.SpUtils

@RunWith(RobolectricTestRunner::class)
class MessageManagerActivityTest {
    @Test
    fun closingNotificationsAsksFirstThenStoresTheSwitch() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        SpUtils.getPreferences().edit().putBoolean("MESSAGE_MANAGER_OPEN_STATUS", true).commit()
        val activity = Robolectric.buildActivity(MessageManagerActivity::class.java).setup().get()
        activity.binding.switchNotification.performClick()
        // Runs the queued main-looper work so the dialog fragment has been added before it is
        // looked up by tag.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("doubleButtonTipsDialog") as DoubleButtonTipsDialog
        assertTrue(SpUtils.getPreferences().getBoolean("MESSAGE_MANAGER_OPEN_STATUS", true))
        dialog.binding.confirmButton.performClick()
        assertFalse(SpUtils.getPreferences().getBoolean("MESSAGE_MANAGER_OPEN_STATUS", true))
    }
}
