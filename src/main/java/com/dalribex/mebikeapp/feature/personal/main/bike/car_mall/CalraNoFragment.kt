/*
 * Shows the bike mall as a pull-to-refresh list under a toolbar with a back button. onViewCreated
 * sets up the toolbar and creates the presenter, and initData builds the adapter over dataList and
 * starts an automatic refresh. loadMoreData posts to /bike/getAllFakeBike with a CalraNoCallback
 * that wraps the presenter. Results arrive in showCarMalls, which replaces or extends dataList and
 * then notifies the adapter. The presenter is only made in onViewCreated, so a load requested
 * before then sends nothing.
 */
package com.dalribex.mebikeapp.feature.personal.main.bike.car_mall

import android.app.Activity
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseRefreshFragment
import com.dalribex.mebikeapp.data.response.main.CalraNoResponse
import com.mmuu.travel.client.R

import app.calrano.CalraNoView
import app.calrano.CalraNoCallback
import app.calrano.CalraNoPresenter

import app.util2.AppUtils
import app.util.CommonUtils
import app.navigation.ActivityNavigator
import app.navigation.ResourceUtils
import app.navigation.StatusBarUtils
import app.net.ApiRequest
import app.camera.capture.CaptureFileHelper

import compat.ColorCompat
import screen.ScreenUtils

class CalraNoFragment : BaseRefreshFragment<Any, CalraNoView>(), CalraNoView {

    /**
     * The presenter passed in here is ignored; the presenter field below is filled in
     * onViewCreated instead.
     */
    override fun setPresenter(presenter: Any) {}

    fun onBeforeInit(arguments: Bundle?) {

    }

    override fun onViewClick(view: View) {
        super.onViewClick(view)
        // The scan icon is hidden in onViewCreated, so this branch only runs if something makes it
        // visible again.
        if (view == binding!!.scanCalraNoIv) {
            ActivityNavigator.navigate(requireActivity(), 1)
        }

        if (view == binding!!.backButton) {// 返回
            requireActivity().finish()
        }
    }

    var presenter: CalraNoPresenter? = null

    override fun getAdapter(): BaseCommonAdapter<Any?> {
        // Relies on initData having assigned calraNoAdapter first; the type argument of the cast
        // is unchecked.
        return this.calraNoAdapter as BaseCommonAdapter<Any?>
    }

    /**
     * Null until initData runs. Every use goes through a safe call, except the cast in getAdapter.
     */
    var calraNoAdapter: CalraNoAdapter? = null

    /**
     * Rows handed to the adapter. Only showCarMalls changes them after that.
     */
    val dataList: ArrayList<CalraNoResponse.DataBean> = ArrayList()

    override fun getNoDataImageRes(): Int {
        return R.mipmap.pic_card_nodata
    }

    override fun getNoDataText(): String {
        return "暂无"
    }

    override fun initData() {
        if (activity == null) return

        // Shrinks the empty-state image to a 40dp square before loading the picture into it.
        val params = binding!!.layoutNodata.noDataImageView.layoutParams
        params.width = ResourceUtils.dp2px(40F)
        params.height = ResourceUtils.dp2px(40F)
        AppUtils.loadImage(R.mipmap.pic_card_nodata, binding!!.layoutNodata.noDataImageView);

        calraNoAdapter = CalraNoAdapter(requireActivity(), dataList, R.layout.item_car_mall)
        binding!!.recyclerview.setBackgroundColor(ColorCompat.getColor(requireActivity(), R.color.background_color))
        binding!!.refreshLayout.setBackgroundColor(ColorCompat.getColor(requireActivity(), R.color.background_color))

        binding!!.recyclerview.setLayoutManager(LinearLayoutManager(activity))
        binding!!.recyclerview.setAdapter(calraNoAdapter)

        binding!!.refreshLayout.setEnableLoadMore(false)
        calraNoAdapter?.itemClickListener = CaptureFileHelper()
        binding!!.refreshLayout.autoRefresh();
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.refreshToolBar.setVisibility(View.VISIBLE);
        binding!!.refreshToolBar.setPadding(0, StatusBarUtils.getStatusBarHeight(activity), 0, 0)
        binding!!.refreshTitleTv.setText("车商城")
        presenter = CalraNoPresenter(requireActivity(), this)

        setupClick(1, binding!!.scanCalraNoIv)

        var device = ScreenUtils.deviceInfo

        binding!!.scanCalraNoIv.setVisibility(View.GONE);

        binding!!.backButton.setVisibility(View.VISIBLE);

        setupClick(1, binding!!.backButton)
    }

    override fun refreshData() = Unit

    override fun loadMoreData() {
        // No request is sent until onViewCreated has created the presenter.
        val calraNoPresenter = presenter ?: return
        val model = calraNoPresenter
        // The result reaches this fragment through CalraNoCallback and the presenter, not
        // directly.
        ApiRequest.postRequest(model.activity, "/bike/getAllFakeBike", null, false, CalraNoCallback(calraNoPresenter), CalraNoResponse::class.java)
    }

    override fun showCarMalls(carDataList: ArrayList<CalraNoResponse.DataBean>?, isRefresh: Boolean) {
        // A page shorter than 20 marks loading as finished. For example, 12 items call
        // finishLoadMore(true), while 20 items or a null list do not.
        if (carDataList != null && carDataList.size < 20) {
            binding!!.refreshLayout.finishLoadMore(true)
        }
        // A refresh clears the list first, so the new page replaces the old rows. A refresh that
        // gets a null or empty page leaves the list empty.
        if (isRefresh) {
            dataList.clear()
        }
        if (CommonUtils.isCollectionEmpty(carDataList).not() && carDataList != null) {
            dataList.addAll(carDataList)
        }
        calraNoAdapter?.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        StatusBarUtils.setStatusBarMode(activity, true)
    }
}
