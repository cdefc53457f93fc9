/*
 * Runs a two-step bike purchase flow in one screen: a configuration step and an order-confirmation
 * step, held as fragments that are hidden and shown in one container. The presenter loads the
 * configuration into onBikeConfigLoaded, which stores dataBean and preselects items. The fragments
 * then change selections, quantity and payment type through the public setters and ask
 * calculateTotalPrice for the total. Order fields go out through the overridden contract
 * properties. Address and coupon screens report back through onActivityResult, and pay responses
 * are sent to WeChat or Alipay by channel id.
 */
package com.dalribex.mebike.feature.exclusive.shopping.buybikeconfig

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.dalribex.mebike.R
import com.dalribex.mebike.alipay.AlipayHelper
import com.dalribex.mebike.callback.PayView
import com.dalribex.mebike.base.BaseActivity
import com.dalribex.mebike.base.BasePresenter
import com.dalribex.mebike.common.LoginSource
import com.dalribex.mebike.data.UserSession
import com.dalribex.mebike.data.response.exclusive.shapping.BuyBikeConfigResponse
import com.dalribex.mebike.data.response.exclusive.shapping.BuyConfigCommitResponse
import com.dalribex.mebike.data.response.order.PayByOtherResponse
import com.dalribex.mebike.data.response.shopping.OrderConfirmBean
import com.dalribex.mebike.data.response.shopping.OrderConfirmItemBean
import com.dalribex.mebike.feature.exclusive.shopping.buybikeconfig.fragment.BikeConfigFragment
import com.dalribex.mebike.feature.exclusive.shopping.buybikeconfig.fragment.CommitFragment
import com.dalribex.mebike.feature.exclusive.shopping.buybikeconfig.fragment.OrderConfirmFragment
import com.dalribex.mebike.feature.exclusive.shopping.paysuccess.PaySuccessActivity
import com.dalribex.mebike.feature.login.face.FaceLivenessImpActivity
import com.dalribex.mebike.util.IntentUtil
import com.dalribex.mebike.util.ToastUtil
import com.dalribex.mebike.util.WechatPayUtil
import kotlinx.android.synthetic.main.activity_buy_bike_config.*
import java.text.DecimalFormat

class BuyBikeConfigActivity : BaseActivity(), PayView, BuyBikeConfigContract.View2 {
    var maxSpeed: String = ""
    var maxPower: String = ""
    var bikeImgUrl: String = ""
    var bikeTitle: String = ""
    /**
     * A value of 3 is the only goods type for which updateCertificateView checks the user's
     * certification on the confirmation step.
     */
    override var goodsType: Int = 0
        private set
    private var quantity: Int = 1
    override var productId: Int = 0
        private set
    override var takeLatitude: Double = 0.0
        private set
    override var takeLongitude: Double = 0.0
        private set
    /**
     * Index into dataBean.colors; -1 means there is no color to choose, and colorId2 then reports
     * -1.
     */
    var colorSelectPosition: Int = 0
    var needCertificate: Boolean = false
    /**
     * Subtracted from the total in calculateTotalPrice; set back to 0.0, with couponId -1, when
     * the user leaves confirmation with back or cancels the coupon.
     */
    var couponAmount: Double = 0.0
    var dataBean: BuyBikeConfigResponse.DataBean? = null
    private var allPrice: Double = 0.0
    private var presenter: BuyBikeConfigPresenter? = null
    private var type: Int = 0
    override var goodsId: Int = 0
        private set
    /**
     * -1 stands for no coupon selected, which is what selectedCouponId reports until the coupon
     * screen returns one.
     */
    var couponId: Int = -1
        private set
    /**
     * Starts as a bare Fragment that matches none of the step types, so the first switchFragment
     * call is not skipped by its equality check.
     */
    private var currentFragment: Fragment = Fragment()
    /**
     * The step fragments are created once and reused, so hiding and showing them keeps their state
     * between steps.
     */
    private val bikeConfigFragment = BikeConfigFragment()
    private val orderConfirmFragment = OrderConfirmFragment()
    private val commitFragment = CommitFragment()
    private var initialLoad: Boolean = true
    override var orderNo: String = ""
    override var receiverPhone: String = ""
        private set
    override var receiverName: String = ""
        private set
    override var receiverDesc: String = ""
        private set
    override var receiverAddress: String = ""
        private set
    override var paymentType: Int = 1
        private set
    /**
     * Rounds to two decimals for the total, e.g. 1999.5 formats as "1999.50" and parses back to
     * 1999.5.
     */
    private val decimalFormat = DecimalFormat("##0.00")
    /**
     * Collects the title, image, total and priced rows shown on confirmation; the title and image
     * come from the launch extras, the rest from calculateTotalPrice.
     */
    var orderConfirm: OrderConfirmBean = OrderConfirmBean("", "", "", 0.0, ArrayList<OrderConfirmItemBean>())
        private set

