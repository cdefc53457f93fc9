/*
 * Shows a closing screen with no view model of its own; the confirm button is the only exit,
 * because back presses are swallowed by an empty override.
 */
package com.dalribex.mebikeapp.feature.mirebex.exception.finish

import android.os.Bundle
import com.dalribex.mebikeapp.databinding.ActivityBicycleOrderFinishBinding
import com.velnono.common.project.ui.BaseActivity
import com.velnono.common.project.viewmodel.BaseViewModel
import com.mmuu.travel.client.R

class BicycleOrderFinishActivity: BaseActivity<BaseViewModel, ActivityBicycleOrderFinishBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_bicycle_order_finish

    override fun initView(savedInstanceState: Bundle?) {
        // 确定按钮
        binding.confirmButton.setOnClickListener {
            // Closing here is the only way to leave, since onBackPressed does nothing.
            finish()
        }
    }

    // 禁用返回键
    override fun onBackPressed() {
    }
}
