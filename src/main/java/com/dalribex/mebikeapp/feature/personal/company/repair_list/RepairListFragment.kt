/*
 * Shows a pull-to-refresh, paged list of emergency rescue items and lets the user cancel one.
 * initArguments creates the RescueListPresenter and wires it back to this fragment, and initData
 * builds the adapter over the shared dataList. refreshData and loadMoreData ask the presenter for
 * rows, and the presenter hands them back through showRescueList. CancelRepairCallback stores the
 * chosen row's id in emergencyId and then posts the cancel request, which reads that id back
 * through getRescueType.
 */
package com.dalribex.mebikeapp.feature.personal.company.repair_list

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.CallbackRouter
import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseRefreshFragment
import com.dalribex.mebikeapp.data.response.company_personal.EmergencyRescueListResponse.DataBean
import com.dalribex.mebikeapp.feature.appeal.appeal_detail.ChangeMobilePresenter
import com.velnono.network.data.BaseResponse
import com.mmuu.travel.client.R
import compat.ColorCompat
import app.emergency.EmergencyRescueView
import app.emergency.RescueListPresenter
import app.emergency.SubmitRescueCallback
import listener.DialogActionListener
import app.net.ApiRequest
import app.util.CommonUtils

class RepairListFragment : BaseRefreshFragment<Any, EmergencyRescueView>(), EmergencyRescueView {

    override fun setPresenter(presenter: Any) {}
    private var presenter: RescueListPresenter? = null
    /**
     * Read from the "type" argument; it becomes the adapter's actionMode and is returned to the
     * presenter as the emergency status.
     */
    var type: Int = DEFAULT_TYPE
    private var adapter: RepairListAdapter? = null
    /**
     * The adapter holds this same list, so it is only changed in place and followed by
     * notifyDataSetChanged.
     */
    val dataList = ArrayList<DataBean>()
    private var bikeId: Int = 0

    companion object {
        const val DEFAULT_TYPE = 0
    }

    override fun initArguments(bundle: Bundle?) {
        presenter = RescueListPresenter(requireActivity())
        presenter?.view = this
        // Paging starts at page 1.
        presenter?.pageNum = 1
        presenter?.detailPresenter = ChangeMobilePresenter(requireActivity(), 3)
        // getInt returns 0 for a missing key, so type and bikeId fall back to 0.
        arguments?.run {
            type = getInt("type")
            bikeId = getInt("bikeId")
        }
    }

    override fun getAdapter(): BaseCommonAdapter<Any> {
        // Needs initData to have run first, because adapter is null until then.
        return this.adapter as BaseCommonAdapter<Any>
    }

    override fun initData() {
        // Without a context, no adapter is built and nothing is bound.
        context ?: return
        adapter = RepairListAdapter(requireActivity(), dataList, R.layout.item_help_repair_list)
        adapter?.actionMode = type
        binding!!.recyclerview.setBackgroundColor(ColorCompat.getColor(requireActivity(), R.color.background_color))
        binding!!.refreshLayout.setBackgroundColor(ColorCompat.getColor(requireActivity(), R.color.background_color))
        binding!!.recyclerview.layoutManager = LinearLayoutManager(context)
        binding!!.recyclerview.adapter = adapter
        // Clicks on a row's child views are routed back to this fragment.
        adapter?.itemChildClickListener = CallbackRouter(6, this@RepairListFragment)
    }

    override fun refreshData() {
        // true asks the presenter for a fresh first page, and false for the next page.
        presenter?.loadRescueList(true)
    }

    override fun loadMoreData() {
        presenter?.loadRescueList(false)
    }

    /**
     * For example, a refresh with 20 items clears the list and then holds 20, and load-more stays
     * open. A later page of 7 brings it to 27 and ends load-more. A null list with isClean only
     * empties it.
     */
    override fun showRescueList(list: ArrayList<DataBean>?, isClean: Boolean) {
        // Fewer than a full page of 20 items: nothing more to load
        if (list != null && list.size < 20) {
            binding!!.refreshLayout.finishLoadMore(true)
        }
        val dataList = dataList
        if (isClean) {
            dataList.clear()
        }
        if (!CommonUtils.isEmpty(list) && list != null) {
            dataList.addAll(list)
        }
        adapter?.notifyDataSetChanged()
    }

    /**
     * Holds the id of the row being cancelled, which getRescueType returns.
     */
    var emergencyId: Int = 0

    override fun getBikeId(): Int {
        return bikeId
    }

    override fun getEmergencyStatus(): Int {
        return type
    }

    override fun getRescueType(): Int {
        return emergencyId
    }

    /**
     * The dialog listener for one row. position indexes dataList as it stands when the user
     * confirms.
     */
    class CancelRepairCallback(
            private val fragment: RepairListFragment,
            private val position: Int
    ) : DialogActionListener() {
        override fun onConfirm() {
            fragment.emergencyId = fragment.dataList[position].pmallEmergencyId
            val presenter = fragment.presenter
            if (presenter != null) {
                val model = presenter.detailPresenter
                val request = if (model != null) {
                    // The request body gets its id through presenter.view.getRescueType(), so
                    // emergencyId must be assigned before this call.
                    ApiRequest.postRequest(
                            model.context,
                            "/pmall/emergency/cancel",
                            hashMapOf("pmallEmergencyId" to presenter.view.getRescueType()),
                            true,
                            SubmitRescueCallback(presenter),
                            BaseResponse::class.java
                    )
                } else {
                    // When there is no detailPresenter, no request is built, and null is passed to
                    // addDisposable.
                    null
                }
                presenter.addDisposable(request)
            }
        }

        override fun onCancelled() {
        }

    }
}
