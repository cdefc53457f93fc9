package com.velnono.common.project.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import androidx.lifecycle.Observer
import cd.e_2
import cd.f_2
import com.velnono.common.R
import com.velnono.common.databinding.LayoutRefreshBinding
import com.velnono.common.project.ui.BaseViewBindingFragment
import com.velnono.common.project.viewmodel.BaseRefreshViewModel

abstract class BaseRefreshFragment<VM : BaseRefreshViewModel> : BaseViewBindingFragment<VM, LayoutRefreshBinding>(),
    f_2, e_2{

    /************************************   需要重写的方法： **********************************/
    final override fun getLayoutId() = R.layout.layout_refresh
    /************************************   需要重写的方法end **********************************/

    override fun setupRefreshLayout(savedInstanceState: Bundle?) {
        // Starts with false; the observer of i below passes later values straight to B.
        binding.refreshLayout.B(false)
        // This fragment registers itself through both calls, so it must keep implementing f_2 and
        // e_2.
        binding.refreshLayout.b0 = this
        binding.refreshLayout.D(this)
    }
    override fun observeData() {
        // Only true values trigger a call; false emissions on g and h do nothing.
        viewModel.g.observe(this, Observer {
            if (it) {
                binding.refreshLayout.s()
            }
        })
        viewModel.h.observe(this, Observer {
            if (it) {
                binding.refreshLayout.p(true)
            }
        })
        viewModel.i.observe(this, Observer {
            if(it){
                binding.refreshLayout.B(true)
            }else {
                binding.refreshLayout.B(false)
            }
        })

        // Any emission shows the empty view, whatever its value. This class never shows rvList
        // again.
        viewModel.j.observe(this, Observer {
            showEmptyView()
        })
    }

    /**
     * Open so subclasses can change what happens when the list is empty.
     */
    open fun showEmptyView(){
        binding.llEmpty.visibility = View.VISIBLE
        binding.rvList.visibility = View.GONE
    }

    /**
     * 设置空的页面
     */
    fun setEmptyView(@DrawableRes resId:Int,text:String){
        binding.ivEmpty.setImageResource(resId)
        binding.tvEmpty.text = text
    }

    override fun g3(refreshLayout: ad.e_2) {
    }

}
