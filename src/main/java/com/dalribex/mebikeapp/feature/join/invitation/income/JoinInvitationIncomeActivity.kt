/*
 * Hosts two reward lists in a ViewPager, with page 0 for direct and page 1 for indirect
 * invitations, and a pair of buttons above them. Tapping a button sets the pager's current page.
 * The page-change listener then moves the highlighted background to the matching button, so swipes
 * and taps both keep the buttons in step. Each fragment learns its invitation type from its own
 * argument bundle, set before the pager adapter is attached.
 */
package com.dalribex.mebikeapp.feature.join.invitation.income

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.databinding.ActivityJoinInvivationBinding
import com.dalribex.mebikeapp.feature.adapter.FragmentPagerAdapter
import com.mmuu.travel.client.R

/**
 *
 * 邀请奖励详情
 */
class JoinInvitationIncomeActivity : BaseActivity(), View.OnClickListener {
    private val START_PAGE = 0
    private lateinit var binding: ActivityJoinInvivationBinding
    private val directFragment: InvitationIncomeFragment = InvitationIncomeFragment()
    private val indirectFragment: InvitationIncomeFragment = InvitationIncomeFragment()
    private val fragments: ArrayList<Fragment> = ArrayList()
    override fun initData(savedInstanceState: Bundle?) {
        binding = ActivityJoinInvivationBinding.bind(findViewById(R.id.parentView))
        titleText = "邀请奖励"
        setToolbarColor(R.color.title_background_color)
        binding.directButton.setText("直接邀请奖励")
        binding.indirectButton.setText("间接邀请奖励")
        var bundle = Bundle()
        bundle.putInt("type", START_PAGE + 1)
        directFragment.arguments = bundle
        // A fresh Bundle is needed here, because reusing the first one would overwrite its type
        // with 2 and both fragments would share it.
        bundle = Bundle()
        bundle.putInt("type", START_PAGE + 2)
        indirectFragment.arguments = bundle
        // The order of adds fixes the page index (direct is page 0, indirect is page 1), which the
        // when branches and onClick rely on.
        fragments.add(directFragment)
        fragments.add(indirectFragment)
        val pagerAdapter = FragmentPagerAdapter(supportFragmentManager, fragments)
        binding.viewPager.adapter = pagerAdapter
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
            // For example, moving to page 1 gives the indirect button round_maincolor and sets the
            // direct button to transparent.
            override fun onPageSelected(position: Int) {
                when (position) {
                    START_PAGE + 0  -> {
                        binding.directButton.setBackgroundResource(R.drawable.round_maincolor)
                        binding.indirectButton.setBackgroundResource(R.drawable.transparent)
                    }
                    START_PAGE + 1  -> {
                        binding.indirectButton.setBackgroundResource(R.drawable.round_maincolor)
                        binding.directButton.setBackgroundResource(R.drawable.transparent)
                    }
                }
            }
        })
        binding.directButton.setOnClickListener(this)
        binding.indirectButton.setOnClickListener(this)
    }

    override fun isAdoptSelect(): Boolean {
        return true
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_join_invivation
    }

    /**
     * Clicks from any view other than the two buttons are ignored.
     */
    override fun onClick(v: View?) {
        if (v !== binding.directButton) {
            if (v !== binding.indirectButton) return
            binding.viewPager.currentItem = START_PAGE + 1
        } else {
            binding.viewPager.currentItem = START_PAGE + 0
        }
    }
}
