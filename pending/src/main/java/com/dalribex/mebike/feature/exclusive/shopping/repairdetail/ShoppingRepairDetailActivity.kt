/*
 * Shows one repair record's details. The maintenance id arrives as an intent extra, then a
 * presenter is created and asked to load, and it calls back into showDetail with the response
 * data. showDetail fills three text fields and hides each label and value pair whose text is
 * empty. It then copies the image paths and progress entries into lists that the two adapters
 * share by reference, and refreshes both adapters.
 */
package com.dalribex.mebike.feature.exclusive.shopping.repairdetail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalribex.mebike.R
import com.dalribex.mebike.base.BaseActivity
import com.dalribex.mebike.base.BasePresenter
import com.dalribex.mebike.data.response.exclusive.shapping.ShoppingRepailDetailResponse
import kotlinx.android.synthetic.main.activity_repair_ditail_shopping.*

class ShoppingRepairDetailActivity : BaseActivity(), ShoppingRepairDetailContract.View2 {

    companion object {

        /**
         * Opens the screen with the id under the same key string that onInitView reads back, so
         * both places must keep that key in step.
         */
        @JvmStatic
        fun start(activity: Activity, pmallMaintainId: Int?) {
            val intent = Intent(activity, ShoppingRepairDetailActivity::class.java)
            intent.putExtra("pmallMaintainId", pmallMaintainId)
            activity.startActivity(intent)
        }
    }

    private var presenter: ShoppingRepairDetailPresenter? = null

    private var maintainId: Int = 0

    private var imageAdapter: ImageAdapter? = null
    private var progressAdapter: ProgressAdapter? = null

    // Both lists are handed to the adapters once, so they are changed in place rather than
    // replaced; assigning a new list would leave the adapters showing the old one.
    private val imagePaths = ArrayList<String>()
    private val resultList = ArrayList<ShoppingRepailDetailResponse.DataBean.ResultBean>()


    override fun setPresenter(presenter: ShoppingRepairDetailContract.Presenter?) {

    }

    override fun attachView(presenter: BasePresenter?) {
        setPresenter(presenter as ShoppingRepairDetailContract.Presenter?)
    }

    override fun getTitleString(): String {
        return "订单详情"
    }

    /**
     * 是否启用Toolbar功能
     *
     * @return
     */
    override fun isToolbarEnabled(): Boolean {
        return true
    }

    /**
     * 得到activity对应的布局文件id
     *
     * @return
     */
    override fun getLayoutResId(): Int {
        return R.layout.activity_repair_ditail_shopping
    }

    /**
     * 初始化view相关参数
     *
     * @param savedInstanceState
     */
    override fun onInitView(savedInstanceState: Bundle?) {
        // A missing extra leaves maintainId at 0.
        this.intent?.let {
            maintainId = it.getIntExtra("pmallMaintainId", 0)
        }
        presenter = ShoppingRepairDetailPresenter(this, this)

        imageAdapter = ImageAdapter(this, imagePaths, R.layout.item_pic_only)
        progressAdapter = ProgressAdapter(this, resultList, R.layout.item_progress_repair_detail)

        // The adapters are attached before loadDetail, so the notifyDataSetChanged calls in
        // showDetail reach views that already hold them; images show four per row.
        repairImagesRv.layoutManager=GridLayoutManager(this,4)
        repairImagesRv.adapter=imageAdapter
        orderDetailResultRv.layoutManager=LinearLayoutManager(this)
        orderDetailResultRv.adapter=progressAdapter

        presenter?.loadDetail()
    }

    override fun showDetail(data: ShoppingRepailDetailResponse.DataBean) {
        repairLocationContentTv.text = data.damagedPart
        repairTimeContentTv.text = data.createTime
        repairDescContentTv.text = data.description

        // Hiding only goes one way: this method never makes a hidden field visible again.
        if (TextUtils.isEmpty(data.damagedPart)) {
            repairLocationTv.visibility = View.GONE
            repairLocationContentTv.visibility = View.GONE
        }

        if (TextUtils.isEmpty(data.createTime)) {
            repairTimeTv.visibility = View.GONE
            repairTimeContentTv.visibility = View.GONE
        }

        if (TextUtils.isEmpty(data.description)) {
            repairDescTv.visibility = View.GONE
            repairDescContentTv.visibility = View.GONE
        }

        // A null image or result list leaves the previous contents on screen, while an empty list
        // clears them.
        data.imgages?.let {
            imagePaths.clear()
            imagePaths.addAll(it)
            imageAdapter?.notifyDataSetChanged()
        }

        data.result?.let {
            resultList.clear()
            resultList.addAll(it)
            progressAdapter?.notifyDataSetChanged()
        }
    }

    override fun initToolbar(): Int {
        return maintainId
    }


}
