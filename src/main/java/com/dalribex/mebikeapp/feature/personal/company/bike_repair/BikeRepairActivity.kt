/*
 * Collects a fault report for one bike. The user toggles damaged parts in a four-column grid,
 * types a description, adds photos through a BasePhotoFragment and then submits. initData reads
 * bikeId, virGroupId and pmallOrderId from the intent, fills locationList with eight fixed parts,
 * and wires up the adapter, the text watcher, the ReportPresenter and the confirm button. On
 * confirm, setViewClick checks that a part is selected, that the description has at least 20
 * characters and that the photo upload has finished; it then posts the report through the
 * presenter's model and registers the request with the presenter. The title bar's right button
 * opens RepairListActivity for the same bike.
 */
package com.dalribex.mebikeapp.feature.personal.company.bike_repair

import com.dalribex.mebikeapp.base.BaseCommonAdapter
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.data.response.company_personal.BikeRepairLocationResponse
import com.dalribex.mebikeapp.data.response.repair.mainrepair.ReportPostResponse
import com.dalribex.mebikeapp.databinding.ActivityCompanyPersonalBikeRepairBinding
import com.dalribex.mebikeapp.feature.exclusive.shopping.repairlist.RepairListActivity
import com.velnono.base.util.decorator.GridSpacingItemDecoration
import com.dalribex.mebikeapp.widget.take_photo.BasePhotoFragment
import com.mmuu.travel.client.R

import app.navigation.DensityUtils
import app.navigation.ScrollToFieldUtils
import utils.StringUtils
import toast.ToastUtils
import app.net.ApiRequest

import app.report.RepairIntroduceWatcher
import app.report.ReportCallback
import app.report.ReportPresenter
import app.report.ReportView

/**
 * Description 故障报修
 *
 */
class BikeRepairActivity : BaseActivity(), ReportView {

    private var photoFragment: BasePhotoFragment? = null
    private var virGroupId: Long = 0
    private var presenter: ReportPresenter? = null

    /** 车辆Id */
    override var bikeId: Int = 0

    private lateinit var binding: ActivityCompanyPersonalBikeRepairBinding
    private var locationAdapter: BikeRepairLocationAdapter? = null
    /**
     * Starts empty and is returned by getRemark; a submission needs it to have at least 20
     * characters.
     */
    var description: String = ""
    /**
     * Stays -1 when the intent has no pmallOrderId; getCount returns it, and a submission sends it
     * only when it is greater than 0.
     */
    private var pmallOrderId: Int = -1

    /**
     * Backs the part grid; each entry's isSelect flag is the only record of the user's choice, and
     * getPhone reads it.
     */
    private val locationList = mutableListOf<BikeRepairLocationResponse>()

    override fun getLayoutResId(): Int {
        return R.layout.activity_company_personal_bike_repair
    }

    override fun isAdoptSelect(): Boolean {
        return true
    }

    override fun getRightButtonText(): String {
        return "记录"
    }

