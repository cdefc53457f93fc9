/*
 * Shows the emergency rescue description screen, where the user types a description, adds photos
 * and submits the request. Launcher.start packs the address, coordinates, order ids, bike id and
 * amount into the intent, and onInitView reads them back into fields. The confirm button first
 * requires a non-empty description, then opens BelleTorDialog. Confirming the dialog stores the
 * chosen type and asks the presenter to submit, and the presenter pulls its data back through this
 * view's getters. Payment callbacks pass the server response to the WeChat or Alipay helpers, and
 * the success dialog moves the user to the repair list.
 */
package com.dalribex.mebike.feature.person_company.rescue_describe

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.dalribex.mebike.R
import com.dalribex.mebike.pay.AlipayHelper
import com.dalribex.mebike.callback.DialogCallback
import com.dalribex.mebike.callback.PayView
import com.dalribex.mebike.base.BaseActivity
import com.dalribex.mebike.base.BasePresenter
import com.dalribex.mebike.data.response.order.PayByOtherResponse
import com.dalribex.mebike.dialog.CommonDialog
import com.dalribex.mebike.feature.belletor.dialog.BelleTorDialog
import com.dalribex.mebike.feature.person_company.repair_list.RepairListActivity
import com.dalribex.mebike.feature.person_company.mirebex.MireBexActivity
import com.dalribex.mebike.util.ActivityStack
import com.dalribex.mebike.util.FragmentUtil
import com.dalribex.mebike.util.ToastUtil
import com.dalribex.mebike.util.WechatPayUtil
import com.dalribex.mebike.widget.take_photo.ForePhotoShowFragment
import kotlinx.android.synthetic.main.activity_rescue_describe.*
import java.io.File

/**
 * 紧急救援 - 描述页面
 */
