/*
 * Violation-report tab that collects a bike plate number, one violation type, photos and an
 * optional description, then submits through IllegalPresenter. The types arrive from the presenter
 * after lazyLoad, land in illegalList via setIllegalList, and are shown in a three-column grid.
 * Tapping a type marks it as the only selected one. A plate number posted on the "plateNo" bus key
 * starts a plate check request, and showPlateNo records the plate that submission requires. On
 * submit, onViewInit checks the plate, the type, the photos, the description when the
 * getFromEnd(1) item is chosen, and the upload status, in that order, before calling submitReport.
 */
package com.dalribex.mebikeapp.feature.main.teasing.illegal

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.GridLayoutManager
import app.navigation.ActivityNavigator
import app.navigation.DensityUtils
import app.navigation.ScrollToFieldUtils
import utils.StringUtils
import app.net.ApiRequest
import app.util2.AppUtils
import bus.LiveEventBus
import collection.getFromEnd
import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseLazyLoadFragment
import com.dalribex.mebikeapp.base.CheckPlateCallback
import com.dalribex.mebikeapp.data.response.main.ReportIllegalListResponse
import com.dalribex.mebikeapp.data.response.repair.mainrepair.CheckPlateNoResponse
import com.dalribex.mebikeapp.databinding.FragmentReportIllegalBinding
import com.dalribex.mebikeapp.databinding.LayoutBikePlateNoBinding
import com.velnono.base.util.decorator.GridSpacingItemDecoration
import com.dalribex.mebikeapp.widget.take_photo.BasePhotoFragment
import com.mmuu.travel.client.R
import analytics.EventTracker

class ReportIllegalFragment : BaseLazyLoadFragment(), ReportIllegalView {

    private var binding: FragmentReportIllegalBinding? = null

    private var plateNoBinding: LayoutBikePlateNoBinding? = null

    private var presenter: IllegalPresenter? = null

    private var adapter: ReportIllegalAdapter? = null

    private var photoFragment: BasePhotoFragment? = null

    override fun getLayoutResId(): Int {
        return R.layout.fragment_report_illegal
    }

    /**
     * Shared by the adapter, the click listener, getSelectedIllegalId and the submit checks;
     * setIllegalList refills it in place so the adapter built on it sees the new items.
     */
    val illegalList = ArrayList<ReportIllegalListResponse.DataBean>()

