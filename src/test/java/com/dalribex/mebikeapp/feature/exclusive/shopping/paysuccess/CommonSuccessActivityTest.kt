/*
 * Opens the common pay-success screen with the relative-binding type, which is read from
 * CommonSuccessActivity itself. It checks the right button's label and that one tap starts two
 * screens. The test starts no server; the intent alone sets the page up.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.paysuccess

import android.content.Intent
import android.widget.TextView
import com.dalribex.mebikeapp.feature.main.MainActivity540
import com.dalribex.mebikeapp.feature.usercenter.relative.addaccount_inputcode.AddRelativeAccountActivity
import com.mmuu.travel.client.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The shared pay-success page: after a relative-card purchase its right button binds the relative's account. */
@RunWith(RobolectricTestRunner::class)
class CommonSuccessActivityTest {
    @Test
    fun relativeCardPurchaseLeadsToBindingTheAccount() {
        val intent = Intent().putExtra("intentType", CommonSuccessActivity.getTypeBindRelative())
        val activity = Robolectric.buildActivity(CommonSuccessActivity::class.java, intent).setup().get()
        val right = activity.findViewById<TextView>(R.id.rightButtonTv)
        assertEquals("绑定亲友账号", right.text.toString())
        right.performClick()
        // generateSequence keeps calling nextStartedActivity until it returns null, draining every
        // start. Comparing as sets ignores the order in which the main screen and the binding
        // screen were started.
        val started = generateSequence { shadowOf(activity).nextStartedActivity }.map { it.component!!.className }.toList()
        assertEquals(setOf(MainActivity540::class.java.name, AddRelativeAccountActivity::class.java.name), started.toSet())
    }
}
