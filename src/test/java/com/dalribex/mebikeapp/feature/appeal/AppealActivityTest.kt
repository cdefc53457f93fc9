/*
 * Tests the appeal screen end to end against a StubServer started once per class, whose requests
 * list records each call's path and parameters. Intent type 0 is an order appeal: it loads
 * reasons, needs one chosen, uploads a photo, posts to the v2 appeal path and then shows a success
 * dialog that finishes the screen. Type 1 is an appointment appeal that needs only the advice
 * text. Network work finishes off the main thread, so await polls while idling the looper.
 */
package com.dalribex.mebikeapp.feature.appeal

import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.util2.AppUtils
import com.dalribex.mebikeapp.base.App
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import android.widget.TextView
import com.mmuu.travel.client.R
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import testutil.startRouter
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import prefs.SpUtils
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class AppealActivityTest {
    companion object {
        /**
         * Shared by all tests in the class, so requests accumulates and each lookup takes the last
         * matching entry.
         */
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    @Before
    fun routes() {
        startRouter()
    }

    /**
     * Idles the main looper and sleeps 20 ms until done is true or 10 seconds pass. On timeout it
     * returns quietly, so the assertion that follows is what fails.
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun launch(type: Int = 0) = Robolectric.buildActivity(AppealActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), AppealActivity::class.java)
            .putExtra("orderNo", "NO1").putExtra("intentType", type)).setup().get()

    @Test
    fun reasonAndPictureAreSubmitted() {
        val activity = launch()
        // The stub is expected to return two reasons; choosing position 0 is what later sends
        // reasonId 2.
        await { activity.reasons.size == 2 }
        shadowOf(Looper.getMainLooper()).idle()
        activity.reasonRecyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        activity.adviceEditText.setText("多扣了钱")
        val photo = java.io.File.createTempFile("appeal", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // Calling onPhotoCompressed directly skips capture and compression and feeds a small temp
        // file straight to the upload.
        activity.photoFragment.onPhotoCompressed(photo.path)
        await { activity.photoFragment.getImageUrls().isNotEmpty() }
        activity.okTextView.performClick()
        await { server.requests.any { it.path == "/bike/order/appeal/v2" } }
        val sent = server.requests.last { it.path == "/bike/order/appeal/v2" }.params
        assertEquals("2", sent["reasonId"])
        assertEquals("车辆无法还车", sent["reason"])
        assertEquals("多扣了钱", sent["content"])
        assertEquals("https://img.example/appeal/1.jpg", sent["imagesURL"])
        // The success dialog is awaited separately because it appears only after the post's
        // response is handled.
        await { activity.supportFragmentManager.fragments.any { it is AppealSucceedDialog } }
        val dialog = activity.supportFragmentManager.fragments.first { it is AppealSucceedDialog } as AppealSucceedDialog
        assertEquals("申诉已提交", dialog.rootView.findViewById<TextView>(R.id.appealMessageTv).text.toString())
        dialog.rootView.findViewById<TextView>(R.id.appealOkTv).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun submitWithoutReasonIsRefused() {
        val activity = launch()
        await { activity.reasons.isNotEmpty() }
        activity.okTextView.performClick()
        assertEquals("请先选择申诉理由", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun appointmentAppealNeedsAdviceThenPostsIt() {
        val activity = launch(type = 1)
        activity.okTextView.performClick()
        assertEquals("请填写申诉原因", ShadowToast.getTextOfLatestToast())
        activity.adviceEditText.setText("司机未到")
        // Over a second passes between the two taps on okTextView, so the second tap is not
        // dropped as a repeat of the first.
        Thread.sleep(1100)
        activity.okTextView.performClick()
        await { server.requests.any { it.path == "/bike/hailing/orderAppeal" } }
        val sent = server.requests.last { it.path == "/bike/hailing/orderAppeal" }.params
        assertEquals("NO1" to "司机未到", sent["preOrderNo"] to sent["appealReason"])
    }
}
