/*
 * setFragments replaces the whole list and notifies the pager. createFragment returns the stored
 * instance at that position rather than building a new one.
 */
package com.velnono.common.project.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/** ViewPager2 adapter over a list of ready-made fragments. */
class FragmentAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    private val fragments = mutableListOf<Fragment>()

    /**
     * An empty list leaves the pager with no pages.
     */
    fun setFragments(list: List<Fragment>) {
        fragments.clear()
        fragments.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]
}
