/*
 * Shows one shop order's details and runs the actions in its bottom bar. initData reads orderNo
 * and plateNo from the intent, creates ShoppingOrderPresenter and four list adapters, then asks
 * the presenter to load. The detail arrives through showOrderDetail, which refills the backing
 * lists, stores the status fields and sets which bottom buttons show and what they say.
 * setViewClick reads those button labels back to choose between cancel, pay, scan, nearby-bike,
 * nearby-shop and delivery-progress. Paying goes through BelleTorDialog, which stores the chosen
 * channel in sourceType before payByOtherChannel, and the PayView callbacks showWechatPay and
 * showAlipayPay hand the returned data to the matching SDK.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.orderdetails

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.dalribex.mebike.R
import alipay.AlipayHelper
import app.shopping.orderdetails.ShoppingOrderPresenter
import app.shopping.orderdetails.ShoppingOrderView
import com.dalribex.mebikeapp.callback.DialogCallback
import com.dalribex.mebikeapp.callback.PayView
import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.data.response.exclusive.shapping.ShoppingOrderDetailResponse
import com.dalribex.mebikeapp.data.response.order.PayByOtherResponse
import com.dalribex.mebikeapp.dialog.TipsDialog
import com.dalribex.mebikeapp.feature.exclusive.shopping.nearBike.NearBikeActivity
import com.dalribex.mebikeapp.feature.exclusive.shopping.near_shop.NearShopActivity
import com.dalribex.mebikeapp.feature.exclusive.shopping.sendprogress.SendProgressActivity
import com.dalribex.mebikeapp.feature.belletor.dialog.BelleTorDialog
import com.dalribex.mebikeapp.feature.belletor.dialog.BuyBelleTorDialog
import com.dalribex.mebikeapp.util.ToastUtil
import com.dalribex.mebikeapp.util.WechatPayUtil
import com.dalribex.mebikeapp.util.IntentUtil

import kotlinx.android.synthetic.main.activity_order_detail_shopping.*

class ShoppingOrderDetailsActivity : BaseActivity(), PayView, ShoppingOrderView {

    // Returns the plate read from the launching intent; it is "" when start was called without a
    // plate and null if the extra is missing.
    fun getPlateNo(): String? {
        return plateNo
    }

    // Ignores its argument; the presenter field is assigned only in initData.
    override fun setPresenter(presenter: Any?) {
    }

    // The cast throws ClassCastException for a non-null presenter of any other BasePresenter type.
    fun attachPresenter(presenter: BasePresenter) {
        setPresenter(presenter as ShoppingOrderPresenter?)
    }
    //实物数据
    private val bikeProMsgs = ArrayList<ShoppingOrderDetailResponse.DataBean.BikesBean.ProMsgsBean>()
    // Each adapter keeps a reference to its backing list, so showOrderDetail clears and refills
    // the lists in place instead of replacing them.
    private var bikeInfoAdapter: ShoppingOrderDetailProductAdapter? = null

    //虚拟套餐数据
    private val virtualOrders = ArrayList<ShoppingOrderDetailResponse.DataBean.OrdersBean>()
    private var virtualDescAdapter: ShoppingOrderDetailAdapter? = null

    //其他商品数据
    private val orderList = ArrayList<ShoppingOrderDetailResponse.DataBean.OrdersBean>()
    private var otherDescAdapter: ShoppingOrderDetailAdapter? = null

    //余额数据
    private val salesOrders = ArrayList<ShoppingOrderDetailResponse.DataBean.OrdersBean>()
    private var moneyDescAdapter: ShoppingOrderDetailAdapter? = null

    // Kept so the dialog's own confirm handler can dismiss it through
    // showPermissionSettingsDialog.
    private var belleTorDialog: BelleTorDialog? = null

    // Null until the first showOrderDetail, so the pay dialog would receive null if opened before
    // the detail loads.
    private var amount: String? = null
    private var plateNo: String? = null

    private var presenter: ShoppingOrderPresenter? = null

    // The pay-type dialog path (ViewEventRouter kind 18): the dialog, the channel it picked
    // (the same value getPayChannel reports) and the pay step.
    var mPayDialog: BuyBelleTorDialog? = null
    // Reads and writes sourceType directly, so setting it also changes payMethod and
    // getPayChannel.
    var mPayType: Int
        get() = sourceType
        set(value) {
            sourceType = value
        }
    var step: Int = 0
    // Read-only view of presenter; null before initData runs.
    val mPresenter: ShoppingOrderPresenter?
        get() = presenter

    //订单状态
    private var orderStatus = -1
    private var payStatus = -1// 0:未支付，1；已支付
    private var scanOr = -1//1 需要扫码取车   0 不需要扫码
    private var bikeOrBattery = -1 //1 为实物商品
    private var takeType = -1//1.门店自取(显示takeAddr，否则不显示)
    // Defaults to 1 until the pay dialog reports the chosen channel through setSourceType.
    private var sourceType=1
    private var packageType=-1//2：专属订单
    // orderNo selects the whole order to load, while bikeOrderNo below is the physical-goods order
    // passed to the scan, nearby-bike and delivery-progress screens.
    override var orderNo: String = ""
    private var bikeOrderNo: String = ""
    // Taken from the first product of the physical-goods part only and passed on to
    // NearBikeActivity.
    private var prodId: Long? = 0
    private var prodColorId: Int? = 0

    // Every caller opens a personal shop order (type 0); the pay method is the chosen channel.
    override val orderType = 0
    override val payMethod: Int
        get() = sourceType
    // False before the detail loads, because payStatus starts at -1.
    override val isOrderPaid: Boolean
        get() = payStatus == 1
    // Always the empty string.
    override val payOrderId = ""

    // The extra keys written here, "orderNo" and "plateNo", are the ones initData and onNewIntent
    // read back.
    companion object Launcher {
        @JvmStatic
        fun start(activity: Context, orderNo: String, plateNo: String? = "") {
            val intent = Intent(activity, ShoppingOrderDetailsActivity::class.java)
            intent.putExtra("orderNo", orderNo)
            intent.putExtra("plateNo", plateNo)
            activity.startActivity(intent)
        }

    }

    override fun initData(savedInstanceState: Bundle?) {

        intent?.let {
            orderNo = it.getStringExtra("orderNo")
            plateNo = it.getStringExtra("plateNo")
        }

        // The presenter must exist before loadOrderDetail, and the adapters must be attached
        // before showOrderDetail fills their lists.
        presenter = ShoppingOrderPresenter(this, this)
        bikeInfoAdapter = ShoppingOrderDetailProductAdapter(this, bikeProMsgs, 0)
        virtualDescAdapter = ShoppingOrderDetailAdapter(this, virtualOrders)
        otherDescAdapter = ShoppingOrderDetailAdapter(this, orderList)
        moneyDescAdapter = ShoppingOrderDetailAdapter(this, salesOrders)
        solidDescRv.layoutManager = LinearLayoutManager(this)
        solidDescRv.adapter = bikeInfoAdapter
        virtualDescRv.layoutManager = LinearLayoutManager(this)
        virtualDescRv.adapter = virtualDescAdapter
        otherDescRv.layoutManager = LinearLayoutManager(this)
        otherDescRv.adapter = otherDescAdapter
        moneyDescRv.layoutManager = LinearLayoutManager(this)
        moneyDescRv.adapter = moneyDescAdapter
        presenter?.loadOrderDetail()
        //添加点击限制时间
        debounceClick(1, bottomViewOkOnlyTv)
        debounceClick(1, bottomViewOkLeftTv)
        debounceClick(1, bottomViewOkRightTv)
        debounceClick(1, bottomViewOkOnlyCstyleTv)
        debounceClick(1, solidStutasTypeTv)
    }

    fun onDataEmpty() {
    }

    override fun getTitleText(): String {
        return "订单详情"
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_order_detail_shopping
    }

    override fun isAdoptSelect(): Boolean {
        return true
    }

    // False until showOrderDetail has stored packageType, since it starts at -1.
    fun isSpecialPackage(): Boolean {
        return packageType ==2
    }

    // Returns 1 until the user picks a channel in the pay dialog.
    override fun getPayChannel(): Int {
        return sourceType
    }

    // Fields and lists are overwritten only for parts the response contains, and views are only
    // ever made visible here, so on a reload anything missing from the new response keeps its
    // earlier value and visibility.
    override fun showOrderDetail(data: ShoppingOrderDetailResponse.DataBean) {
        payStatus = data.payStatus
        // Kept as text because BelleTorDialog takes the amount as a string.
        amount = data.amount.toString()
        packageType=data.packageType
        //已提前还车
        if (!TextUtils.isEmpty(data.earlyReturnStatusText)) {
            returnBikeAheadStatusTv.visibility = View.VISIBLE
            returnBikeAheadStatusTv.text = data.earlyReturnStatusText
        }
        //实物
        data.bikes?.let { bikes ->
            orderDetailSolidConsl.visibility = View.VISIBLE
            // An empty product list hides the section and leaves orderStatus, takeType,
            // bikeOrBattery and scanOr at their earlier values, so the bottom bar falls to
            // whatever those hold.
            if (bikes.proMsgs.isEmpty()) {
                orderDetailSolidConsl.visibility = View.GONE
            } else {
                bikeOrderNo = bikes.orderNo
                orderStatus = bikes.orderStatus
                takeType = bikes.takeType
                bikeOrBattery = bikes.bikeOrBettery
                scanOr = bikes.scanOr
                if (bikes.proMsgs != null && bikes.proMsgs.isNotEmpty()) {
                    // Only the first product's ids are kept, even when several products are
                    // listed.
                    prodId = bikes.proMsgs[0]?.prodId
                    prodColorId = bikes.proMsgs[0]?.prodColorId
                }
                solidStutasTypeTv.text = bikes.orderStatusStr
                if (bikes.takeType == 1) {
                    takeTypeDescTv.visibility = View.VISIBLE
                    // Self-pickup shows the taker's name and phone on one line and the pickup
                    // address on the next.
                    takeTypeDescTv.text = "${bikes.takeUserName}  ${bikes.takeUserPhone}  \n${bikes.takeaddr}"
                }
                bikes.proMsgs?.let {
                    bikeProMsgs.clear()
                    bikeProMsgs.addAll(it)
                    bikeInfoAdapter?.notifyDataSetChanged()
                }
            }

        }
        //虚拟套餐
        data.packages?.let {
            // A null or empty group leaves the previous rows and the virtual header as they were.
            if (it.isNotEmpty()) {
                virtualIconIv.visibility = View.VISIBLE
                virtualOrderTitleTv.visibility = View.VISIBLE
                virtualOrders.clear()
                virtualOrders.addAll(it)
                virtualDescAdapter?.notifyDataSetChanged()
            }
        }
        //其他商品
        data.orders?.let {
            if (it.isNotEmpty()) {
                orderList.clear()
                orderList.addAll(it)
                otherDescAdapter?.notifyDataSetChanged()
            }
        }
        //余额商品
        data.sales?.let {
            if (it.isNotEmpty()) {
                salesOrders.clear()
                salesOrders.addAll(it)
                moneyDescAdapter?.notifyDataSetChanged()
            }
        }
        //设置金额
        orderDetailMoneyTv.text = data.amountStr

        //判断bottomLayout显示
        if (data.payStatus == 1) {
            // orderStatus is only set from the physical-goods part, so an order without bikes
            // keeps -1 and matches no branch. The bar is hidden first, so such an order no longer
            // offers the cancel and pay it had while unpaid.
            bottomLayout.visibility = View.GONE
            // Example: a paid order with orderStatus 1, bikeOrBattery 1 and takeType 3 shows only
            // the single C-style button reading 查看附近门店, while takeType 1 in the same state hides
            // the bar again.
            when (orderStatus) {
                // Reached only for a paid order, yet it still offers cancel and pay as the unpaid
                // branch does.
                0 -> {
                    bottomLayout.visibility = View.VISIBLE
                    bottomViewOkLeftTv.text = "取消"
                    bottomViewOkRightTv.text = "立即支付"
                }
                1 -> {
                    if (bikeOrBattery == 1) {
                        bottomLayout.visibility = View.VISIBLE
                        bottomViewOkLeftTv.visibility = View.GONE
                        bottomViewOkRightTv.visibility = View.GONE
                        bottomViewOkOnlyCstyleTv.visibility = View.VISIBLE
                        when (takeType) {
                            2 -> {
                                bottomViewOkOnlyCstyleTv.text = "查看附近车辆"
                            }
                            3 -> {
                                bottomViewOkOnlyCstyleTv.text = "查看附近门店"
                            }
                            else -> bottomLayout.visibility = View.GONE
                        }
                    }
                }
                // The single button's click then checks scanOr to choose between the scan page and
                // a receipt confirmation.
                3 -> {
                    if (bikeOrBattery == 1) {
                        bottomLayout.visibility = View.VISIBLE
                        bottomViewOkLeftTv.visibility = View.GONE
                        bottomViewOkRightTv.visibility = View.GONE
                        bottomViewOkOnlyTv.text = "扫码确认送货"
                        bottomViewOkOnlyTv.visibility = View.VISIBLE
                    }
                }
                // Left and right button visibility is not set here, so they keep whatever state
                // the layout or onNewIntent left them in.
                2, 4 -> {
                    if (bikeOrBattery == 1) {
                        bottomLayout.visibility = View.VISIBLE
                        bottomViewOkRightTv.text = "扫码取车"

                        when (takeType) {
                            3 ->bottomViewOkLeftTv.text = "查看附近门店"
                            2 -> bottomViewOkLeftTv.text = "查看附近车辆"
                            else -> bottomLayout.visibility = View.GONE
                        }
                    }
                }

            }

        } else{
            // Only the labels are set; button visibility is left as it was, so the left and right
            // buttons show only if nothing earlier hid them.
            bottomLayout.visibility = View.VISIBLE
            bottomViewOkLeftTv.text = "取消"
            bottomViewOkRightTv.text = "立即支付"
        }

    }


    // The order keys are replaced and the detail reloaded for them. The old order's goods and
    // buttons are first put back as the layout has them, as showOrderDetail only sets what the new
    // order holds (an order without goods keeps bikeOrderNo and orderStatus as they were).
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)

        intent?.let {
            orderNo = it.getStringExtra("orderNo")
            plateNo = it.getStringExtra("plateNo")
        }
        // Reset because a response without physical goods would not overwrite them, and the old
        // order's number would otherwise reach the scan and progress screens.
        bikeOrderNo = ""
        orderStatus = -1
        orderDetailSolidConsl.visibility = View.GONE
        bottomViewOkLeftTv.visibility = View.VISIBLE
        bottomViewOkRightTv.visibility = View.VISIBLE
        bottomViewOkOnlyTv.visibility = View.GONE
        bottomViewOkOnlyCstyleTv.visibility = View.GONE
        presenter?.loadOrderDetail()
    }

    // Buttons are told apart by their current label text, not by id alone, so any label changed in
    // showOrderDetail must be changed here too, or the click does nothing.
    override fun setViewClick(view: View?) {
        super.setViewClick(view)
        if (view == bottomViewOkOnlyTv) {
            if (bottomViewOkOnlyTv.text.toString() == "扫码确认送货") {
                //需要扫码  直接进扫码页码扫码即可
                if (scanOr == 1) {
                    val bundle = Bundle()
                    bundle.putString("orderNo", bikeOrderNo)
                    bundle.putInt("orderStatus", orderStatus)
                    IntentUtil.start(this, 4, bundle)
                } else {
                    TipsDialog.show(supportFragmentManager, null, "确认已经收到车辆吗？", 2, R.mipmap.yellow_tips_icon)
                            .setCallback(object : DialogCallback() {
                                override fun onConfirm() {
                                    super.onConfirm()
                                    // showGpsSettingsDialog returns the presenter, so a null
                                    // presenter skips the call silently.
                                    showGpsSettingsDialog()?.confirmReceipt()
                                }
                            })
                }

            }


        } else if (view == bottomViewOkOnlyCstyleTv) {
            //取车中的两种不同状态
            val btnName=bottomViewOkOnlyCstyleTv.text.toString()
            // A label matching neither case does nothing.
            when(btnName){
                "查看附近门店"-> NearShopActivity.start(this)
                "查看附近车辆"->{
                    val bundle = Bundle()
                    bundle.putString("orderNo", bikeOrderNo)
                    bundle.putInt("orderStatus", orderStatus)
                    // Sends the same bundle as the scan path plus the first product's ids.
                    NearBikeActivity.NearBikeLauncher.start2(this, bikeOrderNo, bundle, 1, prodId, prodColorId)
                }
            }
        } else if (view == bottomViewOkLeftTv) {
            //左边按钮
            if (bottomViewOkLeftTv.text.toString() == "取消") {
                //取消订单
                TipsDialog.show(supportFragmentManager, null, "确认取消订单吗？", 2, R.mipmap.yellow_tips_icon)
                        .setCallback(object : DialogCallback() {
                            override fun onConfirm() {
                                super.onConfirm()
                                showGpsSettingsDialog()?.cancelOrder()
                            }
                        })

            }
            //查看附近车辆
            if (bottomViewOkLeftTv.text.toString() == "查看附近车辆") {
                val bundle = Bundle()
                bundle.putString("orderNo", bikeOrderNo)
                bundle.putInt("orderStatus", orderStatus)
                NearBikeActivity.NearBikeLauncher.start2(this, bikeOrderNo, bundle, 1, prodId, prodColorId)
            }
            //查看附近门店
            if (bottomViewOkLeftTv.text.toString() == "查看附近门店") {
                NearShopActivity.start(this)
            }
        } else if (view == bottomViewOkRightTv) {
            //右边按钮
            //点击立即支付
            if (bottomViewOkRightTv.text.toString() == "立即支付") {
                // The dialog receives the amount text stored by showOrderDetail; its listener
                // receives the chosen pay type and channel.
                belleTorDialog = BelleTorDialog.show(this.supportFragmentManager, 1, this.amount, object : BelleTorDialog.ConfirmListener {
                    override fun onConfirm(payType: String, sourceType: Int) {
                        // Closes the pay dialog through the stored reference before payment
                        // starts.
                        showPermissionSettingsDialog()?.dismiss()
                        // sourceType is stored before payByOtherChannel so it is already current
                        // when payment starts; getPayChannel also returns it.
                        setSourceType(sourceType)
                        showGpsSettingsDialog()?.payByOtherChannel()
                    }

                })
            }

            // Checked separately from the pay label; the right button carries at most one of the
            // two texts.
            if (bottomViewOkRightTv.text.toString() == "扫码取车") {
                val bundle = Bundle()
                bundle.putString("orderNo", bikeOrderNo)
                bundle.putInt("orderStatus", orderStatus)
                IntentUtil.start(this, 4, bundle)
            }
        } else if (view == solidStutasTypeTv) {
            //送货进度
            SendProgressActivity.start(this,0,bikeOrderNo,null)

        }

    }

    // payStatus stays -1 until the first showOrderDetail, so no query runs before the detail has
    // loaded; afterwards an unpaid order is re-checked each time the user comes back, for example
    // from the WeChat or Alipay app.
    override fun onResume() {
        super.onResume()

        if (payStatus == 0) {
            presenter?.loadOrderDetail()
        }
    }

    // Besides the mPayType setter, this is the only writer of sourceType; the pay dialog listener
    // calls it.
    fun setSourceType(type: Int) {
        sourceType=type
    }

    override fun showWechatPay(dataBean: PayByOtherResponse.DataBean) {
        // Passes the server's pay fields to the WeChat SDK as returned, without checking any of
        // them.
        WechatPayUtil.pay(this, dataBean.appid, dataBean.partnerid, dataBean.prepayid, dataBean.wxpackage, dataBean.noncestr, dataBean.timestamp, dataBean.sign)

    }

    override fun showAlipayPay(dataBean: PayByOtherResponse.DataBean) {
        // A new AlipayHelper is created for each payment and given the signed order string from
        // the response.
        AlipayHelper(this).pay(this, dataBean.orderInfo)
    }

    // Thin wrapper over ToastUtil bound to this activity.
    fun showToast(message: String?) {
        ToastUtil.show(this, message)

    }

    // Returns the presenter, which is null before initData; every caller uses a safe call, so
    // actions before then are skipped.
    fun showGpsSettingsDialog(): ShoppingOrderPresenter? {
        return presenter
    }

    // Returns the last shown BelleTorDialog, or null before the pay button was first used.
    fun showPermissionSettingsDialog(): BelleTorDialog? {
        return belleTorDialog
    }

}
