/*
 * Hosts two tabs of relative lists in a ViewPager, each a RelativeListFragment told its tab
 * through the "type" argument. A tab bar built on CommonNavigator follows the pager, and the add
 * button shows only while the first page is selected. The companion flag pendingTab lets a new
 * intent request a reload, which onResume carries out once for the matching fragment and then
 * clears.
 */
package com.dalribex.mebikeapp.feature.usercenter.relative.relative_list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.dispatch.BundleUtils
import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.base.BaseView
import com.dalribex.mebikeapp.databinding.ActivityRelativeListBinding
import com.dalribex.mebikeapp.feature.adapter.FragmentPagerAdapter
import com.dalribex.mebikeapp.feature.appeal.AppealClickListener
import com.dalribex.mebikeapp.feature.usercenter.relative.addaccount_inputcode.AddRelativeAccountActivity
import com.dalribex.mebikeapp.feature.usercenter.relative.relative_list.fragment.RelativeListFragment
import com.mmuu.travel.client.R
import indicator.ViewPagerIndicatorListener
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView
import app.util2.AppUtils

/**
 * Describe  亲友账号列表
 */
class RelativeListActivity : BaseActivity(), BaseView<Any> {
    /**
     * Titles must stay in the same order as the fragments added below, since getTitleView reads
     * tabTitles by pager index.
     */
    val tabTitles = AppUtils.toArrayList(arrayOf("我替对方付款", "对方替我付款"))
    val fragments = ArrayList<Fragment>()
    /**
     * Both fragments are held here so onResume can reach their presenters; a fragment's presenter
     * stays null until its initData has run.
     */
    val myPayFragment: RelativeListFragment = RelativeListFragment()
    val otherPayFragment: RelativeListFragment = RelativeListFragment()
    lateinit var binding: ActivityRelativeListBinding
    override fun getTitleText(): String? = "亲友账号"

    override fun getLayoutResId(): Int = R.layout.activity_relative_list

    override fun initData(savedInstanceState: Bundle?) {
        binding = ActivityRelativeListBinding.bind(findViewById(R.id.relativeListParentView))
        // The first fragment gets DEFAULT_TYPE, which is 0, under "type" through BundleUtils, and
        // the second gets 1 directly; the fragment reads this key to pick its empty-state text.
        // The order of adding makes page 0 myPayFragment and page 1 otherPayFragment.
        val bundle1 = BundleUtils.createIntBundle("type", RelativeListFragment.DEFAULT_TYPE)
        myPayFragment.arguments = bundle1
        val bundle2 = Bundle()
        bundle2.putInt("type", 1)
        otherPayFragment.arguments = bundle2
        fragments.add(myPayFragment)
        fragments.add(otherPayFragment)
        val fragmentPagerAdapter = FragmentPagerAdapter(supportFragmentManager, fragments)

        binding.relativeViewPager.adapter = fragmentPagerAdapter
        binding.relativeViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            // The add button belongs to the first tab only; position 1 and any other position hide
            // it with GONE, so it takes no space.
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> binding.addRelativeAccountIv.visibility = View.VISIBLE
                    1 -> binding.addRelativeAccountIv.visibility = View.GONE
                    else -> binding.addRelativeAccountIv.visibility = View.GONE
                }
            }
        })
        val commonNavigator = CommonNavigator(this)
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tabTitles.size
            }

            override fun getIndicator(context: Context): LinePagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.setColors(ContextCompat.getColor(this@RelativeListActivity, R.color.main_color))
                indicator.mode = 2
                indicator.lineWidth = 0f
                return indicator
            }

            // Each title is a ColorTransitionPagerTitleView inside a BadgePagerTitleView, drawn in
            // text_third_color when idle and text_first_color when selected, with a click listener
            // built from its index.
            override fun getTitleView(context: Context, index: Int): BadgePagerTitleView {
                val badgePagerTitleView = BadgePagerTitleView(context)
                val colorTransitionPagerTitleView = ColorTransitionPagerTitleView(context)
                val normalColor = ContextCompat.getColor(this@RelativeListActivity, R.color.text_third_color)
                colorTransitionPagerTitleView.normalColor = normalColor
                colorTransitionPagerTitleView.selectedColor = ContextCompat.getColor(this@RelativeListActivity, R.color.text_first_color)
                colorTransitionPagerTitleView.text = tabTitles[index]
                colorTransitionPagerTitleView.setOnClickListener(AppealClickListener(index, 5, this@RelativeListActivity))
                badgePagerTitleView.innerPagerTitleView = colorTransitionPagerTitleView
                return badgePagerTitleView
            }
        }
        binding.magicTabLayout.navigator = commonNavigator
        val magicTabLayout: MagicIndicator = binding.magicTabLayout
        // This second page-change listener is added alongside the one above, so page changes reach
        // both the add-button logic and the tab bar.
        binding.relativeViewPager.addOnPageChangeListener(ViewPagerIndicatorListener(magicTabLayout))

        // setViewClick below matches this button and starts AddRelativeAccountActivity.
        debounceClick(1, binding.addRelativeAccountIv)
    }

    override fun isAdoptSelect(): Boolean {
        return true
    }

    override fun setViewClick(view: View?) {
        when (view) {
            binding.addRelativeAccountIv -> {
                val intent = Intent().apply {
                    setClass(this@RelativeListActivity, AddRelativeAccountActivity::class.java)
                }
                startActivity(intent)
            }
        }
    }

    override fun setPresenter(presenter: Any) {}

    /**
     * Only marks the first tab for reload; the list is reloaded in onResume, which runs after a
     * new intent is delivered.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        pendingTab = 0
    }

    /**
     * Reloads at most one tab, chosen by pendingTab, then resets it to -1 so later resumes do
     * nothing. Example: after onNewIntent sets 0, this calls loadBoundList on myPayFragment's
     * presenter once; with -1 neither branch runs. If that presenter is still null, the ?. call
     * skips the load.
     */
    override fun onResume() {
        super.onResume()
        when (pendingTab) {
            0 -> myPayFragment.presenter?.loadBoundList()
            1 -> otherPayFragment.presenter?.loadBoundList()
        }
        pendingTab = -1
    }

    companion object {
        /**
         * Lives in the companion object, so it is shared by every instance of this activity and
         * can be set from outside; -1 means no reload, 0 and 1 name a tab.
         */
        var pendingTab: Int = -1
    }

}
