/*
 * Shows a bike's repair records as three swipeable tabs (待受理, 受理中 and 已完成), each backed by its own
 * RepairListFragment. A caller opens it through launcher.start with a 1-based starting tab and a
 * bike id. onInitView reads those extras and gives each fragment a "type" argument (1, 2 or 3, in
 * tab order) plus the bike id. It then hands the fragments to a CardPagerAdapter and builds a
 * MagicIndicator CommonNavigator tab strip from tabTitles. ViewPagerHelper keeps the strip and the
 * pager in step, and the starting page is selected last.
 */
package com.dalribex.mebike.feature.person_company.repair_list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.dalribex.mebike.R
import com.dalribex.mebike.base.BaseActivity
import com.dalribex.mebike.feature.adapter.CardPagerAdapter
import com.dalribex.mebike.util.ResourceUtil
import kotlinx.android.synthetic.main.activity_tablelayout_viewpager.*
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView

class RepairListActivity : BaseActivity() {
    //标签标题
    val tabTitles = arrayListOf("待受理", "受理中", "已完成")

    //页面
    private var goPage = 1

    //车辆id
    private var bikeId = 0

    //fragment 列表
    private val fragments = ArrayList<Fragment>()

    //待受理 fragment
    private var waitingFragment = RepairListFragment()

    //受理中 fragment
    private var processingFragment = RepairListFragment()

    //已完成 fragment
    private var completedFragment = RepairListFragment()

    override fun getLayoutResId(): Int {
        return R.layout.activity_tablelayout_viewpager
    }

    override fun getTitleString(): String {
        return getString(R.string.text_emergency_rescue)
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        // Missing extras, or extras stored as null, fall back to the defaults 1 and 0.
        intent?.let {
            goPage = it.getIntExtra("goPage", 1)
            bikeId = it.getIntExtra("bikeId", 0)
        }
        //待受理
        val waitingBundle = Bundle()
        // "type" tells the fragment which status list to show, and 1, 2 and 3 line up with pager
        // positions 0, 1 and 2.
        waitingBundle.putInt("type", 1)
        waitingBundle.putInt("bikeId", bikeId)
        waitingFragment.arguments = waitingBundle
        //受理中
        val processingBundle = Bundle()
        processingBundle.putInt("type", 2)
        processingBundle.putInt("bikeId", bikeId)
        processingFragment.arguments = processingBundle
        //已完成
        val completedBundle = Bundle()
        completedBundle.putInt("type", 3)
        completedBundle.putInt("bikeId", bikeId)
        completedFragment.arguments = completedBundle

        fragments.add(waitingFragment)
        fragments.add(processingFragment)
        fragments.add(completedFragment)

        // The arguments are set above, before the fragments reach the adapter, so each fragment
        // already has its type and bike id when it is first created.
        val adapter = CardPagerAdapter(supportFragmentManager, fragments)
        fragmentViewPager.adapter = adapter
        val commonNavigator = CommonNavigator(this)
        // Adjust mode spreads the tabs evenly across the strip's width.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tabTitles.size
            }

            // Each tab is a badge wrapper around a title that shifts between the normal and
            // selected colours. Tapping a tab moves the pager to the same index, and the binding
            // below then updates the indicator.
            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val badgePagerTitleView = BadgePagerTitleView(context);
                val simplePagerTitleView = ColorTransitionPagerTitleView(context);
                simplePagerTitleView.normalColor = ContextCompat.getColor(this@RepairListActivity,R.color.text_third_color)
                simplePagerTitleView.selectedColor = ContextCompat.getColor(this@RepairListActivity,R.color.text_first_color)
                simplePagerTitleView.text = tabTitles[index];
                simplePagerTitleView.setOnClickListener { fragmentViewPager.currentItem = index }
                badgePagerTitleView.innerPagerTitleView = simplePagerTitleView
                return badgePagerTitleView
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.setColors(ContextCompat.getColor(this@RepairListActivity,R.color.main_color))
                // MODE_EXACTLY draws the underline at the fixed lineWidth, 30dp converted to
                // pixels, instead of matching the tab or text width.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineWidth = ResourceUtil.dp2px(this@RepairListActivity, 30f)
                return indicator
            }
        }
        fragmentMagicTabLayout.navigator = commonNavigator
        // Lets the pager's scroll and page events drive the strip's selection and indicator.
        ViewPagerHelper.bind(fragmentMagicTabLayout, fragmentViewPager)
        // Converts the 1-based goPage to a pager index; for example, goPage 3 gives index 2, the
        // 已完成 tab.
        fragmentViewPager.currentItem = goPage - 1
    }


    override fun setViewClick(v: View?) {
        super.setViewClick(v)
    }

    override fun isToolbarEnabled(): Boolean = true

    companion object launcher {
        /**
         * The nullable arguments go into the extras as given, and onInitView falls back to its
         * defaults when they are null.
         */
        fun start(context: Context, goPageI: Int?, bikeIdI: Int?) {
            val starter = Intent(context, RepairListActivity::class.java)
            starter.putExtra("goPage", goPageI)
            starter.putExtra("bikeId", bikeIdI)
            context.startActivity(starter)
        }
    }
}
