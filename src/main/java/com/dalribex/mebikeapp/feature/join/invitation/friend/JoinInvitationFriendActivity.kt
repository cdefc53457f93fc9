/*
 * Hosts two InvitationFriendFragment pages in a ViewPager, one for each invitation type, with two
 * buttons acting as tabs. The buttons set the pager's current item. The page-change listener then
 * moves the highlighted background to the button of the selected page, so tapping and swiping
 * leave the same visual state. A right toolbar button leads to JoinInvitationIncomeActivity.
 */
package com.dalribex.mebikeapp.feature.join.invitation.friend

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.databinding.ActivityJoinInvivationBinding
import com.dalribex.mebikeapp.feature.adapter.FragmentPagerAdapter
import com.dalribex.mebikeapp.feature.join.invitation.income.JoinInvitationIncomeActivity
import com.mmuu.travel.client.R

class JoinInvitationFriendActivity : BaseActivity(), View.OnClickListener {
    /**
     * onClick and the page listener both read this binding, and both are attached only after
     * initData has set it.
     */
    private lateinit var mBinding: ActivityJoinInvivationBinding
    /**
     * Both fragments are created along with the activity and differ only in the arguments set in
     * initData.
     */
    private val directFragment = InvitationFriendFragment()
    private val indirectFragment = InvitationFriendFragment()
    private val fragments = ArrayList<Fragment>()

    override fun initData(savedInstanceState: Bundle?) {
        mBinding = ActivityJoinInvivationBinding.bind(findViewById(R.id.parentView))
        setTitleText("我的邀请")
        setToolbarColor(R.color.title_background_color)
        mBinding.directButton.text = "直接邀请好友"
        mBinding.indirectButton.text = "间接邀请好友"
        // type 1 lists direct invitations, type 2 indirect ones
        var bundle = Bundle()
        bundle.putInt("type", 1)
        directFragment.arguments = bundle
        bundle = bundleOf("type" to 2)
        indirectFragment.arguments = bundle
        // The order of this list defines the page positions: index 0 is the direct page and index
        // 1 is the indirect one. onPageSelected and onClick use the same positions.
        fragments.add(directFragment)
        fragments.add(indirectFragment)
        val adapter = FragmentPagerAdapter(supportFragmentManager, fragments)
        mBinding.viewPager.adapter = adapter
        mBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Only the backgrounds swap here, since both buttons get the same text color on either
            // page. The listener is added after the adapter and reacts to page changes, so the
            // first page's initial look comes from the layout.
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        mBinding.directButton.setBackgroundResource(R.drawable.round_maincolor)
                        mBinding.indirectButton.setBackgroundResource(R.drawable.transparent)
                        mBinding.directButton.setTextColor(
                            ContextCompat.getColor(
                                this@JoinInvitationFriendActivity,
                                R.color.text_first_color
                            )
                        )
                        mBinding.indirectButton.setTextColor(
                            ContextCompat.getColor(
                                this@JoinInvitationFriendActivity,
                                R.color.text_first_color
                            )
                        )
                    }
                    1 -> {
                        mBinding.indirectButton.setBackgroundResource(R.drawable.round_maincolor)
                        mBinding.directButton.setBackgroundResource(R.drawable.transparent)
                        mBinding.indirectButton.setTextColor(
                            ContextCompat.getColor(
                                this@JoinInvitationFriendActivity,
                                R.color.text_first_color
                            )
                        )
                        mBinding.directButton.setTextColor(
                            ContextCompat.getColor(
                                this@JoinInvitationFriendActivity,
                                R.color.text_first_color
                            )
                        )
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        mBinding.directButton.setOnClickListener(this)
        mBinding.indirectButton.setOnClickListener(this)
    }

    override fun isAdoptSelect(): Boolean = true

    override fun getLayoutResId(): Int = R.layout.activity_join_invivation

    override fun getRightButtonText(): String = "邀请奖励"

    override fun onClick(v: View?) {
        // Clicks go through the pager instead of restyling the buttons directly, because changing
        // currentItem triggers onPageSelected, which updates the highlight. Tapping the button of
        // the page already shown changes nothing.
        when (v) {
            mBinding.directButton -> {
                mBinding.viewPager.currentItem = 0
            }
            mBinding.indirectButton -> {
                mBinding.viewPager.currentItem = 1
            }
        }
    }

    /**
     * After the base handling runs, this override starts JoinInvitationIncomeActivity on every
     * call. The view argument is only forwarded to super.
     */
    override fun setRightButtonClickListener(rightButtonClickListener: View?) {
        super.setRightButtonClickListener(rightButtonClickListener)
        var intent = Intent(this, JoinInvitationIncomeActivity::class.java)
        startActivity(intent)
    }
}
