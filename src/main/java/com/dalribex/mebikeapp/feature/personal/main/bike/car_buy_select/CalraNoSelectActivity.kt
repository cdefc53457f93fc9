/*
 * Shows the purchase or rental options for one product and routes the user to the next step when
 * they confirm. bikeType and productId come from the launching intent. bikeType decides which rows
 * are shown, which endpoints are called and where the confirm button leads. initData builds the
 * adapters, then makes two requests: use types (sell ways for type 2, the product list otherwise)
 * and product info. showUseTypes and showProductInfo refill the shared lists, preselect the first
 * entry of each and record the fields that setViewClick later reads.
 */
package com.dalribex.mebikeapp.feature.personal.main.bike.car_buy_select

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.CallbackRouter
import calrano.CalraNoSelectPresenter
import calrano.CalraNoSelectView
import calrano.ProductInfoCallback
import calrano.ProductListCallback
import calrano.SellWayCallback
import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.data.response.exclusive.shapping.BuyBikeConfigResponse
import com.dalribex.mebikeapp.data.response.main.CalraNoSelectColorResponse
import com.dalribex.mebikeapp.data.response.main.CalraNoSelectIUseTypeResponse
import com.dalribex.mebikeapp.databinding.ActivityCalraNoSelectBinding
import com.dalribex.mebikeapp.feature.exclusive.shopping.buybikeconfig.BuyBikeConfigActivity
import com.dalribex.mebikeapp.feature.exclusive.shopping.buybikeconfig.ColorSelectAdapter
import com.dalribex.mebikeapp.feature.order.my.bike.DispatchingListener
import com.dalribex.mebikeapp.feature.personal.company.infoup.CompanyInfoUpActivity
import com.mmuu.travel.client.R
import app.dispatch.ActionCallbacks
import image.ImageUtils
import app.net.ApiRequest
import utils.StringUtils
import app.navigation.ActivityNavigator

