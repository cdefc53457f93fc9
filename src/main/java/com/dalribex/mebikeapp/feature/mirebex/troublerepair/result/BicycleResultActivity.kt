/*
 * Shows the repair review results for one order in a list and turns the view model's button events
 * into navigation. The order number comes from the intent extra and is handed to
 * BicycleResultViewModel in initObserve. resultList feeds the adapter, and the event string picks
 * the destination. Back presses are ignored, so the buttons are the only way out of this screen.
 */
package com.dalribex.mebikeapp.feature.mirebex.troublerepair.result

import android.os.Bundle
import com.dalribex.mebikeapp.data.response.repair.RepairResultListEntity
import com.dalribex.mebikeapp.databinding.ActivityBicycleRepairResultBinding
import com.velnono.base.project.recyclerview.adapter.simple.SimpleAdapter
import com.velnono.base.project.recyclerview.manager.WrapContentLinearLayoutManager
import com.velnono.base.util.AppManager
import com.velnono.common.project.ui.BaseActivity
import com.mmuu.travel.client.R
import app.navigation.ActivityNavigator

class BicycleResultActivity : BaseActivity<BicycleResultViewModel, ActivityBicycleRepairResultBinding>() {

    private val adapter = SimpleAdapter<RepairResultListEntity>(R.layout.layout_bicycle_repair_audit_result_item)

    override fun getLayoutId(): Int = R.layout.activity_bicycle_repair_result

    override fun initView(savedInstanceState: Bundle?) {
        binding.auditRecyclerView.apply {
            // The qualified reference is needed because inside apply a bare adapter would mean the
            // RecyclerView's own property.
            adapter = this@BicycleResultActivity.adapter
            layoutManager = WrapContentLinearLayoutManager()
        }

        binding.mTopBarLayout.setTitle(R.string.repair_result)

        // The request returns without fetching when orderNo is null or empty, so it relies on
        // initObserve having already set orderNo from the intent.
        viewModel.bicycleFaultResult()
    }

    override fun initObserve() {
        viewModel.run {
            // 订单号
            orderNo = intent.getStringExtra("orderNo")

            resultList.observe(this@BicycleResultActivity) {
                adapter.refresh(it)
            }

            event.observe(this@BicycleResultActivity) {
                when (it) {
                    "backHome" -> ActivityNavigator.toHome(this@BicycleResultActivity)
                    "driveAgain" -> {
                        // When a ScanActivity is registered with AppManager, it is finished;
                        // otherwise home is opened and then main with argument 1.
                        if (AppManager.instance.containsActivity("ScanActivity")) {
                            AppManager.instance.finishActivity("ScanActivity")
                        } else {
                            ActivityNavigator.toHome(this@BicycleResultActivity)
                            ActivityNavigator.toMain(this@BicycleResultActivity, 1)
                        }
                    }
                    "goPay" -> ActivityNavigator.toPayment(this@BicycleResultActivity, orderNo)
                }
            }
        }
    }

    // 禁用返回键
    override fun onBackPressed() {
    }
}
