/*
 * Displays a list of picture strings in a swipeable ViewPager, with an "n/total" counter that
 * follows the selected page. The companion start puts the starting index and the list into Intent
 * extras under "currentPosition" and "pics", and initViews reads them back under the same keys
 * before building the pager, so the keys must stay in step. Opening runs the leftward transition.
 * Closing, by back or by the close image, finishes and then runs the rightward one. The activity
 * adds itself to ActivityStack after its views are set up.
 */
package com.dalribex.mebike.dialog

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.dalribex.mebike.R
import com.dalribex.mebike.util.ActivityLauncher
import com.dalribex.mebike.util.ActivityStack
import java.util.concurrent.TimeUnit

class PicShowDialogActivity : FragmentActivity() {
    private var pagerAdapter: PicPagerAdapter? = null
    /**
     * Empty until initViews replaces it with the list from the Intent, and the adapter and counter
     * are built from that list; outside code can read it but not set it.
     */
    var pics: ArrayList<String> = java.util.ArrayList<String>()
        private set
    private var currentPosition = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_pic_show2)
        initViews(savedInstanceState)
        ActivityStack.getInstance().addActivity(this)
    }

    fun initViews(savedInstanceState: Bundle?) {
        val intent = intent
        if (intent != null) {
            // Reads back the list that start stored under "pics"; if no "currentPosition" extra
            // was present, or it was null, getIntExtra falls back to 0.
            pics = intent.getSerializableExtra("pics") as ArrayList<String>
            currentPosition = intent.getIntExtra("currentPosition", 0)
        }
        (findViewById<View>(R.id.picNumTv) as TextView).text = (currentPosition + 1).toString() + "/" + pics.size
        pagerAdapter = PicPagerAdapter(this, pics)
        (findViewById<View>(R.id.picShowViewPager) as ViewPager).adapter = pagerAdapter
        (findViewById<View>(R.id.picShowViewPager) as ViewPager).currentItem = currentPosition
        (findViewById<View>(R.id.picShowViewPager) as ViewPager).offscreenPageLimit = pics.size
        (findViewById<View?>(R.id.picShowViewPager) as ViewPager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                (findViewById<View>(R.id.picNumTv) as TextView).text = (position + 1).toString() + "/" + pics.size
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        com.a.a.b.a_2.a(findViewById<ImageView>(R.id.closeButtonIv))
            .a(1L, TimeUnit.SECONDS)
            .a {
                // The lambda at the end of this chain closes the screen the same way onBackPressed
                // does.
                finish()
                ActivityLauncher.transitionTo2Right(this)
            }
    }

    override fun onBackPressed() {
        // Does not call super; it finishes here so that the back exit uses the same rightward
        // transition as the close image.
        finish()
        ActivityLauncher.transitionTo2Right(this)
    }

    companion object {
        /**
         * A null currentPosition is stored as a null extra, which initViews reads as 0.
         */
        fun start(activity: Activity?, currentPosition: Int?, pics: ArrayList<String>?) {
            val intent = Intent()
            intent.setClass(activity, PicShowDialogActivity::class.java)
            intent.putExtra("currentPosition", currentPosition)
            intent.putExtra("pics", pics)
            activity?.startActivity(intent)
            ActivityLauncher.transitionTo2Left(activity)
        }
    }
}
