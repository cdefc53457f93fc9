/*
 * Shows at most one LoadingDialog at a time for a context and dismisses it when the observed
 * lifecycle owner pauses.
 */
package com.velnono.common.dialog

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class LoadingDialogUtils(private val context: Context?, lifecycleOwner: LifecycleOwner?) :
    DefaultLifecycleObserver {
    private var loadingDialog: LoadingDialog? = null
    private val owner: LifecycleOwner? = lifecycleOwner

    init {
        lifecycleOwner?.lifecycle?.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
    }

    override fun onStart(owner: LifecycleOwner) {
    }

    override fun onResume(owner: LifecycleOwner) {
    }

    override fun onPause(owner: LifecycleOwner) {
        dismissDialog()
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
    }


    /**
     * 显示Loading
     */
    fun showDialog() {
        //context empty
        if (context == null) {
            // Without a context the call does nothing.
            return
        }
        //is showing
        if (loadingDialog != null && loadingDialog!!.isShowing) {

            // A dialog already on screen is kept. Otherwise a fresh instance replaces any earlier
            // one that is no longer showing.
            return
        }
        //show
        loadingDialog = LoadingDialog(context)
        loadingDialog?.show()
    }

    /**
     * 取消loading对话框
     *
     */
    fun dismissDialog() {
        loadingDialog?.dismiss()
        loadingDialog = null
        // Removing the observer here means that after the first dismiss, a later pause of the
        // owner no longer closes a dialog shown again through this object.
        owner?.lifecycle?.removeObserver(this)
    }
}