    override fun isToolbarEnabled() = true

    override fun getLayoutResId() = R.layout.activity_buy_bike_config

    override fun goBack() {
        onBackPressed()
    }

    /**
     * From confirmation, back returns to the configuration step and drops the coupon, so a coupon
     * must be chosen again; from any other step the screen closes through the base goBack.
     */
    override fun onBackPressed() {
        if (currentFragment is OrderConfirmFragment) {
            switchFragment(bikeConfigFragment)
            couponAmount = 0.0
            couponId = -1
        } else {
            super.goBack()
        }
    }

    /**
     * The title and image are copied into orderConfirm before the first switchFragment, because
     * that call sets the toolbar title from orderConfirm.title.
     */
    override fun onInitView(savedInstanceState: Bundle?) {
        val intent = intent
        if (intent != null) {
            type = intent.getIntExtra("type", 0)
            goodsType = intent.getIntExtra("goodsType", 0)
            goodsId = intent.getIntExtra("goodsId", 0)
            productId = intent.getIntExtra("productId", 0)
            // the launcher allows starting without an order number
            orderNo = intent.getStringExtra("orderNo") ?: ""
            maxSpeed = intent.getStringExtra("maxSpeed")
            bikeImgUrl = intent.getStringExtra("bikeImgUrl")
            maxPower = intent.getStringExtra("maxPower")
            bikeTitle = intent.getStringExtra("bikeTitle")
        }
        orderConfirm.title = bikeTitle
        orderConfirm.bikeImgUrl = bikeImgUrl
        presenter = BuyBikeConfigPresenter(this, this)
        // The configuration arrives later in onBikeConfigLoaded, which refreshes whichever step is
        // then visible.
        presenter?.loadBikeConfig()
        clickWithDelay(needCertificateTv, 1)
        switchFragment(bikeConfigFragment)
    }

    override fun setViewClick(view: View?) {
        super.setViewClick(view)
        if (view == needCertificateTv) {
            goToCertification()
        }
    }

    /**
     * Sets the login source to 5 before leaving; authStatus 1 opens the certification screen, 2
     * opens face liveness, and any other status does nothing.
     */
    fun goToCertification() {
        LoginSource.current = 5
        if (UserSession.authStatus == 1) {
            IntentUtil.toCertify(this, 5, "")
        } else if (UserSession.authStatus == 2) {
            startActivity(Intent(this, FaceLivenessImpActivity::class.java))
        }
    }

    /**
     * One submit button serves both steps: on configuration it moves to confirmation, on
     * confirmation it asks the presenter to submit the order.
     */
    fun onSubmitClick() {
        if (currentFragment is BikeConfigFragment) {
            switchFragment(orderConfirmFragment)

        } else if (currentFragment is OrderConfirmFragment) {
            presenter?.submitOrder()
        }
    }

    /**
     * 切换 Fragment
     * @param fragment 要显示的 Fragment
     */
    private fun switchFragment(fragment: Fragment) {
        if (currentFragment == fragment)
            return
        val transaction = supportFragmentManager.beginTransaction()
        if (currentFragment != null) {
            //隐藏上一个Fragment
            transaction?.hide(currentFragment)
        }
        if (!fragment.isAdded) {
            //如果没有被添加进 Activity，就添加以下 add
            transaction?.add(R.id.buyBikeConfigFrameLayout, fragment)?.commit()
        } else {
            //如果被添加，显示
            transaction?.show(fragment)?.commit()
        }
        currentFragment = fragment
        if (currentFragment is BikeConfigFragment) {
            //动态设置标题
            setTitleText(orderConfirm.title)
        } else if (currentFragment is OrderConfirmFragment) {
            setTitleText("订单确认")
        }
        //显示去认证view文案
        updateCertificateView()
    }

    /**
     * Polling resumes only while confirmation is visible; stopPolling is not called anywhere in
     * this class.
     */
    override fun onResume() {
        super.onResume()
        if (currentFragment is OrderConfirmFragment) {
            startPolling()
        }
        //显示去认证view文案
        updateCertificateView()
    }

    /**
     * 设置 是否需要去认证 view 的显示；
     * 需要去认证=UI显示且needCertificate=true
     * 不需要=UI隐藏且needCertificate=false
     */
    private fun updateCertificateView() {
        if (currentFragment is OrderConfirmFragment) {
            if (goodsType == 3) {
                if (UserSession.authStatus != 3) {
                    needCertificateTv.visibility = View.VISIBLE
                    needCertificate = true
                } else {
                    needCertificateTv.visibility = View.GONE
                    needCertificate = false
                }
            }
        }
        if (currentFragment is BikeConfigFragment) {
            needCertificateTv.visibility = View.GONE
        }

    }

