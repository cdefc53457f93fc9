/*
 * Runs a two-page bike purchase: a config page where color, accessories and packages are picked,
 * and a confirm page that creates and pays the order. initData reads the launch extras, creates a
 * PurchasePresenter and posts the package request; showBuyBikeConfig stores the response as
 * configData, preselects required items and builds the config page's sections. Accessory and
 * package choices are the isClick flags on configData's items, read by accessoryIds,
 * packageItemIds and recalculatePrice, while coupon and take* address fields are filled in
 * onActivityResult. nextStep first switches pages and then posts the order; showPayInfo starts
 * WeChat Pay or Alipay with the pay data, and onResume rechecks the order status.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.buybikeconfig

import alipay.AlipayHelper
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.camera.camera2.internal.MultiKindCallback
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.base.BaseFragmentNew
import com.dalribex.mebikeapp.data.response.exclusive.shapping.BuyBikeConfigResponse
import com.dalribex.mebikeapp.feature.exclusive.shopping.backAddress.InputBackAddressActivity
import com.dalribex.mebikeapp.data.response.exclusive.shapping.CouponNumPersonalResponse
import com.dalribex.mebikeapp.data.response.order.PayByOtherResponse
import com.dalribex.mebikeapp.data.response.shopping.OrderConfirmBean
import com.dalribex.mebikeapp.data.response.shopping.OrderConfirmItemBean
import com.dalribex.mebikeapp.databinding.ActivityBuyBikeConfigBinding
import com.dalribex.mebikeapp.feature.exclusive.shopping.buybikeconfig.fragment.BuyBikeConfigFragment
import com.dalribex.mebikeapp.feature.exclusive.shopping.buybikeconfig.fragment.BuyBikeOrderConfirmNewFragment
import com.dalribex.mebikeapp.feature.exclusive.shopping.paysuccess.PaySuccessActivity
import com.mmuu.travel.client.R
import app.util2.AppUtils
import user.CertifyConfig
import app.face.FaceVerifyController
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import app.net.ApiRequest
import purchase.BuyBikeConfigCallback
import purchase.PayOrderCallback
import purchase.PayResultCallback
import purchase.PurchasePresenter
import purchase.PurchaseView
import purchase.SubmitCallback
import shopping.AccessoryClickListener
import app.shopping.BuyBikePackageClickListener
import shopping.PackageClickListener
import shopping.PackageDetailClickListener
import user.UserInfo
import app.navigation.ActivityNavigator
import app.navigation.ResourceUtils
import wechatpay.WechatPayHelper

class BuyBikeConfigActivity : BaseActivity(), PurchaseView {

    /**
     * Bound in initData from the parentView root; because it is lateinit, any access before
     * initData throws.
     */
    private lateinit var mBinding: ActivityBuyBikeConfigBinding
    var presenter: PurchasePresenter? = null
    /**
     * Set from the intent extra or by the presenter side through setOrderNo; while it is null,
     * onSubmitSuccess does nothing.
     */
    private var orderNo: String? = null
    /**
     * Holds the page that switchFragment last showed; onBackPressed, nextStep,
     * updateCertificateVisibility, showBuyBikeConfig, recalculatePrice, showCouponInfo and
     * onResume all branch on its type. It starts as a bare Fragment, so none of those type checks
     * match until initData calls switchFragment.
     */
    var currentFragment: Fragment? = Fragment()
    /**
     * Both pages are created once with the activity and reused; switchFragment adds each on first
     * use and afterwards only shows or hides it, so their state survives going back and forth.
     */
    val configFragment = BuyBikeConfigFragment()
    val orderConfirmFragment = BuyBikeOrderConfirmNewFragment()

    //车身颜色
    var colorId = -1

    //是否显示认证提示
    var needCertificate = false
    /**
     * Copied from the config response; onCertificateClick shows it when authStatus is 4 or 5.
     */
    var authTips: String? = null //认证提示语
    /**
     * Subtracted from the total in recalculatePrice; set in onActivityResult from the chosen
     * coupon, and reset to 0.0 on back navigation or when no coupon is chosen.
     */
    var couponAmount = 0.0
    /**
     * Shown as the coupon text in place of a money amount when couponType is 8.
     */
    var couponAmountStr = "" //没有抵扣金额的 其他类型描述
    /**
     * An unset order number reads as an empty string, which is what onResume passes to
     * checkOrderStatus.
     */
    val orderNoStr: String
        get() = orderNo ?: ""

    /**
     * Joins the accessoryId of every clicked item, walking groups in order and the items in order
     * inside each group. Example: groups [[id 1 clicked, id 2], [id 5 clicked]] build "1,5," and
     * the trailing comma is cut to give "1,5"; no config or no clicked item gives "".
     */
    val accessoryIds: String
        get() {
            var accessoryIds = ""
            if (null != configData) {
                val list = configData?.accessoryList
                if (null != list) {
                    for (i in list.indices) {
                        val secondList = list[i].list
                        for (j in secondList.indices) {
                            if (list[i].list[j].isClick) {
                                accessoryIds += list[i].list[j].accessoryId.toString() + ","
                            }
                        }
                    }
                }
            }
            // The last comma is stripped only when at least one id was appended, because on an
            // empty string the end index would be -1.
            if (accessoryIds.isNotEmpty()) {
                accessoryIds = accessoryIds.substring(0, accessoryIds.length - 1)
            }
            return accessoryIds
        }

    /**
     * Same walk as accessoryIds, but over packages and their packageItems, giving comma-separated
     * packageItemId values of clicked items, or "" when none. It is sent as packageItemIds with
     * the order and is also returned as message.
     */
    val packageItemIds: String
        get() {
            var packageItemIds = ""
            if (null != configData) {
                val list = configData?.packages
                if (null != list) {
                    for (i in list.indices) {
                        val secondList = list[i].packageItems
                        for (j in secondList.indices) {
                            if (list[i].packageItems[j].isClick) {
                                packageItemIds += list[i].packageItems[j].packageItemId.toString() + ","
                            }
                        }
                    }
                }
            }
            if (packageItemIds.isNotEmpty()) {
                packageItemIds = packageItemIds.substring(0, packageItemIds.length - 1)
            }
            return packageItemIds
        }


    /**
     * From the confirm page this returns to the config page and drops the chosen coupon (couponId
     * -1 means none, so nextStep then sends no couponId); from the config page it closes the
     * screen.
     */
    override fun onBackPressed() {

        if (currentFragment is BuyBikeOrderConfirmNewFragment) {
            switchFragment(configFragment)
            couponAmount = 0.0
            couponId = -1
            return
        } else {
            finish()
        }
    }


    /**
     * Records the order number that onResume's status check and onSubmitSuccess use.
     */
    override fun setOrderNo(sOrderNo: String) {
        orderNo = sOrderNo
    }


    /**
     * Summary shared by both pages: title and image come from the intent or the first bike price,
     * color from the selected color, and totalMoney with listData from recalculatePrice.
     */
    val orderConfirm = OrderConfirmBean("", "", "", 0.0, ArrayList<OrderConfirmItemBean>())

    override fun getLayoutResId(): Int = R.layout.activity_buy_bike_config
    /**
     * Lets fragments trigger the same behavior as the system back button.
     */
    fun navigateBack() {
        onBackPressed()
    }
    override fun isAdoptSelect(): Boolean = true

    // ---- PurchaseView members no purchase/* callback reads; answered from this screen's state ----
    /** Read by CouponCountCallback (copied to the presenter's token): the selected package items. */
    override val message: String
        get() = packageItemIds
    override val userId: String
        get() = ""
    /**
     * Read through the presenter, so it is empty until initData creates one.
     */
    override val token: String
        get() = presenter?.token ?: ""
    override val orderId: String
        get() = orderNoStr
    override val price: Double
        get() = totalPrice
    /**
     * payMethod as text; with the default payMethod of 1 this is "1".
     */
    override val payType: String
        get() = payMethod.toString()
    override val minCount: Int
        get() = 0
    override val maxCount: Int
        get() = 0
    /**
     * Receiver phone from the address result; empty until onActivityResult fills it.
     */
    override val phone: String
        get() = takeUserPhone
    override val status: Int
        get() = 0
    override val rideCount: Int
        get() = 0
    /**
     * Carries jumpType, which decides between the two endpoint sets used in initData and nextStep.
     */
    override val flag: Int
        get() = jumpType
    override val walletBalance: Double
        get() = 0.0
    /**
     * Counts the selected coupon: 1 whenever couponId holds anything other than -1, otherwise 0.
     */
    override val couponNum: Int
        get() = if (couponId == -1) 0 else 1
    override val retryCount: Int
        get() = 0
    override val duration: Int
        get() = 0
    override val count: Int
        get() = 0
    /** The sell way (product type) the coupon count is asked for. */
    override val level: Int
        get() = productType
    override val currency: String
        get() = "CNY"

    /**
     * Keeps the argument only when it is a PurchasePresenter; any other type leaves the current
     * presenter in place.
     */
    override fun setPresenter(presenter: Any) {
        if (presenter is PurchasePresenter) {
            this.presenter = presenter
        }
    }

    /**
     * Read from the intent; sent with the order and, when 3, lets the confirm page show the
     * certificate tip.
     */
    var goodsType = 0

    fun onPayFailed() {

    }

    /**
     * The order of steps matters: mBinding must be bound before debounceClick and switchFragment
     * touch needCertificateTv, and the presenter must exist before the package request is built
     * and before nextStep can submit.
     */
    override fun initData(saveInstanceState: Bundle?) {

        mBinding = ActivityBuyBikeConfigBinding.bind(findViewById(R.id.parentView))
        intent?.let {
            // A jumpType of 1 carries only bikeId; every other value carries goodsId, colorId,
            // orderNo, image and title, and leaves bikeId at 0.
            jumpType = it.getIntExtra("jumpType", 0)
            goodsType = it.getIntExtra("goodsType", 0)
            productId = it.getIntExtra("productId", 0)
            productType = it.getIntExtra("productType", 0)
            if (jumpType == 1) {
                bikeId = it.getIntExtra("bikeId", 0)
            } else {
                val type = it.getIntExtra("type", 0)
                goodsId = it.getIntExtra("goodsId", 0)
                // A value of -1 means no preferred color, so showBuyBikeConfig then selects the
                // first color.
                colorId = it.getIntExtra("colorId", -1)
                orderNo = it.getStringExtra("orderNo")
                val maxSpeed = it.getStringExtra("maxSpeed")
                bikeImgUrl = it.getStringExtra("bikeImgUrl") ?: ""
                val maxPower = it.getStringExtra("maxPower")
                bikeTitle = it.getStringExtra("bikeTitle") ?: ""
            }
        }
        // May still be empty here; in that case showBuyBikeConfig fills title, image and color
        // from the first bike price.
        orderConfirm.title = bikeTitle
        orderConfirm.bikeImgUrl = bikeImgUrl
        val purchasePresenter = PurchasePresenter(this, this)
        presenter = purchasePresenter

        // 请求车辆套餐配置
        val purchaseView = this
        val requestJumpType = purchaseView.jumpType
        val params = mapOf(
            "productId" to purchaseView.productId,
            "goodsId" to purchaseView.goodsId,
            "bikeId" to purchaseView.bikeId
        )
        // The endpoint depends on jumpType, and all three ids are sent on both paths even though
        // one path leaves bikeId 0 and the other leaves goodsId 0. BuyBikeConfigCallback receives
        // the parsed BuyBikeConfigResponse.
        val request = ApiRequest.postRequest(
            purchasePresenter.activity,
            if (requestJumpType == 1) "/pmall/shareToVip/get/packages" else "/pmall/get/packages/v3",
            params,
            true,
            BuyBikeConfigCallback(purchasePresenter),
            BuyBikeConfigResponse::class.java
        )
        // Registered through addDisposable, the same way nextStep registers the order request.
        purchasePresenter.addDisposable(request)

        // setViewClick below handles clicks on this view.
        debounceClick(1, mBinding.needCertificateTv)

        // Shows the config page first, which also sets the title and hides the certificate tip.
        switchFragment(configFragment)
    }


    /**
     * Only the confirm page can show the tip: it appears when authStatus is not 3 and goodsType is
     * 3, and it hides when authStatus is 3. When authStatus is not 3 and goodsType is something
     * else, the view and needCertificate keep their last values. The config page always hides the
     * view but leaves needCertificate unchanged.
     */
    fun updateCertificateVisibility() {
        if (currentFragment is BuyBikeOrderConfirmNewFragment) {
            if (UserInfo.authStatus != 3) {
                if (goodsType == 3) {
                    mBinding.needCertificateTv.visibility = View.VISIBLE
                    needCertificate = true
                }
            } else {
                mBinding.needCertificateTv.visibility = View.GONE
                needCertificate = false
            }
        }
        if (currentFragment is BuyBikeConfigFragment) {
            mBinding.needCertificateTv.visibility = View.GONE
        }
    }

    /**
     * CertifyConfig.source is set to 5 before any branch, so it is set even for statuses that
     * trigger nothing. A status of 4 or 5 shows authTips, 1 calls ActivityNavigator.navigate with
     * 5, 2 creates a FaceVerifyController, and any other value does nothing more.
     */
    fun onCertificateClick() {
        CertifyConfig.source = 5
        val authStatus = UserInfo.authStatus
        if (authStatus == 4 || authStatus == 5) {
            AppUtils.showMessage(authTips)
        } else if (authStatus == 1) {
            ActivityNavigator.navigate(5, "", this)
        } else if (authStatus == 2) {
            FaceVerifyController(this)
        }
    }


    /**
     * Recomputed from scratch by recalculatePrice and also returned as price.
     */
    var totalPrice = 0.0
    var bikeId = 0
    var goodsId = 0
    var productId = 0
    var productType = 0
    /**
     * Latest package response. The isClick flags on its items record the accessory and package
     * choices, and accessoryIds, packageItemIds, recalculatePrice and the discount branch of
     * onActivityResult all read them.
     */
    var configData: BuyBikeConfigResponse.DataBean? = null
    var jumpType = 0
    /**
     * Index into configData.colors; selectedColorId turns it into an id, or into -1 when the index
     * is out of range.
     */
    var selectedColorIndex = 0
    var couponData: CouponNumPersonalResponse.DataBean? = null
    /**
     * Returns at once when the page is already shown, so repeated calls do not re-add or re-title
     * it. Otherwise it hides the current page, then either adds the target into
     * buyBikeConfigFrameLayout on first use or shows it on later calls. It commits with
     * commitAllowingStateLoss, which does not throw if the state was already saved.
     */
    fun switchFragment(fragment: BaseFragmentNew) {
        if (currentFragment == fragment) return
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        if (currentFragment != null) {
            transaction.hide(currentFragment!!)
        }
        if (!fragment.isAdded) {
            transaction.add(R.id.buyBikeConfigFrameLayout, fragment).commitAllowingStateLoss()
        } else {
            transaction.show(fragment).commitAllowingStateLoss()
        }
        currentFragment = fragment
        // 根据当前 Fragment 更新顶部标题
        if (fragment is BuyBikeConfigFragment) {
            if (jumpType == 1) {
                setTitleText("专享车辆")
            } else {
                setTitleText(orderConfirm.title)
            }
        } else if (fragment is BuyBikeOrderConfirmNewFragment) {
            setTitleText("订单确认")
        }

        // Runs after currentFragment changes, because the tip's visibility depends on which page
        // is current.
        updateCertificateVisibility()
    }

    // 配置页进入订单确认页，订单确认页提交订单
    fun nextStep() {
        // A call while the config page is current only moves to the confirm page. A call while the
        // confirm page is current builds the order request from the screen's state.
        val fragment = currentFragment
        if (fragment is BuyBikeConfigFragment) {
            switchFragment(orderConfirmFragment)
        } else if (fragment is BuyBikeOrderConfirmNewFragment) {
            // Without a presenter, nothing is submitted.
            val purchasePresenter = presenter
            if (purchasePresenter != null) {
                val purchaseView = this
                val requestJumpType = purchaseView.jumpType
                val params = HashMap<String, Any>()
                // -1 is the no-coupon marker, so the key is left out only in that case.
                if (purchaseView.couponId != -1) {
                    params["couponId"] = purchaseView.couponId
                }
                params["payMethod"] = purchaseView.payMethod
                // paymentType is 16 for every order sent from this screen.
                params["paymentType"] = 16
                params["goodsId"] = purchaseView.goodsId
                params["productId"] = purchaseView.productId
                params["goodsType"] = purchaseView.goodsType
                // This is -1 when no color can be resolved; see selectedColorId.
                params["productColorId"] = purchaseView.selectedColorId
                params["packageItemIds"] = purchaseView.packageItemIds
                params["takeType"] = purchaseView.takeType
                params["takeUserName"] = purchaseView.takeUserName
                params["takeUserPhone"] = purchaseView.takeUserPhone
                params["takeUserAddrRemarks"] = purchaseView.takeUserAddrRemarks
                params["takeUserAddr"] = purchaseView.takeUserAddr
                params["bikeId"] = purchaseView.bikeId
                params["accessoryIds"] = purchaseView.accessoryIds
                val latitude = purchaseView.takeLatitude
                val longitude = purchaseView.takeLongitude
                // A coordinate of 0.0, the default until an address result arrives, is sent as an
                // empty string in place of a number.
                params["takeLatitude"] = if (latitude == 0.0) "" else latitude
                params["takeLongitude"] = if (longitude != 0.0) longitude else ""
                // The endpoint follows jumpType as in initData. The response goes to
                // PayResultCallback, which wraps PayOrderCallback together with the presenter's
                // payHelper.
                purchasePresenter.addDisposable(
                    ApiRequest.postRequest(
                        purchasePresenter.activity,
                        if (requestJumpType == 1) "/pmall/shareToVip/create/order" else "/pmall/create/order/v4",
                        params,
                        true,
                        PayResultCallback(PayOrderCallback(purchasePresenter), purchasePresenter.payHelper),
                        PayByOtherResponse::class.java
                    )
                )
            }
        }
    }

    /**
     * Needs orderNo from the intent or from setOrderNo; without it the success page is not opened.
     */
    override fun onSubmitSuccess() {
        val currentOrderNo = orderNo
        if (currentOrderNo != null) {
            PaySuccessActivity.Launcher.start(this@BuyBikeConfigActivity, currentOrderNo, "")
        }
    }

    /**
     * Returns -1 when there is no config, no color list, or when selectedColorIndex lies outside
     * the list; for example, three colors with index 3 give -1.
     */
    val selectedColorId: Int
        get() {
            if (null != configData) {
                val colors = configData?.colors
                if (null != colors) {
                    if (selectedColorIndex !in colors.indices) {
                        return -1
                    }
                    return colors[selectedColorIndex].colorId
                }
            }
            return -1
        }


    /**
     * Sent unchanged as takeType with the order.
     */
    var takeType = 1


    fun showToast(message: String) {
        AppUtils.showMessage(message)

    }

    /**
     * Stores the response and preselects required choices. Only when the config page is current
     * does it fill that page's lists and append one section for the colors, one per accessory
     * group and one per package group. When the confirm page is current, that page is refreshed
     * instead.
     */
    override fun showBuyBikeConfig(bean: BuyBikeConfigResponse.DataBean) {
        configData = bean
        // The same tip text is kept in authTips for onCertificateClick.
        mBinding.needCertificateTv.text = bean!!.userAuthenticationTips
        authTips = bean.userAuthenticationTips
        val packageList = bean.packages
        if (packageList != null) {
            val size0 = packageList.size
            for (i in 0 until size0) {
                // A required package group (required == 1) starts with its first item selected, so
                // that item's price counts in recalculatePrice and its id appears in
                // packageItemIds. Because index 0 is read, a required group must have at least one
                // item.
                if (packageList[i].required == 1) {
                    packageList[i].packageItems[0].isClick = true
                    configData!!.packages[i].packageItems[0].isClick =
                        true
                }
            }
        }
        val accessories = bean.accessoryList
        if (accessories != null) {
            val size = accessories.size
            for (i in 0 until size) {
                // Accessory groups follow the same rule: required == 1 preselects the first item,
                // which must exist.
                if (accessories[i].required == 1) {
                    accessories[i].list[0].isClick = true
                    configData!!.accessoryList[i].list[0].isClick =
                        true
                }
            }
        }
        val bikePrices = bean.bikePrices
        if (null != bikePrices) {
            if (bikePrices.size > 0) {
                // The first bike price supplies title, image and color text only when no title
                // came with the intent.
                if (orderConfirm.title.isNullOrEmpty()) {
                    orderConfirm.bikeImgUrl = bikePrices[0].imgUrl
                    orderConfirm.color = bikePrices[0].priceText
                    orderConfirm.title = bikePrices[0].title
                }
            }
        }
        if (currentFragment is BuyBikeConfigFragment) {
            // configData is read back through buyBikeActivity() after being set above.
            val config = configFragment.buyBikeActivity().configData
            val list = configFragment.packageList
            val list2 = configFragment.accessoryList
            if (config != null) {
                val bikePriceList = config.bikePrices
                val list3 = configFragment.bikePriceList
                if (bikePriceList != null) {
                    // The lists are cleared before filling, so the fragment's lists match this
                    // response; their adapters are then notified.
                    list3.clear()
                    list3.addAll(bikePriceList)
                    configFragment.bikePriceAdapter?.notifyDataSetChanged()
                }
                val colors = config.colors
                if (colors != null) {
                    val colorList = configFragment.colorList
                    colorList.clear()
                    colorList.addAll(colors)

                    if (colorList.isNotEmpty()) {
                        // A colorId other than -1 selects the color with that id. It records the
                        // color's index and copies its name and image into orderConfirm and into
                        // the first bike price. If no color has that id, no color is marked
                        // clicked and selectedColorIndex keeps its value.
                        if (configFragment.buyBikeActivity().colorId != -1) {
                            for (i in colorList.indices) {
                                val colorItem = colorList[i]
                                if (colorItem.colorId == configFragment.buyBikeActivity().colorId) {
                                    colorItem.isClick = true
                                    configFragment.buyBikeActivity().selectedColorIndex = i // 更新选中的索引
                                    configFragment.buyBikeActivity().orderConfirm.color = colorItem.name
                                    configFragment.buyBikeActivity().orderConfirm.bikeImgUrl = colorItem.bikeImgUrl
                                    if (list3.isNotEmpty()) {
                                        list3[0].imgUrl = colorItem.bikeImgUrl
                                        configFragment.bikePriceAdapter?.notifyDataSetChanged()
                                    }
                                    break
                                }
                            }
                        } else {
                            // 默认选中第一项
                            colorList[0].isClick = true
                            // With no preset color, index 0 becomes the selection, and its image
                            // replaces the first bike price image so the picture matches the
                            // color.
                            configFragment.buyBikeActivity().selectedColorIndex = 0
                            configFragment.buyBikeActivity().orderConfirm.bikeImgUrl = colorList[0].bikeImgUrl
                            configFragment.buyBikeActivity().orderConfirm.color = colorList[0].name

                            if (list3.isNotEmpty()) {
                                list3[0].imgUrl = colorList[0].bikeImgUrl
                                configFragment.bikePriceAdapter?.notifyDataSetChanged()
                            }
                        }
                    }

                    // Each section is a fresh item_buy_bike_plant_new view. For colors, the type
                    // label and the detail views are hidden and the heading is set to the color
                    // caption.
                    val buyBikePlantView = configFragment.layoutInflater.inflate(R.layout.item_buy_bike_plant_new, null)
                    val buyBiePlantRushTimeRecyclerView = buyBikePlantView.findViewById<RecyclerView>(R.id.buyBikePlantRushTimeRecyclerView)
                    val buyBikePlantRushTimeTv = buyBikePlantView.findViewById<TextView>(R.id.buyBikePlantRushTimeTv)
                    val buyBikePlantTypeTv = buyBikePlantView.findViewById<TextView>(R.id.buyBikePlantTypeTv)
                    val buyBikePlantRushTimeDetailIv = buyBikePlantView.findViewById<ImageView>(R.id.buyBikePlantRushTimeDetailIv)
                    val buyBikePlantRushTimeDetailTv = buyBikePlantView.findViewById<TextView>(R.id.buyBikePlantRushTimeDetailTv)
                    buyBikePlantTypeTv.visibility = View.GONE
                    buyBikePlantRushTimeDetailIv.visibility = View.GONE
                    buyBikePlantRushTimeDetailTv.visibility = View.GONE
                    buyBikePlantRushTimeTv.text = "车辆颜色"
                    // Colors use a four-column grid, while the accessory and package sections
                    // below use two columns.
                    buyBiePlantRushTimeRecyclerView.layoutManager = GridLayoutManager(configFragment.activity, 4)

                    configFragment.colorAdapter = ColorSelectAdapter(
                        configFragment.activity,
                        colorList,
                        R.layout.item_color_select
                    )
                    buyBiePlantRushTimeRecyclerView.adapter = configFragment.colorAdapter
                    configFragment.colorAdapter?.itemClickListener = MultiKindCallback(23, configFragment)

                    // plantBinding must already exist, so the fragment's view has to be created
                    // before the response arrives, or the !! throws. Sections are appended after
                    // any views already in buyBikePlantLinearLayout.
                    val binding = configFragment.plantBinding!!
                    binding.buyBikePlantLinearLayout.addView(buyBikePlantView)
                    configFragment.colorAdapter?.notifyDataSetChanged()
                }
                val accessoryList = config.accessoryList
                if (accessoryList != null) {
                    // The fragment's lists may be null; then they stay null and the matching loops
                    // below are skipped.
                    list2?.clear()
                    list2?.addAll(accessoryList)
                }
                val packages = config.packages
                if (packages != null) {
                    list?.clear()
                    list?.addAll(packages)
                }
            }
            if (list2 != null) {
                // Totals are recomputed with the preselected items before the sections are drawn,
                // and the result is pushed to the config page.
                configFragment.buyBikeActivity().recalculatePrice(true)
                for (i in 0 until list2.size) {

                    // Groups without an item list get no section; each adapter gets its own
                    // ArrayList copy of its group's items.
                    if (list2[i].list == null) {
                        continue
                    }
                    val buyBikePlantFittingsAdapter = BuyBikePlantFittingsAdapter(
                        list2[i].required,
                        configFragment.activity,
                        ArrayList(list2[i].list)
                    )
                    val buyBikePlantView = configFragment.layoutInflater.inflate(R.layout.item_buy_bike_plant_new, null)
                    val buyBiePlantRushTimeRecyclerView = buyBikePlantView.findViewById<RecyclerView>(R.id.buyBikePlantRushTimeRecyclerView)
                    val buyBikePlantRushTimeTv = buyBikePlantView.findViewById<TextView>(R.id.buyBikePlantRushTimeTv)
                    val buyBiePlantRushTimeDetailIv = buyBikePlantView.findViewById<ImageView>(R.id.buyBikePlantRushTimeDetailIv)
                    val buyBiePlantRushTimeDetailTv = buyBikePlantView.findViewById<TextView>(R.id.buyBikePlantRushTimeDetailTv)
                    val buyBiePlantRushTimeDescTv = buyBikePlantView.findViewById<TextView>(R.id.buyBikePlantRushTimeDescTv)
                    val buyBikePlantTypeTv = buyBikePlantView.findViewById<TextView>(R.id.buyBikePlantTypeTv)
                    buyBiePlantRushTimeDetailIv.visibility = View.GONE
                    buyBiePlantRushTimeDetailTv.visibility = View.GONE
                    buyBiePlantRushTimeDescTv.text = list2[i].accessoryTypeDesc
                    // The description line shows only for a non-empty accessoryTypeDesc.
                    if (list2[i].accessoryTypeDesc != null && list2[i].accessoryTypeDesc.length > 0) {
                        buyBiePlantRushTimeDescTv.visibility = View.VISIBLE
                    } else {
                        buyBiePlantRushTimeDescTv.visibility = View.GONE
                    }
                    // The type label marks where optional groups start. It is hidden for required
                    // groups and shown for an optional group that is first or that follows a group
                    // with a different required value. Example: required values 1,0,0,1,0 show it
                    // at indices 1 and 4.
                    if (list2[i].required == 1) {
                        buyBikePlantTypeTv.visibility = View.GONE
                    } else {
                        if (i == 0) {
                            buyBikePlantTypeTv.visibility = View.VISIBLE
                        } else {
                            if (list2[i].required ==
                                list2[i - 1].required
                            ) {
                                buyBikePlantTypeTv.visibility = View.GONE
                            } else {
                                buyBikePlantTypeTv.visibility = View.VISIBLE
                            }
                        }
                    }
                    buyBikePlantRushTimeTv.text = list2[i].accessoryTypeName
                    buyBiePlantRushTimeRecyclerView.layoutManager = GridLayoutManager(configFragment.activity, 2)
                    buyBiePlantRushTimeRecyclerView.adapter = buyBikePlantFittingsAdapter
                    // AccessoryClickListener receives the whole group list, this index and the
                    // adapter.
                    buyBikePlantFittingsAdapter.itemClickListener =
                        AccessoryClickListener(
                            configFragment, list2, i,
                            buyBikePlantFittingsAdapter, 0
                        )
                    val binding = configFragment.plantBinding!!
                    binding.buyBikePlantLinearLayout.addView(buyBikePlantView)
                }
            }
            // Package sections follow the accessory sections and are built the same way, using
            // packageName, packageDescription and the same optional-label rule, plus click
            // handlers on the detail text and the detail image.
            list?.let {
                configFragment.buyBikeActivity().recalculatePrice(true)
                for (i in 0 until it.size) {

                    if (it[i].packageItems == null) {
                        continue
                    }
                    val buyBikePlantAdapter = BuyBikePlantAdapter(
                        it[i].required,
                        configFragment.activity,
                        ArrayList(it[i].packageItems)
                    )
                    val buyBikePlantView = configFragment.layoutInflater.inflate(R.layout.item_buy_bike_plant_new, null)
                    val buyBiePlantRushTimeRecyclerView = buyBikePlantView.findViewById<RecyclerView>(R.id.buyBikePlantRushTimeRecyclerView)
                    val buyBikePlantRushTimeTv = buyBikePlantView.findViewById<TextView>(R.id.buyBikePlantRushTimeTv)
                    val buyBiePlantRushTimeDetailIv = buyBikePlantView.findViewById<ImageView>(R.id.buyBikePlantRushTimeDetailIv)
                    val buyBiePlantRushTimeDetailTv = buyBikePlantView.findViewById<TextView>(R.id.buyBikePlantRushTimeDetailTv)
                    val buyBiePlantRushTimeDescTv = buyBikePlantView.findViewById<TextView>(R.id.buyBikePlantRushTimeDescTv)
                    val buyBikePlantTypeTv = buyBikePlantView.findViewById<TextView>(R.id.buyBikePlantTypeTv)
                    buyBiePlantRushTimeDescTv.text = it[i].packageDescription
                    if (it[i].packageDescription != null && it[i].packageDescription.length > 0) {
                        buyBiePlantRushTimeDescTv.visibility = View.VISIBLE
                    } else {
                        buyBiePlantRushTimeDescTv.visibility = View.GONE
                    }
                    if (it[i].required == 1) {
                        buyBikePlantTypeTv.visibility = View.GONE
                    } else {
                        if (i == 0) {
                            buyBikePlantTypeTv.visibility = View.VISIBLE
                        } else {
                            if (it[i].required ==
                                it[i - 1].required
                            ) {
                                buyBikePlantTypeTv.visibility = View.GONE
                            } else {
                                buyBikePlantTypeTv.visibility = View.VISIBLE
                            }
                        }
                    }
                    buyBikePlantRushTimeTv.text = it[i].packageName
                    buyBiePlantRushTimeRecyclerView.layoutManager = GridLayoutManager(configFragment.activity, 2)
                    buyBiePlantRushTimeRecyclerView.adapter = buyBikePlantAdapter
                    buyBikePlantAdapter.itemClickListener =
                        PackageClickListener(
                            configFragment, it, i,
                            buyBikePlantAdapter
                        )
                    // The detail text and the detail image get different listeners,
                    // PackageDetailClickListener and BuyBikePackageClickListener.
                    buyBiePlantRushTimeDetailTv.setOnClickListener(
                        PackageDetailClickListener(
                            configFragment, it, i, 0
                        )
                    )
                    buyBiePlantRushTimeDetailIv.setOnClickListener(
                        BuyBikePackageClickListener(
                            configFragment, it, i
                        )
                    )
                    val binding = configFragment.plantBinding!!
                    binding.buyBikePlantLinearLayout.addView(buyBikePlantView)
                }
            }
        }

        // When the response arrives while the confirm page is current, only that page's order view
        // is refreshed and no config sections are built.
        if (currentFragment is BuyBikeOrderConfirmNewFragment) {
            orderConfirmFragment.refreshOrderView()
        }
    }

    override fun showPayInfo(result: PayByOtherResponse.DataBean) {
        // payChannelId 1 passes the WeChat Pay fields to WechatPayHelper, 2 passes orderInfo to
        // AlipayHelper, and any other value starts no payment. The payment outcome is not read
        // here; onResume checks the order status when the screen resumes.
        if (result!!.payChannelId == 1) { //判断支付方式
            WechatPayHelper.pay(
                this@BuyBikeConfigActivity,
                result.appid,
                result.partnerid,
                result.prepayid,
                result.wxpackage,
                result.noncestr,
                result.timestamp,
                result.sign
            )
        } else if (result.payChannelId == 2) {
            AlipayHelper(this@BuyBikeConfigActivity).pay(this@BuyBikeConfigActivity, result.orderInfo)
        }
    }

    /**
     * Stored even while the config page is current, so couponData is already there when the
     * confirm page is shown; refreshCoupon runs only on the confirm page.
     */
    override fun showCouponInfo(bean: CouponNumPersonalResponse.DataBean) {
        couponData = bean
        if (currentFragment is BuyBikeOrderConfirmNewFragment) {
            orderConfirmFragment.refreshCoupon()
        }
    }

    /**
     * -1 means no coupon is chosen; couponNum, nextStep and onBackPressed rely on that marker.
     */
    var couponId = -1
    /**
     * Set from the coupon result, and -1 when the extra is missing; a value of 8 selects discount
     * handling and text display.
     */
    var couponType: Int? = 0
    /**
     * Synchronized on the activity, so overlapping calls do not interleave their writes to
     * totalPrice. It sums every bike price, then the clicked accessory items, then the clicked
     * package items, building one OrderConfirmItemBean per line. It then subtracts couponAmount,
     * rounds to two decimals and clamps at zero. Example: 2999 + 50.5 + 100 - 20 = 3129.5,
     * formatted as "3129.50" and parsed back as 3129.5; a coupon larger than the sum gives 0.0.
     */
    @Synchronized
    fun recalculatePrice(isRefreshView: Boolean) {

        // Reset first, so each call recomputes from the current selection rather than adding to
        // the last total.
        totalPrice = 0.0
        val configListData = ArrayList<OrderConfirmItemBean>()
        configListData.clear()
        if (null != configData) {
            if (null != configData!!.bikePrices) {

                for (item in configData!!.bikePrices) {
                    totalPrice += item.price
                    // Bike price lines carry their placeholder in parentheses, so placeholder "x"
                    // becomes "(x)", or an empty string when there is no placeholder.
                    configListData.add(
                        OrderConfirmItemBean(
                            item.title,
                            if (item.placeholder != null && item.placeholder.length > 0)
                                "(" + item.placeholder + ")"
                            else
                                ""
                            , item.priceText, ""
                        )
                    )
                }
            }
        }

        // Accessory groups with a null or empty list are skipped; each clicked item adds its
        // currentPrice and a line titled with the group's accessoryTypeName.
        if (null != configData) {
            if (null != configData!!.accessoryList) {
                for (i in configData!!.accessoryList.indices) {
                    if (null == configData!!.accessoryList[i].list || configData!!.accessoryList[i].list.isEmpty()) {
                        continue
                    }
                    for (j in configData!!.accessoryList[i].list.indices) {
                        if (configData!!.accessoryList[i].list[j].isClick) {
                            totalPrice += configData!!.accessoryList[i].list[j].currentPrice
                            configListData.add(
                                OrderConfirmItemBean(
                                    configData!!.accessoryList[i].accessoryTypeName,
                                    "", configData!!.accessoryList[i].list[j].currentPriceText,
                                    configData!!.accessoryList[i].list[j].description.toString()
                                )
                            )
                        }
                    }
                }
            }
        }

        // Packages are handled the same way as accessories, with the package name as the line
        // title.
        if (null != configData) {
            if (null != configData!!.packages) {
                for (i in configData!!.packages.indices) {
                    if (null == configData!!.packages[i].getPackageItems() ||
                        configData!!.packages[i].getPackageItems().isEmpty()
                    ) {
                        continue
                    }
                    for (j in 0 until configData!!.packages[i].getPackageItems().size) {
                        if (configData!!.packages[i].getPackageItems()[j].isClick) {
                            totalPrice += configData!!.packages[i].getPackageItems()[j].currentPrice
                            configListData.add(
                                OrderConfirmItemBean(
                                    configData!!.packages[i].getPackageName(),
                                    "",
                                    configData!!.packages[i].getPackageItems()[j].currentPriceText,
                                    configData!!.packages[i].getPackageItems()[j].description.toString()
                                )
                            )
                        }
                    }
                }
            }
            // 减去优惠金额并保留两位小数
            totalPrice -= couponAmount
            totalPrice = priceFormat.format(totalPrice).toDouble()
            if (totalPrice < 0) {
                totalPrice = 0.0
            }
            // orderConfirm is updated only when configData exists; without it, totalPrice stays
            // 0.0 and the summary keeps its old values.
            orderConfirm.totalMoney = totalPrice
            orderConfirm.listData = configListData
        }

        // Only the page that is current receives the new total.
        if (isRefreshView) {
            if (currentFragment is BuyBikeConfigFragment) {
                configFragment.updateMoney(totalPrice)
            }
            if (currentFragment is BuyBikeOrderConfirmNewFragment) {
                orderConfirmFragment.updateMoney(totalPrice)
            }
        }
    }

    /**
     * At least one integer digit and exactly two fraction digits, so 0.5 formats as "0.50".
     */
    private val priceFormat = DecimalFormat("##0.00", DecimalFormatSymbols(Locale.US))

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Address result: stores receiver name, phone, address, remarks and coordinates for
        // nextStep, then fills the confirm page's address block. Missing extras become "" or 0.0.
        // orderBinding must exist, so the confirm page's view must already have been created.
        if (requestCode == InputBackAddressActivity.REQUEST_CODE_ADD_BACK_ADDRESS && resultCode == InputBackAddressActivity.INPUT_ADDRESS) {
            if (null != data) {
                takeUserAddr = data.getStringExtra("address") ?: ""
                takeUserAddrRemarks = data.getStringExtra("desc") ?: ""
                takeUserName = data.getStringExtra("name") ?: ""
                takeUserPhone = data.getStringExtra("phone") ?: ""
                takeLatitude = data.getDoubleExtra("takeLatitude", 0.0)
                takeLongitude = data.getDoubleExtra("takeLongitude", 0.0)
                var tempAddress = takeUserAddr
                var tempName = takeUserName
                var tempPhone = takeUserPhone

                // Swaps the empty-address block for the filled one, which shows name and phone
                // separated by two spaces.
                orderConfirmFragment.addressSet = true
                orderConfirmFragment.orderBinding!!.orderConfirmTypeOneTitleTv
                    .text = tempName + "  " + tempPhone
                orderConfirmFragment.orderBinding!!.orderConfirmTypeOneDescTv
                    .text = tempAddress
                orderConfirmFragment.orderBinding!!.orderConfirmTypeOneConsl
                    .visibility = View.VISIBLE
                orderConfirmFragment.orderBinding!!.orderConfirmTypeOneNoneConsl
                    .visibility = View.INVISIBLE
            }
        }

        //选择优惠券
        if (requestCode == 77) {
            // Result 12 applies the chosen coupon; result 13 below clears it.
            if (resultCode == 12) {
                if (data != null) {
                    couponType = data.getIntExtra("couponType", -1)
                    // dscountedNum is -1.0 when the extra is missing. For couponType 8, a value of
                    // 0.0 or -1.0 means the fixed couponAmount extra is used and no discount is
                    // computed.
                    val dscountedNum = data.getDoubleExtra("dscountedNum", -1.0)
                    couponAmountStr = data.getStringExtra("couponAmountStr") ?: ""
                    if (couponType != null && couponType == 8) {
                        if (dscountedNum == 0.0 || dscountedNum == -1.0) {
                            couponAmount = data.getDoubleExtra("couponAmount", 0.0)
                        } else {
                            // 按折扣计算所选套餐的抵扣金额
                            couponAmount = 0.0
                            // Discount path: for each package with packageType 6, its first
                            // clicked item sets couponAmount = (1 - dscountedNum) × currentPrice,
                            // so 0.5 on 200 takes 100.0 off. A later type-6 package with a clicked
                            // item replaces the earlier amount, and with no clicked item the
                            // amount stays 0.0.
                            if (configData?.packages != null) {
                                val packages: List<BuyBikeConfigResponse.DataBean.PackagesBean> =
                                    configData!!.packages
                                for (i in packages.indices) {
                                    if (packages[i].packageItems == null || packages[i].packageItems.isEmpty()) {
                                        continue
                                    }
                                    if (packages[i].packageType == 6) {
                                        for (j in packages[i].packageItems.indices) {
                                            if (packages[i].packageItems[j].isClick) {
                                                couponAmount = (1 - dscountedNum) * packages[i].packageItems[j].currentPrice
                                                break
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        couponAmount = data.getDoubleExtra("couponAmount", 0.0)
                    }
                    // A missing couponId extra gives 0, not -1, so the coupon still counts as
                    // chosen.
                    couponId = data.getIntExtra("couponId", 0)
                    // Totals are recomputed before the coupon text is updated, so both reflect the
                    // new amount.
                    recalculatePrice(true)
                    if (currentFragment is BuyBikeOrderConfirmNewFragment) {
                        val bikeConfirmFragment =
                            orderConfirmFragment
                        val buyBikeActivity = bikeConfirmFragment.buyBikeActivity()
                        // 根据优惠券类型显示不同的金额格式
                        if (buyBikeActivity.couponType != null && buyBikeActivity.couponType == 8) {
                            bikeConfirmFragment.orderBinding!!
                                .orderConfirmCouponDescTv.text = buyBikeActivity.couponAmountStr
                        } else {
                            // The Double is concatenated as text, so 20.0 shows as "-￥20.0".
                            bikeConfirmFragment.orderBinding!!
                                .orderConfirmCouponDescTv.text = "-￥" + buyBikeActivity.couponAmount
                        }
                        bikeConfirmFragment.orderBinding!!.orderConfirmCouponDescTv
                            .setTextColor(ResourceUtils.getColor(R.color.focus_text_color))
                    }
                }
            }
            //不使用
            if (resultCode == 13) {
                // Returns to the same no-coupon state as onBackPressed, then refreshes the totals
                // and the confirm page's coupon view.
                couponAmount = 0.0
                couponId = -1
                recalculatePrice(true)
                if (currentFragment is BuyBikeOrderConfirmNewFragment) {
                    val bikeConfirmFragment =
                        orderConfirmFragment
                    bikeConfirmFragment.refreshCoupon()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // On resume, for example after payment, the order is rechecked only while the confirm page
        // is current. The certificate tip is then recomputed in case authStatus has changed.
        if (currentFragment is BuyBikeOrderConfirmNewFragment) {
            val purchasePresenter = presenter
            if (purchasePresenter != null) {
                // Empty when no order number is known yet.
                val currentOrderNo = orderNoStr
                // A paid order reaches onSubmitSuccess through SubmitCallback.
                purchasePresenter.payHelper.checkOrderStatus(currentOrderNo, 5, null, SubmitCallback(purchasePresenter))
            }
        }
        updateCertificateVisibility()
    }

    var takeUserName = ""
    var takeUserPhone = ""
    var takeUserAddr = ""
    var takeUserAddrRemarks = ""
    /**
     * Starts at 1; sent as payMethod and returned as text through payType.
     */
    var payMethod = 1

    /**
     * 0.0 until an address result arrives; nextStep sends a 0.0 coordinate as an empty string.
     */
    var takeLongitude = 0.0
    var takeLatitude = 0.0

    object ActivityLauncher {

        /**
         * Puts every argument into an extra and starts the screen. jumpType, colorId and
         * productType go in as nullable extras, so a null value reaches initData as the
         * getIntExtra default; a null colorId, for example, becomes -1.
         */
        fun launch(
            activity: Activity,
            type: Int,
            bikeTitle: String,
            maxPower: String,
            maxSpeed: String,
            bikeImgUrl: String,
            goodsType: Int,
            productId: Int,
            goodsId: Int,
            orderNo: String?,
            jumpType: Int?,
            colorId: Int?,
            productType: Int?
        ) {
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
            intent.putExtra("jumpType", jumpType)
            intent.putExtra("colorId", colorId)
            intent.putExtra("productType", productType)
            activity.startActivity(intent)
        }


        /**
         * Entry with jumpType, colorId and productType all 0, which takes the non-exclusive path.
         * Because colorId 0 is not -1, showBuyBikeConfig preselects a color only if one has
         * colorId 0.
         */
        fun launch(activity: BaseActivity, type: Int, bikeTitle: String, maxPower: String, maxSpeed: String, bikeImgUrl: String, goodsType: Int, productId: Int, goodsId: Int, orderNo: String?) {
            launch(
                activity,
                type,
                bikeTitle,
                maxPower,
                maxSpeed,
                bikeImgUrl,
                goodsType,
                productId,
                goodsId,
                orderNo,
                0,
                0,
                0
            )
        }
    }

    /**
     * Set from the intent on non-exclusive entries; empty when jumpType is 1.
     */
    var bikeImgUrl = ""
    var bikeTitle = ""

    /**
     * Only the certificate tip view is handled; clicks on any other view are ignored.
     */
    override fun setViewClick(view: View?) {
        if (view == mBinding.needCertificateTv) {
            onCertificateClick()
        }
    }
}