class RescueDescribeActivity: BaseActivity(),
        PayView, RescueDescribeContract.RescueDescribeView{
    companion object Launcher {
        /**
         * 进入救援页面
         */
        fun start(
                activity: Context,
                bikeId: Int?,
                pmallOrderMainId: Int?,
                pmallSubOrderNo: String?,
                address: String?, // 选择救援地址返回的地址信息
                latitude:Double?,
                longitude:Double?,
                allAmount:String
        ) {
            // Every key written here is read back under the same name in onInitView.
            val intent = Intent(activity, RescueDescribeActivity::class.java)
            intent.putExtra("address", address)
            intent.putExtra("takeLatitude", latitude)
            intent.putExtra("takeLongitude", longitude)
            intent.putExtra("pmallSubOrderNo", pmallSubOrderNo)
            intent.putExtra("pmallOrderMainId", pmallOrderMainId)
            intent.putExtra("bikeId", bikeId)
            intent.putExtra( "allAmount",allAmount)
            activity.startActivity(intent)
        }
    }

    /**
     * Stays 1 until the dialog's onConfirm stores the type the user picked, and initToolbar
     * returns this value.
     */
    private var rescueType = 1
    /**
     * Zero and the empty string remain when the launching intent lacks an extra, and the presenter
     * reads these fields through the getters below.
     */
    private var pmallOrderMainId = 0
    private var bikeId = 0
    private var pmallSubOrderNo = ""
    private var longitude = 0.0
    private var latitude = 0.0
    private var address = ""
    private var allAmount: String = ""

    /**
     * Created in onInitView, so calls through ?. before then do nothing.
     */
    var presenter: RescueDescribePresenter? = null

    /**
     * Kept so the dialog's own confirm callback can dismiss it.
     */
    var dialog: BelleTorDialog? = null

    private var photoFragment: ForePhotoShowFragment? = null

    override fun getLayoutResId(): Int {
        return R.layout.activity_rescue_describe
    }

    override fun getTitleString(): String {
        return getString(R.string.title_rescue_describe)
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        presenter = RescueDescribePresenter(this, this)

        // Reuses a fragment already in the container, for example after the activity is recreated,
        // so a second copy is not added.
        photoFragment = supportFragmentManager.findFragmentById(R.id.photosFragment) as ForePhotoShowFragment?
        if (photoFragment == null) {
            photoFragment = ForePhotoShowFragment.newInstance()
            FragmentUtil.addFragment(supportFragmentManager, photoFragment,
                    R.id.photosFragment)
        }

        val intent = intent
        intent?.run {
            // A missing string extra becomes "", and a missing number becomes 0 or 0.0.
            address = getStringExtra("address") ?: ""
            latitude = getDoubleExtra("takeLatitude", 0.0)
            longitude = getDoubleExtra("takeLongitude", 0.0)
            bikeId = getIntExtra("bikeId", 0)
            pmallOrderMainId = getIntExtra("pmallOrderMainId", 0)
            pmallSubOrderNo = getStringExtra("pmallSubOrderNo") ?: ""
            allAmount = getStringExtra("allAmount")
        }
        confirmButton.text = getString(R.string.text_next_step)
        // Taps on confirmButton are handled in setViewClick below.
        clickWithDelay(confirmButton, 1)
    }


    override fun setViewClick(view: View?) {
        super.setViewClick(view)
        when (view) {
            confirmButton -> {
                // Only an empty text is rejected, so a description of "  " passes this check;
                // photos are not required here.
                if (TextUtils.isEmpty(getDescription())) {
                    ToastUtil.show(this, "请先填写救援描述")
                    return
                } else {
                    // The dialog gets 3 and allAmount, and the price handed back to onConfirm is
                    // not used.
                    dialog = BelleTorDialog.show(supportFragmentManager, 3, allAmount, object : BelleTorDialog.ConfirmListener {
                        override fun onConfirm(price: String?, type: Int) {
                            dialog?.dismiss()
                            // Stored before submitting so the presenter and initToolbar see the
                            // chosen type.
                            rescueType = type
                            presenter?.submitRescue()
                        }
                    })
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs every time the screen comes back to the front, including the first start.
        presenter?.refreshData()
    }

    fun onRescueConfirm(listener: RescueDescribeContract.RescueDescribeListener?) {
    }

    /**
     * Returns the rescue address taken from the intent.
     */
    override fun showPermissionSettingsDialog(): String {
        return address
    }

    override fun getBikeId(): Int {
        return bikeId
    }

    override fun getOrderMainId(): Int {
        return pmallOrderMainId
    }

    override fun getSubOrderNo(): String {
        return pmallSubOrderNo
    }

    override fun getLongitude(): Double {
        return longitude
    }

    override fun getLatitude(): Double {
        return latitude
    }

    override fun getDescription() = rescueDescribeEt.text.toString()

    /**
     * Gives an empty list when there is no photo fragment, otherwise the fragment's files.
     */
    override fun getPhotoFiles(): ArrayList<File> = if (null == photoFragment) ArrayList() else photoFragment!!.files

    override fun onRefresh() {

    }

    override fun onCallback(basePresenter: BasePresenter?) {
        // A null presenter passes through the cast, but a non-null presenter that is not a
        // RescueDescribeListener makes it throw.
        onRescueConfirm(basePresenter as RescueDescribeContract.RescueDescribeListener?)
    }

    override fun isToolbarEnabled() = true

    /**
     * Returns the current rescue type: 1 until the dialog is confirmed.
     */
    override fun initToolbar() = rescueType

    override fun payWithWechat(dataBean: PayByOtherResponse.DataBean) {
        // The response fields go to WechatPayUtil.pay in this fixed order.
        WechatPayUtil.pay(this,
                dataBean.appid, dataBean.partnerid, dataBean.prepayid, dataBean.wxpackage,
                dataBean.noncestr, dataBean.timestamp, dataBean.sign)
    }

    override fun payWithAlipay(dataBean: PayByOtherResponse.DataBean) {
        // Only orderInfo from the response is used for Alipay.
        AlipayHelper(this).pay(this, dataBean.orderInfo)
    }

    override fun showToast(text: String?) {
        ToastUtil.show(this, text)
    }

    /**
     * The negative button text is empty, and only the positive click is overridden.
     */
    override fun showSuccessDialog() : Unit =
            CommonDialog.show(this, supportFragmentManager,
                    "温馨提示", "您的紧急救援已提交成功，可前往紧急订单 中查看救援进度",
                    "去看看", "", R.drawable.icon_tips_succeed, false,
                    object : DialogCallback() {
                        override fun onPositiveClick() {
                            super.onPositiveClick()
                            // Closes the screens above MireBexActivity and this one, then opens
                            // the repair list with 1 and the same bike id, so it ends up on top of
                            // MireBexActivity.
                            ActivityStack.getInstance().popTo(MireBexActivity::class.java)
                            finish()
                            RepairListActivity.start(this@RescueDescribeActivity, 1, getBikeId())
                    }
                }
            )
}
