/*
 * Base activity for list screens built on layout_recyclerview_only. It wires the
 * SmartRefreshLayout and the no-data, error and no-network panels to the CarOwnerPageContract,
 * OnLoadMoreListener and PayStatusView callbacks. initData(Bundle) binds the layout and must run
 * before any member touches mBinding; it then calls the subclass's initData(). Pull-to-refresh and
 * load-more lead to refreshData and loadMoreData. The view callbacks end the refresh or load-more
 * state and switch panels based on the adapter's item count.
 */
package com.dalribex.mebikeapp.base

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import listener.CarOwnerPageContract
import app.callback.OnLoadMoreListener
import app.navigation.ResourceUtils
import app.payorder.PayStatusView
import app.refresh.RefreshLayout
import app.util2.AppUtils
import image.ImageUtils
import com.dalribex.mebikeapp.databinding.LayoutRecyclerviewOnlyBinding
import com.mmuu.travel.client.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

abstract class BaseRefreshActivity<P, V> : BaseActivity(),
    CarOwnerPageContract, OnLoadMoreListener,
    PayStatusView<P> {

    /**
     * Set only in initData(Bundle); any earlier access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: LayoutRecyclerviewOnlyBinding

    /** Subclasses read the list layout as binding. */
    val binding: LayoutRecyclerviewOnlyBinding
        get() = mBinding

    final override fun getLayoutResId(): Int {
        return R.layout.layout_recyclerview_only
    }

    override fun initData(bundle: Bundle?) {
        // parentView is looked up in the layout fixed by getLayoutResId, so subclasses cannot swap
        // the layout.
        mBinding = LayoutRecyclerviewOnlyBinding.bind(findViewById(R.id.parentView))
        mBinding.layoutNodata.noDataTextView.text = getNoDataText()
        mBinding.layoutNodata.noDataTextView.setTextColor(
            ResourceUtils.getColor(R.color.text_third_color)
        )
        mBinding.layoutNodata.noDataImageView.layoutParams.width =
            ResourceUtils.dpToPx(60f)
        mBinding.layoutNodata.noDataImageView.layoutParams.height =
            ResourceUtils.dpToPx(35f)
        ImageUtils.loadResource(getNoDataImageRes(), mBinding.layoutNodata.noDataImageView)
        mBinding.refreshLayout.setOnRefreshListener { onRefresh(it as SmartRefreshLayout) }
        mBinding.refreshLayout.setOnLoadMoreListener { onLoadMore(it as SmartRefreshLayout) }

        // setViewClick matches the ids of these two retry buttons and sends both to retryLoad.
        debounceClick(1, mBinding.layoutPageError.btPageErrorRefresh)
        debounceClick(1, mBinding.layoutPageNoNet.btTrayAgain)
        initData()
    }

    final override fun getTitleText(): String {
        return getTitleText2()
    }

    final override fun setPresenter(presenter: P) {
        // Only a BasePresenter2 takes part in the subscribe/unsubscribe lifecycle of BaseActivity.
        this.presenter = presenter as? BasePresenter2
    }

    open fun getNoDataImageRes(): Int {
        return R.mipmap.ico_list_no_data
    }

    open fun getNoDataText(): String {
        return "没有数据哦"
    }

    abstract fun getAdapter(): BaseCommonAdapter<Any?>

    abstract fun getTitleText2(): String

    abstract fun initData()

    abstract fun refreshData()

    abstract fun loadMoreData()

    override fun setViewClick(v: View?) {
        val viewId = v?.id
        if (viewId == R.id.btPageErrorRefresh || viewId == R.id.btTrayAgain) {
            retryLoad()
        }
    }

    /**
     * Ends load-more with success=false, then shows the message only when it is not null or empty.
     */
    final override fun showToast(msg: String?) {
        mBinding.refreshLayout.finishLoadMore(false)
        if (!TextUtils.isEmpty(msg)) AppUtils.showMessage(msg)
    }

    final override fun showDialog(msg: String?) {
        mBinding.refreshLayout.finishRefresh()
        if (!TextUtils.isEmpty(msg)) AppUtils.showMessage(msg)
    }

    final override fun showLoading() {
        // With an empty adapter the error panel is shown. If rows are already listed, only
        // load-more is finished, so the existing rows stay visible.
        if (getAdapter().itemCount <= 0) {
            mBinding.layoutPageError.llError.visibility = View.VISIBLE
        }
        mBinding.refreshLayout.finishLoadMore(true)
    }

    /** 没网重试,点击重新加载  */
    open fun retryLoad() {
        mBinding.refreshLayout.autoRefresh()
    }

    final override fun hideLoading() {
        mBinding.refreshLayout.finishRefresh()
        mBinding.refreshLayout.finishLoadMore(true)
    }

    final override fun showPaySuccess() {
        mBinding.refreshLayout.finishLoadMore(true)
    }

    final override fun showPayFailure() {
        mBinding.layoutPageNoNet.llNonet.visibility = View.GONE
        mBinding.layoutPageError.llError.visibility = View.GONE
        mBinding.layoutNodata.llNodata.visibility = View.GONE
    }

    override fun navigateBack() {
        if (getAdapter().itemCount <= 0) {
            mBinding.layoutNodata.llNodata.visibility = View.VISIBLE
        }
        mBinding.refreshLayout.finishLoadMore(true)
    }

    /**
     * finishRefresh(5000) schedules the refresh indicator to close after five seconds, so it stops
     * even if no view callback follows; only then is the subclass asked for data.
     */
    final override fun onRefresh(refreshlayout: RefreshLayout) {
        (refreshlayout as SmartRefreshLayout).finishRefresh(5000)
        refreshData()
    }

    /**
     * Load-more uses the same five-second finishRefresh call before handing off to loadMoreData.
     */
    final override fun onLoadMore(refreshlayout: SmartRefreshLayout) {
        refreshlayout.finishRefresh(5000)
        loadMoreData()
    }

}
