/*
 * Base activity for a list screen with pull-to-refresh. onInitView styles the refresh layout,
 * fills the empty-state view from three overridable hooks, registers this activity as the layout's
 * listener under both interfaces, wires the two retry buttons, and only then calls loadData.
 * Subclasses supply the title, the adapter and the loadData, refreshData and loadMore steps; the
 * callbacks a and b trigger refreshData and loadMore. The presenter reports back through the
 * finish and show methods, which close the current refresh or load-more, toast any non-empty
 * message, and show the no-data or error panel only while the adapter holds no items.
 */
package com.dalribex.mebike.base

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.dalribex.mebike.R
import com.dalribex.mebike.feature.base.BaseView
import com.dalribex.mebike.image.ImageLoader2
import com.dalribex.mebike.util.ResourceUtil
import com.dalribex.mebike.util.ToastUtil
import com.scwang.smartrefresh.header.MaterialHeader
import com.scwang.smartrefresh.layout.a.h
import com.scwang.smartrefresh.layout.d.a_2
import com.scwang.smartrefresh.layout.d.c
import kotlinx.android.synthetic.main.layout_recyclerview_only.*

abstract class BaseRefreshActivity<P : BasePresenter, V : BaseView<P>> : BaseActivity(), BaseView<P>, a_2,
    c {


    // The toolbar title is whatever the subclass returns from getPageTitle.
    override fun getTitleString(): String {
        return getPageTitle()
    }


    protected abstract fun getPageTitle(): String

    protected abstract fun loadData()
    protected abstract fun loadMore()
    // showNoData and showError read this adapter's item count to decide whether the list is empty.
    protected abstract fun getAdapter(): BaseCommonAdapter<Any>
    protected abstract fun refreshData()

    override fun getLayoutResId(): Int {
        return R.layout.layout_recyclerview_only
    }

    protected override fun onInitView(savedInstanceState: Bundle?) {
        // 设置下拉刷新的样式（可选）
        refreshLayout.setRefreshHeader(MaterialHeader(this).a(false).a(ContextCompat.getColor(this, R.color.main_color)))
        refreshLayout.c(false)
        refreshLayout.setPrimaryColorsId(R.color.main_color, R.color.main_color, R.color.main_color)
        // Text and colour come from the overridable hooks below, so subclasses can change the
        // empty-state look without touching this setup.
        noDataTextView.setText(showGpsSettingsDialog())
        noDataTextView.setTextColor(showPermissionSettingsDialog())
        // The icon is sized 60 by 35 dp, converted to pixels before being set on the layout
        // params.
        noDataImageView.layoutParams.width = ResourceUtil.dpToPx(60f)
        noDataImageView.layoutParams.height = ResourceUtil.dpToPx(35f)
        ImageLoader2.load(initToolbar(), noDataImageView)
        // Each cast picks the overload for one listener interface, so this activity is registered
        // under both.
        refreshLayout.a(this as c)
        refreshLayout.a(this as a_2)
        // Both buttons are dispatched through setViewClick, which sends each of them to retry.
        clickWithDelay(btPageErrorRefresh, 1)
        clickWithDelay(btTrayAgain, 1)
        recyclerview.setHasFixedSize(true)
        loadData()
    }

    /**
     *设置没有数据时候的文本字
     */
    open fun showGpsSettingsDialog(): CharSequence {

        return "没有数据哦"
    }

    /**
     *设置没有数据时候的图片
     */
    open fun initToolbar(): Int {
        return R.mipmap.ico_list_no_data
    }

    /**
     *设置没有数据时候的文字颜色
     */
    open fun showPermissionSettingsDialog(): Int {

        return ResourceUtil.getColor(R.color.text_third_color)
    }


    // Called for a refresh; it hands off to the subclass's refreshData.
    override fun a(refreshLayout: h?) {
        refreshLayout?.h(5000)
        refreshData()
    }

    // Called for load-more; it hands off to the subclass's loadMore.
    override fun b(refreshLayout: h?) {


        refreshLayout?.h(5000)
        loadMore()
    }

    override fun setViewClick(view: View?) {
        super.setViewClick(view)


        // A null view matches no branch, so nothing further happens.
        when (view?.id) {

            com.mmuu.travel.client.R.id.btPageErrorRefresh -> {
                retry()
            }

            com.mmuu.travel.client.R.id.btTrayAgain -> {
                retry()
            }

        }
    }


    // Subclasses can override this to change what both retry buttons do.
    open fun retry() {
        refreshLayout.q()
    }


    /**
     * 刷新完成，没有更多数据
     */
    override fun finishRefreshNoMore() {
        refreshLayout.finishRefresh()
        // This passes false to e, while finishRefreshWithMessage passes true after finishing.
        refreshLayout.e(false)

    }

    override fun finishRefreshWithMessage(s: String?) {


        val layout = refreshLayout.finishRefresh()

        layout.e(true)
        // TextUtils.isEmpty is true for both null and "", so only a real message produces a toast.
        if (!TextUtils.isEmpty(s)) {


            ToastUtil.showToast(this, s)
        }
    }

    override fun enableLoadMore() {
        refreshLayout.f(true)
    }

    override fun finishLoadMoreWithMessage(s: String?) {
        val layout = refreshLayout.finishLoadmore()

        layout.e(false)
        if (!TextUtils.isEmpty(s)) {
            ToastUtil.showToast(this, s)

        }
    }

    override fun showNoData() {
        val adapter = getAdapter()
        // If the list already shows items, the panel stays hidden and only e(true) runs.
        if (adapter != null && adapter.getItemCount() <= 0) {
            llNodata.setVisibility(View.VISIBLE)
        }
        refreshLayout.e(true)
    }

    override fun showError() {
        val adapter = getAdapter()
        if (adapter != null && adapter.getItemCount() <= 0) {
            llError.setVisibility(View.VISIBLE)
        }
        refreshLayout.e(true)
    }

    override fun hideStateViews() {
        // All three state panels are hidden, including llNonet, which no method here makes
        // visible.
        llNonet.setVisibility(View.GONE)
        llError.setVisibility(View.GONE)
        llNodata.setVisibility(View.GONE)
    }

    override fun bindPresenter(presenter: P) {

        // The presenter is passed to setPageCallback.
        setPageCallback(presenter)


    }

}
