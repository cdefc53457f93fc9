/*
 * Runs the order confirmation page of a bike purchase, and keeps the order state (pay method, take
 * type, coupon, address, prices) on the hosting BuyBikeConfigActivity rather than here. initData
 * binds the view, registers the clickable views and shows the default pay method and take type.
 * onViewInit then sends each click to pay selection, take-type switching, the protocol toggle, or
 * screens started on the activity for address, bike, shop and coupon. refreshOrderView also runs
 * on lazy load: it requests the coupon count when the package selection changes and redraws price,
 * goods and take-type buttons from the activity. The confirm button checks protocol, address and
 * certificate in turn before it opens the pay type dialog, and OrderPayment wraps selectPayType
 * and the activity's nextStep.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.buybikeconfig.fragment

import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalribex.energy.ui.mall.address.edit.CallbackDispatcher
import com.dalribex.mebikeapp.base.BaseLazyLoadFragment
import com.dalribex.mebikeapp.data.response.exclusive.shapping.CouponNumPersonalResponse
import com.dalribex.mebikeapp.databinding.FragmentShoppingOrderConfirmBinding
import com.dalribex.mebikeapp.dialog.SelectPayTypeDialog
import com.dalribex.mebikeapp.feature.exclusive.shopping.backAddress.InputBackAddressActivity
import com.dalribex.mebikeapp.feature.exclusive.shopping.buybikeconfig.BuyBikeConfigActivity
import com.dalribex.mebikeapp.feature.exclusive.shopping.buybikeconfig.OrderConfirmInfoAdapter
import com.dalribex.mebikeapp.feature.exclusive.shopping.nearBike.NearBikeActivity
import com.dalribex.mebikeapp.feature.exclusive.shopping.near_shop.NearShopActivity
import com.dalribex.mebikeapp.feature.exclusive.shopping.select_coupon.SelectCouponActivity
import com.mmuu.travel.client.R
import app.image.ImageLoader
import app.net.ApiRequest
import purchase.CouponCountCallback
import toast.ToastUtils
import app.navigation.IntentNavigator
import app.navigation.ResourceUtils

/**
 * 确定订单信息
 */
class BuyBikeOrderConfirmNewFragment : BaseLazyLoadFragment() {

    var orderBinding: FragmentShoppingOrderConfirmBinding? = null
    /**
     * Throws NullPointerException whenever orderBinding is null, that is before initData binds it
     * or after onDestroyView clears it. Every ui access must therefore fall inside that window.
     */
    private val ui get() = orderBinding!!
    /**
     * Read by the confirm check, and by selectOrderType to decide which type-1 panel (with or
     * without an address) is shown or animated out.
     */
    var addressSet = false
    private var agreeProtocol = false
    /**
     * DEFAULT_INT (0) matches no take type. So the first selectOrderType call is never skipped,
     * and it animates no outgoing panel.
     */
    private var lastType = DEFAULT_INT
    private var selectedType = 1  //购买类型  1上门取车  2自取 3店员配送  默认1上门取车
    private var currentMoney = 0.0
    /**
     * The start value of the next amount animation. updateMoney sets it to each new amount, while
     * refreshOrderView writes the money text without touching it.
     */
    private var lastMoney = 0.0

    override fun getLayoutResId(): Int {
        return R.layout.fragment_shopping_order_confirm
    }

    override fun initData() {

        // Must run before any ui access below; the binding is made on the view with id parentView
        // inside rootView.
        orderBinding = FragmentShoppingOrderConfirmBinding.bind(rootView.findViewById(R.id.parentView))

        ui.orderConfirmPaymentLayout.paymentTitleTextView.visibility = View.GONE
        ui.orderConfirmBottomLayout.buyBikeBottomViewOkTv.text = "立即支付"
        // The assignment makes underline the only paint flag, rather than adding it to the flags
        // already set.
        ui.orderConfirmCheckProtocolTv.paint.flags = Paint.UNDERLINE_TEXT_FLAG

        //默认选择微信支付
        selectPayType(1)

        // onViewInit has a branch for each of the thirteen views registered here; a view added
        // here without a matching branch does nothing on click.
        debounceClick(1, ui.orderConfirmPaymentLayout.wechatPayLayout)
        debounceClick(1, ui.orderConfirmPaymentLayout.aliPayLayout)
        debounceClick(1, ui.orderConfirmBottomLayout.buyBikeBottomViewOkTv)
        debounceClick(1, ui.orderConfirmTypeOneTv)
        debounceClick(1, ui.orderConfirmTypeTwoTv)
        debounceClick(1, ui.orderConfirmTypeThreeTv)
        debounceClick(1, ui.orderConfirmTypeOneNoneConsl)
        debounceClick(1, ui.orderConfirmTypeOneConsl)
        debounceClick(1, ui.orderConfirmTypeTwoConsl)
        debounceClick(1, ui.orderConfirmTypeThirdConsl)
        debounceClick(1, ui.orderConfirmCheckProtocolIv)
        debounceClick(1, ui.orderConfirmCheckProtocolTv)
        debounceClick(1, ui.orderConfirmCouponConsl)

        // refreshOrderView runs before selectOrderType(1), which then shows the type-1 panel and
        // sets the activity's takeType to 1.
        refreshOrderView()
        selectOrderType(1)
    }

