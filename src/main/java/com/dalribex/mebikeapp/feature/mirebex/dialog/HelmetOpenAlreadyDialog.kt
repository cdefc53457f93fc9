/*
 * Dialog that plays a GIF and has two buttons, and both of them only dismiss it. It has no
 * callback fields, so the host is not told which button was pressed. As in the other dialogs,
 * onCreateView sets mViewBinding and initViews reads it.
 */
package com.dalribex.mebikeapp.feature.mirebex.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.dalribex.mebikeapp.databinding.DialogHelmetOpenAlreadyTipBinding
import com.velnono.common.dialog.BaseCompatDialogFragment
import com.mmuu.travel.client.R
import screen.ScreenUtils
import app.util2.AppUtils

class HelmetOpenAlreadyDialog : BaseCompatDialogFragment() {

    lateinit var mViewBinding: DialogHelmetOpenAlreadyTipBinding

    /**
     * The height comes from index 0 of ScreenUtils.getScreenSize(), the same value the other
     * helmet dialogs use.
     */
    override fun getDialogHeight(): Int = ScreenUtils.getScreenSize()[0]

    override fun getLayoutId(): Int = R.layout.dialog_helmet_open_already_tip

    override fun getDialogStyle(): Int = R.style.BottomAnimateDialog

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)

        mViewBinding = DialogHelmetOpenAlreadyTipBinding.inflate(inflater)
        return mViewBinding.root
    }

    override fun initViews() {
        initParams()

        AppUtils.loadGifResource(
            resId = R.raw.helmet_lock_open_already,
            targetView = mViewBinding.ivTip,
        )

        mViewBinding.btnIKnow.setOnClickListener {
            dismiss()
        }

        mViewBinding.btnClose.setOnClickListener {
            dismiss()
        }
    }
}
