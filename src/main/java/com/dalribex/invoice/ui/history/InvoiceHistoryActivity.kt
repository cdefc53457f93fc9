/*
 * Lists invoice history in a pull-to-refresh, load-more list backed by InvoiceHistoryViewModel.
 * Pull-to-refresh and every onResume call loadData(true), and load-more calls loadData(false). The
 * view model answers through LiveData fields, which the observers turn into adapter updates,
 * spinner stops, load-more toggling and the empty notice. Tapping a row opens
 * InvoiceHistoryDetailActivity with the row's id under "invoice_id".
 */
package com.dalribex.invoice.ui.history

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalribex.invoice.R
import com.dalribex.invoice.databinding.ActivityInvoiceHistoryBinding
import com.dalribex.invoice.ui.history.detail.InvoiceHistoryDetailActivity
import com.velnono.base.R as BaseR
import com.velnono.base.util.DensityUtil
import com.velnono.common.R as CommonR
import com.velnono.common.project.ui.BaseViewBindingActivity
import com.velnono.common.project.widget.DividerItemDecoration
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class
InvoiceHistoryActivity : BaseViewBindingActivity<InvoiceHistoryViewModel, ActivityInvoiceHistoryBinding>(),
    OnRefreshListener, OnLoadMoreListener {

    // Built lazily on first use, when initView binds the list; the same instance receives every
    // later page.
    private val adapter: InvoiceHistoryAdapter by lazy {
        InvoiceHistoryAdapter()
    }

    override fun getLayoutId(): Int = R.layout.activity_invoice_history

    override fun initView(savedInstanceState: Bundle?) {
        binding.run {
            topBarLayout.run {
                setTitle("开票历史记录")
                addBackButton()?.let { button ->
                    button.setOnClickListener {
                        // 1 秒内的重复点击不处理
                        val lastClickTime = button.getTag(BaseR.id.view_click_tag) as? Long ?: 0L
                        val currentTimeMillis = System.currentTimeMillis()
                        if (currentTimeMillis - lastClickTime > 1000L) {
                            finish()
                            button.setTag(BaseR.id.view_click_tag, currentTimeMillis)
                        }
                    }
                }
            }
            refreshLayout.run {
                setOnRefreshListener(this@InvoiceHistoryActivity)
                setOnLoadMoreListener(this@InvoiceHistoryActivity)
            }
            rvList.run {
                layoutManager = LinearLayoutManager(this@InvoiceHistoryActivity)
                // Inside rvList.run a bare adapter means the RecyclerView's own property, so the
                // activity's field needs the qualified name.
                adapter = this@InvoiceHistoryActivity.adapter
            }
            // A 10 dp divider drawn in a transparent colour, so it only spaces the rows apart.
            rvList.addItemDecoration(
                DividerItemDecoration(
                    this@InvoiceHistoryActivity,
                    DensityUtil.dp2px(10f),
                    ContextCompat.getColor(this@InvoiceHistoryActivity, CommonR.color.transparent),
                    0
                )
            )
            // The qualified name picks the activity's adapter here as well; each tap passes that
            // row's id to the detail screen.
            this@InvoiceHistoryActivity.adapter.onItemClickListener = { invoice ->
                val intent = Intent(this@InvoiceHistoryActivity, InvoiceHistoryDetailActivity::class.java)
                intent.putExtra("invoice_id", invoice.id)
                startActivity(intent)
            }
            // The empty-state look is set once here; only its visibility changes later, in the
            // observers.
            ivEmpty.setImageResource(R.mipmap.pic_invoice_empty)
            tvEmpty.text = "暂无记录"


            // Each type argument must match the view's parent layout, or the cast inside
            // updateLayoutParams fails.
            llEmpty.updateLayoutParams<ConstraintLayout.LayoutParams> {
                topMargin = DensityUtil.dp2px(45f)
            }
            tvEmpty.updateLayoutParams<LinearLayout.LayoutParams> {
                topMargin = DensityUtil.dp2px(25f)
            }
            tvEmpty.run {
                setTextColor(ContextCompat.getColor(this@InvoiceHistoryActivity, CommonR.color.text_first_color))
                // 18 is in sp, the unit setTextSize(float) uses.
                setTextSize(18f)
                // A null typeface with BOLD selects the default bold face.
                setTypeface(null, Typeface.BOLD)
            }

        }
    }

    override fun initObserve() {
        viewModel.run {
            invoices.observe(this@InvoiceHistoryActivity) {
                // Passes the view model's isLoadMore flag as it stands when the list is delivered.
                adapter.setData(it, isLoadMore) // 更新list数据
            }
            refreshNoMoreData.observe(this@InvoiceHistoryActivity) {
                // A refresh's answer: true when it held no rows, false when a full page came and
                // more may follow.
                binding.refreshLayout.setEnableLoadMore(!it)
                // A refresh with no rows both turns off load-more and shows the notice; a full
                // page hides it.
                if (it) {
                    binding.llEmpty.visibility = View.VISIBLE
                } else {
                    binding.llEmpty.visibility = View.GONE
                }
            }
            refreshComplete.observe(this@InvoiceHistoryActivity) {
                // Runs on every emission, whatever the refresh returned.
                binding.refreshLayout.finishRefresh()
            }
            loadMoreComplete.observe(this@InvoiceHistoryActivity) {
                // true tells the layout that the load succeeded.
                binding.refreshLayout.finishLoadMore(true)
            }
            noMoreData.observe(this@InvoiceHistoryActivity) {
                // The whole list is redrawn on every emission before the footer state changes.
                adapter.notifyDataSetChanged()
                if (it) {
                    // Only a page with rows ends the list, so the no-records notice goes.
                    binding.llEmpty.visibility = View.GONE
                    // Both this observer and refreshNoMoreData set load-more, so the one delivered
                    // last decides.
                    binding.refreshLayout.setEnableLoadMore(false)
                } else {
                    binding.refreshLayout.setEnableLoadMore(true)
                }
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // true asks for a refresh, while onLoadMore passes false for the next page.
        viewModel.loadData(true)
    }

    override fun onResume() {
        super.onResume()
        // Posting defers the first-page load to the view's queue, so it runs after this resume
        // pass. Returning from the detail screen also reloads the list from the first page.
        binding.refreshLayout.post {
            viewModel.loadData(true)
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        viewModel.loadData(false)
    }
}