    override fun onViewInit(view: View?) {
        when (view) {
            ui.orderConfirmPaymentLayout.wechatPayLayout -> {
                selectPayType(1)
            }
            ui.orderConfirmPaymentLayout.aliPayLayout -> {
                selectPayType(2)
            }
            ui.orderConfirmBottomLayout.buyBikeBottomViewOkTv -> {//点击确定
                if (!agreeProtocol) {//判断是否同意购买协议
                    ToastUtils.showToast("请查看并同意购买协议")
                    return
                }
                // The address is required only for home pickup, and only when the activity's
                // jumpType is not 1.
                if (buyBikeActivity().jumpType != 1 && selectedType == 1 && !addressSet) {//判断，上门取车，是否有地址
                    ToastUtils.showToast("请填写送货上门地址")
                    return
                }


                // The checks run in this order, so certification is reached only after the
                // protocol and address checks pass. The pay dialog opens only once no certificate
                // is needed.
                if (buyBikeActivity().needCertificate) {//是否需要行照认证
                    buyBikeActivity().onCertificateClick()
                    return
                }
                //支付
                val selectPayTypeDialog = SelectPayTypeDialog()
                selectPayTypeDialog.listener = CallbackDispatcher(19, this@BuyBikeOrderConfirmNewFragment)
                selectPayTypeDialog.show(childFragmentManager, "selectPayTypeDialog")
            }
            ui.orderConfirmTypeOneNoneConsl, ui.orderConfirmTypeOneConsl -> {//填写地址
                // Both type-1 panels, with and without an address, open the same address screen,
                // prefilled with the activity's current take-user fields and coordinates.
                val configActivity = activity as BuyBikeConfigActivity
                val addressIntent = Intent()
                addressIntent.setClass(configActivity, InputBackAddressActivity::class.java)
                addressIntent.putExtra("address", buyBikeActivity().takeUserAddr)
                addressIntent.putExtra("name", buyBikeActivity().takeUserName)
                addressIntent.putExtra("phone", buyBikeActivity().takeUserPhone)
                addressIntent.putExtra("desc", buyBikeActivity().takeUserAddrRemarks)
                addressIntent.putExtra("takeLatitude", buyBikeActivity().takeLatitude)
                addressIntent.putExtra("takeLongitude", buyBikeActivity().takeLongitude)
                // Started on the activity rather than the fragment, so the result is delivered to
                // BuyBikeConfigActivity.onActivityResult, not to this fragment.
                configActivity.startActivityForResult(addressIntent, InputBackAddressActivity.REQUEST_CODE_ADD_BACK_ADDRESS)
            }
            ui.orderConfirmTypeTwoConsl -> {
                // The product id is widened to Long for the launcher; the selected color id is
                // passed as it is.
                NearBikeActivity.NearBikeLauncher.start2(requireActivity(), null, Bundle(), 0,
                        buyBikeActivity().productId.toLong(), buyBikeActivity().selectedColorId)
            }
            ui.orderConfirmTypeThirdConsl -> {
                // The shop screen is started only while the fragment has an activity, with no
                // extras and not for a result.
                activity?.apply {
                    startActivity(Intent(this, NearShopActivity::class.java))
                }
            }
            ui.orderConfirmTypeOneTv -> {
                selectOrderType(1)
            }
            ui.orderConfirmTypeTwoTv -> {
                selectOrderType(2)
            }
            ui.orderConfirmTypeThreeTv -> {
                selectOrderType(3)
            }
            ui.orderConfirmCheckProtocolIv -> {
                // Each tap flips the flag and the icon together; the confirm button reads only the
                // flag.
                agreeProtocol = !agreeProtocol
                if (agreeProtocol) {
                    ui.orderConfirmCheckProtocolIv.setBackgroundResource(R.mipmap.selected_icon)
                } else {
                    ui.orderConfirmCheckProtocolIv.setBackgroundResource(R.mipmap.unselected_icon)
                }
            }
            ui.orderConfirmCheckProtocolTv -> {
                // protocolUrl is null when the activity has no configData.
                IntentNavigator.openWebPage(activity, "", buyBikeActivity().configData?.protocolUrl)
            }
            ui.orderConfirmCouponConsl -> {
                val couponId: Int? = buyBikeActivity().couponId
                // For this purchase the type is fixed at 3 and rechargeAmount at 0.0; only
                // couponId, packageItemIds and sellWayId come from the activity.
                val couponType: Int? = 3
                val rechargeAmount: Double? = 0.0
                val packageItemIds = buyBikeActivity().packageItemIds
                val sellWayId: Int? = buyBikeActivity().productType
                val couponIntent = Intent()
                couponIntent.putExtra("couponId_cache", couponId)
                couponIntent.putExtra("type", couponType)
                couponIntent.putExtra("sellWayId", sellWayId)
                couponIntent.putExtra("rechargeAmount", rechargeAmount)
                couponIntent.putExtra("packageItemIds", packageItemIds)
                couponIntent.setClass(activity, SelectCouponActivity::class.java)
                // Like the address screen, the coupon screen is started on the activity, so its
                // result reaches BuyBikeConfigActivity rather than this fragment. Nothing is
                // started if the fragment is detached.
                activity?.startActivityForResult(couponIntent, 77)
            }
        }
    }

