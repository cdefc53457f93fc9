/*
 * Switches between the tab fragments of the people-go home by hiding one and showing or adding the
 * other in homeTabContainer, through the child fragment manager. The tab fragments and titles are
 * created once per fragment instance and reused whenever the view is rebuilt. currentIndex records
 * which one is shown, so repeated selections do nothing.
 */
package com.dalribex.mebikeapp.feature.peoplego.main.home

import android.view.View
import androidx.fragment.app.Fragment
import com.dalribex.energy.ui.mall.bike.carowner.home.CarOwnerFragment
import com.dalribex.mebikeapp.base.BaseFragmentNew
import com.dalribex.mebikeapp.databinding.FragmentPeopleGoHomeBinding
import com.dalribex.mebikeapp.feature.peoplego.main.home.share.PeopleGoHomeShareFragment
import com.mmuu.travel.client.R

/**
 * 首页 of the people-go main screen: a tab bar over the shared-bike tab and the car-owner tab;
 * the tab bar picture shows which one is chosen.
 */
class PeopleGoHomeFragment : BaseFragmentNew() {

    /**
     * Set to null in onDestroyView so the fragment does not hold on to a destroyed view's binding.
     */
    var binding: FragmentPeopleGoHomeBinding? = null

    /** Titles of the tabs, in tab order. */
    val tabList = ArrayList<String>()
    private val tabFragments = ArrayList<Fragment>()
    /**
     * -1 means no tab is shown yet, so the first selectTab(0) is not skipped as a repeat.
     */
    private var currentIndex = -1

    override fun getLayoutResId(): Int = R.layout.fragment_people_go_home

    override fun initData() {
        binding = FragmentPeopleGoHomeBinding.bind(rootView.findViewById(R.id.parentView))
        val binding = binding!!
        // When initData runs again for a new view, the same fragments and titles are reused and
        // not added twice.
        if (tabFragments.isEmpty()) {
            tabList.add(getString(R.string.people_go_home_tab_share))
            tabFragments.add(PeopleGoHomeShareFragment())
            tabList.add(getString(R.string.car_owner))
            tabFragments.add(CarOwnerFragment())
        }
        // Two tabs are always set up above, so indexes 0 and 1 exist.
        binding.tvTabLeft.text = tabList[0]
        binding.tvTabRight.text = tabList[1]
        binding.tvTabLeft.setOnClickListener {
            binding.ivTabBar.setImageResource(R.mipmap.people_go_main_tar_bar_left_two)
            selectTab(0)
        }
        binding.tvTabRight.setOnClickListener(HomeTabBarClickListener(binding.tvTabRight, this))
        // Shown only with more than two titles; with the two set up above it stays hidden.
        binding.tvTabRightThree.visibility = if (tabList.size > 2) View.VISIBLE else View.GONE
        binding.tvTabRightThree.setOnClickListener(HomeTabBarRightThreeClickListener(binding.tvTabRightThree, this))
        // The initial state matches a tap on the left tab: left-tab bar picture and tab 0.
        binding.ivTabBar.setImageResource(R.mipmap.people_go_main_tar_bar_left_two)
        selectTab(0)
    }

    /** Shows tab [index]; the tabs keep their state while hidden. */
    fun selectTab(index: Int) {
        // An index out of range, or the one already shown, does nothing, so repeated taps start no
        // transaction.
        if (index < 0 || index >= tabFragments.size || index == currentIndex) return
        val transaction = childFragmentManager.beginTransaction()
        // Hiding is skipped while nothing is shown yet, when currentIndex is -1.
        if (currentIndex in tabFragments.indices) {
            transaction.hide(tabFragments[currentIndex])
        }
        val target = tabFragments[index]
        // An added fragment is shown again rather than added, because adding the same fragment
        // twice throws.
        if (target.isAdded) {
            transaction.show(target)
        } else {
            transaction.add(R.id.homeTabContainer, target)
        }
        // commitAllowingStateLoss lets a tap after the state is saved still switch tabs, though
        // that switch is left out of the saved state.
        transaction.commitAllowingStateLoss()
        currentIndex = index
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
