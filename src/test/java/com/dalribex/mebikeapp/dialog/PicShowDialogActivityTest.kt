/*
 * Tests the picture viewer reached through its router path. The started intent carries the picture
 * list and the starting index, the counter shows the one-based position over the total, paging
 * updates it, and the close button finishes the activity.
 */
package com.dalribex.mebikeapp.dialog

import android.os.Looper
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.util2.AppUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.dalribex.mebikeapp.base.App
import com.mmuu.travel.client.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import testutil.startRouter
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import prefs.SpUtils

@RunWith(RobolectricTestRunner::class)
class PicShowDialogActivityTest {
    @Test
    fun routeShowsThePicturesFromTheChosenOneAndCloses() {
        val app = startRouter()
        ARouter.getInstance().build("/app/picture/check").withInt("currentPosition", 1)
            .withStringArrayList("pics", arrayListOf("https://img.example/1.jpg", "https://img.example/2.jpg", "https://img.example/3.jpg"))
            .navigation(app)
        // Under Robolectric, navigation only records the started activity, so its intent is taken
        // and the activity is built from it by hand.
        val activity = Robolectric.buildActivity(PicShowDialogActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val counter = activity.findViewById<TextView>(R.id.pic_num_tv)
        // currentPosition 1 with three pictures gives 2/3; moving the pager to index 2 gives 3/3.
        assertEquals("2/3", counter.text.toString())
        activity.findViewById<ViewPager>(R.id.pic_show_view_pager).currentItem = 2
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("3/3", counter.text.toString())
        activity.findViewById<android.view.View>(R.id.closeButtonIv).performClick()
        assertTrue(activity.isFinishing)
    }
}
