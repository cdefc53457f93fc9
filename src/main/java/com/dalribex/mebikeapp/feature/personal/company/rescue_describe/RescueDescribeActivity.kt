/*
 * Collects a rescue description and photos for a bike at a location passed in through start, then
 * opens a purchase dialog and pays through Alipay or WeChat. initData must run first: it binds the
 * views, creates the RescueDescribePresenter with this activity as its view, and reads the intent
 * extras. The presenter pulls the form values back through the RescueDescribeView getters. Each
 * time the activity resumes with an order number, for example after returning from a payment app,
 * the order status is checked. A success dialog then closes this screen and opens the repair list.
 */
package com.dalribex.mebikeapp.feature.personal.company.rescue_describe

import alipay.AlipayHelper
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.data.response.order.PayByOtherResponse
import com.dalribex.mebikeapp.databinding.ActivityRescueDescribeBinding
import com.dalribex.mebikeapp.dialog.CommonTipsDialog
import com.dalribex.mebikeapp.feature.belletor.dialog.BuyBelleTorDialog
import com.dalribex.mebikeapp.feature.order.my.bike.DispatchingListener
import com.dalribex.mebikeapp.feature.personal.company.repair_list.RepairListActivity
import com.dalribex.mebikeapp.widget.take_photo.BasePhotoFragment
import com.velnono.base.util.AppManager
import com.mmuu.travel.client.R
import listener.DialogActionListener
import callback.ActivityCallbacks
import purchase.ActivityHelper
import rescue.OrderStatusCallback
import rescue.RescueDescribePresenter
import rescue.RescueDescribeView
import app.util2.AppUtils
import wechatpay.WechatPayHelper

class RescueDescribeActivity : BaseActivity(), RescueDescribeView, ActivityCallbacks {
    /**
     * This is only assigned in initData. getDescription and setViewClick fail if they are called
     * before then.
     */
    private lateinit var mBinding: ActivityRescueDescribeBinding
    override fun getLayoutResId(): Int = R.layout.activity_rescue_describe
    var rescuePresenter: RescueDescribePresenter? = null
    private var photoFragment: BasePhotoFragment? = null
    private var address: String = ""
    /**
     * Exposes type as a plain field to Java callers.
     */
    @JvmField
    var type = DEFAULT_TYPE
    private var bikeId: Int = 0
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0
    var belleTorDialog: BuyBelleTorDialog? = null
    private var orderMainId = 0
    /**
     * Reads the text field at the moment of the call, not a cached copy.
     */
    override fun getDescription(): String = mBinding.rescueDescribeEt.text.toString()
    private var subOrderNo = ""
    private var allAmount = ""
    override fun getPmallSubOrderNo(): String = subOrderNo
    override fun getPmallOrderMainId(): Int = orderMainId
    override fun getTitleText(): String = getString(R.string.title_rescue_describe)

    /**
     * type starts at 1 here, while RepairListFragment defaults to 0. It is also passed on to the
     * repair list after success.
     */
    override fun getType(): Int = type

    /** The pay type chosen in the purchase dialog. */
    override fun getPayMethod(): Int = type
    override fun getRescueAddress(): String = address
    override fun getRescueLatitude(): Double = latitude
    override fun getRescueLongitude(): Double = longitude
    override fun getBikeId(): Int = bikeId
    /**
     * Always reports the adopt option as selected.
     */
    override fun isAdoptSelect(): Boolean = true

    /**
     * Returns "" when there is no photo fragment or it has no uploaded URLs.
     */
    override fun getImagesURL(): String =
            if (photoFragment?.getUploadedUrls() == null) "" else photoFragment?.getUploadedUrls()!!

    override fun initData(bundle: Bundle?) {
        // Binds to the hierarchy that is already in place, through its parentView root, instead of
        // inflating a new one.
        mBinding = ActivityRescueDescribeBinding.bind(findViewById(R.id.parentView))
        rescuePresenter = RescueDescribePresenter(this).apply {
            view = this@RescueDescribeActivity
            // onResume later uses this payRequestModel for the status check.
            payRequestModel = ActivityHelper(this@RescueDescribeActivity, 2)
        }
        // The cast needs a BasePhotoFragment in fragment_container and fails if that slot holds
        // anything else.
        photoFragment = supportFragmentManager.findFragmentById(R.id.fragment_container) as BasePhotoFragment
        // Missing extras fall back to "" or 0, so the coordinates become 0.0.
        intent?.run {
            address = getStringExtra("address") ?: ""
            latitude = getDoubleExtra("takeLatitude", 0.0)
            longitude = getDoubleExtra("takeLongitude", 0.0)
            bikeId = getIntExtra("bikeId", 0)
            orderMainId = getIntExtra("pmallOrderMainId", 0)
            subOrderNo = getStringExtra("pmallSubOrderNo") ?: ""
            allAmount = getStringExtra("allAmount") ?: ""
        }
        mBinding.bottomLayout.confirmButton.text = getString(R.string.text_next_step)
        debounceClick(1, mBinding.bottomLayout.confirmButton)
    }

