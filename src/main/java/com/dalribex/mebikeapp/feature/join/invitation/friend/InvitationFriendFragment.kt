/*
 * Shows one page of the invitation list. The fragment reads an invitation type from its arguments,
 * builds an InvitationFriendPresenter with itself as the view, and shows the friends the presenter
 * returns in a RecyclerView with dividers. Refresh and load-more both forward to loadFriends, and
 * results arrive in onDataLoaded. The presenter can read the type back through invitationType.
 */
package com.dalribex.mebikeapp.feature.join.invitation.friend

import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseRefreshFragment
import com.dalribex.mebikeapp.data.response.join.JoinInvitationFriendResponse
import com.velnono.common.project.widget.RecycleViewDivider
import com.mmuu.travel.client.R

import app.util.CommonUtils
import app.navigation.DensityUtils
import invitation.InvitationFriendPresenter
import invitation.InvitationFriendView

class InvitationFriendFragment : BaseRefreshFragment<Any?,InvitationFriendView>(), InvitationFriendView {

    /**
     * This is left empty because the presenter is built in initData(Bundle) instead of being
     * passed in.
     */
    override fun setPresenter(presenter: Any?) {}
    private var presenter: InvitationFriendPresenter? = null
    private var adapter: InvitationFriendAdapter? = null
    /**
     * Default 1 (direct invitations) applies only when the fragment has no arguments at all;
     * exposed through invitationType.
     */
    private var type = 1
    private val dataList = ArrayList<JoinInvitationFriendResponse.DataBean>()
    override val invitationType: Int
        get() = type

    override fun initData(savedInstanceState: Bundle?) {
        val bundle = arguments
        if (bundle != null) {
            // If the bundle has no "type" key, this yields 0 rather than 1, because Bundle.getInt
            // defaults to 0.
            type = bundle.getInt("type")
        }
        // This fragment is passed in as the view, which gives the presenter access to
        // invitationType and onDataLoaded.
        presenter = InvitationFriendPresenter(requireActivity(), this)
    }

    override fun getAdapter(): BaseCommonAdapter<Any?> {
        return adapter as BaseCommonAdapter<Any?>
    }

    override fun getNoDataText(): String = "尚未邀请好友"

    override fun initData() {
        // The adapter is built over dataList, which onDataLoaded later changes before it notifies
        // the adapter.
        adapter = InvitationFriendAdapter(
            requireActivity(),
            dataList,
            R.layout.item_join_invitation_firend
        )
        binding!!.recyclerview.setBackgroundColor(
            ContextCompat.getColor(requireActivity(), R.color.background_color)
        )
        binding!!.refreshLayout.setBackgroundColor(
            ContextCompat.getColor(requireActivity(), R.color.background_color)
        )
        binding!!.recyclerview.setLayoutManager(
            LinearLayoutManager(getContext())
        )
        binding!!.recyclerview.setAdapter(adapter)
        // Adds a 10dp gap between rows in the background color, converted to pixels for the
        // device's screen density.
        binding!!.recyclerview.addItemDecoration(
            RecycleViewDivider(
                requireContext(),
                LinearLayoutManager.VERTICAL,
                DensityUtils.dp2px(
                    requireContext(),
                    10f
                ),
                R.color.background_color
            )
        )
    }

    override fun refreshData() {
        presenter?.loadFriends(false)
    }

    override fun loadMoreData() {
        presenter?.loadFriends(true)
    }

    override fun onDataLoaded(list: ArrayList<JoinInvitationFriendResponse.DataBean>?, isExpand: Boolean) {
        // When isExpand is true, the current rows are dropped before the new ones are added;
        // otherwise the new rows are appended.
        if (isExpand) {
            dataList.clear()
        }
        // A null or empty list adds nothing, so when isExpand is set the screen ends up empty.
        if (!CommonUtils.isCollectionEmpty(list)) {
            if (list != null) {
                dataList.addAll(list)
            }
        }
        if (adapter != null)
            adapter!!.notifyDataSetChanged()
    }
}
