/*
 * Builds a two-tab complaint screen: one tab for feedback and one for reporting violations. Each
 * tab is backed by a fragment in a ViewPager, with a MagicIndicator tab strip above it. onInitView
 * fills titles and fragments in matching order, then calls initToolbar to attach the fragments to
 * the pager. It then calls showGpsSettingsDialog to build the tab strip from the titles and bind
 * it to the same pager. Both lists must be complete before those two calls, because the pager
 * adapter and the navigator adapter read them once they are attached.
 */
package com.dalribex.mebike.feature.main.teasing

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.dalribex.mebike.R
import com.dalribex.mebike.base.BaseActivity
import com.dalribex.mebike.feature.adapter.CardPagerAdapter
import com.dalribex.mebike.feature.main.teasing.feedback.TeasingFragment
import com.dalribex.mebike.feature.main.teasing.report.TeasingTabFragment

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView

/**
 * 我要吐槽页
 *
 */
class TeasingActivity : BaseActivity() {

    /**
     * Tab labels; index i labels fragments[i], so both lists must be filled in the same order.
     */
    private val titles = ArrayList<String>()
    private val fragments = ArrayList<Fragment>()

    override fun getLayoutResId(): Int {
        return R.layout.activity_teasing
    }

    override fun getTitleString(): String {
        return "我要吐槽"
    }

    override fun isToolbarEnabled(): Boolean {
        return true
    }

    /**
     * Titles and fragments are added pairwise, so index 0 is the feedback tab and index 1 is the
     * report tab; views are wired only after both lists are complete.
     */
    override fun onInitView(savedInstanceState: Bundle?) {
        titles.add("意见反馈")
        titles.add("举报违规")

        val feedbackFragment = TeasingFragment.newInstance()
        fragments.add(feedbackFragment)

        val reportFragment = TeasingTabFragment.newInstance()
        fragments.add(reportFragment)

        initToolbar()
        showGpsSettingsDialog()
    }

    /**
     * Only gives the ViewPager an adapter over the fragment list; the tab strip is built
     * separately in showGpsSettingsDialog.
     */
    private fun initToolbar() {
        val vp = findViewById<ViewPager>(R.id.viewPager)
        val adapter = CardPagerAdapter(supportFragmentManager, fragments)
        vp.adapter = adapter
    }


    /**
     * Builds the tab strip as a CommonNavigator whose adapter makes one title view per entry in
     * titles plus a line indicator. It then installs the navigator in the MagicIndicator and binds
     * that to the pager.
     */
    private fun showGpsSettingsDialog() {
        //magic
        val commonNavigator = CommonNavigator(this)
        // Adjust mode makes the titles share the strip's width instead of scrolling, which suits
        // two fixed tabs.
        commonNavigator.setAdjustMode(true)
        val commonNavigatorAdapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titles.size
            }

            // Wraps a color-transitioning title in a BadgePagerTitleView so a badge can sit on it.
            // The title shifts between the third and first text colors as its page is deselected
            // or selected.
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val badgePagerTitleView = BadgePagerTitleView(context)
                val simplePagerTitleView = ColorTransitionPagerTitleView(context)
                simplePagerTitleView.normalColor = ContextCompat.getColor(this@TeasingActivity, R.color.text_third_color)
                simplePagerTitleView.selectedColor = ContextCompat.getColor(this@TeasingActivity, R.color.text_first_color)
                simplePagerTitleView.text = titles[index]
                simplePagerTitleView.textSize = 15f

                // Tapping a title moves the pager to that title's index, which each listener
                // captures for its own view.
                simplePagerTitleView.setOnClickListener {
                    val pager = findViewById<ViewPager>(R.id.viewPager)
                    pager.currentItem = index
                }

                //加入到BadgePagerTitleView中
                badgePagerTitleView.innerPagerTitleView = simplePagerTitleView
                return badgePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // Radius and line height are both 5dp, converted to pixels for the device density.
                indicator.roundRadius = UIUtil.dip2px(context, 5.0).toFloat()
                indicator.setColors(ContextCompat.getColor(this@TeasingActivity, R.color.text_first_color))
                indicator.mode = 1
                indicator.lineHeight = UIUtil.dip2px(context, 5.0).toFloat()
                return indicator
            }
        }
        commonNavigator.adapter = commonNavigatorAdapter
        val magicIndicator = findViewById<MagicIndicator>(R.id.tabLayout)
        magicIndicator.navigator = commonNavigator

        // The title container exists only once the navigator has been attached to the
        // MagicIndicator, which is why the divider setup comes after the navigator assignment.
        val titleContainer = commonNavigator.getTitleContainer()
        titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        // A ColorDrawable with no color set is transparent, so reporting a 30dp width just puts a
        // 30dp gap between neighboring titles.
        titleContainer.dividerDrawable = object : ColorDrawable() {
            override fun getIntrinsicWidth(): Int {
                return UIUtil.dip2px(this@TeasingActivity, 30.0)
            }
        }
        // Binding makes the indicator follow swipes and page changes. This complements the click
        // listeners, which move the pager from the titles.
        ViewPagerHelper.bind(findViewById<MagicIndicator>(R.id.tabLayout), findViewById<ViewPager>(R.id.viewPager))
    }

}
