/*
 * Collects a bike fault report and posts it to the fault-report endpoint: the bike plate (unless
 * an order number came with the intent), a damage code from the fault view, photos from the
 * embedded photo fragment and an optional text. initData reads the intent extras, binds the views,
 * creates the ScanResultHandler and picks which vehicle type the fault view shows. Clicks on the
 * plate area open ScanActivity through a launcher. Clicks on the single bottom button run the
 * checks in setViewClick and, once the photos are uploaded, build the request parameters through
 * the presenter's view methods.
 */
package com.dalribex.mebikeapp.feature.main.fault

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import app.net.ApiRequest
import app.util2.AppUtils
import app.navigation.ScrollToFieldUtils
import com.dalribex.energy.ui.rent.mall.order.MelsaRexActivityResultCallback
import com.dalribex.invoice.ui.apply.CheckedChangeListener
import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.databinding.ActivityReportFaultBinding
import com.dalribex.mebikeapp.databinding.LayoutBikePlateNoBinding
import com.dalribex.mebikeapp.feature.scan.ui.ScanActivity
import com.dalribex.mebikeapp.widget.take_photo.BasePhotoFragment
import com.velnono.common.data.BikeTypeEnum
import com.velnono.network.data.BaseResponse
import com.mmuu.travel.client.R
import kotlin.jvm.internal.Ref
import analytics.EventTracker
import reportfault.FaultReportView
import reportfault.ReportSubmitCallback
import reportfault.ScanResultHandler

/**
 * 故障上报
 */
class ReportFaultActivity : BaseActivity(), FaultReportView {

    private var orderNo: String? = null
    var bikeType: Int = defaultType

    companion object {
        const val defaultType = 0
    }

