/*
 * Checks that the finish page, built without extras, ignores the back key and closes only through
 * its confirm button.
 */
package com.dalribex.mebikeapp.feature.mirebex.exception.finish

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BicycleOrderFinishActivityTest {

    /** The finish page after a lock that would not open: back is ignored, only its button leaves. */
    @Test
    fun onlyTheConfirmButtonLeavesTheFinishPage() {
        val activity = Robolectric.buildActivity(BicycleOrderFinishActivity::class.java).setup().get()
        // Back is pressed directly on the activity; isFinishing staying false shows the key was
        // swallowed.
        activity.onBackPressed()
        assertFalse(activity.isFinishing)
        activity.binding.confirmButton.performClick()
        assertTrue(activity.isFinishing)
    }
}
