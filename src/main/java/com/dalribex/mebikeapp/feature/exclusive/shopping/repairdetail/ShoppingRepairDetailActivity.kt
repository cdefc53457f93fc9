/*
 * Shows the details of one repair order. It reads the maintain id from the intent, sets up a
 * four-column image grid and a vertical progress list, then posts that id to /pmall/get/maintain
 * with a RepairDetailCallback built on the presenter. When showRepairDetail receives the response
 * data, it fills three text fields and hides each label and value pair whose text is empty. It
 * then refills the image and result lists in place and notifies their adapters.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.repairdetail

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.data.response.exclusive.shapping.ShoppingRepailDetailResponse
import com.dalribex.mebikeapp.databinding.ActivityRepairDitailShoppingBinding
import com.mmuu.travel.client.R
import app.net.ApiRequest
import app.shopping.repair.RepairDetailCallback
import app.shopping.repair.RepairDetailPresenter
import app.shopping.repair.RepairDetailView

class ShoppingRepairDetailActivity : BaseActivity(), RepairDetailView {
    private var presenter: RepairDetailPresenter? = null
    override fun isAdoptSelect(): Boolean {
        return true
    }

    override fun getTitleText(): String {
        return "订单详情"
    }

    private var imageAdapter: ImageShowAdapter? = null
    private var resultAdapter: ResultProgressAdapter? = null
    override fun initData(savedInstanceState: Bundle?) {

        // mBinding is lateinit, so this must run before any other use of it below.
        mBinding = ActivityRepairDitailShoppingBinding.bind(findViewById(R.id.parentView))
        intent?.let {
            // A missing extra yields 0, and 0 is then sent as the id.
            maintainId = it.getIntExtra("pmallMaintainId", 0)
        }
        presenter = RepairDetailPresenter(this, this)
        imageAdapter = ImageShowAdapter(this, imageList, R.layout.item_pic_only)
        resultAdapter = ResultProgressAdapter(this, resultList, R.layout.item_progress_repair_detail)

        mBinding.repairImagesRv.layoutManager = GridLayoutManager(this, 4)
        mBinding.repairImagesRv.adapter = imageAdapter

        mBinding.orderDetailResultRv.layoutManager = LinearLayoutManager(this)
        mBinding.orderDetailResultRv.adapter = resultAdapter

        presenter?.let {
            // The id is read back through the view interface, which returns the maintainId set
            // above, so the intent has to be read before this request is built.
            val id = it.mView.getMaintainId()
            val callback = RepairDetailCallback(it)
            val params = HashMap<String, Any>()
            params["pmallMaintainId"] = id
            ApiRequest.postRequest(it.activity, "/pmall/get/maintain", params, true, callback, ShoppingRepailDetailResponse::class.java)
        }
    }

    private lateinit var mBinding: ActivityRepairDitailShoppingBinding
    override fun getLayoutResId(): Int {
        return R.layout.activity_repair_ditail_shopping
    }

    private val imageList = mutableListOf<String>()
    private val resultList = mutableListOf<ShoppingRepailDetailResponse.DataBean.ResultBean>()


    override fun showRepairDetail(detail: ShoppingRepailDetailResponse.DataBean) {
        mBinding.repairLocationContentTv.text = detail.damagedPart
        mBinding.repairTimeContentTv.text = detail.createTime
        mBinding.repairDescContentTv.text = detail.description
        // TextUtils.isEmpty treats null and "" alike. Views are only ever hidden here and never
        // set visible again.
        if (TextUtils.isEmpty(detail.damagedPart)) {
            mBinding.repairLocationTv.visibility = View.GONE
            mBinding.repairLocationContentTv.visibility = View.GONE
        }
        if (TextUtils.isEmpty(detail.createTime)) {
            mBinding.repairTimeTv.visibility = View.GONE
            mBinding.repairTimeContentTv.visibility = View.GONE
        }
        if (TextUtils.isEmpty(detail.description)) {
            mBinding.repairDescTv.visibility = View.GONE
            mBinding.repairDescContentTv.visibility = View.GONE
        }

        // A null image list leaves the current grid untouched, while an empty list clears it. The
        // same rule applies to the results below.
        detail.imgages?.let { urlList ->
            imageList.clear()
            imageList.addAll(urlList)
            imageAdapter?.notifyDataSetChanged()
        }

        detail.result?.let { result ->
            resultList.clear()
            resultList.addAll(result)
            resultAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Stays 0 until initData reads the intent extra.
     */
    private var maintainId: Int = 0
    override fun getMaintainId(): Int {
        return maintainId
    }
}
