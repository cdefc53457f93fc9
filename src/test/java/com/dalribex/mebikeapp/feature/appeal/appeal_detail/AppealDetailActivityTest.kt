/*
 * Drives the appeal detail screen under Robolectric against a stub HTTP server that the companion
 * object starts once for the class and stops after it. The test opens the screen with an order
 * number and pumps the main looper until the step list has rows. It then checks that the order
 * number reached the info request. Finally it reads the first step row and taps a picture in it to
 * check what the picture viewer is started with.
 */
package com.dalribex.mebikeapp.feature.appeal.appeal_detail

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalribex.mebikeapp.dialog.PicShowDialogActivity
import com.mmuu.travel.client.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class AppealDetailActivityTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    @Test
    fun detailShowsTheStepsAndAPictureOpensTheViewer() {
        val intent = Intent(RuntimeEnvironment.getApplication(), AppealDetailActivity::class.java).putExtra("orderNo", "NO7")
        val activity = Robolectric.buildActivity(AppealDetailActivity::class.java, intent).setup().get()
        val end = System.currentTimeMillis() + 10_000
        // Network replies arrive on other threads, so the loop alternates idling the main looper
        // with short real sleeps. It gives up after ten seconds of wall time, and a timeout then
        // surfaces as a failed assertion below.
        while (activity.binding.recyclerview.adapter!!.itemCount == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("NO7", server.requests.last { it.path == "/bike/order/appeal/info" }.params["orderNo"])
        val row = activity.binding.recyclerview.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("申诉已受理", row.findViewById<TextView>(R.id.titleAppealDetailItem).text.toString())
        assertEquals("客服将在24小时内处理", row.findViewById<TextView>(R.id.descAppealDetailItem).text.toString())
        val photos = row.findViewById<RecyclerView>(R.id.photosAppealDetailItem)
        // Taps the second picture (index 1), so the viewer must be told to start at position 1 of
        // the two-picture list.
        photos.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(PicShowDialogActivity::class.java.name, next.component!!.className)
        assertEquals(1, next.getIntExtra("currentPosition", -1))
        assertEquals(2, next.getStringArrayListExtra("pics")!!.size)
    }
}