    /**
     * 懒加载
     */
    override fun lazyLoad() {
        // Each lazy load reruns the full refresh, though the coupon count request inside it is
        // still skipped when the package ids are unchanged.
        refreshOrderView()
    }


    /**
     * 选择上门类型
     */
    fun selectOrderType(currType: Int) {
        // Reselecting the current type returns at once, leaving button colors, panels and the
        // activity's takeType as they are.
        if (currType == lastType) {
            return
        }

        selectedType = currType

        val inLeftAnim = AnimationUtils.loadAnimation(activity, R.anim.slide_in_from_left)
        val outleftAnim = AnimationUtils.loadAnimation(activity, R.anim.slide_out_to_right)
        // A repeatCount of 1 plays each animation twice, at 200 ms per run, about 400 ms in all.
        outleftAnim.repeatCount = 1
        outleftAnim.duration = 200
        inLeftAnim.repeatCount = 1
        inLeftAnim.duration = 200

        // All three buttons and all four panels are reset first, so each branch below only has to
        // mark its own button and panel.
        ui.orderConfirmTypeOneTv.setTextColor(ResourceUtils.getColor(R.color.text_second_color))
        ui.orderConfirmTypeTwoTv.setTextColor(ResourceUtils.getColor(R.color.text_second_color))
        ui.orderConfirmTypeThreeTv.setTextColor(ResourceUtils.getColor(R.color.text_second_color))
        ui.orderConfirmTypeOneTv.setBackgroundResource(R.drawable.d_radius_button_bg_select)
        ui.orderConfirmTypeTwoTv.setBackgroundResource(R.drawable.d_radius_button_bg_select)
        ui.orderConfirmTypeThreeTv.setBackgroundResource(R.drawable.d_radius_button_bg_select)

        //初始状态
        ui.orderConfirmTypeOneConsl.visibility = View.INVISIBLE
        ui.orderConfirmTypeOneNoneConsl.visibility = View.INVISIBLE
        ui.orderConfirmTypeTwoConsl.visibility = View.INVISIBLE
        ui.orderConfirmTypeThirdConsl.visibility = View.INVISIBLE


        //上个按钮取消动画
        when (lastType) {
            // The outgoing panel for type 1 is chosen by the current addressSet, so it must agree
            // with the panel that was made visible when type 1 was selected.
            1 -> { //上门取车
                if (addressSet) {//有地址
                    ui.orderConfirmTypeOneConsl.startAnimation(outleftAnim)
                } else {//无地址
                    ui.orderConfirmTypeOneNoneConsl.startAnimation(outleftAnim)
                }
            }
            2 -> { //自取
                ui.orderConfirmTypeTwoConsl.startAnimation(outleftAnim)
            }
            3 -> { //店员配送
                ui.orderConfirmTypeThirdConsl.startAnimation(outleftAnim)
            }
        }

        //当前选中
        when (currType) {
            // Example: with addressSet false, selecting type 1 shows orderConfirmTypeOneNoneConsl,
            // whose click opens the address screen.
            1 -> { //上门取车
                if (addressSet) {//有地址
                    ui.orderConfirmTypeOneConsl.visibility = View.VISIBLE
                    ui.orderConfirmTypeOneConsl.startAnimation(inLeftAnim)
                } else {//无地址
                    ui.orderConfirmTypeOneNoneConsl.visibility = View.VISIBLE
                    ui.orderConfirmTypeOneNoneConsl.startAnimation(inLeftAnim)
                }

                ui.orderConfirmTypeOneTv.setTextColor(ResourceUtils.getColor(R.color.text_first_color))
                ui.orderConfirmTypeOneTv.setBackgroundResource(R.drawable.a_radius_button_bg_unselect)
                // The activity's takeType is set only here and in the two branches below. A
                // currType outside 1 to 3 hides every panel and leaves takeType unchanged.
                buyBikeActivity().takeType = 1
            }
            2 -> { //自取
                ui.orderConfirmTypeTwoTv.setTextColor(ResourceUtils.getColor(R.color.text_first_color))
                ui.orderConfirmTypeTwoTv.setBackgroundResource(R.drawable.a_radius_button_bg_unselect)

                ui.orderConfirmTypeTwoConsl.visibility = View.VISIBLE
                ui.orderConfirmTypeTwoConsl.startAnimation(inLeftAnim)
                buyBikeActivity().takeType = 2
            }
            3 -> { //店员配送
                ui.orderConfirmTypeThreeTv.setTextColor(ResourceUtils.getColor(R.color.text_first_color))
                ui.orderConfirmTypeThreeTv.setBackgroundResource(R.drawable.a_radius_button_bg_unselect)

                ui.orderConfirmTypeThirdConsl.visibility = View.VISIBLE
                ui.orderConfirmTypeThirdConsl.startAnimation(inLeftAnim)
                buyBikeActivity().takeType = 3
            }
        }

        // The value is stored even for an unknown type, so a later call with that same value is
        // skipped.
        lastType = selectedType
    }


