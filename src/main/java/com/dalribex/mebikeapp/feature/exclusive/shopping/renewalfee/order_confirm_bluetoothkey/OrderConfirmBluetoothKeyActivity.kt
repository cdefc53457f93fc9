/*
 * Shows an order confirmation screen for a delivered purchase: it reads price, line items and ids
 * from the launching Intent, lists the items, and lets the user pick WeChat or Alipay, tick the
 * agreement and fill in a delivery contact. After Launcher.start opens it, initData loads the
 * extras and builds a PayContext whose payInfo is this activity, so order values are read back
 * through the PayOrderInfo getters below. Tapping pay checks the agreement flag and the address
 * flag set by onActivityResult before opening SelectPayTypeDialog. Payment data comes back through
 * showWechatPay or showAlipayPay, and onResume asks paymentHelper for the order status whenever
 * PayContext holds an order number.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.renewalfee.order_confirm_bluetoothkey

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.data.response.order.PayByOtherResponse
import com.dalribex.mebikeapp.data.response.shopping.OrderConfirmItemBean
import com.dalribex.mebikeapp.databinding.FragmentShoppingOrderConfirmBinding
import com.dalribex.mebikeapp.dialog.SelectPayTypeDialog
import com.dalribex.mebikeapp.feature.exclusive.shopping.backAddress.InputBackAddressActivity
import com.dalribex.mebikeapp.feature.exclusive.shopping.buybikeconfig.OrderConfirmInfoAdapter
import com.mmuu.travel.client.R

import app.util2.AppUtils
import app.pay.PayContext
import app.pay.PayOrderInfo
import app.pay.PaySuccessCallback
import app.navigation.ActivityNavigator
import app.dispatch.ViewEventRouter
import purchase.ActivityHelper
import alipay.AlipayHelper
import wechatpay.WechatPayHelper
import callback.ActivityCallbacks

/**
 * The PayOrderInfo getters return the live field values, so anything set after initData, such as
 * the contact data from onActivityResult, is what they report when called.
 */
