/*
 * Shows the paged reward list for one invitation type, which initData reads from the "type"
 * argument. The base refresh fragment calls refreshData or loadMoreData, and both ask the
 * presenter for a page. Results come back through showIncome. mData is the same list handed to the
 * adapter in initView, so showIncome only edits mData and then tells the adapter to redraw. The
 * presenter is created in initData and the adapter in initView, so calls made before then are
 * skipped by the null checks.
 */
package com.dalribex.mebikeapp.feature.join.invitation.income

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseRefreshFragment
import com.dalribex.mebikeapp.data.response.join.JoinInvitationIncomeResponse
import com.velnono.common.project.widget.RecycleViewDivider
import com.mmuu.travel.client.R
import compat.ColorCompat
import app.navigation.DensityUtils
import app.invitation.InvitationIncomePresenter
import app.invitation.InvitationIncomeView
import app.util.CommonUtils

/**
 * 邀请奖励
 */
class InvitationIncomeFragment : BaseRefreshFragment<Any, InvitationIncomeView>(), InvitationIncomeView {

    override fun setPresenter(presenter: Any) {}
    private val START_PAGE = 0
    private var presenter: InvitationIncomePresenter? = null
    private var adapter: InvitationIncomeAdapter? = null

    // 直接邀请：1，间接邀请：2
    private var type = START_PAGE + 1
    private val mData: ArrayList<JoinInvitationIncomeResponse.DataBean> = ArrayList<JoinInvitationIncomeResponse.DataBean>()
    /** All set-up is done in initData(savedInstanceState), which the base runs first. */
    override fun initData() {}

    override fun initData(savedInstanceState: Bundle?) {
        val bundle = arguments
        if (bundle != null) {
            // Without a bundle the default of 1 stays; the hosting activity passes 1 or 2.
            type = bundle.getInt("type")
        }
        presenter = InvitationIncomePresenter(requireActivity(), this)
    }

    override fun getAdapter(): BaseCommonAdapter<Any?> {
        return adapter as BaseCommonAdapter<Any?>
    }

    /**
     * Hands the invitation type to the base class: 1 for direct and 2 for indirect.
     */
    override fun getScore(): Int {
        return type
    }

    override fun getNoDataText(): String {
        return "暂无邀请奖励"
    }

    override fun initView() {
        adapter = InvitationIncomeAdapter(requireActivity(), mData, R.layout.item_join_invitation_income)
        binding!!.recyclerview.setBackgroundColor(ColorCompat.getColor(requireActivity(), R.color.background_color))
        binding!!.refreshLayout.setBackgroundColor(ColorCompat.getColor(requireActivity(), R.color.background_color))
        binding!!.recyclerview.setLayoutManager(LinearLayoutManager(context))
        binding!!.recyclerview.setAdapter(adapter)
        binding!!.recyclerview.addItemDecoration(RecycleViewDivider(requireContext(), LinearLayoutManager.VERTICAL, DensityUtils.dp2px(requireContext(), 10f), R.color.background_color))
    }

    override fun refreshData() {
        if (presenter != null) presenter!!.loadInvitationIncome(true)
    }

    override fun loadMoreData() {
        if (presenter != null) presenter!!.loadInvitationIncome(false)
    }



    /**
     * A refresh replaces the list and a load-more appends to it. For example, 10 rows plus a next
     * page of 10 gives 20, while a refresh that returns 10 gives 10. A null or empty page adds
     * nothing but still clears the list on refresh.
     */
    override fun showIncome(list: ArrayList<JoinInvitationIncomeResponse.DataBean>?, isRefresh: Boolean) {
        if (isRefresh) {
            mData.clear()
        }
        if (!CommonUtils.isCollectionEmpty(list) && list != null) mData.addAll(list)
        if (adapter != null) adapter!!.notifyDataSetChanged()

    }
}
