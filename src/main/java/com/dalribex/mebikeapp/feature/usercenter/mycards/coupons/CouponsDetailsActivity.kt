/*
 * Shows one coupon's details. It reads the coupon id from the launching intent, hands it to the
 * view model and starts the fetch, then renders whatever CouponDetailsEntity the view model's
 * LiveData emits. The observer fills the card texts and styles the card as usable, expiring soon
 * or expired. It attaches an action to the use button when a link exists and builds a tips list
 * from the info strings. The back button finishes the activity through a one-second debounce kept
 * in the button's view tag.
 */
package com.dalribex.mebikeapp.feature.usercenter.mycards.coupons

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.util2.AppUtils
import com.dalribex.mebikeapp.databinding.ActivityCouponDetailBinding
import com.velnono.common.project.ui.BaseViewBindingActivity
import com.mmuu.travel.client.R

class CouponsDetailsActivity :
    BaseViewBindingActivity<CouponsDetailsViewModel, ActivityCouponDetailBinding>() {

    /**
     * Replaced with a new adapter on each emission that has non-empty info.
     */
    private var introduceAdapter: CouponTipsAdapter? = null
    override fun getLayoutId(): Int = R.layout.activity_coupon_detail


    // Finishes the activity, ignoring repeated taps within one second
    class ClickDebounceListener(
        private val button: View,
        private val activity: CouponsDetailsActivity,
    ) : View.OnClickListener {

        /**
         * The last accepted time lives in the button's tag, so it persists between calls; a
         * missing or non-Long tag counts as 0, which lets the first tap through. Example: a tap at
         * 5000 ms finishes the activity and stores 5000; a tap at 5600 ms gives a gap of 600,
         * which is not over 1000, so it is ignored.
         */
        override fun onClick(v: View?) {
            val lastClickTime = button.getTag(com.velnono.base.R.id.view_click_tag) as? Long ?: 0L
            val currentTime = System.currentTimeMillis()

            if (currentTime - lastClickTime > 1000L) {
                activity.finish()
                // The tag is updated only on an accepted tap, so ignored taps do not extend the
                // window.
                button.setTag(com.velnono.base.R.id.view_click_tag, currentTime)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        val backButton = binding.topBarLayout.addBackButton()
        // addBackButton may return null, in which case no listener is attached.
        if (backButton != null) {
            backButton.setOnClickListener(
                ClickDebounceListener(backButton, this)
            )
        }
        binding.topBarLayout.setTitle("优惠券详情")
        // A missing extra yields -1, which is passed to the view model unchanged; couponId must be
        // set before getCouponDetails because the fetch reads it.
        val couponId: Int = intent.getIntExtra("couponId", -1)
        viewModel.couponId = couponId
        viewModel.getCouponDetails()
    }

    override fun initObserve() {
        viewModel.couponDetails.observe(this, Observer { couponDetails ->
            binding.layoutCoupons.run {
                // The tips list inside the card stays hidden; tips go to rvCouponIntroduce
                // instead.
                couponTipsRv.visibility = View.GONE
                couponsAmountTv.text = couponDetails.amountStr
                couponsConditionsTv.text = couponDetails.backgroundInfo ?: ""
                couponsTitleTv.text = couponDetails.title
                couponsTimeTv.text = couponDetails.startTime + couponDetails.endTime

                val hrefUrl = couponDetails.hrefUrl
                // With no hrefUrl the use button gets no listener, yet it is still shown below for
                // unexpired coupons.
                if (hrefUrl != null) binding.layoutCoupons.toUseTv.setOnClickListener(
                    CouponActionListener(
                        binding.layoutCoupons.toUseTv,
                        hrefUrl,
                        this@CouponsDetailsActivity
                    )
                )
                toUseTv.visibility = View.VISIBLE
                // Any isExpired value other than 0 takes the expired styling, which also hides the
                // use button.
                if (couponDetails.isExpired == 0) {
                    // 可使用的优惠劵
                    couponsAmountTv.setTextColor(
                        ContextCompat.getColor(
                            this@CouponsDetailsActivity,
                            R.color.focus_text_color
                        )
                    )
                    couponsConditionsTv.setTextColor(
                        ContextCompat.getColor(
                            this@CouponsDetailsActivity,
                            R.color.text_second_color
                        )
                    )
                    couponsTitleTv.setTextColor(
                        ContextCompat.getColor(
                            this@CouponsDetailsActivity,
                            R.color.text_first_color
                        )
                    )
                    couponsTimeTv.setTextColor(
                        ContextCompat.getColor(
                            this@CouponsDetailsActivity,
                            R.color.text_first_color
                        )
                    )



                    // The badge image comes from imgUrl in both the expiring-soon and the expired
                    // case.
                    if (couponDetails.isExpireSoon == 1) {
                        // 优惠劵快过期了
                        outTimeIv.visibility = View.VISIBLE
                        AppUtils.loadImage(outTimeIv, 0, couponDetails.imgUrl, 0);
                    } else {
                        outTimeIv.visibility = View.GONE
                    }
                } else {
                    // 已过期的
                    outTimeIv.visibility = View.VISIBLE
                    binding.layoutCoupons.toUseTv.visibility = View.GONE
                    AppUtils.loadImage(this@CouponsDetailsActivity.binding.layoutCoupons.outTimeIv, 0, couponDetails.imgUrl, 0);
                    couponsAmountTv.setTextColor(
                        ContextCompat.getColor(
                            this@CouponsDetailsActivity,
                            R.color.text_third_color
                        )
                    )
                    couponsConditionsTv.setTextColor(
                        ContextCompat.getColor(
                            this@CouponsDetailsActivity,
                            R.color.text_third_color
                        )
                    )
                    couponsTitleTv.setTextColor(
                        ContextCompat.getColor(
                            this@CouponsDetailsActivity,
                            R.color.text_third_color
                        )
                    )
                    couponsTimeTv.setTextColor(
                        ContextCompat.getColor(
                            this@CouponsDetailsActivity,
                            R.color.text_third_color
                        )
                    )
                }
            }
            // With null or empty info, any previously attached adapter stays in place.
            if (!couponDetails.info.isNullOrEmpty()) {
                introduceAdapter = CouponTipsAdapter(this, couponDetails.info!!)
                binding.rvCouponIntroduce.layoutManager = LinearLayoutManager(this)
                binding.rvCouponIntroduce.adapter = introduceAdapter
            }
            binding.tvUseCity.text = couponDetails.useAdCodeDesc
        })
    }
}
