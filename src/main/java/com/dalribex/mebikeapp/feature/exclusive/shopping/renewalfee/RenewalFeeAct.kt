/*
 * Screen for buying vehicle or battery renewals and add-on services for one bike. initData reads
 * the mode and ids from the intent and asks ExclusivePresenter for the matching products. The
 * presenter calls back onBikeConfigLoaded, which fills the price list, coupon label, image and
 * deposit row, and inflates one selectable grid per package. Every selection or coupon change runs
 * updateTotalPrice, which rebuilds the total and the line items in orderConfirm. The buy button
 * checks required packages, then either opens the Bluetooth key confirm screen or calls
 * presenter.submitOrder. Payment and results come back through the PayView and ExclusiveView
 * overrides.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.renewalfee

import com.dalribex.mebikeapp.widget.RiseNumberTextView
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalribex.mebike.R
import alipay.AlipayHelper
import com.dalribex.mebikeapp.callback.DialogCallback
import com.dalribex.mebikeapp.callback.PayView
import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.data.response.exclusive.shapping.BuyBikeConfigResponse
import com.dalribex.mebikeapp.data.response.order.PayByOtherResponse
import com.dalribex.mebikeapp.data.response.shopping.OrderConfirmBean
import com.dalribex.mebikeapp.data.response.shopping.OrderConfirmItemBean
import com.dalribex.mebikeapp.dialog.CommonDialog
import com.dalribex.mebikeapp.feature.exclusive.shopping.select_coupon.SelectCouponActivity
import com.dalribex.mebikeapp.feature.exclusive.shopping.aboutexclusive.ExclusiveContract
import com.dalribex.mebikeapp.feature.exclusive.shopping.aboutexclusive.ExclusivePresenter
import com.dalribex.mebikeapp.feature.exclusive.shopping.buybikeconfig.BuyBikePlantAdapter
import com.dalribex.mebikeapp.feature.exclusive.shopping.buybikeconfig.BuyBikeTitleAdapter
import com.dalribex.mebikeapp.feature.exclusive.shopping.buybikeconfig.OrderConfirmInfoDialog
import com.dalribex.mebikeapp.feature.exclusive.shopping.renewalfee.order_confirm_bluetoothkey.OrderConfirmBluetoothKeyActivity
import com.dalribex.mebikeapp.feature.belletor.dialog.BelleTorDialog
import com.dalribex.mebikeapp.util.ToastUtil
import com.dalribex.mebikeapp.util.ResourceUtil
import com.dalribex.mebikeapp.util.WechatPayUtil
import com.dalribex.mebikeapp.util.IntentUtil
import app.image.ImageLoader

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

import kotlinx.android.synthetic.main.activity_renewal_fee.*

/**
 * 续期费支付
 */
class RenewalFeeAct : BaseActivity(), PayView, ExclusiveContract.ExclusiveView {
    override fun onOrderDataRefreshed() {
    }
    // The presenter is built directly in initData, so the one passed here is ignored.
    override fun attachPresenter(presenter: ExclusiveContract.ExclusiveData?) {}

    override fun isAdoptSelect(): Boolean = true

    // Config from the last onBikeConfigLoaded call; it is null until then, and updateTotalPrice
    // adds the battery deposit only once it is set.
    private var dataBean: BuyBikeConfigResponse.DataBean? = null

    override fun getLayoutResId(): Int = R.layout.activity_renewal_fee

    var presenter: ExclusivePresenter? = null
    // Set by showBelleTorDialog and read back through selectDialog and
    // showPermissionSettingsDialog; it is null before the first call.
    private var belleTorDialog: BelleTorDialog? = null

    /** The pay type dialog shown last; closed when a type is picked. */
    val selectDialog: BelleTorDialog?
        get() = belleTorDialog