    override fun getTitleText(): String {
        return "维修保养"
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding = ActivityCompanyPersonalBikeRepairBinding.bind(findViewById(R.id.parentView))
        intent?.run {
            bikeId = getIntExtra("bikeId", 0)
            virGroupId = getLongExtra("virGroupId", virGroupId)
            pmallOrderId = getIntExtra("pmallOrderId", -1)
        }
        // Grid position follows the order in which parts are added, not the last constructor
        // argument: those values run 1 to 5, then 7 and 8, with 6 on the final card.
        locationList.add(
            BikeRepairLocationResponse(
                R.mipmap.icon_bike_handlebar,
                "车把",
                false,
                1,
            ),
        )
        locationList.add(
            BikeRepairLocationResponse(
                R.mipmap.icon_bike_light,
                "车灯",
                false,
                2,
            ),
        )
        locationList.add(
            BikeRepairLocationResponse(
                R.mipmap.icon_bike_brake,
                "刹车",
                false,
                3,
            ),
        )
        locationList.add(
            BikeRepairLocationResponse(
                R.mipmap.icon_bike_wheel,
                "车轮",
                false,
                4,
            ),
        )
        locationList.add(
            BikeRepairLocationResponse(
                R.mipmap.icon_bike_battery,
                "电池",
                false,
                5,
            ),
        )
        locationList.add(
            BikeRepairLocationResponse(
                R.mipmap.icon_bike_seat,
                "车座",
                false,
                7,
            ),
        )
        locationList.add(
            BikeRepairLocationResponse(
                R.mipmap.icon_bike_support,
                "支撑",
                false,
                8,
            ),
        )
        locationList.add(
            BikeRepairLocationResponse(
                R.mipmap.icon_bike_foot,
                "其他",
                false,
                6,
            ),
        )
        // Four columns with 27 dp of spacing converted to pixels, so the eight parts fill two
        // rows.
        binding.repairLocationRecyclerView.layoutManager = GridLayoutManager(this, 4)
        locationAdapter = BikeRepairLocationAdapter(
            this,
            locationList,
            R.layout.item_bike_repair_location,
        )
        binding.repairLocationRecyclerView.adapter = locationAdapter
        binding.repairLocationRecyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                4,
                DensityUtils.dp2px(this, 27f),
            ),
        )
        locationAdapter?.let { adapter ->
            // Toggles the tapped part; several parts may be selected at once
            adapter.itemClickListener = BaseCommonAdapter.OnItemClickListener { position ->
                val location = locationList[position]
                location.isSelect = !location.isSelect
                // Redraws every cell, so the adapter's convert sets the new border on the toggled
                // part.
                adapter.notifyDataSetChanged()
            }
        }
        // The layout must hold a BasePhotoFragment in fragment_container; otherwise this cast
        // throws while initData runs.
        photoFragment =
            supportFragmentManager.findFragmentById(R.id.fragment_container) as BasePhotoFragment

        binding.repairIntroduceEditText.addTextChangedListener(RepairIntroduceWatcher(this))
        presenter = ReportPresenter(this, this)
        binding.bottomView.confirmButton.text = "上报故障"
        debounceClick(1, binding.bottomView.confirmButton)
        ScrollToFieldUtils.scrollToField(
            this,
            R.id.personalRepairScrollView,
            R.id.repairIntroduceEditText,
        )
    }

    override fun setRightButtonClickListener(v: View?) {
        super.setRightButtonClickListener(v)
        // Passes the bike id read in initData, which is 0 if the intent had none.
        val bikeId = bikeId
        val intent = Intent(this, RepairListActivity::class.java)
        intent.putExtra("bikeId", bikeId)
        startActivity(intent)
    }

    override fun setViewClick(v: View) {
        when (v) {
            binding.bottomView.confirmButton -> {
                // getPhone joins the names of the selected parts, so an empty string means no part
                // is selected.
                if (getPhone().isEmpty()) {
                    ToastUtils.showToast("请选择损坏部位")
                    return
                }
                // length counts the characters of description, so a 19-character text is rejected
                // and a 20-character one passes.
                if (description.length < 20) {
                    ToastUtils.showToast("请输入故障描述，至少输入20字")
                    return
                }
                // A null fragment or a null status returns with no feedback. Status 0 submits, 1
                // and 3 show a toast and stop, and any other value does nothing.
                when (photoFragment?.getUploadStatus() ?: return) {
                    3 ->
                        ToastUtils.showToast("图片上传失败，请重新上传")
                    1 ->
                        ToastUtils.showToast("图片正在上传中，请稍后")
                    0 ->
                        presenter?.let { reportPresenter ->
                            val reportView = reportPresenter.view
                            val reportBikeId = reportView.bikeId
                            val orderId = reportView.getCount()
                            val damagedPart = reportView.getPhone()
                            val repairDescription = reportView.getRemark()
                            val imagesUrl = reportView.getImagesUrl()
                            val callback = ReportCallback(reportPresenter)
                            val model = reportPresenter.model
                            val params = HashMap<String, Any>()
                            params["bikeId"] = reportBikeId
                            // With the default pmallOrderId of -1, the key is left out and the
                            // report is sent without an order id.
                            if (orderId > 0) {
                                params["pmallOrderId"] = orderId
                            }
                            params["damagedPart"] = StringUtils.emptyIfNull(damagedPart)
                            params["description"] = StringUtils.emptyIfNull(repairDescription)
                            params["imagesURL"] = StringUtils.emptyIfNull(imagesUrl)
                            // The response is parsed as ReportPostResponse and handed to the
                            // ReportCallback built from the presenter; the request uses the
                            // model's context.
                            val request = ApiRequest.postRequest(
                                model.context,
                                "/pmall/add/maintain",
                                params,
                                true,
                                callback,
                                ReportPostResponse::class.java,
                            )
                            // The pending request is passed to the presenter through
                            // addDisposable, so the presenter holds it.
                            reportPresenter.addDisposable(request)
                        }
                }
            }
        }
    }

    /**
     * Returns pmallOrderId, which is -1 when the intent had none; submission reads it as the order
     * id.
     */
    override fun getCount(): Int {
        return pmallOrderId
    }

    override fun getImagesUrl(): String? {
        // Null when there is no photo fragment; otherwise whatever the fragment reports as its
        // uploaded URLs.
        return photoFragment?.getUploadedUrls()
    }

    /**
     * Joins the introduce text of the selected parts in list order with 、; for example, selecting
     * the first and third parts gives their two names joined by 、. Returns an empty string when
     * nothing is selected.
     */
    override fun getPhone(): String {
        var phone = ""
        locationList.forEach {
            if (it.isSelect) {
                if (phone.isEmpty()) {
                    phone = it.introduce.toString()
                } else {
                    phone = "$phone、${it.introduce}"
                }
            }
        }
        return phone
    }

    override fun getRemark(): String {
        return description
    }

    override fun onDestroy() {
        // Empties the part list and drops the adapter before the base class teardown runs.
        locationList.clear()
        locationAdapter = null
        super.onDestroy()
    }
}
