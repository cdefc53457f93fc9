/*
 * Binds a RecyclerView to the vouchers list, fetches the vouchers in a lifecycle-bound coroutine
 * and redeems a voucher when its row reports a tap. The adapter holds the same list object, so
 * showVouchers only refills it and notifies. A redeem goes ahead only on a code-200 reply that
 * carries data. The four ids from that reply go unchanged to the order confirmation.
 */
package com.dalribex.mebikeapp.feature.usercenter.douinwriteoff

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util2.AppUtils
import com.dalribex.energy.ui.rent.mall.order.MelsaRexConfirmOrderActivity
import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.feature.usercenter.douinwriteoff.adapter.WriteOffOrderAdapter
import com.dalribex.mebikeapp.feature.usercenter.douinwriteoff.entity.CheckProductCodeEntity
import com.dalribex.mebikeapp.feature.usercenter.douinwriteoff.entity.DouinWriteOffEntity
import com.mmuu.travel.client.R
import com.velnono.common.CommonApplication
import com.velnono.common.project.network.HttpRequestHelper
import com.velnono.common.project.network.netRequest
import kotlinx.coroutines.launch

/**
 * Douyin group-buy vouchers of the user (user center item 32). Redeeming one checks its product
 * code like a scanned one and opens the rent order confirmation for the product it stands for.
 * The user's vouchers come from /bike/lease/douyinWriteOffList and are shown through [showVouchers].
 */
class DouyinWriteOffActivity : BaseActivity() {

    /**
     * The same list object the adapter reads. It is refilled in place and never replaced.
     */
    private val vouchers = ArrayList<DouinWriteOffEntity>()
    private var adapter: WriteOffOrderAdapter? = null

    override fun getLayoutResId(): Int = R.layout.activity_douyin_write_off

    override fun isAdoptSelect(): Boolean = true

    override fun getTitleText(): String = "抖音核销"

    override fun initData(savedInstanceState: Bundle?) {
        val recyclerView = findViewById<RecyclerView>(R.id.writeOffRecyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        val orderAdapter = WriteOffOrderAdapter(this, vouchers)
        orderAdapter.callback = { redeem(it) }
        adapter = orderAdapter
        recyclerView.adapter = orderAdapter
        // Runs before the request so that the empty view shows until vouchers arrive.
        showVouchers(emptyList())
        loadVouchers()
    }

    private fun loadVouchers() {
        // lifecycleScope cancels the request if the activity is destroyed first.
        lifecycleScope.launch {
            val result = netRequest {
                CommonApplication.comApplication.processor.requestList(
                    "/bike/lease/douyinWriteOffList", DouinWriteOffEntity::class.java, HashMap(), "POST"
                )
            }
            if (result.isSuccess) {
                // A success that carries no data counts as an empty list.
                showVouchers(result.data ?: emptyList())
            } else if (!result.message.isNullOrEmpty()) {
                AppUtils.showToast(result.message)
            }
        }
    }

    fun showVouchers(list: List<DouinWriteOffEntity>) {
        vouchers.clear()
        vouchers.addAll(list)
        adapter?.notifyDataSetChanged()
        // The safe call skips a layout that has no empty view.
        findViewById<View>(R.id.writeOffEmptyView)?.visibility = if (vouchers.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun redeem(voucher: DouinWriteOffEntity) {
        val code = voucher.productCode
        // Vouchers without a product code are ignored and no message is shown.
        if (code.isNullOrEmpty()) {
            return
        }
        lifecycleScope.launch {
            val response = netRequest {
                HttpRequestHelper.request(
                    "/bike/lease/checkProductCode",
                    CheckProductCodeEntity::class.java,
                    HashMap<String, String>().apply { this["productCode"] = code }
                )
            }
            val data = response.data
            // Any code other than 200, or a 200 reply with no data, only toasts the reply message.
            if (response.code != 200 || data == null) {
                AppUtils.showToast(response.message)
                return@launch
            }
            MelsaRexConfirmOrderActivity.launch(
                this@DouyinWriteOffActivity, data.productId, data.priceId, data.pickUpType, data.grouponId
            )
        }
    }
}
