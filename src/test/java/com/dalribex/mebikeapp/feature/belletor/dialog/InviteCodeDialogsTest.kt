/*
 * Drives the invite-code flow of the pay dialog end to end. The pay dialog shows the amount it was
 * given. A tap on its code field opens a second dialog, which the test finds by its fragment tag.
 * An empty code leaves that dialog open, while a filled one closes it and copies the text back
 * into the pay dialog. The last confirm checks that the callback got the pay type and the code
 * together.
 */
package com.dalribex.mebikeapp.feature.belletor.dialog

import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.mmuu.travel.client.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InviteCodeDialogsTest {
    /**
     * Runs the main looper five times, sleeping briefly each time, so fragment transactions and
     * other posted work land before the next assertion.
     */
    private fun idle() = repeat(5) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

    @Test
    fun payDialogTakesTheInviteCodeAndRefusesAnEmptyOne() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var confirmed: Pair<Int, String>? = null
        // The callback stores both arguments as one pair, so the final assertion checks pay type
        // and code at once; the pair stays null if confirm never fires.
        val payDialog = BuyBelleTorDialog.newInstance(host.supportFragmentManager, 2, "30") { payType, code -> confirmed = payType to code }
        idle()
        assertEquals("30", payDialog.requireView().findViewById<TextView>(R.id.amountTextView).text.toString())
        payDialog.requireView().findViewById<TextView>(R.id.inviteCodeEditText).performClick()
        idle()
        val codeDialog = host.supportFragmentManager.findFragmentByTag("InputInviteCodeDialog") as InputInviteCodeDialog
        codeDialog.requireView().findViewById<android.view.View>(R.id.confirmButton).performClick()
        idle()
        assertNotNull("an empty code keeps the dialog open", host.supportFragmentManager.findFragmentByTag("InputInviteCodeDialog"))
        codeDialog.requireView().findViewById<EditText>(R.id.inviteCodeEditText).setText("AB12")
        codeDialog.requireView().findViewById<android.view.View>(R.id.confirmButton).performClick()
        idle()
        assertNull(host.supportFragmentManager.findFragmentByTag("InputInviteCodeDialog"))
        assertEquals("AB12", payDialog.requireView().findViewById<TextView>(R.id.inviteCodeEditText).text.toString())
        // The pay row is tapped before confirm, and the expected pair then holds 2 with the code
        // typed into the second dialog.
        payDialog.requireView().findViewById<android.view.View>(R.id.aliPayLayout).performClick()
        payDialog.requireView().findViewById<android.view.View>(R.id.confirmButton).performClick()
        idle()
        assertEquals(2 to "AB12", confirmed)
    }
}
