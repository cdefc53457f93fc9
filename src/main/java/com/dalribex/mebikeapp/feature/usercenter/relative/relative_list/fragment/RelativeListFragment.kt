/*
 * Shows one tab's list of relatives with pull-to-refresh and no load-more, created by
 * RelativeListActivity with a "type" argument. initData builds the presenter and reads the type,
 * initView sets up the recycler and adapter over dataList, and refreshData asks the presenter for
 * the list, which comes back through showList. The type also picks the empty-state text and is
 * exposed through type().
 */
package com.dalribex.mebikeapp.feature.usercenter.relative.relative_list.fragment

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.CallbackRouter
import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseRefreshFragment
import com.dalribex.mebikeapp.data.response.center.relative.RelativeListResponse
import com.dalribex.mebikeapp.feature.appeal.appeal_detail.ChangeMobilePresenter
import com.mmuu.travel.client.R
import image.ImageUtils
import app.relative.RelativeListPresenter
import app.relative.RelativeListView
import app.navigation.ResourceUtils
import app.util.CommonUtils

class RelativeListFragment : BaseRefreshFragment<Any, RelativeListView>(), RelativeListView {

    override fun setPresenter(presenter: Any) {}
    private var adapter: RelativeListAdapter? = null
    var type = 0 // 默认0
    val dataList = ArrayList<RelativeListResponse.DataBean>()
    var presenter: RelativeListPresenter? = null

    /** All set-up is done in initData(savedInstanceState), which the base runs first. */
    override fun initData() {}

    /**
     * Bundle.getInt returns 0 for a missing key, so a fragment without "type" acts as the first
     * tab. The presenter is created here, so it is null before this runs.
     */
    override fun initData(savedInstanceState: Bundle?) {
        val activity = requireActivity()
        presenter = RelativeListPresenter(activity).apply {
            view = this@RelativeListFragment
            model = ChangeMobilePresenter(activity, 6)
        }
        arguments?.apply {
            type = getInt("type")
        }
    }

    override fun getAdapter(): BaseCommonAdapter<Any>? {
        return adapter as BaseCommonAdapter<Any>
    }

    override fun getNoDataImageRes(): Int {
        return R.mipmap.icon_nodata_relative
    }

    override fun getNoDataText(): String {
        // Type 0 gets the text inviting the user to add a relative; every other value gets the
        // text about the other side paying.
        return if (type == 0) {
            "暂无亲友号,赶快添加一个吧,为爱买单~"
        } else {
            "对方添加我为亲友号\n我骑车，对方买单~"
        }
    }

    override fun initView() {
        // Without a context nothing is set up and adapter stays null.
        context ?: return
        binding!!.let { view ->
            view.layoutNodata
                    .noDataImageView
                    .apply {
                        layoutParams.width = ResourceUtils.dpToPx(80f)
                        layoutParams.height = ResourceUtils.dpToPx(84f)
                    }.run {
                        ImageUtils.loadResource(R.mipmap.icon_nodata_relative, this)
                    }
            adapter = RelativeListAdapter(requireActivity(), dataList, R.layout.item_relative_list)
            view.recyclerview.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.background_color))
            view.refreshLayout.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.background_color))
            view.recyclerview.layoutManager = LinearLayoutManager(context)
            view.recyclerview.adapter = adapter
            // Load-more is turned off here; both refreshData and loadMoreData request the whole
            // bound list again.
            view.refreshLayout.setEnableLoadMore(false)
            adapter?.itemClickListener = CallbackRouter(17, this)
        }
    }

    override fun refreshData() {
        presenter?.loadBoundList()
    }

    override fun loadMoreData() {
        presenter?.loadBoundList()
    }

    /**
     * A page of fewer than 20 items finishes load-more; a refresh clears dataList before
     * appending, otherwise items are appended. Example: a refresh with 3 items leaves 3 rows, a
     * refresh with null leaves none, and a non-refresh with 5 after those 3 gives 8.
     */
    override fun showList(datas: ArrayList<RelativeListResponse.DataBean>?, isRefresh: Boolean) {
        datas?.let { list ->
            if (list.size < 20) {
                // 禁止加载更多
                binding!!.refreshLayout.finishLoadMore(true)
            }
        }
        if (isRefresh) {
            dataList.clear()
        }
        if (!CommonUtils.isCollectionEmpty(datas) && datas != null) {
            dataList.addAll(datas)
        }
        adapter?.notifyDataSetChanged()
    }

    override fun type(): Int {
        return type
    }

    companion object {
        /**
         * Used by RelativeListActivity for the first tab.
         */
        const val DEFAULT_TYPE = 0
    }
}
