/*
 * Runs a three-page swipeable introduction in a ViewPager2 fed by GuideAdapter. A page-change
 * callback swaps the bottom controls: the first two pages show a two-dot position indicator, and
 * the last page hides the dots and shows the confirm button. Back presses are swallowed, so the
 * confirm button is the only way out.
 */
package com.dalribex.mebikeapp.feature.appstart.guide

import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.dalribex.appointment.ui.order.MultiActionClickListener
import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.databinding.ActivityGuideBinding
import com.mmuu.travel.client.R

class GuideActivity : BaseActivity()
{

    override fun getLayoutResId(): Int = R.layout.activity_guide
    /**
     * Set in initData before the page callback is registered; reading it before initData runs
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: ActivityGuideBinding

    // Back navigation is disabled on the guide screen
    override fun onBackPressed()
    {
        
    }

    override fun initData(bundle: Bundle?) {
        // bind() attaches to the views already present in the layout from getLayoutResId rather
        // than inflating a second copy.
        mBinding = ActivityGuideBinding.bind(findViewById(R.id.parentView));
        val guideAdapter = GuideAdapter(this)
        mBinding.vpGuide.setAdapter(guideAdapter)
        mBinding.vpGuide.registerOnPageChangeCallback(object :ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int)
            {
                super.onPageSelected(position);
                // The positions assume the adapter's three pages; any other index matches no
                // branch and leaves the controls as they were.
                when(position)
                {
                    0,1->{
                        mBinding.confirmButton.setVisibility(View.GONE);
                        mBinding.dotLayout.setVisibility(View.VISIBLE);
                        // Example: swiping to page 1 gives the first dot the line colour and the
                        // second dot the main colour, so the highlighted dot marks the current
                        // page.
                        when(position)
                        {
                            0->{
                                mBinding.firstDot.setBackgroundResource(R.drawable.round_maincolor);
                                mBinding.secondDot.setBackgroundResource(R.drawable.round_line_color);
                            }
                            1->{
                                mBinding.firstDot.setBackgroundResource(R.drawable.round_line_color);
                                mBinding.secondDot.setBackgroundResource(R.drawable.round_maincolor);
                            }
                        }
                    }
                    // The last page replaces the indicator with the confirm button.
                    2->{
                        mBinding.confirmButton.setVisibility(View.VISIBLE);
                        mBinding.dotLayout.setVisibility(View.GONE);
                    }
                    
                }
            }

        })

        // The confirm click is handed to MultiActionClickListener with this activity and the code
        // 6.
        mBinding.confirmButton.setOnClickListener(MultiActionClickListener(this, 6))
    }
}
