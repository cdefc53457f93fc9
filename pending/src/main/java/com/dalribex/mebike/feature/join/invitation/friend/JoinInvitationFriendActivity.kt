/*
 * Shows the user's direct and indirect invitations as two pages of InvitationFriendFragment in a
 * ViewPager. The two pages differ only in the "type" argument, 1 or 2. Two buttons act as tabs:
 * tapping one sets the pager's current item, and the page-change listener moves the highlight. The
 * highlight therefore follows both swipes and taps. The toolbar's right button opens the
 * invitation reward screen.
 */
package com.dalribex.mebike.feature.join.invitation.friend

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.dalribex.mebike.R
import com.dalribex.mebike.base.BaseActivity
import com.dalribex.mebike.feature.adapter.CardPagerAdapter
import com.dalribex.mebike.feature.join.invitation.income.JoinInvitationIncomeActivity
import kotlinx.android.synthetic.main.activity_join_invivation.*

/**
 *    加盟我的邀请、我的好友页面
 */

class JoinInvitationFriendActivity : BaseActivity(), View.OnClickListener {

    // Both instances come from the same factory. Only the "type" argument set in onInitView tells
    // them apart.
    private var directFragment: InvitationFriendFragment? = InvitationFriendFragment.newInstance()
    private var indirectFragment: InvitationFriendFragment? = InvitationFriendFragment.newInstance()
    // The order is the page index: 0 is direct and 1 is indirect. onPageSelected and onClick rely
    // on these positions.
    private val fragments: ArrayList<Fragment?> = ArrayList()

    override fun getLayoutResId(): Int = R.layout.activity_join_invivation

    override fun onInitView(savedInstanceState: Bundle?) {

        setTitleText("我的邀请")
        setToolbarBackgroundColor(R.color.title_background_color)

        directButton.text = "直接邀请好友"
        indirectButton.text = "间接邀请好友"

        // The arguments are set before the fragments are handed to the pager adapter.
        val directBundle = Bundle()
        directBundle.putInt("type", 1)
        directFragment?.arguments = directBundle

        val indirectBundle = Bundle()
        indirectBundle.putInt("type", 2)
        indirectFragment?.arguments = indirectBundle

        fragments.add(directFragment)
        fragments.add(indirectFragment)


        val pagerAdapter = CardPagerAdapter(supportFragmentManager, fragments)
        viewPager.adapter = pagerAdapter

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(i: Int, v: Float, i1: Int) {}
            override fun onPageScrollStateChanged(i: Int) {}

            // The round highlight goes to the selected page's button, and the other button is set
            // to transparent.
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        directButton.setBackgroundResource(R.drawable.round_maincolor)
                        indirectButton.setBackgroundResource(R.drawable.transparent)
                    }
                    1 -> {
                        indirectButton.setBackgroundResource(R.drawable.round_maincolor)
                        directButton.setBackgroundResource(R.drawable.transparent)
                    }
                }
            }
        })

        directButton.setOnClickListener(this)
        indirectButton.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // A tap only changes the pager item. The pager then calls onPageSelected when the page
        // actually changes, so the highlight logic lives in one place.
        if (v == directButton) {
            viewPager.currentItem = 0
        } else if (v == indirectButton) {
            viewPager.currentItem = 1
        }
    }

    override fun getRightButtonString(): String = "邀请奖励"

    override fun isToolbarEnabled(): Boolean = true

    // The base handling runs first, then the reward screen opens.
    override fun setRightButtonClickListener(v: View?) {
        super.setRightButtonClickListener(v)
        startActivity(Intent(this@JoinInvitationFriendActivity, JoinInvitationIncomeActivity::class.java))
    }

    companion object {
        @JvmStatic
        fun launch(context: Context) {
            // Opens this screen with no extras, so it always starts on the direct page at index 0.
            val intent = Intent(context, JoinInvitationFriendActivity::class.java)
            context.startActivity(intent)
        }
    }
}
