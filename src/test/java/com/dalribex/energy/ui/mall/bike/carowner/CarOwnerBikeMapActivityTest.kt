/*
 * Opens the bike map screen with a position in its intent and checks that the navigate button
 * shows the map-choice dialog carrying that same position. No server is involved.
 */
package com.dalribex.energy.ui.mall.bike.carowner

import android.content.Intent
import android.os.Looper
import com.dalribex.energy.ui.mall.bike.carowner.map.CarOwnerBikeMapActivity
import com.velnono.common.project.ui.dialog.SelectMapDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CarOwnerBikeMapActivityTest {
    @Test
    fun navigateOffersTheMapAppsForTheBikesPlace() {
        val intent = Intent(RuntimeEnvironment.getApplication(), CarOwnerBikeMapActivity::class.java)
            .putExtra("latitude", 30.2).putExtra("longitude", 120.1)
        val activity = Robolectric.buildActivity(CarOwnerBikeMapActivity::class.java, intent).setup().get()
        activity.binding.btnNavigate.performClick()
        // The dialog is shown through a fragment transaction, so the looper is idled before the
        // tag lookup.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("SelectMapDialog") as SelectMapDialog
        // A zero delta works because the doubles only pass through extras and arguments and are
        // never computed.
        assertEquals(30.2, dialog.requireArguments().getDouble("latitude"), 0.0)
        assertEquals(120.1, dialog.requireArguments().getDouble("longitude"), 0.0)
    }
}
