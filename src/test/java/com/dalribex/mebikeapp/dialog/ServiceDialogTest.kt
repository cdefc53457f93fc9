/*
 * Tests that the service dialog reads the service phone stored through SpUtils, shows it in its
 * first row with a call prefix, and that tapping the row starts a dial intent for that number.
 */
package com.dalribex.mebikeapp.dialog

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.mmuu.travel.client.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import prefs.SpUtils

@RunWith(RobolectricTestRunner::class)
class ServiceDialogTest {
    @Test
    fun callRowDialsTheStoredServicePhone() {
        SpUtils.putString("servicePhone", "400-123-4567")
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = ServiceDialog()
        dialog.show(host.supportFragmentManager, "service")
        shadowOf(Looper.getMainLooper()).idle()
        // The holder exists only because the looper was idled after show, which let the
        // RecyclerView lay out.
        val row = dialog.binding.moreSettingRv.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("呼叫 400-123-4567", row.findViewById<TextView>(R.id.itemMainTv).text.toString())
        row.performClick()
        val dial = shadowOf(host).nextStartedActivity
        // ACTION_DIAL only opens the dialer with the tel: number; it does not place the call.
        assertEquals(Intent.ACTION_DIAL to "tel:400-123-4567", dial.action to dial.data.toString())
    }
}
