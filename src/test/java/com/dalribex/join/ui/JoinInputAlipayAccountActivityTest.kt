/*
 * Checks the screen that saves a payment account for a join order opened with orderNo J1. Its
 * fields are reached by position under the content root: the account at child 1, the name at child
 * 2 and the submit button at child 3. A filled form posts the order, account and name to the
 * update path, and the screen finishes. An empty form shows the account hint as a toast and sends
 * nothing. The position-based lookups break if the layout's children are reordered.
 */
package com.dalribex.join.ui

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import com.dalribex.join.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class JoinInputAlipayAccountActivityTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    private fun open(): Pair<JoinInputAlipayAccountActivity, ViewGroup> {
        val intent = Intent(RuntimeEnvironment.getApplication(), JoinInputAlipayAccountActivity::class.java).putExtra("orderNo", "J1")
        val activity = Robolectric.buildActivity(JoinInputAlipayAccountActivity::class.java, intent).setup().get()
        // Pairs the activity with its layout root, the first child of the content frame.
        return activity to (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup)
    }

    @Test
    fun accountIsSavedForTheOrder() {
        val (activity, root) = open()
        (root.getChildAt(1) as EditText).setText("pay@mail.cn")
        (root.getChildAt(2) as EditText).setText("Li Lei")
        (root.getChildAt(3) as Button).performClick()
        val end = System.currentTimeMillis() + 10_000
        // The save takes real time, so this polls until the screen finishes, idling the looper
        // between sleeps, for at most ten seconds.
        while (!activity.isFinishing && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        val sent = server.requests.last { it.path == "/join/update/alipay" }.params
        assertEquals("J1", sent["orderNo"]); assertEquals("pay@mail.cn", sent["alipayAccount"]); assertEquals("Li Lei", sent["alipayName"])
        assertTrue(activity.isFinishing)
    }

    @Test
    fun emptyAccountIsRefused() {
        // Cleared first, so a save from the other test cannot be found by the check below.
        server.requests.clear()
        val (activity, root) = open()
        (root.getChildAt(3) as Button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The refusal toast reuses the account field's hint string.
        assertEquals(activity.getString(R.string.alipay_account_hint), ShadowToast.getTextOfLatestToast())
        assertNull(server.requests.firstOrNull { it.path == "/join/update/alipay" })
    }
}
