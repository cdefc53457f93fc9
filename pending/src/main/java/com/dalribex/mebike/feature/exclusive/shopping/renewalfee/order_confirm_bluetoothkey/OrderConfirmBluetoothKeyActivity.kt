/*
 * Shows an order confirmation screen for items passed in through intent extras, collects a
 * delivery address, a pay method and protocol consent, and then hands payment to
 * OrderConfirmPresenter. Launcher.start packs the extras that onInitView reads back under the same
 * keys. Taps arrive in setViewClick, which updates the form fields. The pay button only reaches
 * presenter.submitPay once the protocol and address checks pass. The presenter receives this
 * activity for both of its constructor arguments, and the getter overrides expose the current form
 * state through the implemented interfaces, while startWechatPay and startAliPay launch the chosen
 * payment SDK.
 */
package com.dalribex.mebike.feature.exclusive.shopping.renewalfee.order_confirm_bluetoothkey

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalribex.mebike.R
import com.dalribex.mebike.alipay.AlipayHelper
import com.dalribex.mebike.pay.PayView
import com.dalribex.mebike.base.BaseActivity
import com.dalribex.mebike.data.response.order.PayByOtherResponse
import com.dalribex.mebike.data.response.shopping.OrderConfirmItemBean
import com.dalribex.mebike.feature.exclusive.shopping.backAddress.InputBackAddressActivity
import com.dalribex.mebike.feature.exclusive.shopping.buybikeconfig.OrderConfirmAdapter
import com.dalribex.mebike.util.IntentUtil
import com.dalribex.mebike.util.ToastUtil
import com.dalribex.mebike.util.WechatPayUtil

/**
 * Desc 订单确认页
 */
class OrderConfirmBluetoothKeyActivity : BaseActivity(), PayView, OrderConfirmContract.PaymentCallback {

    /**
     * Total shown in the bottom bar; it stays 0.0 when the extra is missing.
     */
    private var allPrice = 0.0
    private var orderItems: ArrayList<OrderConfirmItemBean> = ArrayList()
    private var presenter: OrderConfirmPresenter? = null
    private var takeLongitude = 0.0
    private var takeLatitude = 0.0
    /**
     * Set to true only by an accepted address result in onActivityResult; while it is false the
     * pay button stops with a toast.
     */
    private var addressSelected = false
    private var bikeId = 0
    private var pmallOrderId = 0
    private var packageItemIds = ""
    private var contactName = ""
    private var contactPhone = ""
    private var address = ""
    private var addressDesc = ""
    private var protocolUrl = ""
    /**
     * 1 selects WeChat Pay and any other value selects Alipay; selectPayType keeps it in step with
     * the two check icons.
     */
    private var payType = 1
    /**
     * Starts true, so the protocol counts as accepted until the user taps its check icon; each tap
     * flips it.
     */
    private var protocolChecked = true
    private var virGroupId = 0

