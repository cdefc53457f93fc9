/*
 * Paged list of activity adverts inside a tab that loads lazily. initData binds the views and
 * hooks the refresh layout to loadEvents. lazyLoad triggers autoRefresh, which drives the first
 * load of page 1. On success, loadEvents records the page and hands the rows to showEvents, which
 * replaces or appends them in advertList and decides whether more pages may exist. binding is
 * nulled in onDestroyView, so responses that arrive late are dropped.
 */
package com.dalribex.mebikeapp.feature.events

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.net.ApiRequest
import app.util.CommonUtils
import app.util2.AppUtils
import com.dalribex.energy.ui.mall.address.edit.CallbackDispatcher
import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseLazyLoadFragment
import com.dalribex.mebikeapp.data.response.AdvertisementData
import com.dalribex.mebikeapp.data.response.AdvertisementListResponse
import com.dalribex.mebikeapp.databinding.LayoutRecyclerviewOnlyBinding
import com.mmuu.travel.client.R

/**
 * 活动中心 as a page of the main tabs. Pull to refresh reloads page 1; loading more asks for the next
 * page. Item taps go to CallbackDispatcher case 15 (login check, then the advert).
 */
class EventsFragment : BaseLazyLoadFragment() {

    var binding: LayoutRecyclerviewOnlyBinding? = null
    val advertList = ArrayList<AdvertisementData>()
    var adapter: EventsAdapter? = null
    /**
     * The last page that loaded successfully. It moves only in onResult, so a failed load-more
     * retries the same next page.
     */
    private var pageNum = 1

    override fun getLayoutResId(): Int = R.layout.layout_recyclerview_only

    override fun initData() {
        binding = LayoutRecyclerviewOnlyBinding.bind(rootView.findViewById(R.id.parentView))
        val binding = binding!!
        binding.layoutNodata.noDataTextView.text = "暂无活动信息"
        // The adapter reads advertList directly, so showEvents only changes that list and
        // notifies.
        adapter = EventsAdapter(activity, advertList, R.layout.item_event_center)
        adapter!!.itemClickListener =
            BaseCommonAdapter.OnItemClickListener { position -> CallbackDispatcher(15, this).onItemClick(position) }
        binding.recyclerview.layoutManager = LinearLayoutManager(activity)
        binding.recyclerview.setHasFixedSize(true)
        binding.recyclerview.adapter = adapter
        binding.refreshLayout.setOnRefreshListener { loadEvents(true) }
        binding.refreshLayout.setOnLoadMoreListener { loadEvents(false) }
    }

    override fun lazyLoad() {
        // autoRefresh starts the refresh animation and fires the refresh listener, so the first
        // load goes through loadEvents(true). Without a binding nothing happens.
        binding?.refreshLayout?.autoRefresh()
    }

    fun loadEvents(refresh: Boolean) {
        // Example: after pages 1 and 2 have loaded, pageNum is 2, so load more asks for page 3 and
        // refresh asks for page 1.
        val page = if (refresh) 1 else pageNum + 1
        val params = HashMap<String, Any?>()
        params["pageNum"] = page
        // This page size must match the 20 in showEvents, which treats a shorter page as the last
        // one.
        params["pageSize"] = 20
        val callback = object : CommonUtils() {
            // Both error callbacks stop the spinners as failed and show the server message when
            // there is one.
            override fun onVerbose(code: Int, message: String?) {
                onEvent(code, message)
            }

            override fun onEvent(code: Int, message: String?) {
                binding?.refreshLayout?.finishRefresh(false)
                binding?.refreshLayout?.finishLoadMore(false)
                if (!TextUtils.isEmpty(message)) {
                    AppUtils.showMessage(message)
                }
            }

            override fun onResult(data: Any?) {
                // A null response or null data is treated as an empty page. On a refresh that
                // empties the list and shows the no-data view.
                val response = data as AdvertisementListResponse?
                val list = response?.data
                // pageNum is set only on success, before the rows are shown.
                pageNum = page
                showEvents(list ?: ArrayList(), refresh)
            }
        }
        ApiRequest.postRequest(activity, "/bike/activity/list", params, false, callback,
            AdvertisementListResponse::class.java)
    }

    /**
     * refresh replaces the list; otherwise the page is appended.
     */
    fun showEvents(data: List<AdvertisementData>, refresh: Boolean) {
        val binding = binding ?: return
        if (refresh) {
            advertList.clear()
        }
        advertList.addAll(data)
        adapter?.notifyDataSetChanged()
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
        // Example: a page of 20 rows keeps load more on, while 7 rows or an empty page turns it
        // off.
        binding.refreshLayout.setEnableLoadMore(data.size >= 20)
        // Checked against the whole list, so an empty load-more page keeps the earlier rows on
        // screen.
        binding.layoutNodata.root.visibility = if (advertList.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Nulled so callbacks that arrive after the view is gone return early in showEvents and
        // skip the refresh-layout calls in onEvent.
        binding = null
    }
}
