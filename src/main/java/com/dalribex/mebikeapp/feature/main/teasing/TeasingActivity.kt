/*
 * Hosts two tabs: a free-text feedback page and a violation-report page, shown in a ViewPager
 * under a MagicIndicator tab strip. initData builds the tab titles and the fragments in the same
 * order, so index 0 is feedback and index 1 is the report page. It then attaches the pager adapter
 * and the navigator, and finally links pager scrolling to the indicator.
 */
package com.dalribex.mebikeapp.feature.main.teasing

import android.os.Bundle
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.feature.adapter.FragmentPagerAdapter
import com.dalribex.mebikeapp.feature.main.teasing.feedback.FeedbackFragment
import com.dalribex.mebikeapp.feature.main.teasing.illegal.ReportIllegalFragment
import com.mmuu.travel.client.R
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import teasing.TabTitleAdapter
import teasing.SpacerDrawable
import indicator.ViewPagerIndicatorListener

class TeasingActivity : BaseActivity() {

    var viewPager: ViewPager? = null

    private var magicIndicator: MagicIndicator? = null

    override fun getLayoutResId(): Int = R.layout.activity_teasing

    override fun getTitleText(): String {
        return "我要吐槽"
    }

    override fun isAdoptSelect(): Boolean {
        return true
    }

    /**
     * Filled in initData in the same order as fragments, so a title and its page share an index.
     */
    val titles = ArrayList<String>()

    private val fragments = ArrayList<Fragment>()

    override fun initData(savedInstanceState: Bundle?) {
        titles.add("意见反馈")
        titles.add("举报违规")

        fragments.add(FeedbackFragment())
        fragments.add(ReportIllegalFragment())

        viewPager = findViewById(R.id.viewPager)

        val pagerAdapter = FragmentPagerAdapter(supportFragmentManager, fragments)

        viewPager?.adapter = pagerAdapter

        magicIndicator = findViewById(R.id.tabLayout)
        val commonNavigator = CommonNavigator(this)
        // Adjust mode stretches the tabs to share the indicator's width instead of scrolling.
        commonNavigator.isAdjustMode = true
        val mAdapter = TabTitleAdapter(this)
        commonNavigator.adapter = mAdapter
        magicIndicator?.navigator = commonNavigator

        // titleContainer is only built once the navigator has been set on the indicator, so this
        // must come after that assignment.
        val titleContainer: LinearLayout = commonNavigator.titleContainer
        titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        titleContainer.dividerDrawable = SpacerDrawable(this)

        // Forwards page scroll and selection to the indicator so the highlighted tab follows
        // swipes.
        viewPager!!.addOnPageChangeListener(ViewPagerIndicatorListener(magicIndicator))
    }

}