    /**
     * 获取Activity
     */
    fun buyBikeActivity(): BuyBikeConfigActivity = activity as BuyBikeConfigActivity


    //更新金额
    fun updateMoney(money: Double) {
        // Example: with lastMoney 0.0, updateMoney(99.0) shows "￥99.0" and runs the change view
        // from 0.0 to 99.0 with duration 600. It then leaves lastMoney at 99.0 as the start of the
        // next run.
        currentMoney = money
        ui.orderConfirmBottomLayout.buyBikeBottomViewMoneyTv.text = "￥$currentMoney"

        ui.orderConfirmBottomLayout.buyBikeBottomViewMoneyChangeTv.setFloat(lastMoney.toFloat(), currentMoney.toFloat())
        ui.orderConfirmBottomLayout.buyBikeBottomViewMoneyChangeTv.duration = 600
        ui.orderConfirmBottomLayout.buyBikeBottomViewMoneyChangeTv.start()
        lastMoney = currentMoney
    }

    /**
     * 刷新界面数据
     */
    fun refreshOrderView() {
        //获取优惠券数量
        buyBikeActivity().presenter?.apply {
            val packageItemIds = buyBikeActivity().packageItemIds
            // The count is asked again only when the selected packages changed since the last
            // request.
            if (token != packageItemIds) {
                // The token is stored before the request is sent, so a second refresh with the
                // same package ids sends nothing, whatever the first request's outcome.
                token = packageItemIds
                val sellWayId = buyBikeActivity().productType
                val callback = CouponCountCallback(this)
                val params = mapOf("packageItemIds" to packageItemIds, "sellWayId" to sellWayId)
                val request = ApiRequest.postRequest(activity, "/pmall/userCoupon/avaiable/num/v2", params,
                        false, callback, CouponNumPersonalResponse::class.java)
                addDisposable(request)
            }
        }
        // Called before orderConfirm is read below, so the text, image, title and list shown come
        // from the values the activity holds after recalculating.
        buyBikeActivity().recalculatePrice(false)
        //重新计算界面价格
        buyBikeActivity().apply {
            ui.orderConfirmBottomLayout.buyBikeBottomViewMoneyTv.text = "￥${orderConfirm.totalMoney}"
            ImageLoader.loadImage(ui.orderConfirmBikeInfoLayout.goodsImageIv, orderConfirm.bikeImgUrl)
            ui.orderConfirmBikeInfoLayout.goodsTitleTv.text = orderConfirm.title
            ui.orderConfirmBikeInfoLayout.goodsMoney.text = orderConfirm.color
            // A new layout manager and adapter are set on every refresh, so the list is rebuilt
            // from orderConfirm.listData each time.
            ui.orderConfirmRecyclerView.layoutManager = LinearLayoutManager(activity)
            ui.orderConfirmRecyclerView.adapter = OrderConfirmInfoAdapter(activity, orderConfirm.listData)

            // Buttons are only ever made visible here, never hidden, and tags other than 1, 2 and
            // 3 are ignored. When configData or its takeType is null, the section's visibility is
            // left as it is.
            configData?.takeType?.apply {
                ui.sendTypeConsl.visibility = View.VISIBLE
                forEach {
                    when (it.tag) {
                        1 -> { //上门取车
                            ui.orderConfirmTypeOneTv.visibility = View.VISIBLE
                        }
                        2 -> { //自取
                            ui.orderConfirmTypeTwoTv.visibility = View.VISIBLE
                        }
                        3 -> { //店员配送
                            ui.orderConfirmTypeThreeTv.visibility = View.VISIBLE
                        }
                    }
                }
            }

            //购买时不使用优惠券并且有可使用的优惠券
            if (couponId == -1 && configData?.coupons != null) {
                // Runs only when couponId is -1 and configData has coupons; otherwise the
                // description keeps its text. Color.parseColor throws IllegalArgumentException on
                // a string it cannot parse.
                ui.orderConfirmCouponDescTv.text = configData?.coupons?.title
                ui.orderConfirmCouponDescTv.setTextColor(android.graphics.Color.parseColor(configData?.coupons?.color))
            }
        }
    }

