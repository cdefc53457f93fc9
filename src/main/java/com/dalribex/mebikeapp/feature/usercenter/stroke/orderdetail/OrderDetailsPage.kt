/*
 * Shows one finished ride's details inside a LinearLayout. It inflates a data-binding layout into
 * itself and fills it from the StrokeDetailResponse.DataBean passed to setData. The constructor
 * wires the fee-question callback once. That callback reads the orderNo field only when clicked,
 * so it uses whichever order number setData last stored, or null before any call.
 */
package com.dalribex.mebikeapp.feature.usercenter.stroke.orderdetail

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import app.navigation.ActivityNavigator
import app.util2.AppUtils
import com.dalribex.mebikeapp.data.response.center.StrokeDetailResponse
import com.dalribex.mebikeapp.databinding.ViewTripDetailBinding
import com.velnono.common.data.BikeTypeEnum
import com.mmuu.travel.client.R

class OrderDetailsPage : LinearLayout {

    val mContext: Context
    private val binding: ViewTripDetailBinding

    /**
     * Delegates with no attributes and -1 as the default style attribute.
     */
    constructor(mContext: Context) : this(mContext, null, -1)
    constructor(mContext: Context, attrs: AttributeSet?, attrsId: Int) : super(mContext, attrs, attrsId) {
        this.mContext = mContext
        binding = DataBindingUtil.inflate<ViewTripDetailBinding>(LayoutInflater.from(mContext), R.layout.view_trip_detail, this, true, null)

        binding.orderCostDetailsLayout.setOnQuestionClickCallback {
            // orderNo is read at click time, not captured here, because the field is still unset
            // when the constructor runs.
            ActivityNavigator.openFeeQuestion(this.mContext, orderNo)
        }
    }

    private var orderNo: String? = null
    @SuppressLint("SetTextI18n")
    fun setData(orderNo: String, bean: StrokeDetailResponse.DataBean?) {
        this.orderNo = orderNo
        // With a null bean only the order number is stored, and the views keep whatever they
        // showed before.
        if (bean != null) {
            val carType = bean.carType
            val carNo = bean.carNo//车牌
            binding.orderCostDetailsLayout.setData(bean.feeDetailNew, bean.orderTime)
            binding.tvDriveExpenseAmount.text = bean.orderAmount.toString()
            binding.tvDriveTime.text = bean.useTime.toString()

            // A local icon chosen by carType is set first, and then loadImage is given bikeIconUrl
            // for the same view.
            binding.ivBike.setImageResource(if (bean.carType == BikeTypeEnum.CAR.code) R.mipmap.icon_drive_details_bike else R.mipmap.icon_drive_details_bicycle)
            binding.tvBikePlateNo.text = "编号" + bean.carNo
            AppUtils.loadImage(binding.ivBike, bean.bikeIconUrl)

            // Refund text and refund time are shown together only when refundDesc is non-empty,
            // and are hidden together otherwise.
            if(!AppUtils.isEmptyText(bean.refundDesc)) {
                binding.tvRefundDesc.text = bean.refundDesc

                binding.tvRefundDesc.visibility = View.VISIBLE
                binding.tvRefundTime.text = bean.refundTime
                binding.tvRefundTime.visibility = View.VISIBLE
            } else {
                binding.tvRefundDesc.visibility = View.GONE
                binding.tvRefundTime.visibility = View.GONE
            }

        }

        binding.executePendingBindings()
    }
}