    /** The picked pay type (the pay mode). */
    var selectedType: Int
        get() = payMode
        set(value) {
            // Writes the same field as setPayMode, so getPayMode returns whichever was set last.
            payMode = value
        }
    /**
     * 车辆Id
     */
    private var bikeId: Int = 0
    // Like bikeId, these come from the start intent (0 when absent) and are only handed back
    // through their getters or passed on to the Bluetooth key screen.
    private var pmallOrderId: Int = 0
    private var virGroupId: Int = 0

    private var adapter: BuyBikeTitleAdapter? = null
    /**
     * 总价格
     */
    private var allPrice: Double = 0.toDouble()
    // Total from the previous updateTotalPrice call; the rising-number view animates from it to
    // the new total.
    private var lastTotal: Double = 0.toDouble()
    /**
     * 支付方式
     */
    private var payMode: Int = 1
    /**
     * 0=车辆续期，1=电池续期，2=换电无忧，4=售后无忧，5=蓝牙钥匙
     */
    private var state: Int = 0
    // Package groups from the config. Each item's isClick flag is the only selection state, read
    // by updateTotalPrice, getPackageItemIds and the required-package check in setViewClick.
    private val packages = ArrayList<BuyBikeConfigResponse.DataBean.PackagesBean>()
    // Backing list of the top adapter; it is cleared and refilled in place so the adapter keeps
    // the same list object.
    private val bikePrices = ArrayList<BuyBikeConfigResponse.DataBean.BikePricesBean>()
    // Overwritten by every updateTotalPrice call; holds the total and line items that the
    // breakdown dialog and the Bluetooth key screen receive.
    private val orderConfirm = OrderConfirmBean("", "", "", 0.0, ArrayList<OrderConfirmItemBean>())
    // US symbols keep a dot as the decimal separator so Double.parseDouble can read the text back;
    // formatting rounds to two places, e.g. 19.999 becomes "20.00".
    private val priceFormat = DecimalFormat("##0.00", DecimalFormatSymbols(Locale.US))

    // Subtracted from the total in updateTotalPrice; only the coupon picker result changes it.
    var couponAmount = 0.0
    // -1 means no coupon; result 13 from the picker puts it back to -1.
    private var couponId = -1
    // Stays empty unless the config carries a non-empty protocol URL.
    private var protocolUrl = ""



    // Missing extras fall back to 0, so a missing state opens the vehicle renewal mode.
    override fun initData(savedInstanceState: Bundle?) {
        val intent = intent
        intent?.let {
            state = it.getIntExtra("state", 0)
            bikeId = it.getIntExtra("bikeId", 0)
            pmallOrderId = it.getIntExtra("pmallOrderId", 0)
            virGroupId = it.getIntExtra("virGroupId", 0)
        }
        // Created before the load calls below, which run through it.
        presenter = ExclusivePresenter(this, this)
        renewalProductInfoRv.layoutManager = LinearLayoutManager(this)
        adapter = BuyBikeTitleAdapter(this@RenewalFeeAct, bikePrices, R.layout.item_buy_bike_info)
        renewalProductInfoRv.adapter = adapter
        buyBikeBottomViewOkTv.text="购买"
        // The animated RiseNumberTextView shows the total; the plain money view is hidden but
        // still gets the text.
        buyBikeBottomViewMoneyChangeTv.visibility = View.VISIBLE
        buyBikeBottomViewMoneyTv.visibility = View.INVISIBLE
        // These three views are the ones setViewClick handles; each is registered with
        // debounceClick(1, ...).
        debounceClick(1, buyBikeBottomViewOkTv)
        debounceClick(1, bottomLayout)
        debounceClick(1, couponRenewDescTv)

        // Each state sets a title, shows either the list or the image, and starts one of three
        // loads; a value outside 0, 1, 2, 4, 5 sets no title and loads nothing.
        when (state) {
            0// 车辆续期
            -> {
                setTitleText("车辆续期")
                renewalProductInfoRv.visibility = View.VISIBLE
                presenter?.loadRenewalProducts()
            }
            1// 电池续期
            -> {
                setTitleText("电池续期")
                renewalProductInfoRv.visibility = View.VISIBLE
                presenter?.loadRenewalProducts()
            }
            2// 换电无忧
            -> {
                setTitleText("换电无忧")
                renewalImageView.visibility = View.VISIBLE
                presenter?.loadBelleTorProducts()
            }
            4// 售后无忧
            -> {
                setTitleText("售后无忧")
                renewalImageView.visibility = View.VISIBLE
                presenter?.loadBelleTorProducts()
            }
            5// 蓝牙钥匙
            -> {
                setTitleText("蓝牙钥匙")
                renewalProductInfoRv.visibility = View.VISIBLE
                renewalImageView.visibility = View.GONE
                // The Bluetooth key mode also hides the coupon row, so no coupon can be picked
                // there.
                couponRenewFeeConsl.visibility = View.GONE
                presenter?.loadBluetoothKeyProducts()
            }
        }

    }

