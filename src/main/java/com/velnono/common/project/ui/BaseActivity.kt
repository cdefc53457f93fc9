/*
 * Base activity that connects a view model's finish, message and loading events to the screen,
 * then sets the content view, styles the status and navigation bars and hands over to initView.
 * onCreate is final, so subclasses can customize only through contentLayout, setupImmersionBar and
 * initView. The order is fixed: observers first, then the content view, then the bars, then
 * initView.
 */
package com.velnono.common.project.ui

import android.os.Bundle

import androidx.viewbinding.ViewBinding
import androidx.lifecycle.Observer

import com.gyf.immersionbar.ImmersionBar
import com.velnono.base.project.ui.activity.BaseBindingLibActivity
import com.velnono.common.R
import com.velnono.common.dialog.LoadingDialogUtils
import com.velnono.common.project.viewmodel.BaseViewModel

import uistate.LoadingState

abstract class BaseActivity<VM : BaseViewModel, DB : ViewBinding> : BaseBindingLibActivity<VM, DB>() {

    /**
     * Stays null until the first loading state arrives, then is created once and reused
     * afterwards.
     */
    var loadingDialog: LoadingDialogUtils? = null

    open fun setupImmersionBar(immersionBar: ImmersionBar) { }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A finish event with a null value is ignored, and any non-null value closes the activity.
        mViewModel.finishEvent.observe(this, Observer { it?.let { finish() } })
        mViewModel.messageEvent.observe(this, Observer<String> { })
        mViewModel.loadingState.observe(this, Observer {
            // The cast throws if loadingState emits anything other than a non-null LoadingState.
            val loadingState = it as LoadingState
            if (loadingState.isLoading) {
                if (loadingDialog == null) {
                    loadingDialog = LoadingDialogUtils(this, this)
                }
                loadingDialog?.showDialog()
            } else {
                loadingDialog?.dismissDialog()
            }
        })
        setContentView(contentLayout())

        // 进行沉浸式设置
        val immersionBar = ImmersionBar.with(this).apply {
            statusBarColor(R.color.transparent)
            transparentStatusBar()
            statusBarDarkFont(true)
            fitsSystemWindows(false)
            navigationBarColor(R.color.white_color)
        }
        // Runs after the defaults so a subclass can override them, and before addTag() and init() are
        // called.
        setupImmersionBar(immersionBar)
        immersionBar.addTag(ImmersionBar::class.java.simpleName)
        immersionBar.init()

        initView(savedInstanceState)
    }

}
