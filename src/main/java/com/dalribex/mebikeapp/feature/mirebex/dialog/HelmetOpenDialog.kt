/*
 * Dialog that plays a GIF and has three buttons: the bottom one dismisses it, while close and top
 * both run onCloseCallback. mViewBinding is set in onCreateView and read in initViews.
 */
package com.dalribex.mebikeapp.feature.mirebex.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.dalribex.mebikeapp.databinding.DialogHelmetOpenBinding
import com.velnono.common.dialog.BaseCompatDialogFragment
import com.mmuu.travel.client.R
import app.util2.AppUtils
import screen.ScreenUtils

class HelmetOpenDialog : BaseCompatDialogFragment() {

    lateinit var mViewBinding: DialogHelmetOpenBinding

    /**
     * Close and top share this callback. Neither button dismisses the dialog, so closing on those
     * paths is left to the callback, and when it is null those taps do nothing.
     */
    var onCloseCallback: (() -> Unit)? = null

    override fun getDialogHeight(): Int = ScreenUtils.getScreenSize()[0]

    override fun getLayoutId(): Int = R.layout.dialog_helmet_open

    override fun getDialogStyle(): Int = R.style.BottomAnimateDialog

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)

        mViewBinding = DialogHelmetOpenBinding.inflate(inflater)
        return mViewBinding.root
    }

    override fun initViews() {
        initParams()

        AppUtils.loadGifResource(
            resId = R.raw.wear_helmet,
            targetView = mViewBinding.ivTip,
        )

        mViewBinding.btnClose.setOnClickListener {
            onCloseCallback?.invoke()
        }

        mViewBinding.btnBottom.setOnClickListener {
            // This is the only button that dismisses the dialog, and it does not call
            // onCloseCallback.
            dismiss()
        }

        mViewBinding.btnTop.setOnClickListener {
            onCloseCallback?.invoke()
        }
    }
}
