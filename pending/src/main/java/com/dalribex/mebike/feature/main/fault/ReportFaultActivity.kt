/*
 * Shows a bike fault report form: photos come from an embedded photo fragment, the plate number is
 * set after a QR scan, fault locations sit in a four-column grid, and a description is typed in.
 * The presenter loads the fault types into the grid and reads the user's choices back through the
 * view methods here. Every change to photos, text, location selection or plate re-runs
 * updateSubmitEnabled, so the submit button tracks the form state. The location list is shared
 * with the adapter and changed in place.
 */
package com.dalribex.mebike.feature.main.fault

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.dalribex.mebike.R
import com.dalribex.mebike.base.BaseActivity
import com.dalribex.mebike.base.BaseCommonAdapter
import com.dalribex.mebike.base.BasePresenter
import com.dalribex.mebike.data.response.repair.mainrepair.TroubleTypeMoreResponse
import com.dalribex.mebike.feature.main.fault.contract.ReportFaultPresenter
import com.dalribex.mebike.feature.main.fault.contract.ReportFaultView
import com.dalribex.mebike.util.DensityUtil
import com.dalribex.mebike.util.FragmentUtil
import com.dalribex.mebike.util.IntentUtil
import com.dalribex.mebike.util.ScrollUtil
import com.dalribex.mebike.util.decoration.GridSpaceItemDecoration
import com.dalribex.mebike.widget.take_photo.ForePhotoShowFragment
import com.google.zxing.integration.android.IntentIntegrator
import kotlinx.android.synthetic.main.activity_report_fault.*
import java.io.File

class ReportFaultActivity : BaseActivity(), ReportFaultView {
    private var photosFragment: ForePhotoShowFragment? = null
    private var adapter: FaultLocationAdapter? = null
    /**
     * The activity owns this list and hands it to the adapter by reference. setFaultsData refills
     * it in place. updateSubmitEnabled treats its last entry as the "other" fault.
     */
    private val repairLocations = ArrayList<TroubleTypeMoreResponse.DataBean>()
    private var presenter: ReportFaultPresenter? = null
    /**
     * Stays null or empty until setPlateNo runs. While it is empty, submit stays disabled.
     */
    private var plateNo: String? = null
    /**
     * Holds the last non-empty scan contents, which initToolbar returns.
     */
    private var scanResult: String = ""


    override fun getLayoutResId(): Int = R.layout.activity_report_fault

