/*
 * Shows the relative accounts screen as two tabs, each a RelativeListSubFragment whose "type"
 * argument (0 or 1) matches its tab index, held in a ViewPager and tied to a MagicIndicator tab
 * bar. The companion's PENDING_PAGE is a static slot that every instance shares. setPendingPage or
 * onNewIntent writes a page index into it, and the next onResume refreshes that page's fragment
 * and resets the slot to -1. The add-account icon is visible only while the first tab is selected,
 * and tapping it opens AddRelativeAccountActivity.
 */
package com.dalribex.mebike.feature.usercenter.relative.relative_list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.dalribex.mebike.R
import com.dalribex.mebike.base.BaseActivity
import com.dalribex.mebike.feature.adapter.CardPagerAdapter
import com.dalribex.mebike.feature.usercenter.relative.addaccount_inputcode.AddRelativeAccountActivity
import com.dalribex.mebike.feature.usercenter.relative.relative_list.fragment.RelativeListSubFragment
import kotlinx.android.synthetic.main.activity_relative_list.*
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView

/**
 * 亲友账号列表
 */
class RelativeListActivity : BaseActivity(), RelativeListContract.View {
    companion object Launcher {
        /**
         * -1 means no refresh is pending, and 0 and 1 are the tab indexes that onResume checks.
         */
        private var PENDING_PAGE = -1

        fun start(context: Context) {
            val intent = Intent(context, RelativeListActivity::class.java)
            context.startActivity(intent)
        }
        /**
         * Lets other code queue a refresh of tab p before this activity resumes. onResume ignores
         * any value other than 0 and 1 and then clears it.
         */
        fun setPendingPage(p: Int) {
            PENDING_PAGE = p
        }
    }

    private var presenter: MapController? = null
    val titles = arrayListOf("我替对方付款", "对方替我付款")
    private val fragments = ArrayList<Fragment>()
    /**
     * Created with the activity so onResume can call refreshList on them. They receive their
     * "type" arguments only in onInitView.
     */
    private var fragment = RelativeListSubFragment()
    private var fragment2 = RelativeListSubFragment()


    override val titleString: String
        get() = "亲友账号"

    override val layoutResId: Int
        get() = R.layout.activity_relative_list

    override fun isToolbarEnabled(): Boolean {
        return true
    }

    override fun setPresenter(presenter: RelativeListContract.Presenter?) {}


    /**
     * onNewIntent runs before onResume, so this overwrites any page set through setPendingPage. A
     * pending 1 becomes 0, and only the first tab reloads.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        PENDING_PAGE = 0  // 回到页面时刷新“我替对方付款”的列表
    }

    override fun onResume() {
        super.onResume()
        // Consumes the pending page by refreshing that fragment once, then resets the slot so an
        // ordinary resume does not reload again.
        when (PENDING_PAGE) {
            0 -> fragment.refreshList()
            1 -> fragment2.refreshList()
            else -> {}
        }
        PENDING_PAGE = -1
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        presenter = MapController(this, this)

        //亲友账号列表第一个
        val bundle = Bundle()
        bundle.putInt("type", 0)
        fragment.arguments = bundle
        val bundle2 = Bundle()
        bundle2.putInt("type", 1)
        fragment2.arguments = bundle2

        fragments.add(fragment)
        fragments.add(fragment2)
        val adapter: CardPagerAdapter = CardPagerAdapter(supportFragmentManager, fragments)
        relativeViewPager?.adapter = adapter
        // ViewPager does not call onPageSelected for the initial page, so the icon's starting
        // visibility comes from the layout. After that it is visible on page 0 and gone on every
        // other page.
        relativeViewPager!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(position: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        addRelativeAccountIv?.visibility = View.VISIBLE
                    }
                    1 -> {
                        addRelativeAccountIv?.visibility = View.GONE
                    }
                    else -> {
                        addRelativeAccountIv?.visibility = View.GONE
                    }
                }
            }
        })
        //指示器
        val commonNavigator = CommonNavigator(this)
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {

            override fun getCount(): Int {
                return titles.size
            }

            // Wraps each colored title in a BadgePagerTitleView. Tapping a title moves the pager
            // to that index, and the color moves between the third and first text colors as pages
            // change.
            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val badgePagerTitleView = BadgePagerTitleView(context)
                val simplePagerTitleView = ColorTransitionPagerTitleView(context)
                simplePagerTitleView.normalColor = ContextCompat.getColor(this@RelativeListActivity, R.color.text_third_color)
                simplePagerTitleView.selectedColor = ContextCompat.getColor(this@RelativeListActivity, R.color.text_first_color)
                simplePagerTitleView.text = titles[index]
                simplePagerTitleView.setOnClickListener { relativeViewPager?.setCurrentItem(index) }
                badgePagerTitleView.innerPagerTitleView = simplePagerTitleView
                return badgePagerTitleView
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.setColors(ContextCompat.getColor(this@RelativeListActivity, R.color.main_color))
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY)
                indicator.setLineWidth(0f)
                return indicator
            }
        }
        magicTabLayout?.navigator = commonNavigator
        // Links the tab bar to the pager's scroll and selection events, so swiping moves the
        // indicator line.
        ViewPagerHelper.bind(magicTabLayout, relativeViewPager)

        setRightButtonClick(addRelativeAccountIv, 1)
    }


    override fun setViewClick(v: View?) {
        super.setViewClick(v)
        // Only the add-account icon is handled here. Other views fall through after
        // super.setViewClick has seen the click.
        when (v) {
            addRelativeAccountIv -> {
                AddRelativeAccountActivity.start(this)
            }
            else -> {
            }
        }
    }
}
