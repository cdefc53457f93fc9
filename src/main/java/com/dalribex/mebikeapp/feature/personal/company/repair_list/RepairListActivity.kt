/*
 * Shows a rescue list split into three status tabs, each a RepairListFragment that receives its
 * status type (1, 2 or 3) and the bike id as arguments. initData reads goPage and bikeId from the
 * intent and builds the fragments in the same order as statusTitles. It installs them in the
 * ViewPager and builds a MagicIndicator title bar whose tab count comes from statusTitles.
 * RepairListLauncher passes both extras. goPage is one-based, so the pager opens at goPage - 1.
 */
package com.dalribex.mebikeapp.feature.personal.company.repair_list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import app.dispatch.BundleUtils
import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.feature.adapter.FragmentPagerAdapter
import com.mmuu.travel.client.R
import compat.ColorCompat
import indicator.ViewPagerIndicatorListener
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView
import teasing.ClickHandler

class RepairListActivity : BaseActivity() {

    /**
     * Order and length must match fragments: index 0 pairs with type 1, index 1 with type 2 and
     * index 2 with type 3, and the navigator takes its count from this list's size.
     */
    private val statusTitles =
        arrayListOf("待受理", "受理中", "已完成")

    companion object {
        const val defaultIndex: Int = 0
    }

    /**
     * Filled once in initData and handed to the pager adapter, so the order of the add calls fixes
     * the page order.
     */
    private val fragments = ArrayList<Fragment>()
    private val pendingFragment = RepairListFragment()
    private val processingFragment = RepairListFragment()
    private val finishedFragment = RepairListFragment()

    lateinit var viewPager: ViewPager
    private lateinit var magicIndicator: MagicIndicator

    /**
     * One-based tab number; the default of 1 opens the first tab.
     */
    private var goPage = 1
    private var bikeId = 0

    override fun initData(savedInstanceState: Bundle?) {
        viewPager = findViewById(R.id.fragmentViewPager)
        magicIndicator = findViewById(R.id.fragmentMagicTabLayout)

        intent?.let {
            goPage = it.getIntExtra("goPage", 1)
            bikeId = it.getIntExtra("bikeId", 0)
        }

        // The bundle from BundleUtils.intBundle also gets bikeId, so all three fragments receive
        // the same two keys and differ only in type.
        pendingFragment.arguments = BundleUtils.intBundle("type", 1).apply {
            putInt("bikeId", bikeId)
        }

        processingFragment.arguments = Bundle().apply {
            putInt("type", 2)
            putInt("bikeId", bikeId)
        }

        finishedFragment.arguments = Bundle().apply {
            putInt("type", 3)
            putInt("bikeId", bikeId)
        }

        fragments.add(pendingFragment)
        fragments.add(processingFragment)
        fragments.add(finishedFragment)

        viewPager.adapter = FragmentPagerAdapter(supportFragmentManager, fragments)

        val commonNavigator = CommonNavigator(this)
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return statusTitles.size
            }

            // Each title is a colour-transition view wrapped in a badge container. Its text is
            // statusTitles[index], and its click listener is a ClickHandler built with that index.
            override fun getTitleView(context: Context, index: Int): BadgePagerTitleView {

                val badgePagerTitleView = BadgePagerTitleView(context)

                val simplePagerTitleView = ColorTransitionPagerTitleView(context)

                simplePagerTitleView.normalColor =
                    ColorCompat.getColor(
                        this@RepairListActivity,
                        R.color.text_third_color
                    )
                simplePagerTitleView.selectedColor =
                    ColorCompat.getColor(
                        this@RepairListActivity,
                        R.color.text_first_color
                    )

                simplePagerTitleView.text = statusTitles[index]

                simplePagerTitleView.setOnClickListener(ClickHandler(index, 2, this@RepairListActivity))
                badgePagerTitleView.innerPagerTitleView = simplePagerTitleView

                return badgePagerTitleView

            }

            override fun getIndicator(context: Context): LinePagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.setColors(ColorCompat.getColor(this@RepairListActivity, R.color.main_color))
                // Exact mode draws a line of fixed lineWidth, computed below as 30dp rounded to
                // whole pixels. At density 3.0, 30 * 3.0 + 0.5 = 90.5, which truncates to 90. At
                // density 1.5 the sum is 45.5, which truncates to 45.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                // 30dp 转换为像素
                indicator.lineWidth =
                    (30f * this@RepairListActivity.resources.displayMetrics.density + 0.5f).toInt().toFloat()
                return indicator
            }
        }
        magicIndicator.navigator = commonNavigator
        viewPager.addOnPageChangeListener(ViewPagerIndicatorListener(magicIndicator))

        // Example: goPage 3 selects index 2, the tab whose fragment has type 3.
        viewPager.currentItem = goPage - 1
    }

    override fun isAdoptSelect(): Boolean {
        return true
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_tablelayout_viewpager
    }

    override fun getTitleText(): String {
        return getString(R.string.text_emergency_rescue)
    }

    object RepairListLauncher {

        /**
         * The nullable arguments are stored as boxed extras. A null value makes getIntExtra return
         * its default, so initData falls back to goPage 1 and bikeId 0.
         */
        fun start(
           context: FragmentActivity,
            goPage: Int?,
            bikeId: Int?
        ) {
            context.startActivity(Intent(context, RepairListActivity::class.java).apply {
                putExtra("goPage", goPage)
                putExtra("bikeId", bikeId)
            })
        }
    }
}
