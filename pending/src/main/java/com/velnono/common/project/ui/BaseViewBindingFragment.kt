package com.velnono.common.project.ui

import android.os.Bundle

import androidx.lifecycle.Observer

import com.gyf.immersionbar.f_2
import com.gyf.immersionbar.m_2
import com.velnono.base.project.ui.fragment.BaseViewBindingLibFragment
import com.velnono.common.R
import com.velnono.common.dialog.LoadingDialogUtils
import com.velnono.common.project.viewmodel.BaseViewModel

import binding.ViewBindingHolder

import uistate.LoadingState

abstract class BaseViewBindingFragment<VM : BaseViewModel, VB : ViewBindingHolder> : BaseViewBindingLibFragment<VM, VB>() {

    var loadingDialog: LoadingDialogUtils? = null

    open fun setupImmersionBar(immersionBar: f_2) { }

    /**
     * Unlike the activity bases, the bar is set up before the observers, using the fragment
     * overload b(this).
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 进行沉浸式设置
        val immersionBar = m_2.a_2.a.b(this).apply {
            m(R.color.transparent)
            o()
            n(true)
            e(false)
            i(R.color.white_color)
        }
        // Subclass settings apply after the defaults and before b() and g().
        setupImmersionBar(immersionBar)
        immersionBar.b(f_2::class.java.simpleName)
        immersionBar.g()
        // A finish event closes the host activity.
        mViewModel.finishEvent.observe(this, Observer { it?.let { requireActivity().finish() } })
        mViewModel.messageEvent.observe(this, Observer<String> { })
        mViewModel.loadingState.observe(this, Observer {
            val loadingState = it as LoadingState
            if (loadingState.isLoading) {
                if (loadingDialog == null) {
                    loadingDialog = LoadingDialogUtils(requireActivity(), this)
                }
                loadingDialog?.show()
            } else {
                loadingDialog?.dismiss()
            }
        })
    }

    /**
     * Hides the dialog on pause but keeps the instance for the next show.
     */
    override fun onPause() {
        super.onPause()
        loadingDialog?.dismiss()
    }

}