class OrderConfirmBluetoothKeyActivity : BaseActivity(), PayOrderInfo,
    ActivityCallbacks {
    override fun getLayoutResId(): Int = R.layout.fragment_shopping_order_confirm

    override fun getTitleText(): String = getString(R.string.title_order_confirm)

    override fun isAdoptSelect(): Boolean = true

    // ---- PayOrderInfo: the order values PayContext sends ----
    override fun getOrderTitle(): String? = takePhone

    override fun getCode(): Int = bikeId

    override fun getDescription(): String? = takeAddress

    override fun getAmount(): Double = takeLatitude

    override fun getDeposit(): Double = takeLongitude

    override fun getStatus(): Int = virGroupId

    override fun getPayType(): Int = pmallOrderId

    override fun getRemark(): String? = takeDesc

    override fun getStationName(): String? = takeName

    /**
     * Follows selectPayType, so it reports the last pay option tapped; it starts at 1 because
     * initData selects WeChat.
     */
    override fun getPayChannel(): Int = selectedPayType

    /**
     * Always 1, since orderType is a val fixed to home delivery.
     */
    override fun getPayChannel2(): Int = orderType

    /**
     * Both id strings come straight from the launch extras; accessoryIds stays null when the
     * launcher passed null.
     */
    override fun getToken(): String? = packageItemIds

    override fun getCurrency(): String? = accessoryIds

    override fun setPresenter(presenter: Any) {}

    /**
     * Bound in initData; reading it before initData runs throws because it is lateinit.
     */
    lateinit var mBinding: FragmentShoppingOrderConfirmBinding

    private var allPrice: Double = 0.00//总价
    private var bikeId: Int = 0
    private var pmallOrderId: Int = 0
    private var virGroupId: Int = 0
    private var protocolUrl: String = ""
    /**
     * Defaults to 5, and initData keeps 5 when the extra is missing or the launcher passed a null
     * state.
     */
    var state: Int = 5
    private var packageItemIds: String = ""
    private var accessoryIds: String? = ""

    private var takeLatitude: Double = 0.0
    private var takeLongitude: Double = 0.0
    private var takeName: String = ""
    private var takePhone: String = ""
    private var takeAddress: String = ""
    private var takeDesc: String = ""

    /**
     * Because this stays 1, the pay button always requires addressSet before it opens the pay
     * dialog.
     */
    private val orderType: Int = 1      //1 送货上门，需选择地址

    private var orderItems: ArrayList<OrderConfirmItemBean> = ArrayList()
    private var payContext: PayContext? = null
    private var selectedPayType = 1            // 1.微信  2支付宝
    /**
     * Set to true only in onActivityResult once the address page returns contact data, and never
     * set back to false.
     */
    private var addressSet: Boolean = false
    /**
     * Starts ticked; the protocol icon click toggles it, and the pay button stops with a prompt
     * while it is false.
     */
    private var protocolChecked = true

    /**
     * The presenter that sends the prepay order chosen in the pay-type dialog.
     */
    val mPresenter: PayContext?
        get() = payContext

    /**
     * The pay type picked in the pay-type dialog (1 WeChat, 2 Alipay).
     */
    var mPayType: Int
        get() = selectedPayType
        set(value) {
            selectedPayType = value
        }

    override fun initData(savedInstanceState: Bundle?) {
        // The binding has to exist before any of the view calls below.
        mBinding = FragmentShoppingOrderConfirmBinding.bind(findViewById(R.id.parentView))
        var intent = intent
        if (intent != null) {
            allPrice = intent.getDoubleExtra("allPrice", 0.00)

            orderItems = intent.getSerializableExtra("dialogList") as ArrayList<OrderConfirmItemBean>
            bikeId = intent.getIntExtra("bikeId", 0)
            pmallOrderId = intent.getIntExtra("pmallOrderId", 0)
            protocolUrl = intent.getStringExtra("protocolUrl") ?: ""
            virGroupId = intent.getIntExtra("virGroupId", 0)
            state = intent.getIntExtra("state", 5)
            packageItemIds = intent.getStringExtra("packageItemIds") ?: ""
            accessoryIds = intent.getStringExtra("accessoryIds")
        }
        // paymentHelper is an ActivityHelper over this activity; onResume later reuses this same
        // helper to check the order status.
        payContext = PayContext(this)?.apply {
            payInfo = this@OrderConfirmBluetoothKeyActivity
            paymentHelper = ActivityHelper(this@OrderConfirmBluetoothKeyActivity)
        }

        // The payment title and coupon row are hidden here, and the bike info block further down,
        // leaving the item list and the delivery section.
        mBinding.orderConfirmPaymentLayout.paymentTitleTextView.setVisibility(View.GONE)
        mBinding.orderConfirmCouponConsl.setVisibility(View.GONE)
        // The price is appended as Kotlin prints the Double, so 12.5 shows as ￥12.5 with no
        // padding to two decimals.
        mBinding.orderConfirmBottomLayout.buyBikeBottomViewMoneyTv.setText("￥" + allPrice)
        mBinding.orderConfirmBottomLayout.buyBikeBottomViewOkTv.setText("立即支付")

        //设置协议下划线
        mBinding.orderConfirmCheckProtocolTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG)
        //默认微信支付
        selectPayType(1);

        //设置点击监听
        debounceClick(1, mBinding.orderConfirmPaymentLayout.wechatPayLayout)
        // These are the views that setViewClick tells apart when deciding what a tap does.
        debounceClick(1, mBinding.orderConfirmPaymentLayout.aliPayLayout)
        debounceClick(1, mBinding.orderConfirmBottomLayout.buyBikeBottomViewOkTv)
        debounceClick(1, mBinding.orderConfirmTypeOneTv)
        debounceClick(1, mBinding.orderConfirmTypeOneNoneConsl)
        debounceClick(1, mBinding.orderConfirmTypeOneConsl)
        debounceClick(1, mBinding.orderConfirmCheckProtocolIv)
        debounceClick(1, mBinding.orderConfirmCheckProtocolTv)
        mBinding.sendTypeConsl.setVisibility(View.VISIBLE)
        mBinding.orderConfirmBikeInfoLayout.buyBikeInfoParent.setVisibility(View.GONE)
        mBinding.orderConfirmTypeOneTv.setVisibility(View.VISIBLE)

        // The adapter receives the same orderItems list read from the dialogList extra.
        mBinding.orderConfirmRecyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.orderConfirmRecyclerView.adapter =
            OrderConfirmInfoAdapter(this, orderItems)

    }

    override fun showWechatPay(dataBean: PayByOtherResponse.DataBean) {
        AlipayHelper(this).pay(this, dataBean.orderInfo)
    }

    override fun showAlipayPay(dataBean: PayByOtherResponse.DataBean) {
        WechatPayHelper.pay(
            this,
            dataBean.appid,
            dataBean.partnerid,
            dataBean.prepayid,
            dataBean.wxpackage,
            dataBean.noncestr,
            dataBean.timestamp,
            dataBean.sign
        )
    }

    fun onPaySuccess() {

    }

    /**
     * Swaps the two check icons and stores the choice; any value other than 1 draws the Alipay
     * icon as selected while the raw value is still stored.
     */
    private fun selectPayType(payType: Int) {
        if (payType == 1) {
            mBinding.orderConfirmPaymentLayout.wechatSelectImageView.setImageResource(R.mipmap.selected_icon)
            mBinding.orderConfirmPaymentLayout.aliSelectImageView.setImageResource(R.mipmap.unselected_icon)
        } else {
            mBinding.orderConfirmPaymentLayout.aliSelectImageView.setImageResource(R.mipmap.selected_icon)
            mBinding.orderConfirmPaymentLayout.wechatSelectImageView.setImageResource(R.mipmap.unselected_icon)
        }
        this.selectedPayType = payType
    }

    /**
     * Request REQUEST_CODE_ADD_BACK_ADDRESS matches the address page started from setViewClick, and
     * result code INPUT_ADDRESS carries the filled-in contact details.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // 填写联系人信息页面回来后，设置数据
        if (requestCode == InputBackAddressActivity.REQUEST_CODE_ADD_BACK_ADDRESS && resultCode == InputBackAddressActivity.INPUT_ADDRESS) {
            // A null result intent leaves every contact field and addressSet unchanged, so the pay
            // button keeps asking for an address.
            if (null != intent) {
                takeAddress = intent.getStringExtra("address") ?: ""
                takeLatitude = intent.getDoubleExtra("takeLatitude", 0.0)
                takeLongitude = intent.getDoubleExtra("takeLongitude", 0.0)
                takeDesc = intent.getStringExtra("desc") ?: ""
                takeName = intent.getStringExtra("name") ?: ""
                takePhone = intent.getStringExtra("phone") ?: ""
                addressSet = true
                mBinding.orderConfirmTypeOneTitleTv.setText(
                    takeName + "  " + takePhone
                )
                mBinding.orderConfirmTypeOneDescTv.setText(takeAddress)
                // Shows the filled contact block over the empty placeholder; INVISIBLE keeps the
                // placeholder's space in the layout.
                mBinding.orderConfirmTypeOneConsl.setVisibility(View.VISIBLE)
                mBinding.orderConfirmTypeOneNoneConsl.setVisibility(View.INVISIBLE)
            }
        }
    }

    /**
     * 生命周期方法
     */
    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the status check repeats each time the screen returns while
        // orderNo stays non-empty; TextUtils.isEmpty treats null and empty alike, and then nothing
        // is sent.
        payContext?.apply {
            if (!TextUtils.isEmpty(orderNo)) {
                addDisposable(paymentHelper?.checkOrderStatus(orderNo, 25, null, PaySuccessCallback(this)))
            }
        }

    }

    fun showMessage(str: String?) {
        AppUtils.showToast(str)
    }

    /**
     * Matches the tapped view by reference against the bound views; a null view, or one matching
     * no branch, does nothing.
     */
    override fun setViewClick(view: View?) {
        if (view == mBinding.orderConfirmPaymentLayout.wechatPayLayout) {
            selectPayType(1)
        } else if (view == mBinding.orderConfirmPaymentLayout.aliPayLayout) {
            selectPayType(2)
        } else if (view == mBinding.orderConfirmBottomLayout.buyBikeBottomViewOkTv) {
            //立即支付
            if (!protocolChecked) {
                AppUtils.showToast("请查看并同意购买协议")
                return
            }

            if (orderType == 1) { //送货上门
                if (!addressSet) {
                    AppUtils.showToast("请选择送货上门地址")
                    return
                }
            }
            // A new dialog is created on each tap, and its listener sends the dialog's choice back
            // through ViewEventRouter with this activity as target.
            val selectPayTypeDialog = SelectPayTypeDialog()
            selectPayTypeDialog.listener = ViewEventRouter(19, this)
            selectPayTypeDialog.show(supportFragmentManager, "selectPayTypeDialog")
        } else if (view == mBinding.orderConfirmTypeOneConsl//收货人信息
            || view == mBinding.orderConfirmTypeOneNoneConsl) {
            // The current contact values are passed so the address page can open pre-filled;
            // before any address is chosen they are empty strings and 0.0 coordinates.
            var address: String = takeAddress
            val name: String = takeName
            val phone: String = takePhone
            var desc: String = takeDesc
            var takeLatitude: Double? = takeLatitude
            var takeLongitude: Double? = takeLongitude

            // 跳转到信息填写页面
            val intent = Intent()
            intent.setClass(this, InputBackAddressActivity::class.java)
            intent.putExtra("address", address)
            intent.putExtra("name", name)
            intent.putExtra("phone", phone)
            intent.putExtra("desc", desc)
            intent.putExtra("takeLatitude", takeLatitude)
            intent.putExtra("takeLongitude", takeLongitude)
            // The result comes back to onActivityResult under this same request code.
            startActivityForResult(intent, InputBackAddressActivity.REQUEST_CODE_ADD_BACK_ADDRESS)
        } else if (view == mBinding.orderConfirmCheckProtocolIv) {
            // Toggles the agreement flag and mirrors it in the icon background; as the flag starts
            // ticked, the first tap unticks it.
            protocolChecked = !protocolChecked
            if (protocolChecked) {
                mBinding.orderConfirmCheckProtocolIv.setBackgroundResource(R.mipmap.selected_icon)
            } else {
                mBinding.orderConfirmCheckProtocolIv.setBackgroundResource(R.mipmap.unselected_icon)
            }
        } else if (view == mBinding.orderConfirmCheckProtocolTv) {
            // Opens the agreement page with an empty title; protocolUrl is never null here because
            // initData maps a missing extra to an empty string.
            ActivityNavigator.openWebPage(this, "", protocolUrl)
        }
    }

    /**
     * start puts each argument under the key initData reads; a null number makes initData fall
     * back to its default, so a null state gives 5 and a null bikeId gives 0.
     */
    companion object Launcher {
        /**
         * 订单确认页的Activity启动器
         */
        @JvmStatic
        fun start(
            activity: Context,
            allPrice: Double?,
            dialogList: ArrayList<OrderConfirmItemBean>?,
            bikeId: Int?,
            pmallOrderId: Int?,
            virGroupId: Int?,
            protocolUrl: String,
            packageItemIds: String,
            accessoryIds: String?,
            state: Int?,
        ) {
            val intent = Intent(activity, OrderConfirmBluetoothKeyActivity::class.java)
            intent.putExtra("allPrice", allPrice)
            intent.putExtra("dialogList", dialogList)
            intent.putExtra("bikeId", bikeId)
            intent.putExtra("virGroupId", virGroupId)
            intent.putExtra("pmallOrderId", pmallOrderId)
            intent.putExtra("protocolUrl", protocolUrl)
            intent.putExtra("packageItemIds", packageItemIds)
            intent.putExtra("accessoryIds", accessoryIds)
            intent.putExtra("state", state)
            activity.startActivity(intent)
        }

        const val DEFAULT_VALUE: Int = 0
    }
}
