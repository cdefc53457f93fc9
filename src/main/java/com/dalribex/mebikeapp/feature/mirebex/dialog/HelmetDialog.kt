/*
 * Dialog that plays a GIF, shows the helmetAmount argument on its bottom button and forwards three
 * button taps to callbacks that the host sets. onCreateView inflates the binding and initViews
 * wires the buttons, so initViews must run after onCreateView has set mViewBinding.
 */
package com.dalribex.mebikeapp.feature.mirebex.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.dalribex.mebikeapp.databinding.DialogHelmetBinding
import com.velnono.common.dialog.BaseCompatDialogFragment
import com.mmuu.travel.client.R
import screen.ScreenUtils
import app.util2.AppUtils

class HelmetDialog : BaseCompatDialogFragment() {

    lateinit var mViewBinding: DialogHelmetBinding

    /**
     * Each of these three callbacks may stay null, and its button then does nothing; none of them
     * dismisses the dialog.
     */
    var onBackHelmetError: (() -> Unit)? = null
    var onTopClick: (() -> Unit)? = null
    var onBottomClick: (() -> Unit)? = null

    override fun getDialogHeight(): Int = ScreenUtils.getScreenSize()[0]

    override fun getLayoutId(): Int = R.layout.dialog_helmet

    override fun getDialogStyle(): Int = R.style.BottomAnimateDialog

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)

        mViewBinding = DialogHelmetBinding.inflate(inflater)
        return mViewBinding.root
    }

    override fun initViews() {
        initParams()

        // Read from the arguments under the key helmetAmount, which the creator of the dialog
        // supplies.
        val helmetAmount = arguments?.getString("helmetAmount")

        AppUtils.loadGifResource(
            resId = R.raw.helmet_no_back,
            targetView = mViewBinding.ivTip,
        )

        mViewBinding.btnBottom.text = helmetAmount.toString()

        mViewBinding.btnBackHelmetError.setOnClickListener {
            onBackHelmetError?.invoke()
        }

        // Close is the only button here that dismisses the dialog itself.
        mViewBinding.btnClose.setOnClickListener {
            dismiss()
        }

        mViewBinding.btnTop.setOnClickListener {
            onTopClick?.invoke()
        }

        mViewBinding.btnBottom.setOnClickListener {
            onBottomClick?.invoke()
        }
    }
}
