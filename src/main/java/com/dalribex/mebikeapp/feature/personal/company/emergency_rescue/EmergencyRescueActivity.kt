/*
 * Shows a bike's emergency rescue quote (image, distance, fee, charge rule and rescue project) and
 * forwards the user to RescueDescribeActivity once it has loaded. initData copies the location,
 * bike and order extras into fields, builds an EmergencyRescuePresenter with this activity as its
 * view, and asks it to load. The presenter reads its request parameters back through the
 * getRescue* and get* methods. onRescueDataLoaded fills the screen and records rescueFee, and the
 * dataLoaded flag then decides whether the confirm button moves on or asks the presenter to load
 * again.
 */
package com.dalribex.mebikeapp.feature.personal.company.emergency_rescue

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.bike.rescue.EmergencyRescuePresenter
import app.bike.rescue.EmergencyRescueView
import com.mmuu.travel.client.R
import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.base.BaseModel
import com.dalribex.mebikeapp.data.response.company_personal.EmergencyRescueResponse
import com.dalribex.mebikeapp.image.ImageLoader2
import com.dalribex.mebikeapp.feature.personal.company.rescue_describe.RescueDescribeActivity
import com.dalribex.mebikeapp.util.StatusBarUtil
import kotlinx.android.synthetic.main.activity_emergency_rescue.*

/**
 * 功能描述:紧急救援
 */
class EmergencyRescueActivity : BaseActivity(), EmergencyRescueView {
    private var presenter: EmergencyRescuePresenter? = null

    //地址
    private var address = ""

    //纬度
    private var takeLatitude = 0.0

    //经度
    private var takeLongitude = 0.0

    //车辆ID
    private var bikeId = 0

    //子订单号
    private var pmallSubOrderNo = ""

    //主订单ID
    private var orderMainId = 0

    //数据是否已获取
    private var dataLoaded = false

    //费用
    private var rescueFee = ""

    override fun getLayoutResId(): Int {
        return R.layout.activity_emergency_rescue
    }

    override fun initData(savedInstanceState: Bundle?) {
        intent?.let {
            address = it.getStringExtra("address") ?: ""
            takeLatitude = it.getDoubleExtra("takeLatitude", 0.0)
            takeLongitude = it.getDoubleExtra("takeLongitude", 0.0)
            bikeId = it.getIntExtra("bikeId", 0)
            orderMainId = it.getIntExtra("pmallOrderMainId", 0)
            pmallSubOrderNo = it.getStringExtra("pmallSubOrderNo") ?: ""
        }
        // view and requestHolder are set before the first applyEmergencyRescue call below, so the
        // presenter has both a request holder and a view to report back to.
        presenter = EmergencyRescuePresenter(this).apply {
            view = this@EmergencyRescueActivity
            requestHolder = BaseModel(this@EmergencyRescueActivity)
        }
        confirmButton.text = getString(R.string.text_confirm_rescue)
        debounceClick(1, confirmButton)
        StatusBarUtil.setTransparentStatusBar(this)
        presenter?.applyEmergencyRescue()
    }

    override fun setViewClick(v: View?) {
        super.setViewClick(v)
        when (v) {
            confirmButton -> {
                // Navigates only after a successful load; before that, confirm acts as a retry.
                if (dataLoaded) {
                    RescueDescribeActivity.start(this, bikeId, orderMainId, pmallSubOrderNo, address, takeLatitude, takeLongitude, rescueFee)
                } else {
                    presenter?.applyEmergencyRescue()
                }
            }
        }
    }

    /**
     * 显示救援信息
     */
    override fun onRescueDataLoaded(data: EmergencyRescueResponse.DataBean) {
        // A load that arrives after the screen is already filled does not redraw it. It goes
        // straight to the next screen with the values from the first load.
        if (dataLoaded) {
            RescueDescribeActivity.start(this, bikeId, orderMainId, pmallSubOrderNo, address, takeLatitude, takeLongitude, rescueFee)
            return
        }
        dataLoaded = true
        ImageLoader2.loadImage(rescueBikePicIv, data.bikeImageUrl)
        rescueBikeContentDistanceTv.text = data.rescueDistanceText
        rescueBikeContentPriceTv.text = data.rescueFeeText
        // chargeRule and rescueProject may be null, in which case their text views keep whatever
        // the layout shows.
        data.chargeRule?.let {
            rescueRuleTv.text = it.title
            rescueRuleContentTv.text = it.desc
        }
        data.rescueProject?.let {
            rescueProjectTv.text = it.title
            rescueProjectContentTv.text = it.desc
        }
        rescueFee = data.rescueFee
    }

    override fun setPresenter(presenter: Any) {
    }

    override fun isAdoptSelect(): Boolean = true

    override fun getTitleText(): String {
        return "紧急救援"
    }

    // These getters feed the request parameters to the presenter. They return the values read in
    // initData, or 0, 0.0 or an empty string when the extras were absent.
    override fun getRescueLongitude(): Double {
        return takeLongitude
    }

    override fun getRescueLatitude(): Double {
        return takeLatitude
    }

    override fun getSubOrderNo(): String {
        return pmallSubOrderNo
    }

    override fun getMainOrderId(): Int {
        return orderMainId
    }

    override fun getBikeId(): Int {
        return bikeId
    }

    companion object launcher {
        /**
         * The extra keys must match the ones read in initData; note that the main order id travels
         * as "pmallOrderMainId".
         */
        fun start(activity: Context, bikeIdI: Int?, pmallOrderMainIdI: Int?, pmallSubOrderNoS: String?, addressS: String?, takeLatitudeD: Double?, takeLongitudeD: Double?) {
            val starter = Intent(activity, EmergencyRescueActivity::class.java)
            starter.putExtra("address", addressS)
            starter.putExtra("takeLatitude", takeLatitudeD)
            starter.putExtra("takeLongitude", takeLongitudeD)
            starter.putExtra("pmallSubOrderNo", pmallSubOrderNoS)
            starter.putExtra("pmallOrderMainId", pmallOrderMainIdI)
            starter.putExtra("bikeId", bikeIdI)
            activity.startActivity(starter)
        }
    }
}
