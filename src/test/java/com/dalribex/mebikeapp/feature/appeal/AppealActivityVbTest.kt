/*
 * Repeats the order-appeal and appointment checks for the view-binding appeal screen, against its
 * own StubServer started once for the class. The first test has a submit with no reason refused,
 * then chooses a reason, types advice and submits, and compares the posted orderNo, reasonId,
 * reason and content as one list. await polls while idling the looper until the condition holds or
 * 10 seconds pass.
 */
package com.dalribex.mebikeapp.feature.appeal

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.mmuu.travel.client.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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
class AppealActivityVbTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun launch(type: Int = 0) = Robolectric.buildActivity(AppealActivityVb::class.java,
        Intent(RuntimeEnvironment.getApplication(), AppealActivityVb::class.java)
            .putExtra("orderNo", "NO2").putExtra("intentType", type)).setup().get()

    @Test
    fun chosenReasonIsSubmittedAndTheDialogClosesTheScreen() {
        val activity = launch()
        await { activity.reasons.size == 2 }
        activity.binding.appealOkTv.performClick()
        assertEquals("请先选择申诉理由", ShadowToast.getTextOfLatestToast())
        // Idling after the toast lets the reason list lay out, so the holder at position 0 exists.
        shadowOf(Looper.getMainLooper()).idle()
        activity.binding.reasonAppealRv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        activity.binding.adviceAppealEt.setText("锁不上")
        // More than a second passes after the refused tap, so the submit tap is not dropped as a
        // repeat.
        Thread.sleep(1100)
        activity.binding.appealOkTv.performClick()
        // Waiting for the dialog also covers the post, which is read right after without its own
        // await.
        await { activity.supportFragmentManager.fragments.any { it is AppealSucceedDialog } }
        val sent = server.requests.last { it.path == "/bike/order/appeal/v2" }.params
        assertEquals(listOf("NO2", "2", "车辆无法还车", "锁不上"), listOf(sent["orderNo"], sent["reasonId"], sent["reason"], sent["content"]))
        val dialog = activity.supportFragmentManager.fragments.first { it is AppealSucceedDialog } as AppealSucceedDialog
        dialog.rootView.findViewById<TextView>(R.id.appealOkTv).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun appointmentAppealWithoutAdviceIsRefused() {
        // Type 1 needs advice text, so an empty field is refused before any request is made.
        val activity = launch(type = 1)
        activity.binding.appealOkTv.performClick()
        assertEquals("请填写申诉原因", ShadowToast.getTextOfLatestToast())
    }
}