    // For every package with required == 1, at least one item must have isClick set; otherwise a
    // toast prompts with that package's name and the purchase stops.
    override fun setViewClick(view: View?) {
        super.setViewClick(view)
        if (buyBikeBottomViewOkTv == view) {
            if (packages != null) {
                for (i in packages!!.indices) {
                    if (packages!![i].required == 1) {
                        //必选项判断一次
                        var isAll = false
                        for (model in packages!![i].packageItems) {
                            if (model.isClick) {
                                isAll = true
                            }
                        }
                        if (!isAll) {
                            ToastUtil.show(this, "请" + packages!![i].packageName)
                            return
                        }
                    }
                }
            }
            // Bluetooth key orders are not submitted here: the current total, line items, ids,
            // protocol URL and joined item ids go to the confirm screen instead.
            if (state == 5) {
                OrderConfirmBluetoothKeyActivity.start(this, orderConfirm.totalMoney,
                        orderConfirm.listData, bikeId, pmallOrderId, virGroupId, protocolUrl, getPackageItemIds(), null, state)
                return
            }
            presenter?.submitOrder()
        }
        // Opens the price breakdown only when there are line items; its confirm button replays a
        // buy click, so the same required-package check runs.
        if (view == bottomLayout) {
            if (!orderConfirm.listData.isEmpty()) {
                val bundle = Bundle()
                bundle.putDouble("totalMoney", allPrice)
                bundle.putParcelableArrayList("infoList", orderConfirm.listData)
                val orderConfirmInfoDialog = OrderConfirmInfoDialog()
                orderConfirmInfoDialog.arguments = bundle
                orderConfirmInfoDialog.show(supportFragmentManager, "OrderConfirmInfoDialog")
                orderConfirmInfoDialog.setOnConfirmListener(object : OrderConfirmInfoDialog.OrderConfirmDialogListener {
                    override fun onConfirm() {
                        buyBikeBottomViewOkTv.performClick()
                    }
                })
            }
        }
        if (couponRenewDescTv === view) {
            // Request code 77 is the one onActivityResult handles; the current couponId (-1 when
            // none) goes to the picker.
            SelectCouponActivity.start(this, 77, couponId)
        }
    }

    override fun getPayMode(): Int = payMode

    fun setPayMode(payMode: Int) {
        this.payMode = payMode
    }

    // Returns the presenter; showBelleTorDialog calls onBelleTorConfirmed on it.
    fun showGpsSettingsDialog(): ExclusivePresenter? = presenter

    override fun getCouponId(): Int = couponId

    // Returns the dialog stored by showBelleTorDialog, or null before it has run.
    fun showPermissionSettingsDialog(): BelleTorDialog? = belleTorDialog

    // Passes the fields of the server pay response straight to WechatPayUtil.
    override fun startWechatPay(dataBean: PayByOtherResponse.DataBean) {
        WechatPayUtil.pay(this, dataBean.appid,
                dataBean.partnerid, dataBean.prepayid, dataBean.wxpackage,
                dataBean.noncestr, dataBean.timestamp, dataBean.sign)
    }

