/*
 * Builds, in code, a vertical column of a TabLayout over a ViewPager2 and adds it to the base
 * activity's content area. The pager's adapter sizes itself from tabTitles and gives each page its
 * own order list fragment. TabLayoutMediator then keeps tabs and pages in step, with the tab views
 * configured by the router.
 */
package com.dalribex.mebikeapp.feature.order.my

import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.callbacks.CallbackRouter
import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.feature.order.my.bike.MireBexOrderListFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * "My orders" page: one tab per entry of [tabTitles] over a pager of order lists; the tab views
 * come from app.callbacks.CallbackRouter.onConfigureTab (my_order_tab_item). The page is built
 * in code into the base content area.
 */
class MyOrderActivity : BaseActivity() {

    /** Titles of the order tabs, one per pager page. */
    val tabTitles = arrayListOf("骑行订单")

    /**
     * Returns 0 because no layout resource is inflated; initData builds the views itself.
     */
    override fun getLayoutResId(): Int = 0

    override fun isAdoptSelect(): Boolean = true

    override fun getTitleText(): String = "我的订单"

    override fun initData(savedInstanceState: Bundle?) {
        val root = LinearLayout(this)
        root.orientation = LinearLayout.VERTICAL
        val tabLayout = TabLayout(this)
        val pager = ViewPager2(this)
        root.addView(tabLayout, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        // Height 0 with weight 1 makes the pager fill all the height left below the tab bar.
        root.addView(pager, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        contentLayout.addView(root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // FragmentStateAdapter(this) binds the pages to this activity's fragment manager and
        // lifecycle.
        pager.adapter = object : FragmentStateAdapter(this) {
            // The page count follows tabTitles, so each added title adds a page; with the one
            // title there is a single page.
            override fun getItemCount(): Int = tabTitles.size

            // Every position gets a new MireBexOrderListFragment, whatever the position.
            override fun createFragment(position: Int): Fragment = MireBexOrderListFragment()
        }
        // attach() needs the pager's adapter to be set already, which is why this comes last; it
        // creates one tab per adapter page.
        TabLayoutMediator(tabLayout, pager, CallbackRouter(0, this)).attach()
    }
}