    lateinit var mBinding:ActivityReportFaultBinding
    private lateinit var layoutBikePlateNoBinding: LayoutBikePlateNoBinding
    var photoFragment: BasePhotoFragment? = null
    var presenter:ScanResultHandler? = null
    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity reaches STARTED; the scan result goes to MelsaRexActivityResultCallback.
     */
    private val scanLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MelsaRexActivityResultCallback(this, 1))

    private var plateNo:String? = null

    @JvmField
    var faultDesc: String = ""


    override fun getLayoutResId(): Int = R.layout.activity_report_fault

    override fun getTitleText(): String = "上报故障"

    /**
     * The stored plateNo is what the submit check requires when no order number is present; the
     * text view only mirrors it.
     */
    override fun showPlateNo(plateNo: String?) {
        this.plateNo = plateNo
        layoutBikePlateNoBinding.plateNoTextView.text = plateNo
    }

    override fun getImagesUrl(): String? {
        return photoFragment?.getUploadedUrls()
    }

    /**
     * The !! throws if the fault view has no code; setViewClick reaches this only after checking
     * that the code is non-empty.
     */
    override fun getFaultCode(): String = mBinding.bikeReportFaultView.getCode()!!

    override fun getIntroduce(): String  = mBinding.faultIntroduceEditText.text.toString()

    override fun getFaultDesc(): String  = faultDesc
    override fun isAdoptSelect(): Boolean =  true


    override fun initData(savedInstanceState: Bundle?) {
        // A non-empty order number switches the screen to order mode: no plate entry, vehicle type
        // taken from bike_type, and report type 8 on submit.
        orderNo = intent.getStringExtra("order_no")
        bikeType = intent.getIntExtra("bike_type", defaultType)
        // The plate layout binding is looked up from this same root view, so its ids must exist
        // inside activity_report_fault.
        mBinding = ActivityReportFaultBinding.bind(findViewById(R.id.parentView))
        layoutBikePlateNoBinding = LayoutBikePlateNoBinding.bind(mBinding.root)
        mBinding.bottomLayout.bottomViewOkOnlyTv.isVisible = true
        mBinding.bottomLayout.bottomViewOkLeftTv.isVisible = false
        mBinding.bottomLayout.bottomViewOkRightTv.isVisible = false
        mBinding.bottomLayout.bottomViewOkOnlyTv.isEnabled = true
        mBinding.bottomLayout.bottomViewOkOnlyTv.text = "提交"
        // The non-null cast throws if fragment_container does not hold a BasePhotoFragment.
        photoFragment = supportFragmentManager.findFragmentById(R.id.fragment_container) as BasePhotoFragment

        presenter = ScanResultHandler(this, this)
        // bikeId defaults to 0 when the extra is absent and is sent as-is on submit.
        presenter?.bikeId = intent.getIntExtra("bikeId", 0)


        mBinding.faultIntroduceEditText.addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Shows the current length over 200, e.g. 37 typed characters give "37/200"; this
                // watcher only displays the count and does not cut the text.
                mBinding.faultIntroduceCountTextView.text = "${s?.length ?: 0}/${200}"
            }
        })
        debounceClick(1, layoutBikePlateNoBinding.bikePlateNoBg)
        debounceClick(1, mBinding.bottomLayout.bottomViewOkOnlyTv)
        ScrollToFieldUtils.scrollToField(this, R.id.reportFaultScrollView, R.id.faultIntroduceEditText)
        // With an order, the bike_type extra decides: the bicycle code selects bicycle faults and
        // any other value selects car faults. Without an order, the app-wide current type decides;
        // for the combined type only the radio group is shown and no type is set on the fault view
        // here.
        if(!orderNo.isNullOrEmpty()) {
            mBinding.switchCarRadioGroup.isVisible = false
            layoutBikePlateNoBinding.bikePlateNoBg.isVisible = false
            layoutBikePlateNoBinding.plateNoTextView.isVisible = false
            if(bikeType == BikeTypeEnum.BICYCLE.code){
                mBinding.bikeReportFaultView.setCarTypeObservable(BikeTypeEnum.BICYCLE.code)
            }else{
                mBinding.bikeReportFaultView.setCarTypeObservable(BikeTypeEnum.CAR.code)
            }
        }else{
            val type = AppUtils.currentBikeType
            if (type == BikeTypeEnum.CAR_AND_BICYCLE.code){
                mBinding.switchCarRadioGroup.isVisible = true
            }else{
                if(type == BikeTypeEnum.BICYCLE.code){
                    mBinding.bikeReportFaultView.setCarTypeObservable(BikeTypeEnum.BICYCLE.code)
                }else{
                    mBinding.bikeReportFaultView.setCarTypeObservable(BikeTypeEnum.CAR.code)
                }
            }
        }
        mBinding.switchCarRadioGroup.setOnCheckedChangeListener(CheckedChangeListener(this, 2))
    }



    override fun setViewClick(v: View?) {
        // 点击扫码
        when(v?.id){
            R.id.bikePlateNoBg ->{
                EventTracker.track("showScanVC_1", null)
                val intentScan = Intent(this, ScanActivity::class.java)
                intentScan.putExtra("intentType", 2)
                scanLauncher.launch(intentScan)
            }

            // Checks run in this order and stop at the first failure with a toast: plate (only
            // without an order), damage code, at least one photo, a description when the code
            // contains "44", then upload status.
            R.id.bottomViewOkOnlyTv ->{
                if(orderNo.isNullOrEmpty()){
                    if(plateNo.isNullOrEmpty()){
                        AppUtils.showToast("请输入车辆编号")
                        return
                    }
                }
                if(mBinding.bikeReportFaultView.getCode().isNullOrEmpty()){
                    AppUtils.showToast("请选择损坏位置")
                    return
                }
                // 没有上传
                val fragment = photoFragment
                // When there is no photo fragment the photo check is skipped.
                if (fragment != null) {
                    val adapter = fragment.adapter
                    if(adapter == null || adapter.photos.size == 0){
                        AppUtils.showToast("请上传照片")
                        return
                    }
                }
                // The code is known to be non-null here because of the empty check above.
                if(mBinding.bikeReportFaultView.getCode()!!.contains("44")){
                    if(mBinding.faultIntroduceEditText.text.toString().isEmpty()){
                        AppUtils.showToast("请输入故障描述")
                        return
                    }
                }
                // 0: uploaded, 1: uploading, 3: failed
                when(photoFragment?.getUploadStatus()){
                    // Any other status, or a null photo fragment, falls through with no toast and
                    // no request.
                    0 -> {
                        val currentPresenter = presenter
                        if (currentPresenter != null) {
                            val submitOrderNo = orderNo
                            val model = currentPresenter.model
                            // When the presenter or its model is null the click ends without
                            // sending anything.
                            if (model != null) {
                                val bikeId = currentPresenter.bikeId
                                val view = currentPresenter.view
                                val operateListStr = view.getFaultCode()
                                val proposal = view.getIntroduce()
                                val imagesUrl = view.getImagesUrl()
                                val params = HashMap<String, Any>()
                                params["bikeId"] = bikeId
                                params["operateListStr"] = operateListStr
                                // A null or empty proposal or image URL list is sent as an empty
                                // string rather than left out.
                                params["proposal"] = if (proposal.isNullOrEmpty()) "" else proposal
                                params["imagesURL"] = if (imagesUrl.isNullOrEmpty()) "" else imagesUrl
                                // reportType is shared with ReportSubmitCallback; it becomes 8
                                // only with an order and otherwise keeps the IntRef default of 0,
                                // while the request's type parameter is 2.
                                val reportType = Ref.IntRef()
                                if (!submitOrderNo.isNullOrEmpty()) {
                                    reportType.element = 8
                                    params["orderNo"] = submitOrderNo
                                    params["type"] = reportType.element.toString()
                                } else {
                                    params["type"] = 2
                                }
                                ApiRequest.request(model.context, "/bike/report/fault/v3", params, true, ReportSubmitCallback(model, reportType), BaseResponse::class.java)
                            }
                        }
                    }
                    // 图片上传中
                    1 -> {
                        AppUtils.showToast("图片正在上传中，请稍后")
                    }
                    3 -> {
                        AppUtils.showToast("图片上传失败，请重新上传")
                    }
                }
            }
        }
    }
}