    override fun startAliPay(dataBean: PayByOtherResponse.DataBean) {
        AlipayHelper(this).pay(this, dataBean.orderInfo)
    }

    override fun showToast(msg: String?) {
        ToastUtil.show(this, msg)
    }

    override fun getBikeId(): Int = bikeId
    override fun getPmallOrderId(): Int = pmallOrderId
    override fun getVirGroupId(): Int = virGroupId
    override fun getState(): Int = state

    // Shows the pay type dialog with the amount as text (12.5 becomes "12.5"). On confirm it
    // dismisses the dialog, stores the picked index as the pay mode, and only then notifies the
    // presenter, so the pay mode is already set when the presenter is told.
    override fun showBelleTorDialog(amount: Double) {
        belleTorDialog = BelleTorDialog.show(supportFragmentManager, 1, "" + amount,
                object : BelleTorDialog.ConfirmListener {
                    override fun onConfirm(type: String, index: Int) {
                        showPermissionSettingsDialog()?.dismiss()
                        setPayMode(index)
                        showGpsSettingsDialog()?.onBelleTorConfirmed()
                    }
                })
    }

    // Closing the success dialog also closes this screen.
    override fun showPaySuccess() {
        CommonDialog.show(this, supportFragmentManager, "支付成功", "", "好的", "", R.drawable.icon_tips_succeed, object : DialogCallback() {
            override fun onConfirm() {
                super.onConfirm()
                finish()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after initData.
        presenter?.refresh()
    }

    // Stores the config and rebuilds the UI from it; each call clears packages but adds new
    // package views to renewalLinearLayout.
    override fun onBikeConfigLoaded(dataBeans: BuyBikeConfigResponse.DataBean) {
        dataBean = dataBeans
        // protocolUrl
        if (!TextUtils.isEmpty(dataBean!!.protocolUrl)) {
            protocolUrl = dataBean!!.protocolUrl
        }
        // packageInfo
        if (dataBeans.packageInfo != null) {
            bikePrices.clear()
            bikePrices.addAll(dataBeans.packageInfo)
            adapter?.notifyDataSetChanged()
        }
        // coupons
        if (dataBeans.coupons != null) {
            val couponsBean = dataBeans.coupons
            couponRenewDescTv.text = couponsBean.title
            // The config supplies the coupon label color as a string that Color.parseColor reads.
            couponRenewDescTv.setTextColor(Color.parseColor(couponsBean.color))
        }
        // imgUrl
        val url = dataBeans.imgUrl
        if (url != null) {
            ImageLoader.load(renewalImageView, url)
        }
        // The deposit row appears only in battery renewal when cashFlag is 1, the same condition
        // under which updateTotalPrice adds cashAmount.
        if (state == 1 && dataBean!!.cashFlag == 1) {
            batteryDepositeConstraintLayout.visibility = View.VISIBLE
            batteryDepositeTitleTv.text = dataBean!!.cashAmountText
            batteryDepositeTv.text = dataBean!!.cashAmountRemark
        }
        // 动态添加套餐
        packages.clear()
        if (dataBeans.packages != null) {
            packages.addAll(dataBeans.packages)
        }
        for (i in packages.indices) {
            if (packages[i].packageItems == null || packages[i].packageItems.isEmpty()) {
                // The loop stops at the first package with no items, so later packages get no
                // view.
                break
            }
            val required = packages[i].required
            // The item list is copied, but it holds the same item objects, so the isClick flags
            // changed through packages[i] are the ones the adapter draws.
            val adapter = BuyBikePlantAdapter(required, this, ArrayList(packages[i].packageItems))
            val v = layoutInflater.inflate(R.layout.item_buy_bike_plant_new, null)
            //内容
            val recyclerView = v.findViewById<RecyclerView>(R.id.buyBikePlantRushTimeRecyclerView)
            val rushTimeTv = v.findViewById<TextView>(R.id.buyBikePlantRushTimeTv)
            val typeTimeTv = v.findViewById<TextView>(R.id.buyBikePlantTypeTv)
            val rushTimeDesc2Iv = v.findViewById<ImageView>(R.id.buyBikePlantRushTimeDetailIv)
            val rushTimeDesc2Tv = v.findViewById<TextView>(R.id.buyBikePlantRushTimeDetailTv)
            val rushTimeDescTv = v.findViewById<TextView>(R.id.buyBikePlantRushTimeDescTv)
            //标题
            rushTimeTv.text = packages[i].packageName
            //rv
            recyclerView.layoutManager = GridLayoutManager(this, 2)
            recyclerView.adapter = adapter

            if (packages[i].required == 1) {
                // A required group starts with its first item picked, so the buy check passes
                // without a tap.
                packages[i].packageItems[0].isClick = true
            }
            rushTimeDescTv.text = packages[i].packageDescription

            // The type label shows only at the start of a run of optional packages: for required
            // flags [1, 0, 0] it shows on index 1 alone.
            if (packages[i].required == 1) {
                typeTimeTv.visibility = View.GONE
            } else
                if (i == 0) {
                    typeTimeTv.visibility = View.VISIBLE
                } else {
                    if (packages[i].required == packages[i - 1].required) {
                        typeTimeTv.visibility = View.GONE
                    } else {
                        typeTimeTv.visibility = View.VISIBLE
                    }
                }
            adapter.itemClickListener = (object : BaseCommonAdapter.OnItemClickListener {
                override fun onItemClick(position: Int) {
                    // Taps are ignored while the total is still animating.
                    if ((buyBikeBottomViewMoneyChangeTv as RiseNumberTextView).isStarted) {
                        return
                    }
                    val isClick = packages[i].packageItems[position].isClick
                    // Selection is single-choice per group. A tap on the picked item clears it in
                    // an optional group but does nothing in a required group, so a required group
                    // can never be emptied.
                    if (packages[i].required == 1) {
                        if (isClick) {
                            return
                        }
                    }
                    for (model in packages[i].packageItems.indices) {
                        packages[i].packageItems[model].isClick = false
                    }
                    packages[i].packageItems[position].isClick = !isClick
                    updateTotalPrice()
                    adapter.notifyDataSetChanged()
                }
            })

            // The detail icon and the detail text both open the package's web page.
            rushTimeDesc2Iv.setOnClickListener { IntentUtil.openWebPage(this@RenewalFeeAct, packages[i].packageName, packages[i].packageUrl) }
            rushTimeDesc2Tv.setOnClickListener { IntentUtil.openWebPage(this@RenewalFeeAct, packages[i].packageName, packages[i].packageUrl) }
            renewalLinearLayout.addView(v)
        }
        // Computes the first total once the required defaults are set.
        updateTotalPrice()
    }

    /**
     * 金额更新
     */
    @Synchronized
    private fun updateTotalPrice() {
        // Starts from zero each time and rebuilds the line items from scratch.
        allPrice = 0.0
        val infoList = ArrayList<OrderConfirmItemBean>()
        infoList.clear()
        if (dataBean != null) {
            if (state == 1 && dataBean!!.cashFlag == 1) {
                allPrice += dataBean!!.cashAmount
                infoList.add(OrderConfirmItemBean(dataBean!!.cashAmountRemark, "", dataBean!!.cashAmountText, ""))
            }
        }
        // Sums the picked items and rounds to two places after each one. Example: deposit 50 +
        // 99.9 + 20 = 169.9, minus a coupon of 30 gives 139.9.
        for (i in packages.indices) {
            if (packages[i].packageItems == null || packages[i].packageItems.isEmpty()) {
                break
            }
            for (k in packages[i].packageItems.indices) {
                if (packages[i].packageItems[k].isClick) {
                    allPrice += packages[i].packageItems[k].currentPrice
                    val a = priceFormat.format(allPrice)
                    allPrice = java.lang.Double.parseDouble(a)
                    val itemBean = OrderConfirmItemBean(packages[i].packageName, "", packages[i].packageItems[k].currentPriceText, packages[i].packageItems[k].description.toString())
                    infoList.add(itemBean)
                }
            }
        }
        // The coupon is taken off once, after all items, and the result is rounded again.
        allPrice = allPrice - couponAmount
        val a = priceFormat.format(allPrice)
        allPrice = java.lang.Double.parseDouble(a)
        buyBikeBottomViewMoneyTv.text = "￥" + allPrice
        (buyBikeBottomViewMoneyChangeTv as RiseNumberTextView).setFloat(lastTotal.toFloat(), allPrice.toFloat())
        (buyBikeBottomViewMoneyChangeTv as RiseNumberTextView).duration = 600L
        (buyBikeBottomViewMoneyChangeTv as RiseNumberTextView).start()
        // orderConfirm only changes here, so it always matches the last total shown.
        orderConfirm.totalMoney = allPrice
        orderConfirm.listData = infoList
        lastTotal = allPrice
    }

    // Joins the ids of all picked items with commas and drops the trailing comma, e.g. items 3 and
    // 7 give "3,7"; with nothing picked it returns "".
    override fun getPackageItemIds(): String {
        var allItemId = ""
        if (packages != null) {
            for (i in packages!!.indices) {
                for (k in packages!![i].packageItems.indices) {
                    if (packages!![i].packageItems[k].isClick) {
                        allItemId += packages!![i].packageItems[k].packageItemId.toString() + ","
                    }
                }
            }

            if (!TextUtils.isEmpty(allItemId)) {
                allItemId = allItemId.substring(0, allItemId.length - 1)
            }
        }
        return allItemId
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the coupon picker's request code 77 is handled; other request codes and result
        // codes leave state unchanged.
        when (requestCode) {
            // 优惠券
            77 -> {
                when(resultCode) {
                    // Result 12 means a coupon was chosen: the amount (default 0.0) and id
                    // (default 0) are read, the total is recomputed, and the row shows the
                    // discount.
                    12 -> {
                        // 选中了优惠券
                        data?.let {
                            couponAmount = it.getDoubleExtra("couponAmount", 0.0)
                            couponId = it.getIntExtra("couponId", 0)
                            updateTotalPrice() // 更新总价
                            // 显示优惠金额并处理样式
                            couponRenewDescTv.text = "-￥${couponAmount}"
                            couponRenewDescTv.setTextColor(ResourceUtil.getColor(R.color.focus_text_color))
                        }
                    }
                    // Result 13 removes the coupon and restores the config's coupon title and
                    // color, if the config has coupons.
                    13 -> {
                        // 重置优惠券
                        couponAmount = 0.0
                        couponId = -1
                        updateTotalPrice()
                        dataBean?.coupons?.let {
                            couponRenewDescTv.text = it.title
                            couponRenewDescTv.setTextColor(Color.parseColor(it.color))
                        }
                    }
                }
            }
        }
    }

    companion object Starter {
        /**
         * @param activity activity
         * @param state    0=车辆续期，1=电池续期，2=换电无忧，4=售后无忧，5=蓝牙钥匙
         * @param bikeId   车辆id
         * @param pmallOrderId   商城订单id
         */
        @JvmStatic
        fun start(activity: Context, state: Int?, bikeId: Int?,pmallOrderId: Int?,virGroupId: Int? ) {
            // The extra keys must match the ones read in initData.
            val intent = Intent(activity, RenewalFeeAct::class.java)
            intent.putExtra("state", state)
            intent.putExtra("bikeId", bikeId)
            intent.putExtra("pmallOrderId", pmallOrderId)
            intent.putExtra("virGroupId", virGroupId)
            activity.startActivity(intent)
        }
    }
}