    override fun onInitView(savedInstanceState: Bundle?) {
        val intent = intent
        if (intent != null) {
            allPrice = intent.getDoubleExtra("allPrice", 0.0)
            orderItems = intent.getSerializableExtra("dialogList") as ArrayList<OrderConfirmItemBean>
            bikeId = intent.getIntExtra("bikeId", 0)
            pmallOrderId = intent.getIntExtra("pmallOrderId", 0)
            protocolUrl = intent.getStringExtra("protocolUrl")
            virGroupId = intent.getIntExtra("virGroupId", 0)
            packageItemIds = intent.getStringExtra("packageItemIds")
        }
        // Created after the extras are read, so the getters already return the intent values when
        // the presenter first runs; onResume forwards to it through onViewResume.
        presenter = OrderConfirmPresenter(this, this)
        findViewById<TextView>(R.id.paymentTitleTextView).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.orderConfirmCouponConsl).visibility = View.GONE
        // Formats the raw Double, so 99.0 shows as ￥99.0 and 99.5 as ￥99.5.
        findViewById<AppCompatTextView>(R.id.buyBikeBottomViewMoneyTv).text = "￥$allPrice"
        findViewById<TextView>(R.id.buyBikeBottomViewOkTv).text = "立即支付"
        findViewById<TextView>(R.id.orderConfirmCheckProtocolTv).paint.flags = Paint.UNDERLINE_TEXT_FLAG
        // Marks WeChat Pay as the default method, both in the icons and in payType.
        selectPayType(1)
        bindClickListeners()
        findViewById<View>(R.id.orderConfirmBikeInfoLayout).visibility = View.GONE
        findViewById<TextView>(R.id.orderConfirmTypeOneTv).visibility = View.VISIBLE
        findViewById<RecyclerView>(R.id.orderConfirmRecyclerView).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.orderConfirmRecyclerView).adapter =
            OrderConfirmAdapter(this, orderItems, R.layout.item_order_confrim_info)
    }

    /**
     * Each view registered here through clickWithDelay has its taps delivered to setViewClick,
     * which tells the views apart by identity.
     */
    private fun bindClickListeners() {
        clickWithDelay(findViewById<LinearLayout>(R.id.wechatPayLayout), 1)
        clickWithDelay(findViewById<LinearLayout>(R.id.aliPayLayout), 1)
        clickWithDelay(findViewById<TextView>(R.id.buyBikeBottomViewOkTv), 1)
        clickWithDelay(findViewById<TextView>(R.id.orderConfirmTypeOneTv), 1)
        clickWithDelay(findViewById<ConstraintLayout>(R.id.orderConfirmTypeOneNoneConsl), 1)
        clickWithDelay(findViewById<ConstraintLayout>(R.id.orderConfirmTypeOneConsl), 1)
        clickWithDelay(findViewById<ImageView>(R.id.orderConfirmCheckProtocolIv), 1)
        clickWithDelay(findViewById<TextView>(R.id.orderConfirmCheckProtocolTv), 1)
    }

    override val titleString: String get() = getString(R.string.title_order_confirm)
    override val isToolbarEnabled: Boolean get() = true
    /**
     * Never reassigned in this class, so the address check in setViewClick applies to every pay
     * tap.
     */
    private var deliveryType = 1

    override fun attachPresenter(p: OrderConfirmContract.Presenter?) {}

    override fun getLayoutResId(): Int {
        return R.layout.fragment_shopping_order_confirm
    }

    override fun onResume() {
        super.onResume()
        presenter?.onViewResume()
    }

    /**
     * Matches the tapped view by reference against findViewById results; the first matching branch
     * wins.
     */
    override fun setViewClick(v: View?) {
        super.setViewClick(v)
        if (v === findViewById<View>(R.id.wechatPayLayout)) {
            selectPayType(1)
        } else if (v === findViewById<View>(R.id.aliPayLayout)) {
            selectPayType(2)
        } else if (v === findViewById<View>(R.id.buyBikeBottomViewOkTv)) {
            // Consent is checked before the address, so a user missing both sees only the protocol
            // toast.
            if (!protocolChecked) {
                ToastUtil.show(this, "请查看并同意购买协议")
                return
            }
            if (deliveryType == 1) {
                if (!addressSelected) {
                    ToastUtil.show(this, "请选择送货上门地址")
                    return
                }
            }
            presenter?.submitPay()
        } else if (v === findViewById<View>(R.id.orderConfirmTypeOneConsl) || v === findViewById<View>(R.id.orderConfirmTypeOneNoneConsl)) {
            // Opens the address form with request code 66 and passes the current address, contact
            // and coordinates; its result comes back in onActivityResult.
            InputBackAddressActivity.startForResult(
                this,
                66,
                address,
                contactName,
                contactPhone,
                addressDesc,
                takeLatitude,
                takeLongitude
            )
        } else if (v === findViewById<View>(R.id.orderConfirmCheckProtocolIv)) {
            // Flips consent, then swaps the icon background to match the new state.
            protocolChecked = !protocolChecked
            if (protocolChecked) {
                findViewById<ImageView>(R.id.orderConfirmCheckProtocolIv).setBackgroundResource(R.mipmap.selected_icon)
            } else {
                findViewById<ImageView>(R.id.orderConfirmCheckProtocolIv).setBackgroundResource(R.mipmap.unselected_icon)
            }
        } else if (v === findViewById<TextView>(R.id.orderConfirmCheckProtocolTv)) {
            // Opens protocolUrl in a web view with an empty title.
            IntentUtil.toWebView(this, "", protocolUrl)
        }
    }

    /**
     * Any type other than 1 is treated as Alipay, for example 2 from the Alipay row.
     */
    private fun selectPayType(type: Int) {
        if (type == 1) {
            findViewById<ImageView>(R.id.wechatSelectImageView).setImageResource(R.mipmap.selected_icon)
            findViewById<ImageView>(R.id.aliSelectImageView).setImageResource(R.mipmap.unselected_icon)
        } else {
            findViewById<ImageView>(R.id.aliSelectImageView).setImageResource(R.mipmap.selected_icon)
            findViewById<ImageView>(R.id.wechatSelectImageView).setImageResource(R.mipmap.unselected_icon)
        }
        payType = type
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 66 with result code 12 and non-null data is accepted; any other result
        // leaves the previous address and addressSelected as they were.
        if (requestCode == 66) {
            if (resultCode == 12) {
                if (data != null) {
                    address = data.getStringExtra("address")
                    takeLatitude = data.getDoubleExtra("takeLatitude", 0.0)
                    takeLongitude = data.getDoubleExtra("takeLongitude", 0.0)
                    addressDesc = data.getStringExtra("desc")
                    contactName = data.getStringExtra("name")
                    contactPhone = data.getStringExtra("phone")
                    // From here on, the pay button passes the address check.
                    addressSelected = true

                    findViewById<TextView>(R.id.orderConfirmTypeOneTitleTv).text = "${contactName}  $contactPhone"
                    findViewById<TextView>(R.id.orderConfirmTypeOneDescTv).text = address

                    // Swaps the empty placeholder for the filled address card; INVISIBLE keeps the
                    // placeholder's space in the layout.
                    findViewById<ConstraintLayout>(R.id.orderConfirmTypeOneConsl).visibility = View.VISIBLE
                    findViewById<ConstraintLayout>(R.id.orderConfirmTypeOneNoneConsl).visibility = View.INVISIBLE
                }
            }
        }
    }

    /**
     * These overrides return the form state as it is at call time, so values are 0, 0.0 or the
     * initial text until the intent extras or an accepted address result fill them.
     */
    override fun getBikeId(): Int = bikeId

    override fun getPmallOrderId(): Int = pmallOrderId

    override fun getVirGroupId(): Int = virGroupId

    override fun getPackageItemIds(): String = packageItemIds

    override fun getPayType(): Int = payType

    override fun getContactName(): String = contactName

    override fun getContactPhone(): String = contactPhone

    override fun getAddressDesc(): String = addressDesc

    override fun getAddress(): String = address

    override fun getTakeLongitude(): Double = takeLongitude

    override fun getTakeLatitude(): Double = takeLatitude

    override fun onOrderDataRefreshed() {}

    override fun startWechatPay(data: PayByOtherResponse.DataBean) {
        // Forwards the server's WeChat signing fields unchanged to WechatPayUtil.
        WechatPayUtil.pay(this, data.appid, data.partnerid, data.prepayid, data.wxpackage, data.noncestr, data.timestamp, data.sign)
    }

    override fun startAliPay(data: PayByOtherResponse.DataBean) {
        // Builds a new AlipayHelper for each payment and passes it the server's orderInfo string.
        val aliWay = AlipayHelper(this)
        aliWay.pay(this, data.orderInfo)
    }

    override fun showToast(message: String?) {
        ToastUtil.show(this, message)
    }

    companion object Launcher {
        /**
         * Keys here must match the ones read in onInitView; a null boxed argument such as bikeId
         * is read back there as the 0 default.
         */
        fun start(activity: Context, allPrice: Double?, dialogList: ArrayList<OrderConfirmItemBean>?, bikeId: Int?, pmallOrderId: Int?, virGroupId: Int?, protocolUrl: String, packageItemIds: String) {
            val intent = Intent(activity, OrderConfirmBluetoothKeyActivity::class.java)
                .putExtra("allPrice", allPrice)
                .putExtra("dialogList", dialogList)
                .putExtra("bikeId", bikeId)
                .putExtra("virGroupId", virGroupId)
                .putExtra("pmallOrderId", pmallOrderId)
                .putExtra("protocolUrl", protocolUrl)
                .putExtra("packageItemIds", packageItemIds)
            activity.startActivity(intent)
        }
    }
}
