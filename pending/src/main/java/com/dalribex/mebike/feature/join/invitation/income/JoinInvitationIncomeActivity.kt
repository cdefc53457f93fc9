/*
 * Shows invitation rewards on two pages, direct and indirect, in a ViewPager, with two buttons
 * working as tabs. onInitView gives each IncomeFragment a "type" argument of 1 or 2 and passes
 * both fragments to CardPagerAdapter. It then wires the page listener and the button clicks.
 * Buttons and pages stay in step both ways: a tap moves the pager, and each page change restyles
 * the buttons.
 */
package com.dalribex.mebike.feature.join.invitation.income

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.dalribex.mebike.R
import com.dalribex.mebike.base.BaseActivity
import com.dalribex.mebike.feature.common.CardPagerAdapter
import kotlinx.android.synthetic.main.activity_join_invivation.*

class JoinInvitationIncomeActivity : BaseActivity(), View.OnClickListener {

    // Both pages are the same fragment class; only the "type" argument set in onInitView tells
    // them apart.
    private var directFragment: IncomeFragment? = IncomeFragment.newInstance()
    private var indirectFragment: IncomeFragment? = IncomeFragment.newInstance()
    // A fragment's index in this list is its pager position, 0 for direct and 1 for indirect, and
    // both onPageSelected and onClick rely on that order.
    private val fragments: ArrayList<Fragment?> = ArrayList<Fragment?>()

    companion object Launcher {

        @JvmStatic
        fun start(context: Context) {
            val intent = Intent()
            intent.setClass(context, JoinInvitationIncomeActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        setTitleText("邀请奖励")
        setToolbarBackgroundColor(R.color.title_background_color)

        directButton.text = "直接邀请奖励"
        indirectButton.text = "间接邀请奖励"

        val directBundle = Bundle()
        // The arguments are attached before the fragments reach the adapter, so each page already
        // holds its type when it is created.
        directBundle.putInt("type", 1)
        directFragment?.arguments = directBundle
        val inDirectBundle = Bundle()
        inDirectBundle.putInt("type", 2)
        indirectFragment?.arguments = inDirectBundle
        fragments.add(directFragment)
        fragments.add(indirectFragment)
        val mPagerAdapter = CardPagerAdapter(supportFragmentManager, fragments)
        viewPager.adapter = mPagerAdapter
        viewPager.addOnPageChangeListener(object : androidx.viewpager.widget.ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Only positions 0 and 1 exist, so any other value changes nothing; the selected
            // button gets round_maincolor and the other gets transparent.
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

                    else -> {

                    }
                }
            }

        })

        directButton.setOnClickListener(this)
        indirectButton.setOnClickListener(this)
    }

    // Setting currentItem to a different page makes ViewPager fire onPageSelected, which restyles
    // the buttons, so this path needs no styling of its own.
    override fun onClick(v: View?) {
        if (v == directButton) {
            viewPager.currentItem = 0
        } else if (v == indirectButton) {
            viewPager.currentItem = 1
        }
    }

    override fun isToolbarEnabled(): Boolean {
        return true
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_join_invivation
    }
}
