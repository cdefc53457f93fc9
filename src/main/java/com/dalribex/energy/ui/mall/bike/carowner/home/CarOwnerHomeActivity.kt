/*
 * Routed container activity that adds a single CarOwnerFragment into R.id.container and uses the
 * plain base view model, since all the screen's work happens in the fragment.
 */
package com.dalribex.energy.ui.mall.bike.carowner.home

import app.util2.AppUtils
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalribex.energy.R
import com.dalribex.energy.databinding.ActivityFragmentContainerBinding
import com.velnono.common.project.ui.BaseViewBindingActivity
import com.velnono.common.project.viewmodel.BaseViewModel

@Route(path = "/energy/carOwner/home")
class CarOwnerHomeActivity :
    BaseViewBindingActivity<BaseViewModel, ActivityFragmentContainerBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_fragment_container
    override fun initView(savedInstanceState: Bundle?) {
        // Adds the fragment only on first creation; after recreation the fragment manager restores
        // the existing one, and adding again would stack a duplicate.
        if (savedInstanceState == null) {
            AppUtils.addFragment(
                supportFragmentManager,
                CarOwnerFragment(),
                R.id.container
            )
        }
    }
}