/*汽车售卖，根据bikeType决定他的选择规格界面*/
class CalraNoSelectActivity : BaseActivity(), CalraNoSelectView {
    /**
     * Taken from the first use type when bikeType is 2 and passed on as goodsId.
     */
    var productSubType: Int = 0
    private var productType: Int = 0
    var goodsType: Int = 0
    /**
     * Stays -1 until showProductInfo gets a non-empty color list and selects its first color.
     */
    var colorId: Int = -1
    /**
     * Code of the preselected lease duration, sent as the "leaseDuration" extra on a type 3
     * confirm.
     */
    var leaseDurationCode: String? = null
    /**
     * Created in initData. Every request below is skipped while it is null.
     */
    private var presenter: CalraNoSelectPresenter? = null
    var colorAdapter: ColorSelectAdapter<BuyBikeConfigResponse.DataBean.ColorsBean>? = null
    var useTypeAdapter: UseTypeSelectAdapter? = null
    var rentTimeAdapter: RentTimeAdapter? = null
    lateinit var mBinding: ActivityCalraNoSelectBinding
    /**
     * Link of the first use type, recorded only when bikeType is not 2. A type 1 confirm opens it,
     * and it is still null if no use types have arrived.
     */
    var herfUrl: String? = null
    /**
     * Defaults to 1 when the intent has no "bikeType" extra. Type 3 is the rental flow; types 1
     * and 2 show use types instead.
     */
    var bikeType: Int = 1
    /**
     * -1 when the intent has no "productId". This value is still sent to the server.
     */
    private var productId: Int = -1
    /**
     * Refilled in place by showProductInfo, which then notifies colorAdapter.
     */
    val colors: ArrayList<BuyBikeConfigResponse.DataBean.ColorsBean> = arrayListOf()
    val leaseDurations: ArrayList<CalraNoSelectColorResponse.DataBean.LeaseDurationListBean> =
        arrayListOf()
    val useTypes: ArrayList<CalraNoSelectIUseTypeResponse.DataBean> = arrayListOf()
    /**
     * Both maxPowerText and maxPower are filled from the product info's maxPower and passed to
     * BuyBikeConfigActivity on a type 2 confirm.
     */
    private var maxPowerText = ""
    private var maxPower = ""
    private var productName = ""
    var productTitle=""

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0
    }

    @SuppressLint("SetTextI18n")
    override fun initData(savedInstanceState: Bundle?) {
        // Binds to a view hierarchy that already exists, so the layout from getLayoutResId must
        // already be set.
        mBinding = ActivityCalraNoSelectBinding.bind(findViewById(R.id.parentView))
        presenter = CalraNoSelectPresenter(this, this)
        mBinding.bottomLayout.confirmButton.setBackgroundResource(R.drawable.a_radius_button_selector)
        mBinding.bottomLayout.confirmButton.text = "确认选择"
        debounceClick(1, mBinding.bottomLayout.confirmButton)
        debounceClick(1, mBinding.backButtonIv)
        // Four color swatches per row.
        mBinding.colorShowRv.layoutManager = GridLayoutManager(this, 4)
        colorAdapter =
            ColorSelectAdapter(this, colors, R.layout.item_color_select)
        mBinding.colorShowRv.adapter = colorAdapter
        colorAdapter?.itemClickListener = DispatchingListener(this, 7)
        // Only the adapter for the visible branch is created. The other adapter stays null, so its
        // later ?. calls, such as rentTimeAdapter's notify in showProductInfo, do nothing.
        if (bikeType == 3) {
            mBinding.apply {
                rentTimeRv.visibility = View.VISIBLE
                rentTimeTitleTv.visibility = View.VISIBLE
                numberButton.visibility = View.VISIBLE
                buyNumTitleTv.visibility = View.VISIBLE
                useTypeRv.visibility = View.GONE
                useTypeTitleTv.visibility = View.GONE
            }

            mBinding.rentTimeRv.layoutManager = GridLayoutManager(this@CalraNoSelectActivity, 4)
            rentTimeAdapter =
                RentTimeAdapter(this, leaseDurations, R.layout.item_rent_time)
            mBinding.rentTimeRv.adapter = rentTimeAdapter
            rentTimeAdapter?.itemClickListener = CallbackRouter(8, this)

        } else {
            mBinding.apply {
                rentTimeRv.visibility = View.GONE
                rentTimeTitleTv.visibility = View.GONE
                numberButton.visibility = View.GONE
                buyNumTitleTv.visibility = View.GONE
                useTypeRv.visibility = View.VISIBLE
                useTypeTitleTv.visibility = View.VISIBLE
            }
            val layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            mBinding.useTypeRv.layoutManager = layoutManager
            useTypeAdapter =
                UseTypeSelectAdapter(this, useTypes, R.layout.item_use_type_select)
            mBinding.useTypeRv.adapter = useTypeAdapter
            useTypeAdapter?.itemClickListener = ActionCallbacks(8, this, layoutManager)
        }

        // Type 2 asks for sell ways and the other types ask for the product list. Both responses
        // parse into CalraNoSelectIUseTypeResponse.
        if (bikeType == 2) {
            // If the presenter has no model, no request is sent and null is passed to
            // addDisposable.
            presenter?.let {
                val model = it.model
                val call = if (model != null) {
                    ApiRequest.postRequest(
                        model.context,
                        "/pmall/loveCar/sellway/list",
                        hashMapOf("productId" to it.view.getProductId()),
                        false,
                        SellWayCallback(it),
                        CalraNoSelectIUseTypeResponse::class.java
                    )
                } else {
                    null
                }
                it.addDisposable(call)
            }
        } else {
            presenter?.let {
                val model = it.model
                val call = if (model != null) {
                    val selectedProductId = it.view.getProductId()
                    ApiRequest.postRequest(
                        model.context,
                        "/bike/get/product/list",
                        hashMapOf("type" to 2, "productId" to selectedProductId),
                        false,
                        ProductListCallback(it),
                        CalraNoSelectIUseTypeResponse::class.java
                    )
                } else {
                    null
                }
                it.addDisposable(call)
            }
        }
        // The product info request is made for every bikeType. Type 3 uses the V2 endpoint, and
        // both endpoints parse into CalraNoSelectColorResponse.
        presenter?.let {
            val model = it.model
            val call = if (model != null) {
                val view = it.view
                val type = view.type()
                val selectedProductId = view.getProductId()
                ApiRequest.postRequest(
                    model.context,
                    if (type == 3) "/pmall/loveCar/prodInfoV2" else "/pmall/loveCar/prodInfo",
                    hashMapOf("productId" to selectedProductId),
                    false,
                    ProductInfoCallback(it),
                    CalraNoSelectColorResponse::class.java
                )
            } else {
                null
            }
            it.addDisposable(call)
        }
    }

    /**
     * initData relies on these values: it branches on bikeType and sends productId. If they were
     * not read first, the defaults 1 and -1 would be used.
     */
    override fun onBeforeSetContent() {
        intent?.let {
            bikeType = it.getIntExtra("bikeType", 1)
            productId = it.getIntExtra("productId", -1)
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_car_mall_select
    }


    /**
     * Receives parsed product info, refills the color and lease duration lists and fills the
     * detail texts.
     */
    @SuppressLint("SetTextI18n")
    override fun showProductInfo(it: CalraNoSelectColorResponse.DataBean) {

        // An empty or null list leaves the previous colors and colorId unchanged. A list of three
        // colors replaces the old ones, marks the first as clicked and sets colorId to that
        // color's id.
        it.colors?.let { colors ->
            if (colors.isNotEmpty()) {
                this.colors.clear()
                this.colors.addAll(it.colors)
                this.colors[0].isClick = true
                colorId = this.colors[0].colorId  //默认选中一种
                colorAdapter?.notifyDataSetChanged()
            }
        }
        // Uses the same rule as colors: only a non-empty list replaces the durations, and its
        // first code becomes leaseDurationCode.
        it.leaseDurationList?.let { colors ->
            if (colors.isNotEmpty()) {
                this.leaseDurations.clear()
                this.leaseDurations.addAll(it.leaseDurationList)
                this.leaseDurations[0].isClick = true
                leaseDurationCode = this.leaseDurations[0].code
                rentTimeAdapter?.notifyDataSetChanged()
            }
        }


        // The image always comes from the first color. If there are no colors, the image view is
        // left as it was.
        if (this.colors.isNotEmpty()) {
            ImageUtils.loadImage(mBinding.bikeImageIv, this.colors[0].bikeImgUrl)
        }
        mBinding.apply {
            titleTv.text = it.prodName
            titleTipsTv.text =it.prodDesc
            maxSpeedValueTv.text = it.maxSpeed
            maxMileageValueTv.text = it.maxPower
            maxPowerValueTv.text = it.energyConsumption//百公里能耗
            // Null values keep the earlier defaults, which are empty strings, for the fields
            // passed on at confirm.
            it.maxPower?.let {
                maxPower = it
            }
            it.maxPower
            it.maxPower?.let {
                maxPowerText = it
            }
            it.prodName?.let {
                productName = it
            }

        }

    }

    override fun getProductId(): Int {
        return productId
    }

    override fun type(): Int {
        return bikeType
    }

    /**
     * An empty list changes nothing, so the previous selection and its recorded fields remain.
     * Otherwise the first entry is marked selected and its values are recorded.
     */
    override fun showUseTypes(data: java.util.ArrayList<CalraNoSelectIUseTypeResponse.DataBean>) {
        if (data.isNotEmpty()) {
            this.useTypes.clear()
            this.useTypes.addAll(data)
            this.useTypes[0].isSelected = true
            if (bikeType==2){
                productTitle=  useTypes[0].productTitle
                goodsType= useTypes[0].goodsType
                productType= useTypes[0].productType
                productSubType= useTypes[0].productType
            }else{
                herfUrl = this.useTypes[0].herfUrl
            }
            useTypeAdapter?.notifyDataSetChanged()
        }


    }


    /**
     * Confirm branches on bikeType. Any value other than 1, 2 or 3 does nothing. The back button
     * closes the screen.
     */
    override fun setViewClick(view: View?) {
        if (view == null) return
        when (view) {
            mBinding.bottomLayout.confirmButton -> {
                when (bikeType) {
                    1 -> {
                        ActivityNavigator.openUrl(this@CalraNoSelectActivity, "", herfUrl)
                    }
                    2 -> {

                        // bikeTitle joins productName from product info with productTitle from the
                        // first sell way, so it depends on both responses having arrived.
                        BuyBikeConfigActivity.ActivityLauncher.launch(
                            activity = this,
                            type = 0,
                            bikeTitle = StringUtils.concatTwo(productName, productTitle),
                            maxPower = maxPower,
                            maxSpeed = maxPowerText,
                            bikeImgUrl = "",
                            goodsType = goodsType,
                            productId = productId,
                            goodsId = productSubType,
                            orderNo = null,
                            jumpType = 0,
                            colorId = colorId,
                            productType = productType
                        )

                    }
                    3 -> {   // 租车时候
                        // Local copies shadow the fields, and these are what go into the
                        // CompanyInfoUpActivity extras.
                        val productId = this.productId
                        val colorId = this.colorId
                        // The quantity is read from the stepper shown only in the type 3 layout.
                        val quantum = mBinding.numberButton.number
                        val leaseDurationCode = this.leaseDurationCode.toString()
                        val intent = Intent()
                        intent.setClass(this@CalraNoSelectActivity, CompanyInfoUpActivity::class.java)
                        intent.putExtra("productId", productId)
                        intent.putExtra("productColorId", colorId)
                        intent.putExtra("quantum", quantum)
                        intent.putExtra("leaseDuration", leaseDurationCode)
                        startActivity(intent)

                    }
                }

            }
            mBinding.backButtonIv -> {
                finish()
            }

        }
    }

}