    /**
     * Channel 1 goes to WeChat Pay with the signed fields, channel 2 to Alipay with orderInfo; any
     * other channel id is ignored.
     */
    override fun onPayResponse(dataBean: PayByOtherResponse.DataBean) {
        if (dataBean.payChannelId == 1) {
            WechatPayUtil.pay(this, dataBean.appid, dataBean.partnerid, dataBean.prepayid, dataBean.wxpackage, dataBean.noncestr, dataBean.timestamp, dataBean.sign)
        } else if (dataBean.payChannelId == 2) {
            val alipayHelper = AlipayHelper(this)
            alipayHelper.pay(this, dataBean.orderInfo)
        }
    }

    override fun showToast(msg: String?) {
        ToastUtil.show(this, msg)
    }

    /**去支付成功页*/
    override fun goToPaySuccess() {
        // Passes the current orderNo, which is "" when the screen was launched without one and
        // nothing has set it since.
        PaySuccessActivity.Launcher.start(this, orderNo)

    }

    override val quantityValue: Int
        get() = quantity
    /**
     * Returns -1 when dataBean or its colors are null or the position is -1; otherwise the colorId
     * at colorSelectPosition.
     */
    override val colorId2: Int
        get() {
            dataBean?.colors?.let {
                return if (colorSelectPosition == -1) {
                    //-1=没有可以选择的颜色
                    -1
                } else {
                    val color = it.get(colorSelectPosition)
                    color.colorId
                }
            }
            return -1
        }

    /**
     * Joins the ids of clicked items across all packages with commas. For example, clicked ids 4
     * and 9 build "4,9," and the trailing comma is cut to give "4,9"; with nothing clicked the
     * result is "".
     */
    override val packageItemIds: String
        //商品项
        get() {
            var ids = ""
            dataBean?.packages?.let {
                val size = it.size
                ids = ""
                for (i in 0 until size) {
                    val itemsSize = it.get(i).packageItems?.size ?: 0
                    for (j in 0 until itemsSize) {
                        if (it.get(i).packageItems.get(j).isClick) {
                            ids = ids + it.get(i).packageItems.get(j).packageItemId + ","
                        }
                    }
                }
            }
            if (ids.isNotEmpty()) {
                //去掉最后的号
                ids = ids.substring(0, ids.length - 1)
            }
            return ids
        }

    override val selectedCouponId: Int
        get() = this.couponId

    /**
     * Request 66 with result 12 carries the delivery address and pickup coordinates. Request 77
     * carries a chosen coupon (12) or a cancelled one (13); the total is recalculated before the
     * confirmation fragment is told.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 66//代购地址请求码
                && resultCode == 12) {
            //地址回调
            data?.let {
                receiverAddress = data.getStringExtra("address")
                receiverDesc = data.getStringExtra("desc")
                receiverName = data.getStringExtra("name")
                receiverPhone = data.getStringExtra("phone")
                takeLatitude = data.getDoubleExtra("takeLatitude", 0.0)
                takeLongitude = data.getDoubleExtra("takeLongitude", 0.0)
                //回调中更新代购地址 UI
                orderConfirmFragment.updateReceiver(receiverAddress, receiverName, receiverPhone)
            }
        }
        if (requestCode == 77) {
            //优惠券界面请求码
            if (resultCode == 12 && data != null) {
                //选中优惠券
                couponAmount = data.getDoubleExtra("couponAmount", 0.0)
                // A result without a couponId extra gives 0, not the -1 used for no coupon.
                couponId = data.getIntExtra("couponId", 0)
                calculateTotalPrice()
                if (currentFragment is OrderConfirmFragment) {
                    orderConfirmFragment.onCouponSelected()
                }
            }
            if (resultCode == 13) {
                //取消使用优惠券
                couponAmount = 0.0
                couponId = -1
                calculateTotalPrice()
                if (currentFragment is OrderConfirmFragment) {
                    orderConfirmFragment.onCouponCleared()
                }
            }
        }
    }

    override fun setPresenter(presenter: BasePresenter?) {
        attachPresenter(presenter as BuyBikeConfigContract.Presenter?)
    }

    fun attachPresenter(presenter: BuyBikeConfigContract.Presenter?) {
    }

    fun setPaymentTypeValue(paymentType: Int) {
        this.paymentType = paymentType
    }

    fun setQuantityValue(quantity: Int) {
        this.quantity = quantity
    }

    fun startPolling() {
        presenter?.startPolling()
    }

    fun stopPolling() {
        presenter?.stopPolling()
    }

    /**
     * Indexes are used unchecked, and the total is not recalculated here, so callers must call
     * calculateTotalPrice afterwards.
     */
    fun setPackageItemClick(packageIndex: Int, packageItemIndex: Int, isClick: Boolean) {
        dataBean?.packages?.let {
            it.get(packageIndex).packageItems.get(packageItemIndex).isClick = isClick
        }
    }

