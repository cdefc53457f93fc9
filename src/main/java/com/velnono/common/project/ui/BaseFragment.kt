/*
 * Fragment counterpart of the activity base. In onCreate it connects the view model's finish and
 * loading events to the host activity and to a loading dialog that is created lazily. onPause
 * hides that dialog so it does not stay visible while the fragment is paused.
 */
package com.velnono.common.project.ui

import android.os.Bundle

import androidx.viewbinding.ViewBinding
import androidx.lifecycle.Observer

import com.velnono.base.project.ui.fragment.BaseBindingLibFragment
import com.velnono.common.dialog.LoadingDialogUtils
import com.velnono.common.project.viewmodel.BaseViewModel

import uistate.LoadingState

abstract class BaseFragment<VM : BaseViewModel, DB : ViewBinding> : BaseBindingLibFragment<VM, DB>() {

    var loadingDialog: LoadingDialogUtils? = null

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A finish event closes the whole host activity, not just this fragment.
        mViewModel.finishEvent.observe(this, Observer { it?.let { requireActivity().finish() } })
        mViewModel.messageEvent.observe(this, Observer<String> { })
        mViewModel.loadingState.observe(this, Observer {
            val loadingState = it as LoadingState
            if (loadingState.isLoading) {
                if (loadingDialog == null) {
                    loadingDialog = LoadingDialogUtils(requireActivity(), this)
                }
                loadingDialog?.showDialog()
            } else {

                loadingDialog?.dismissDialog()
            }
        })
    }

    final override fun onPause() {
        super.onPause()
        // The dialog object is kept, so a later loading state reuses it instead of building a new
        // one.
        loadingDialog?.dismissDialog()
    }

}