    override fun initData() {
        binding = FragmentReportIllegalBinding.bind(rootView.findViewById(R.id.report_parentView))
        // The plate-number views are bound from the same root as the report layout.
        plateNoBinding = LayoutBikePlateNoBinding.bind(binding!!.root)

        binding!!.reportBottomLayout.bottomViewOkOnlyTv.visibility = View.VISIBLE
        binding!!.reportBottomLayout.bottomViewOkLeftTv.visibility = View.GONE
        binding!!.reportBottomLayout.bottomViewOkRightTv.visibility = View.GONE
        binding!!.reportBottomLayout.bottomViewOkOnlyTv.isEnabled = true
        binding!!.reportBottomLayout.bottomViewOkOnlyTv.text = "提交"
        photoFragment = childFragmentManager.findFragmentById(R.id.fragment_container) as BasePhotoFragment
        photoFragment?.onChangedListener = {

        }
        adapter = ReportIllegalAdapter(mActivity, illegalList)
        binding!!.illegalRecyclerView.layoutManager = GridLayoutManager(mActivity, 3)
        binding!!.illegalRecyclerView.adapter = adapter

        adapter?.itemClickListener = object : BaseCommonAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                // This loop keeps at most one item selected. For example, tapping position 2 of 5
                // sets item 2 to true and the other four to false.
                for (i in illegalList.indices) {
                    illegalList[i].isSelect = i == position
                }
                adapter!!.notifyDataSetChanged()
            }
        }

        // 15dp is converted to pixels and used as the spacing between the three grid columns.
        val margin = DensityUtils.dp2px(mActivity, 15f)
        binding!!.illegalRecyclerView.addItemDecoration(GridSpacingItemDecoration(3, margin))
        presenter = IllegalPresenter(mActivity, this)
        debounceClick(1, binding!!.reportBottomLayout.bottomViewOkOnlyTv)

        binding!!.apply {
            inputIllegalEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    this@ReportIllegalFragment.binding!!.faultIntroduceCountTextView.text = "${s?.length ?: 0}/200"
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })

            debounceClick(1, plateNoBinding!!.bikePlateNoBg)
            debounceClick(1, reportBottomLayout.bottomViewOkOnlyTv)
            ScrollToFieldUtils.scrollToField(activity, R.id.scrollerView, R.id.inputIllegalEditText)
        }
        // Observed with this fragment as the lifecycle owner, so updates only arrive while the
        // fragment's lifecycle allows it.
        val plateNoData: LiveData<String> = LiveEventBus.Holder.INSTANCE.with("plateNo")
        plateNoData.observe(this) {
            // This stores the raw plate; the submit check uses selectedPlateNo, which only
            // showPlateNo sets.
            plateNo = it
            // 收到车牌号后校验车牌
            val illegalPresenter = this.presenter
            if (illegalPresenter != null) {
                val model = illegalPresenter.model
                if (model != null) {
                    // This reads back the plateNo just stored, through the view interface.
                    val currentPlateNo = illegalPresenter.view.getPlateNo()
                    val listener = CheckPlateNoListener(illegalPresenter)
                    val params = HashMap<String, Any>()
                    params["code"] = StringUtils.encode(currentPlateNo)
                    val callback = CheckPlateCallback(model, listener)
                    // The request is sent only when both the presenter and its model exist; its
                    // response goes to CheckPlateCallback with the listener wrapping the
                    // presenter.
                    ApiRequest.request(
                        model.context,
                        "/bike/check/plate",
                        params,
                        true,
                        callback,
                        CheckPlateNoResponse::class.java
                    )
                }
            }
        }
    }

    /**
     *
     * 车牌号码
     */
    override fun showPlateNo(plateNo: String?) {
        plateNoBinding!!.plateNoTextView.text = plateNo
        selectedPlateNo = plateNo
    }

    /**
     * The plate shown on screen; submission is refused while it is null or empty.
     */
    var selectedPlateNo: String? = null

    /**
     * Starts as "" and is replaced by each value posted under "plateNo".
     */
    private var plateNo: String = ""

    override fun getPlateNo(): String {
        return plateNo
    }

    override fun getSelectedIllegalId(): String {
        // Returns the id of the first selected item as text, or "" when none is selected; the
        // click listener keeps at most one selected.
        illegalList.forEach {
            if (it.isSelect) {
                return "${it.illegalId}"
            }
        }

        return ""
    }

    override fun getInputText(): String {
        // Trimmed, so whitespace-only input comes back as "".
        return binding!!.inputIllegalEditText.text.toString().trim()
    }

    override fun lazyLoad() {
        presenter?.loadIllegalTypes()
    }

    override fun onViewInit(view: View?) {
        when (view?.id) {
            R.id.bikePlateNoBg -> {
                EventTracker.onEvent("showScanVC_1", null)
                ActivityNavigator.openScanner(activity, 2)
            }
            R.id.bottomViewOkOnlyTv -> {
                // TextUtils.isEmpty treats null and "" alike, so submitting before any plate is
                // shown stops here.
                if (TextUtils.isEmpty(selectedPlateNo)) {
                    AppUtils.showToast(activity, "请输入车辆编号")
                    return
                }

                var isSelected = false
                illegalList.forEach {
                    if (it.isSelect) {
                        isSelected = true
                        // return@forEach only skips to the next element; the loop still runs to
                        // the end, and the flag result is the same.
                        return@forEach
                    }
                }

                if (!isSelected) {
                    AppUtils.showToast(activity, "请选择违规类型")
                    return
                }

                // With no photo fragment this check is skipped, and the upload-status step below
                // then never submits either.
                if (photoFragment != null) {
                    val photoAdapter = photoFragment!!.adapter
                    if (photoAdapter == null || photoAdapter.photos.size == 0) {
                        AppUtils.showToast(activity, "请上传照片")
                        return
                    }
                }

                // When the item returned by getFromEnd(1) is the selected type, a description
                // becomes mandatory.
                val otherIllegal = illegalList.getFromEnd(1)

                //该项选中且输入框为空时
                if (otherIllegal.isSelect && (binding!!.inputIllegalEditText == null || TextUtils.isEmpty(
                        binding!!.inputIllegalEditText.text.toString()
                    ))
                ) {
                    AppUtils.showToast(activity, "请输入故障描述")
                    return
                }

                // Only status 0 calls submitReport; 1 and 3 show toasts, and any other value does
                // nothing.
                if (photoFragment != null) {
                    //有图片未上传成功时禁止提交
                    when (photoFragment!!.getUploadStatus()) {
                        0 -> {
                            presenter?.submitReport()
                        }
                        1 -> AppUtils.showToast(context, "图片正在上传中，请稍后") //上传中
                        3 -> AppUtils.showToast(context, "图片上传失败，请重新上传") //有上传失败
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the bus key that initData's observer listened on.
        LiveEventBus.Holder.INSTANCE.remove("plateNo")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Views are gone after this point, so binding!! or plateNoBinding!! access would throw
        // until initData runs again.
        binding = null
        plateNoBinding = null
    }

    /** The violation-type adapter under the name CallbackDispatcher uses. */
    val commonAdapter: ReportIllegalAdapter?
        get() = adapter

    override fun setPresenter(presenter: Any) {
        // The cast throws for anything other than an IllegalPresenter.
        this.presenter = presenter as IllegalPresenter
    }

    override fun getPhotoPaths(): String? {
        return photoFragment?.getUploadedUrls()
    }

    override fun setIllegalList(mData: ArrayList<ReportIllegalListResponse.DataBean>) {
        // Selection now comes only from the isSelect values in mData.
        illegalList.clear()
        illegalList.addAll(mData)
        adapter?.notifyDataSetChanged()
    }
}