    /**
     * Passes the server's orderInfo string unchanged to the Alipay helper.
     */
    override fun payByAlipay(dataBean: PayByOtherResponse.DataBean) {
        val aliPayHelper = AlipayHelper(this)
        aliPayHelper.pay(this, dataBean.orderInfo)
    }

    /**
     * Forwards the signed WeChat fields in the order the helper takes them.
     */
    override fun payByWeChat(dataBean: PayByOtherResponse.DataBean) {
        WechatPayHelper.pay(this, dataBean.appid, dataBean.partnerid,
                dataBean.prepayid, dataBean.wxpackage, dataBean.noncestr
                ,dataBean.timestamp,dataBean.sign)
    }

    /**
     * Checks run in order and stop at the first failure: an empty description, then an upload
     * status of 1 or 3. If the text is empty and an upload failed, only the description toast
     * appears.
     */
    override fun setViewClick(view: View) {
        if (view == mBinding.bottomLayout.confirmButton) {
            if (TextUtils.isEmpty(getDescription())) {
                showToast("请先填写救援描述")
                return
            }
            if (photoFragment?.getUploadStatus() == 1) {
                AppUtils.showToast("图片上传失败，请重新上传")
                return
            } else if (photoFragment?.getUploadStatus() == 3) {
                AppUtils.showToast("图片上传失败，请重新上传")
                return
            }
            // The dialog gets allAmount to display, and its result is routed through a
            // DispatchingListener on this activity.
            belleTorDialog = BuyBelleTorDialog.newInstance(supportFragmentManager,3,
                    allAmount,DispatchingListener(this,4))
        }
    }

    override fun showSuccessTips() {
        CommonTipsDialog.showTips(this, supportFragmentManager, "温馨提示", "您的紧急救援已提交成功，可前往紧急订单 中查看救援进度", "去看看",
                "", R.drawable.icon_tips_succeed, false, object : DialogActionListener() {
            override fun onCancelled() {
                // Closes the activity registered as MireBexActivity and this one before opening
                // the repair list with the same type and bikeId.
                AppManager.instance.finishActivity("MireBexActivity")
                finish()
                RepairListActivity.RepairListLauncher.start(this@RescueDescribeActivity,type,bikeId)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from a payment app. The order status is only
        // queried once the rescuePresenter holds an order number.
        if (rescuePresenter != null && !TextUtils.isEmpty(rescuePresenter!!.orderNo)) {
            // The request returned by checkOrderStatus is handed to the presenter through
            // setRequest, and OrderStatusCallback receives the result.
            rescuePresenter?.setRequest(rescuePresenter!!.payRequestModel?.checkOrderStatus(rescuePresenter!!.orderNo, 24, null, OrderStatusCallback(rescuePresenter!!)))
        }
    }

    override fun showToast(s: String) {
        AppUtils.showToast(s)
    }

    /**
     * Empty on purpose; it takes no action.
     */
    fun onCallback() {
    }

    companion object {
        const val DEFAULT_TYPE = 1

        /** The keys match the ones read in initData; allAmount is the rescue fee text. */
        @JvmStatic
        fun start(
            context: android.content.Context, bikeId: Int, pmallOrderMainId: Int, pmallSubOrderNo: String?,
            address: String?, takeLatitude: Double, takeLongitude: Double, allAmount: String?
        ) {
            // Null strings are stored as null extras, and initData turns them into "".
            val intent = android.content.Intent(context, RescueDescribeActivity::class.java)
            intent.putExtra("bikeId", bikeId)
            intent.putExtra("pmallOrderMainId", pmallOrderMainId)
            intent.putExtra("pmallSubOrderNo", pmallSubOrderNo)
            intent.putExtra("address", address)
            intent.putExtra("takeLatitude", takeLatitude)
            intent.putExtra("takeLongitude", takeLongitude)
            intent.putExtra("allAmount", allAmount)
            context.startActivity(intent)
        }
    }
}