    @SuppressLint("SetTextI18n")
    override fun onInitView(savedInstanceState: Bundle?) {

        bottomViewOkOnlyTv.visibility = View.VISIBLE
        bottomViewOkLeftTv.visibility = View.GONE
        bottomViewOkRightTv.visibility = View.GONE

        // Starts disabled. Only updateSubmitEnabled can enable it, once photos, a plate and a
        // location are all present.
        bottomViewOkOnlyTv.isEnabled = false //btnSubmit
        bottomViewOkOnlyTv.text = "提交"

        // Reuses a fragment already in the container, such as one restored after recreation, so a
        // second copy is not added.
        photosFragment = supportFragmentManager.findFragmentById(R.id.photosFragment)
                as ForePhotoShowFragment?
        if (photosFragment == null) {
            photosFragment = ForePhotoShowFragment.newInstance()
            FragmentUtil.addFragment(
                supportFragmentManager, photosFragment, R.id.photosFragment
            )
        }
        //是否选择到了照片
        photosFragment?.callback = fun() {
            // A photo change re-runs the submit check, because an empty or null file list disables
            // the button.
            updateSubmitEnabled()
        }
        // Created before loadTroubleTypes below and before any click, since those all go through
        // the presenter.
        presenter = ReportFaultPresenterImpl(this, this)

        initFailureLocationList()

        // 输入文字
        faultIntroduceEditText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Shows the current length, so 15 typed characters display as "15/200".
                faultIntroduceCountTextView.text = "${s?.length ?: 0}/200"
                updateSubmitEnabled()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {}
        })

        //自行车，点击后事件
        addViewClick(bikePlateNoBg, 1)

        //提交
        addViewClick(bottomViewOkOnlyTv, 1)
        //加载问题类型列表
        presenter?.loadTroubleTypes()
        ScrollUtil.scrollToView(
            this,
            R.id.reportFaultScrollView, com.mmuu.travel.client.R.id.faultIntroduceEditText
        )
    }

    /**
     * 初始化故障位置列表
     */
    private fun initFailureLocationList() {
        // Four columns, matching the span count given to GridSpaceItemDecoration below.
        failureLocationRecyclerView.layoutManager = GridLayoutManager(this, 4)
        adapter = FaultLocationAdapter(this, repairLocations, R.layout.item_bike_repair_location)
        failureLocationRecyclerView.adapter = adapter
        failureLocationRecyclerView.addItemDecoration(
            GridSpaceItemDecoration(
                4,
                DensityUtil.dp2px(this, 27f),
                false
            )
        )
        adapter?.let { locationAdapter ->
            locationAdapter.setOnItemClickListener(object : BaseCommonAdapter.OnItemClickListener {
                override fun onItemClick(view: View?, position: Int) {
                    // Toggles the flag on the shared list item itself, so the adapter,
                    // getSelectedOperates and updateSubmitEnabled all see the new state.
                    repairLocations[position].isSelect = !repairLocations[position].isSelect
                    locationAdapter.notifyDataSetChanged()
                    // With no plate the button is already disabled, so the recheck is skipped.
                    if (TextUtils.isEmpty(plateNo)) { //尚未输入车牌号
                        return
                    }
                    updateSubmitEnabled()
                }
            })
        }
    }

    /**
     * 选择了照片、输入了车牌并选择了故障位置，则启用提交
     */
    private fun updateSubmitEnabled() {
        // 当未选照片，则禁用提交
        if (photosFragment?.files == null || photosFragment?.files!!.isEmpty()) {
            bottomViewOkOnlyTv.isEnabled = false
            return
        }
        if (TextUtils.isEmpty(plateNo)) { //尚未输入车牌号
            bottomViewOkOnlyTv.isEnabled = false
            return
        }
        val other = repairLocations.lastOrNull()
        // With locations [A, B, Other] where A and Other are selected, an empty description keeps
        // submit disabled.
        if (other != null && other.isSelect) { //选择了其他故障，必须输入简述
            val str1 = faultIntroduceEditText.text.toString()
            if (str1.isEmpty()) {
                bottomViewOkOnlyTv.isEnabled = false
                return
            }
        }
        // Once the earlier checks pass, any one selected location is enough to enable submit.
        for (item in repairLocations) {
            if (item.isSelect) { //只要有一个故障位置被选中
                bottomViewOkOnlyTv.isEnabled = true
                return
            }
        }
        bottomViewOkOnlyTv.isEnabled = false //故障位置均未选
    }

    override fun getTitleString(): String {
        return "上报故障"
    }

    override fun isToolbarEnabled(): Boolean {
        return true
    }

    override fun initToolbar(): String {
        return scanResult
    }

    override fun setViewClick(view: View?) {
        super.setViewClick(view)
        when (view?.id) {
            // Opens the scanner; the scan result is handled in onActivityResult.
            com.mmuu.travel.client.R.id.bikePlateNoBg -> { //扫车牌（链接）
                IntentUtil.openScanner(this, 2)
            }
            com.mmuu.travel.client.R.id.bottomViewOkOnlyTv -> { //提交
                // Picks the presenter call based on whether any photos are present.
                if (photosFragment?.files != null && photosFragment?.files!!.isNotEmpty()) {
                    presenter?.submitFault()
                } else {
                    presenter?.submitWithoutPhotos()
                }
            }
        }
    }

    override fun showGpsSettingsDialog(): String? {
        // Returns the fault description typed by the user, possibly empty.
        return faultIntroduceEditText.text.toString()
    }

    override fun getSelectedOperates(): String {
        // Builds a comma-separated list of the operate values of selected items, in list order.
        // Selected operates 3 and 7 give "3,7"; no selection gives an empty string.
        var str = ""
        for (x in repairLocations) {
            if (x.isSelect) {
                if (str.isEmpty()) {
                    str = "" + x.operate
                } else {
                    str += "," + x.operate
                }
            }
        }
        return str
    }

    override fun showPermissionSettingsDialog(): ArrayList<File>? {
        // Returns the fragment's file list, or null when the fragment or its list is null.
        return photosFragment?.files
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles only a successful result for the ZXing request code. A cancelled scan or empty
        // contents leaves scanResult unchanged.
        if (resultCode == RESULT_OK && requestCode == IntentIntegrator.REQUEST_CODE) { // 二维码回调
            val result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
            if (result != null && !TextUtils.isEmpty(result.contents)) {
                // The contents are stored before onScanResult is called, so initToolbar already
                // returns the new value during that call.
                scanResult = result.contents
                presenter?.onScanResult()
            }
        }
    }

    override fun setPresenter(presenter: ReportFaultPresenter?) {
        // Casts to BasePresenter so the base activity can attach it.
        attachPresenter(presenter as BasePresenter?)
    }

    override fun setPlateNo(plateNo: String) {
        // The field is assigned first so that updateSubmitEnabled below sees the new plate.
        this.plateNo = plateNo
        //已输入车牌号
        plateNoTextView.text = plateNo
        updateSubmitEnabled()
    }

    override fun setFaultsData(faultsData: ArrayList<TroubleTypeMoreResponse.DataBean>) {
        // Replaces the list's contents rather than the list object, so the adapter's reference
        // stays valid. Selection flags come from the new items.
        repairLocations.clear()
        repairLocations.addAll(faultsData)
        adapter?.notifyDataSetChanged()
    }

}
