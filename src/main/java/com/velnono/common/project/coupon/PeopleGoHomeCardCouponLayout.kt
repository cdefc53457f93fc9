/*
 * A card view that shows a title line, a 'more' button and at most two coupon rows, each row with
 * a name, fitted labels, prices and two web entry points. setData clears the old rows, stores the
 * more URL and builds one row per coupon until two rows exist. Every click handler opens its page
 * only after AppUtils.checkLogin, and ignores repeat taps by keeping the last accepted tap time in
 * the view's tag. Labels are added in a posted task, so the label container has already been
 * measured and its width caps how many labels fit.
 */
package com.velnono.common.project.coupon

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.util2.AppUtils
import com.velnono.base.R
import com.velnono.base.util.dp
import com.velnono.base.util.dp2px
import com.velnono.common.databinding.LayoutPeopleGoHomeDiscountBuyCardBinding
import com.velnono.common.databinding.ViewCardCouponPeopleGoHomeBinding
import com.velnono.common.databinding.ViewPeopleGoHomeCardCouponLabelBinding
import com.velnono.common.project.data.entity.coupon.CardMallCouponEntity
import com.velnono.common.project.data.entity.coupon.CardMallCouponEntity.CardMallCouponProductItemData
import com.velnono.common.utils.WebNavigator
import helper.TextHelper

class PeopleGoHomeCardCouponLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Written by setData and read by the more button; while it is null or empty, a tap passes the
     * login check and then does nothing.
     */
    private var moreUrl: String? = null

    private val layoutInflater by lazy {
        LayoutInflater.from(context)
    }

    private val binding: LayoutPeopleGoHomeDiscountBuyCardBinding

    init {
        binding =
            LayoutPeopleGoHomeDiscountBuyCardBinding.inflate(layoutInflater, this, false)
        layoutParams =
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, WRAP_CONTENT)
        // Gives 10dp of horizontal padding on each side and none at the top or bottom.
        setPadding(dp2px(context, 10f), 0, dp2px(context, 10f), 0)
        addView(binding.root)
        val btnMoreDiscount = binding.btnMoreDiscount
        // 1 秒内的重复点击不处理
        btnMoreDiscount.setOnClickListener {
            // A missing or non-Long tag reads as 0, so the first tap always passes. For taps at
            // 1000 ms and 1800 ms, the second is ignored because 800 is not above 1000.
            val lastClickTime = btnMoreDiscount.getTag(R.id.view_click_tag) as? Long ?: 0L
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastClickTime > 1000L) {
                AppUtils.checkLogin(context) {
                    if (!moreUrl.isNullOrEmpty()) {
                        WebNavigator.openWeb(url = moreUrl)
                    }
                }
                // The time is stored whether or not the login check lets navigation run, so any
                // second tap within a second is ignored.
                btnMoreDiscount.setTag(R.id.view_click_tag, currentTimeMillis)
            }
        }
    }

    fun setData(data: CardMallCouponEntity.CardMallCouponProductData) {
        // Clearing first makes repeated calls replace the rows instead of appending to them.
        binding.layoutCardCoupon.removeAllViews()
        val wechatCoupon = data.wechatCoupon
        moreUrl = data.userCouponMoreUrl
        setCardOutDateData(data.userCouponTitle, data.userCouponTitleHighL)
        wechatCoupon.forEach { coupon ->
            val itemBinding =
                ViewCardCouponPeopleGoHomeBinding.inflate(layoutInflater, null, false)
            val marginParams =
                LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, WRAP_CONTENT
                )
            // Only rows after the first get the 10dp top gap.
            if (binding.layoutCardCoupon.childCount != 0) {
                marginParams.topMargin = 10f.dp
            }

            //卡名称
            itemBinding.tvCardName.text = coupon.productTitle

            //添加标签
            val tagDesc = coupon.tagDesc
            if (!tagDesc.isNullOrEmpty()) {
                // Posting defers the work until llLabel has been laid out; before that its
                // measuredWidth would be 0 and no label would fit.
                itemBinding.llLabel.post {
                    addCouponLabels(itemBinding, coupon)
                }
            }

            //介绍
            itemBinding.tvIntroduce.text = coupon.productDesc
            //折扣前
            val originalPriceDesc = coupon.originalPriceDesc
            if (!originalPriceDesc.isNullOrEmpty()) {
                // The original price gets 元 appended, and its strike line is shown with it; with
                // no original price, both are hidden.
                TextHelper.setTextConcat(
                    coupon.originalPriceDesc,
                    "元",
                    itemBinding.tvCardNormalPrice
                )
                itemBinding.tvCardNormalPrice.visibility = View.VISIBLE
                itemBinding.ivCardNormalPriceLine.visibility = View.VISIBLE
            } else {
                itemBinding.tvCardNormalPrice.visibility = View.GONE
                itemBinding.ivCardNormalPriceLine.visibility = View.GONE
            }
            //折扣后
            itemBinding.tvCardRealPrice.text = coupon.realPriceDesc
            val btnBuy = itemBinding.btnBuy
            btnBuy.setOnClickListener {
                val lastClickTime = btnBuy.getTag(R.id.view_click_tag) as? Long ?: 0L
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastClickTime > 1000L) {
                    AppUtils.checkLogin(context) {
                        // The buy button opens hrefUrl with a directPay parameter appended after
                        // '&', while a tap on the row opens plain hrefUrl.
                        WebNavigator.openWeb(url = coupon.hrefUrl + "&payType=directPay")
                    }
                    btnBuy.setTag(R.id.view_click_tag, currentTimeMillis)
                }
            }
            val root = itemBinding.root
            root.setOnClickListener {
                val lastClickTime = root.getTag(R.id.view_click_tag) as? Long ?: 0L
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastClickTime > 1000L) {
                    AppUtils.checkLogin(context) {
                        WebNavigator.openWeb(url = coupon.hrefUrl)
                    }
                    root.setTag(R.id.view_click_tag, currentTimeMillis)
                }
            }
            itemBinding.root.layoutParams = marginParams
            binding.layoutCardCoupon.addView(itemBinding.root)
            // Returning here ends setData once the second row is added, so longer lists show only
            // two coupons; an empty list leaves the container empty.
            if (binding.layoutCardCoupon.childCount == 2) {
                return
            }
        }
    }

    private fun addCouponLabels(
        couponBinding: ViewCardCouponPeopleGoHomeBinding,
        data: CardMallCouponProductItemData
    ) {
        //标签
        val llLabel = couponBinding.llLabel
        val tagDesc = data.tagDesc
        // The container's measured width is the limit, and totalWidth starts from its padding plus
        // the widths and margins of any children already in it.
        val spaceOut = llLabel.measuredWidth
        //总宽度
        var totalWidth = llLabel.paddingStart + llLabel.paddingEnd
        for (index in 0 until llLabel.childCount) {
            val childView = llLabel.getChildAt(index)
            //已有的本身的宽度
            val marginStart =
                (childView.layoutParams as? LinearLayout.LayoutParams)?.marginStart ?: 0
            val marginEnd =
                (childView.layoutParams as? LinearLayout.LayoutParams)?.marginEnd ?: 0
            totalWidth += childView.measuredWidth + marginStart + marginEnd
        }

        tagDesc.forEachIndexed { index, it ->
            if (it.isNotEmpty()) {
                val labelBinding =
                    ViewPeopleGoHomeCardCouponLabelBinding.inflate(layoutInflater, llLabel, false)
                labelBinding.tvLabel.text = it
                val params = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                // Measuring with 0 for both specs means UNSPECIFIED, so measuredWidth is the
                // label's natural width.
                labelBinding.root.measure(0, 0)
                //标签宽度
                val width = labelBinding.root.measuredWidth
                //加上标签宽度大于容器
                if (index <= 0) {
                    if (llLabel.childCount == 0) {
                        //第一个或者没有标签
                        params.marginStart = 0
                        totalWidth += width
                    } else {
                        params.marginStart = labelMargin
                        totalWidth += width + labelMargin
                    }
                } else {
                    params.marginStart = labelMargin
                    totalWidth += width + labelMargin
                }
                // The first label that overflows ends the method, so later, shorter labels are
                // never tried.
                if (totalWidth > spaceOut) {
                    //超出宽度
                    return
                }
                labelBinding.root.layoutParams = params
                llLabel.addView(labelBinding.root)
            }
        }
    }

    /**
     * An empty date hides the line and returns; otherwise highString and a color resource are
     * passed to AppUtils.setTextWithColor, or the text is set plainly when there is no highlight.
     */
    fun setCardOutDateData(tvDate: String?, highString: String? = null) {
        binding.tvCardOutDate.visibility =
            if (tvDate.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (tvDate.isNullOrEmpty()) {
            return
        }
        if (!highString.isNullOrEmpty()) {
            AppUtils.setTextWithColor(
                binding.tvCardOutDate,
                tvDate,
                com.velnono.common.R.color.color_E73828,
                highString
            )
        } else {
            binding.tvCardOutDate.text = tvDate
        }
    }

    /**
     * This field is initialized after the init block runs, but only addCouponLabels reads it, and
     * that never runs during construction.
     */
    private val labelMargin = 5f.dp
}