    /**
     * Stores the data, shows the certification tip text, and marks the first item of every package
     * whose required flag is 1 as clicked. Other items are left as they came.
     */
    override fun onBikeConfigLoaded(dataBean: BuyBikeConfigResponse.DataBean) {
        this.dataBean = dataBean
        //去认证，提示文案
        needCertificateTv.text = dataBean.userAuthenticationTips
        //初始化价格
        dataBean.packages?.let {
            val size = it.size
            for (i in 0 until size) {
                //循环初始化每个【商品类型】的价格项,默认选第一个
                if (it.get(i).required == 1) {
                    //先选中第一个
                    it.get(i).packageItems[0].isClick = true
                    this.dataBean!!.packages[i].packageItems[0].isClick = true
                }
            }
        }
        // Only the visible step is refreshed; a hidden fragment picks up dataBean when it is next
        // shown and refreshed.
        if (currentFragment is BikeConfigFragment) {
            bikeConfigFragment.refresh()
        }
        if (currentFragment is OrderConfirmFragment) {
            orderConfirmFragment.refresh()
        }
    }

    /**
     * The result is shown only if the commit step is the visible fragment.
     */
    override fun onCommitSuccess(dataBean: BuyConfigCommitResponse.DataBeanX) {
        if (currentFragment is CommitFragment) {
            commitFragment.showResult(dataBean)
        }
    }

    override fun onPayCancel() {
    }

    /**
     * 计算总价
     */
    @Synchronized
    fun calculateTotalPrice(): Double {
        allPrice = 0.0
        val orderConfirmItemBeans = ArrayList<OrderConfirmItemBean>()
        orderConfirmItemBeans.clear()
        dataBean?.bikePrices?.let {
            for (priceConfigs in it) {
                allPrice += (priceConfigs.price)
                var placeholder = ""
                priceConfigs.placeholder?.let {
                    if (it.length > 0) {
                        // A non-empty placeholder is wrapped in parentheses for the row, e.g. "x"
                        // becomes "(x)"; null or empty stays "".
                        placeholder = "(" + priceConfigs.placeholder + ")"
                    }
                }
                orderConfirmItemBeans.add(OrderConfirmItemBean(priceConfigs.title, placeholder, priceConfigs.priceText, ""))
            }
        }
        //循环遍历价格选项
        dataBean?.packages?.let { packages->
            val size = packages.size
            for (i in 0 until size) {
                // Packages whose item list is null are skipped.
                if (packages.get(i).packageItems == null) {
                    if (packages.get(i).packageItems?.isEmpty() != false) {
                        continue
                    }
                }
                val size = packages.get(i).packageItems.size
                for (j in 0 until size) {
                    if (packages.get(i).packageItems.get(j).isClick) {
                        allPrice += packages.get(i).packageItems.get(j).getCurrentPrice()
                        orderConfirmItemBeans.add(OrderConfirmItemBean(packages[i].packageName, "", packages.get(i).packageItems.get(j).currentPriceText, "" + packages.get(i).packageItems.get(j).description))
                    }
                }
            }
            //减去优惠券价格
            allPrice = allPrice - couponAmount
            //格式化
            allPrice = java.lang.Double.parseDouble(decimalFormat.format(allPrice))
            orderConfirm?.totalMoney = allPrice
            orderConfirm?.listData = orderConfirmItemBeans
        }
        return allPrice
    }

    /**
     * Puts every value that onInitView reads into the intent extras and starts the screen with
     * startActivity. A null orderNo is read back as "".
     */
    companion object Launcher {

        @JvmStatic
        fun startBikeConfig(activity: Activity, type: Int, bikeTitle: String,
                            maxPower: String,
                            maxSpeed: String, bikeImgUrl: String,
                            goodsType: Int, productId: Int,
                            goodsId: Int, orderNo: String?) {
            val intent = Intent()
            intent.setClass(activity, BuyBikeConfigActivity::class.java)
            intent.putExtra("goodsType", goodsType)
            intent.putExtra("type", type)
            intent.putExtra("productId", productId)
            intent.putExtra("goodsId", goodsId)
            intent.putExtra("orderNo", orderNo)
            intent.putExtra("maxPower", maxPower)
            intent.putExtra("maxSpeed", maxSpeed)
            intent.putExtra("bikeImgUrl", bikeImgUrl)
            intent.putExtra("bikeTitle", bikeTitle)
            activity.startActivity(intent)
        }
    }
}
