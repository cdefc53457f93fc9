/*
 * Lists auto-renew entries in a refreshable list and lets the user close one after confirming in a
 * dialog. setupRefreshLayout builds the adapter and wires its close callback to
 * viewModel.renewOrderClose. observeData pushes each orders result into the adapter. Every resume
 * starts a refresh, and that refresh calls loadData.
 */
package com.dalribex.energy.ui.renew.manager

import android.os.Bundle
import android.view.Gravity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.velnono.base.util.DensityUtil
import com.velnono.common.R
import com.velnono.common.project.ui.dialog.CommonCenterTipsDialog
import com.velnono.common.project.ui.fragment.BaseRefreshFragment
import com.velnono.common.project.widget.RecycleViewDivider
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout

class RenewManagerFragment : BaseRefreshFragment<RenewManagerViewModel>() {

    var adapter: RenewManagerAdapter? = null

    override fun setupRefreshLayout(savedInstanceState: Bundle?) {
        super.setupRefreshLayout(savedInstanceState)

        // The adapter is created only when a context is present. Without one, adapter stays null
        // and the close callback below is never set.
        context?.apply {
            binding.refreshLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.color_f8f8f8))

            adapter = RenewManagerAdapter()
            binding.rvList.layoutManager = LinearLayoutManager(requireContext())
            binding.rvList.adapter = adapter

            binding.rvList.addItemDecoration(RecycleViewDivider(this, LinearLayoutManager.VERTICAL, DensityUtil.dp2px(10F), 0))
        }

        setEmptyView(com.dalribex.energy.R.mipmap.pic_rent_store_empty, "\u6682\u65e0\u7eed\u79df\u8bb0\u5f55")
        adapter?.let { adapter ->
            adapter.onCloseRenewClick = { entity ->
                //首先开关弹窗 提示
                context?.let {
                    val dialog = CommonCenterTipsDialog.Builder(it).apply {
                        content = "\u786e\u8ba4\u5173\u95ed\u81ea\u52a8\u7eed\u79df\u5417\uff1f"
                        contentGravity = Gravity.CENTER
                        confirmText = getString(R.string.confirm)
                        // Only confirming closes the entry, by its id. With cancelListener null,
                        // cancelling calls nothing in this code.
                        confirmListener = {
                            viewModel.renewOrderClose(entity.id)
                        }
                        cancelText = getString(R.string.cancel)
                        cancelListener = null
                    }.build()
                    dialog.show(childFragmentManager, "CommonCenterTipsDialog")
                }
            }
        }
    }

    override fun observeData() {
        super.observeData()
        viewModel.orders.observe(this) { renewResult ->
            // The agreements come in one answer, so each replaces the rows.
            adapter?.setData(renewResult, false)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel.loadData(true)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Load more calls loadData(true) exactly as refresh does, so both gestures issue the same
        // request.
        viewModel.loadData(true)
    }

    override fun onResume() {
        super.onResume()
        // post defers autoRefresh until the view's message queue runs it. Because this is in
        // onResume, the list reloads every time the screen comes back.
        binding.refreshLayout.post { binding.refreshLayout.autoRefresh() }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
