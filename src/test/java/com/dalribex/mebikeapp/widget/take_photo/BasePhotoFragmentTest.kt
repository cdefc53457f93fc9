/*
 * Hosts BasePhotoFragment in a bare FragmentActivity against the stub server and drives its photo
 * grid. The add cell opens the camera-or-album dialog, an added photo is uploaded and its URL
 * reported, the close icon removes it, and a failed upload leaves status 3 with a retry button
 * showing. Binding a cell is what starts its upload, so every read of a cell lays the grid out
 * again. addPhoto waits while getUploadStatus() is 1 before the assertions run.
 */
package com.dalribex.mebikeapp.widget.take_photo

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.mmuu.travel.client.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BasePhotoFragmentTest {
    /**
     * Started once for the class. failedUploadOffersARetry changes the upload answer and then puts
     * it back, because both tests share this server.
     */
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    private fun host(): BasePhotoFragment {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).create()
        val fragment = BasePhotoFragment()
        // commitNow adds the fragment and creates its view at once, before the activity is
        // started, resumed and made visible.
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        controller.start().resume().visible()
        idle()
        return fragment
    }

    /** Lays the photo grid out (binding a cell is what starts its upload). */
    private fun grid(fragment: BasePhotoFragment): RecyclerView {
        val rv = fragment.requireView().findViewById<RecyclerView>(R.id.photosRecyclerView)
        // Keeps the width the grid already has and leaves the height unspecified, so every row is
        // laid out and each position gets a view holder.
        rv.measure(View.MeasureSpec.makeMeasureSpec(rv.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        rv.layout(rv.left, rv.top, rv.right, rv.top + rv.measuredHeight)
        return rv
    }

    private fun cell(fragment: BasePhotoFragment, position: Int) = grid(fragment).findViewHolderForAdapterPosition(position)!!.itemView

    private fun addPhoto(fragment: BasePhotoFragment) {
        // A three-byte temporary file is handed over by its path as the compressed photo.
        val photo = File.createTempFile("photo", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        fragment.onPhotoCompressed(photo.path)
        grid(fragment)
        val end = System.currentTimeMillis() + 10_000
        // Polls while the upload status is 1, for at most 10 s of real time, idling the looper
        // between checks. A timeout falls through to the assertions.
        while (fragment.getUploadStatus() == 1 && System.currentTimeMillis() < end) { idle(); Thread.sleep(20) }
        idle()
    }

    @Test
    fun addCellOffersCameraOrAlbumAndTheCloseIconRemovesAPhoto() {
        val fragment = host()
        cell(fragment, 0).findViewById<View>(R.id.takePhotoImageIv).performClick()
        idle()
        val choice = fragment.childFragmentManager.findFragmentByTag("PictureSelectDialog") as PictureSelectDialog
        assertEquals(fragment.getString(R.string.taking_picture), choice.binding.firstTextView.text.toString())
        choice.binding.cancelButton.performClick()
        idle()
        assertFalse(choice.isAdded)
        addPhoto(fragment)
        assertEquals("https://img.example/appeal/1.jpg", fragment.getUploadedUrls())
        cell(fragment, 0).findViewById<View>(R.id.takePhotoCloseIv).performClick()
        assertEquals("", fragment.getUploadedUrls())
        assertEquals(1, fragment.adapter!!.itemCount)
    }

    @Test
    fun failedUploadOffersARetry() {
        server.answer("/bike/upload/image", "{\"code\":500,\"message\":\"上传失败\"}")
        val fragment = host()
        addPhoto(fragment)
        server.answer("/bike/upload/image", null)
        assertEquals(3, fragment.getUploadStatus())
        assertEquals(View.VISIBLE, cell(fragment, 0).findViewById<View>(R.id.retryUploadButton).visibility)
    }
}