    /**
     * 刷新优惠券信息
     */
    fun refreshCoupon() {
        // Does nothing when the activity has no couponData, so the previous text and color stay.
        buyBikeActivity().couponData?.let {
            ui.orderConfirmCouponDescTv.text = it.title.toString()
            ui.orderConfirmCouponDescTv.setTextColor(Color.parseColor(it.color))
        }
    }

    //设置支付方式
    fun selectPayType(paymentType: Int) {
        // Any value other than 1 marks Alipay, yet the raw value is what the activity stores. For
        // example, selectPayType(3) shows the Alipay icon and sets payMethod to 3.
        if (paymentType == 1) { //微信支付
            ui.orderConfirmPaymentLayout.wechatSelectImageView.setImageResource(R.mipmap.selected_icon)
            ui.orderConfirmPaymentLayout.aliSelectImageView.setImageResource(R.mipmap.unselected_icon)
        } else { // Ali 支付
            ui.orderConfirmPaymentLayout.aliSelectImageView.setImageResource(R.mipmap.selected_icon)
            ui.orderConfirmPaymentLayout.wechatSelectImageView.setImageResource(R.mipmap.unselected_icon)
        }

        buyBikeActivity().payMethod = paymentType
    }




    /** The pay choice and the submit of this page, as the pay type dialog's callback uses them. */
    val viewModel = OrderPayment()

    /**
     * As an inner class it reaches the activity through this fragment's buyBikeActivity, so its
     * members work only while the fragment is attached to a BuyBikeConfigActivity.
     */
    inner class OrderPayment {
        /** The pay method picked in the dialog; it is kept on the activity, as selectPayType does. */
        var paymentType: Int
            get() = buyBikeActivity().payMethod
            set(value) {
                // Going through selectPayType keeps the icons and the activity's payMethod in
                // step, so the getter reads back the value just set.
                selectPayType(value)
            }

        /** Submits the order with the picked pay method. */
        fun submitOrder() = buyBikeActivity().nextStep()
    }

    companion object {
        const val DEFAULT_INT = 0
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is dropped together with the view, and the next initData call binds it
        // again.
        orderBinding = null
    }
}
