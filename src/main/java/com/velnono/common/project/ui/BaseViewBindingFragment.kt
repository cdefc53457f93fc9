/*
 * Fragment base for view-binding screens that styles the status and navigation bars and then
 * connects the view model's finish and loading events to the host activity and a loading dialog.
 * Unlike the activity bases, it sets up the bars in onCreate, and subclasses adjust them through
 * setupImmersionBar. onPause hides the dialog but keeps the instance, so the dialog is reused when
 * loading resumes.
 */
package com.velnono.common.project.ui

import android.os.Bundle

import androidx.lifecycle.Observer

import com.gyf.immersionbar.ImmersionBar
import com.velnono.base.project.ui.fragment.BaseViewBindingLibFragment
import com.velnono.common.R
import com.velnono.common.dialog.LoadingDialogUtils
import com.velnono.common.project.viewmodel.BaseViewModel

import androidx.viewbinding.ViewBinding

import uistate.LoadingState

abstract class BaseViewBindingFragment<VM : BaseViewModel, VB : ViewBinding> : BaseViewBindingLibFragment<VM, VB>() {

    var loadingDialog: LoadingDialogUtils? = null

    open fun setupImmersionBar(immersionBar: ImmersionBar) { }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 进行沉浸式设置
        val immersionBar = ImmersionBar.with(this).apply {
            statusBarColor(R.color.transparent)
            transparentStatusBar()
            statusBarDarkFont(true)
            fitsSystemWindows(false)
            navigationBarColor(R.color.white_color)
        }
        // Subclass settings apply after the defaults and before addTag() and init().
        setupImmersionBar(immersionBar)
        immersionBar.addTag(ImmersionBar::class.java.simpleName)
        immersionBar.init()
        // Any non-null finish value closes the host activity rather than removing only this
        // fragment.
        mViewModel.finishEvent.observe(this, Observer { it?.let { requireActivity().finish() } })
        mViewModel.messageEvent.observe(this, Observer<String> { })
        mViewModel.loadingState.observe(this, Observer {
            val loadingState = it as LoadingState
            if (loadingState.isLoading) {
                if (loadingDialog == null) {
                    // Created once on the first loading state, and later states reuse the same
                    // dialog.
                    loadingDialog = LoadingDialogUtils(requireActivity(), this)
                }
                loadingDialog?.showDialog()
            } else {
                loadingDialog?.dismissDialog()
            }
        })
    }

    override fun onPause() {
        super.onPause()
        loadingDialog?.dismissDialog()
    }

}
