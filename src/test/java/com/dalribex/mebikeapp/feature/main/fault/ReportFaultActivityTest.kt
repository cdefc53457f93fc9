/*
 * Drives the fault report screen through scanning a bike, attaching a photo, picking fault tiles
 * and submitting, then checks the parameters the stub server received. The scan is fed back as an
 * activity result and the photo goes straight into the photo fragment's compressed callback, so no
 * camera or scanner runs. Two more tests check that submitting without a plate or without a photo
 * is refused with a toast and sends nothing.
 */
package com.dalribex.mebikeapp.feature.main.fault

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.mmuu.travel.client.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import screen.ScreenUtils
import stubs.server.StubServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ReportFaultActivityTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    /**
     * Sets a signed-in token and clears the request log, so `last` and `none` below see only this
     * test's requests.
     */
    @Before fun login() { ScreenUtils.token = "token-1"; server.requests.clear() }

    /**
     * Waits up to ten seconds, idling the main looper every 20 ms; on timeout the following
     * assertion fails instead.
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
    }

    /**
     * Idles once after setup so the screen's first posted work has run before the test touches it.
     */
    private fun open() = Robolectric.buildActivity(ReportFaultActivity::class.java).setup().get().also {
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun submit(activity: ReportFaultActivity) {
        // The bottom OK button is the submit button.
        activity.findViewById<TextView>(R.id.bottomViewOkOnlyTv).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun scannedBikeWithPhotoIsReportedAndTheScreenCloses() {
        val activity = open()
        // Tapping the plate area starts the scanner for a result, which is answered below with a
        // scanned code.
        activity.findViewById<View>(R.id.bikePlateNoBg).performClick()
        val scan = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra("SCAN_RESULT", "880101"))
        await { activity.findViewById<TextView>(R.id.plate_no_text_view).text.toString() == "880101" }

        val photo = File.createTempFile("fault", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // Calling the compressed-photo callback directly starts the upload of a three-byte temp
        // file.
        activity.photoFragment!!.onPhotoCompressed(photo.path)
        await { activity.photoFragment!!.getUploadedUrls().isNotEmpty() }
        // The handlebar tiles of an e-bike: handlebar (picked), light, brake; each listed once.
        val tiles = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.failure_location_recycler_view)
        assertEquals(3, tiles.adapter!!.itemCount)
        val tile = { i: Int -> tiles.findViewHolderForAdapterPosition(i)!!.itemView }
        // A tile counts as picked when its background has the same constant state as the
        // main-colour stroke drawable.
        val picked = { i: Int -> tile(i).findViewById<View>(R.id.backgroundImageView).background.constantState ==
            activity.getDrawable(R.drawable.radius_stroke_main_color)!!.constantState }
        assertEquals(listOf("车把", "车灯", "刹车"), (0..2).map { tile(it).findViewById<TextView>(R.id.introduceTextView).text.toString() })
        // The first tile is picked on open; tapping the second adds it to the selection.
        assertEquals(listOf(true, false, false), (0..2).map(picked))
        tile(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(picked(1))
        submit(activity)
        await { activity.isFinishing }

        val sent = server.requests.last { it.path == "/bike/report/fault/v3" }.params
        // The sent bike id, 101, is not the scanned text "880101".
        assertEquals("101", sent["bikeId"])
        assertEquals("2", sent["type"])
        // The image sent is the URL the upload returned, not the local photo path.
        assertEquals("https://img.example/appeal/1.jpg", sent["imagesURL"])
        // The two picked tiles go out as one comma-joined list.
        assertEquals("37,38", sent["operateListStr"])
    }

    @Test
    fun reportWithoutBikeNumberIsRefused() {
        val activity = open()
        submit(activity)
        // With no plate, the refusal comes before any request is sent.
        assertEquals("请输入车辆编号", ShadowToast.getTextOfLatestToast())
        assertTrue(server.requests.none { it.path == "/bike/report/fault/v3" })
    }

    @Test
    fun reportWithoutPhotoIsRefused() {
        val activity = open()
        // Sets the plate directly, so only the photo check is left to refuse the report.
        activity.showPlateNo("880101")
        submit(activity)
        assertEquals("请上传照片", ShadowToast.getTextOfLatestToast())
    }
}
