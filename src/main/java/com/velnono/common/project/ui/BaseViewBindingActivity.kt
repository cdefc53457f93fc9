/*
 * Activity base for view-binding screens that adds router injection and permission-result
 * forwarding to AppStateManager. It also shows its own LoadingDialog, which can carry a hint text.
 * In onCreate, injection (debug builds only) and the view model observers come before
 * setContentView, the bar styling and initView. Unlike the other bases, this class discards its
 * dialog by setting it to null whenever loading ends or the activity pauses, so the next loading
 * state builds a fresh dialog.
 */
package com.velnono.common.project.ui

import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.Observer

import app.util2.AppUtils

import com.gyf.immersionbar.ImmersionBar
import com.velnono.base.project.ui.activity.BaseViewBindingLibActivity
import com.velnono.common.R
import com.velnono.common.dialog.LoadingDialog
import com.velnono.common.project.viewmodel.BaseViewModel

import androidx.viewbinding.ViewBinding

import uistate.LoadingState

import app.arouter.ARouterManager

import app.lifecycle.AppStateManager

abstract class BaseViewBindingActivity<VM : BaseViewModel, VB : ViewBinding> : BaseViewBindingLibActivity<VM, VB>() {

    var loadingDialog: LoadingDialog? = null

    open fun setupImmersionBar(immersionBar: ImmersionBar) { }

    /**
     * Builds the dialog if needed and shows it only when it is not already showing. It replaces
     * the hint text only for a non-empty hint, so an empty hint keeps the dialog's current text.
     */
    fun showLoading(hint: String) {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this)
        }
        if (loadingDialog?.isShowing == false) {
            loadingDialog?.show()
        }
        if (hint.isNotEmpty()) {
            loadingDialog?.hintView?.text = hint
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        AppStateManager.getInstance()
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (AppUtils.isDebug) {
            ARouterManager.getInstance().inject(this)
        }
        mViewModel.finishEvent.observe(this, Observer { it?.let { finish() } })
        mViewModel.messageEvent.observe(this, Observer<String> { })
        mViewModel.loadingState.observe(this, Observer {
            val loadingState = it as LoadingState
            if (loadingState.isLoading) {
                // A null hint becomes the empty string, which leaves the dialog's current hint
                // unchanged.
                showLoading(loadingState.hint ?: "")
            } else {
                loadingDialog?.dismiss()
                loadingDialog = null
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

    final override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The spread operator copies the vararg array into a new Array<String> before it is
        // forwarded.
        AppStateManager.getInstance().onRequestPermissionsResult(requestCode, arrayOf(*permissions), grantResults)
    }

    override fun onPause() {
        super.onPause()
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    companion object {

        @JvmField
        val mServiceUriFlag = 0
    }

}
