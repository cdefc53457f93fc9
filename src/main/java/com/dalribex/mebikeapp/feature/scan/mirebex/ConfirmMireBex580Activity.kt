/*
 * Shows a two-page confirmation screen for a bike: a time-based pricing page and an exclusive
 * long-term rental page, with a tab strip that follows swipes. initData binds the layout, then
 * adds the two fragments to a pager, attaches a tab navigator and an indicator listener, and fills
 * the distance and battery text and the bike image from AppSession. A second page listener fades
 * the bike's text and enlarges and slides its image as the user swipes from the first page toward
 * the second. It also posts a delayed action through the lifecycle handler.
 */
package com.dalribex.mebikeapp.feature.scan.mirebex

import android.os.Bundle
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.dalribex.appointment.ui.order.DispatchClickListener
import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.databinding.ActivityConfirmMireBex580Binding
import com.dalribex.mebikeapp.feature.adapter.FragmentPagerAdapter
import com.dalribex.mebikeapp.feature.main.ActionRunnable
import com.mmuu.travel.client.R
import compat.ColorCompat
import app.mirebex.ui.TabTitleAdapter
import app.mirebex.ui.UnderlineDrawable
import app.image.ImageLoader
import indicator.ViewPagerIndicatorListener
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import session.AppSession
import app.util2.AppUtils

class ConfirmMireBex580Activity : BaseActivity() {

    /**
     * The image slides by (endTranslationX - startTranslationX) times the swipe offset, so the
     * slide distance is the gap between these two values.
     */
    var startTranslationX: Float = 0F // 起始图片的tanslationX
    var endTranslationX: Float = 0F // 结束图片的tanslationX
    /**
     * Title order must match the order fragments are added in initData, because tab index and page
     * index are the same number.
     */
    val tabTitles: ArrayList<String> = AppUtils.toArrayList("分时计价", "专享长租")
    private val fragments: ArrayList<Fragment> = arrayListOf()
    lateinit var mBinding: ActivityConfirmMireBex580Binding

    override fun getLayoutResId(): Int = R.layout.activity_confirm_use_bike_580

    override fun initData(savedInstanceState: Bundle?) {
        // Everything below reads mBinding, so it has to be bound first.
        mBinding = ActivityConfirmMireBex580Binding.bind(findViewById(R.id.parentView))
        // 添加碎片
        fragments.add(ShareConfirmMireBexFragment())
        // This order sets the page indices: the scroll listener's branch for position 0 assumes
        // the share page comes first.
        fragments.add(ExclusiveConfirmMireBexFragment())
        // 设置ViewPage
        val adapter = FragmentPagerAdapter(supportFragmentManager, fragments)
        mBinding.viewPager.adapter = adapter
        // 设置引导器
        val commonNavigator = CommonNavigator(this)
        // With adjust mode off, titles keep their own widths instead of splitting the bar evenly.
        commonNavigator.isAdjustMode = false // 关闭自适应模式
        commonNavigator.adapter = TabTitleAdapter(this)
        mBinding.tabLayout.navigator = commonNavigator
        // 设置间隙
        val titleContainer = commonNavigator.titleContainer
        // SHOW_DIVIDER_MIDDLE draws the divider only between titles, never before the first or
        // after the last.
        titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        titleContainer.dividerDrawable = UnderlineDrawable(this)
        // 设置ViewPagerIndicator
        mBinding.viewPager.addOnPageChangeListener(ViewPagerIndicatorListener(mBinding.tabLayout))
        // 设置触摸事件
        mBinding.backButton.setImageResource(R.mipmap.back_icon)
        mBinding.backButton.setOnClickListener(DispatchClickListener(9, this))
        // 设置车信息
        mBinding.bikeDriveDistanceTextView.text = "${AppSession.driveDistance}km"
        // The threshold is strict: a level of 29 gets the red low-power text, while 30 gets the
        // green text.
        if (AppSession.batteryLevel < 30) {
            mBinding.batteryIntroduceTextView.text = "电量低动力有所下降"
            mBinding.batteryIntroduceTextView.setTextColor(ColorCompat.getColor(this, R.color.color_E73828))
        } else {
            mBinding.batteryIntroduceTextView.setTextColor(ColorCompat.getColor(this, R.color.color_02AF8B))
            mBinding.batteryIntroduceTextView.text = "电量充沛"
        }
        ImageLoader.loadImageCropped(mBinding.bikeImageView, AppSession.bikeImageUrl)
        // The action is deferred by 500 ms and posted through the lifecycle handler.
        getLifecycleHandler().postDelayed(ActionRunnable(6, this), 500)
        // 设置滑动监听
        mBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            // positionOffset is the fraction, from 0 to 1, of the way from page `position` toward
            // the next page.
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                when (position) {
                    0 -> {
                        // For example, with an offset of 0.4 the text alpha is 0.6, the image
                        // scale is 1.15, and the image moves 0.4 of the translation gap; at 1.0
                        // the scale reaches 1.375.
                        if (positionOffset > 0) {
                            mBinding.bikeDriveDistanceTextView.alpha = 1 - positionOffset
                            mBinding.batteryIntroduceTextView.alpha = 1 - positionOffset
                            mBinding.bikeDriveTitleTextView.alpha = 1 - positionOffset
                            mBinding.bikeImageView.scaleX = 1 + 0.375f * positionOffset
                            mBinding.bikeImageView.scaleY = 1 + 0.375f * positionOffset
                            mBinding.bikeImageView.translationX = (endTranslationX - startTranslationX) * positionOffset
                        } else {
                            // An offset of 0 means the pager rests on the first page, so alpha
                            // returns to 1 and the image's scale and position are reset.
                            mBinding.bikeDriveDistanceTextView.alpha = 1 - positionOffset
                            mBinding.batteryIntroduceTextView.alpha = 1 - positionOffset
                            mBinding.bikeDriveTitleTextView.alpha = 1 - positionOffset
                            mBinding.bikeImageView.scaleX = 1F
                            mBinding.bikeImageView.scaleY = 1F
                            mBinding.bikeImageView.translationX = 0F
                        }
                    }
                    1 -> {
                        if (positionOffset > 0) {
                            mBinding.bikeDriveDistanceTextView.alpha = 1 - positionOffset
                            mBinding.batteryIntroduceTextView.alpha = 1 - positionOffset
                            mBinding.bikeDriveTitleTextView.alpha = 1 - positionOffset
                            mBinding.bikeImageView.scaleX = 1.375f * positionOffset
                            mBinding.bikeImageView.scaleY = 1.375f * positionOffset
                            mBinding.bikeImageView.translationX = (endTranslationX - startTranslationX) * positionOffset
                        }
                    }
                }
            }

            override fun onPageSelected(position: Int) {

            }

        })
    }

    companion object {

        /**
         * Index 0 is the time-based pricing page in fragments.
         */
        const val defaultTab = 0

    }

}
