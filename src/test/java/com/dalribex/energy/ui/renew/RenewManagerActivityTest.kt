/*
 * Checks the renewal manager. Its activity hosts a single RenewManagerFragment whose list is
 * filled from the stub server, and the first row shows agreement B81. Closing that row through the
 * confirm dialog sends the unsign request with the agreement's id.
 */
package com.dalribex.energy.ui.renew

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalribex.energy.R
import com.dalribex.energy.ui.renew.manager.RenewManagerActivity
import com.dalribex.energy.ui.renew.manager.RenewManagerFragment
import com.velnono.common.project.ui.dialog.CommonCenterTipsDialog
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class RenewManagerActivityTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); Thread.sleep(20) }
    }

    @Test
    fun agreementsAreListedAndOneIsClosedAfterConfirming() {
        val activity = Robolectric.buildActivity(RenewManagerActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<RenewManagerFragment>().single()
        val list = fragment.binding.rvList
        // Waits for at least one row, then lays the list out so rows exist as child views.
        await { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        assertEquals("B81", list.getChildAt(0).findViewById<TextView>(R.id.tv_order_no).text.toString())
        // The close button opens a confirm dialog before anything is sent.
        list.getChildAt(0).findViewById<TextView>(R.id.btn_close_renew).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The dialog is shown from the fragment, so it is found in the fragment's child manager,
        // not the activity's.
        val dialog = fragment.childFragmentManager.findFragmentByTag("CommonCenterTipsDialog") as CommonCenterTipsDialog
        dialog.binding.confirmButton.performClick()
        await { server.requests.any { it.path == "/bike/mall/unSignAgreement" } }
        // The row shows B81, while the request carries the bare id "81".
        assertEquals("81", server.requests.last { it.path == "/bike/mall/unSignAgreement" }.params["autoRenewOrderId"])
    }
}
