/*
 * Bottom sheet that lets the user pick one payment channel out of UnionPay, WeChat and Alipay,
 * then hand it back. initViews wires the clicks and shows the UnionPay row only when
 * PayMethodHolder holds a config for that channel. It preselects UnionPay when that row is shown,
 * or WeChat when it is not. onViewClick keeps one radio icon selected in step with
 * selectedPayChannel, and the pay button passes that channel to onPayClickListener before
 * dismissing.
 */
package com.dalribex.mebikeapp.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.FragmentManager
import com.dalribex.mebikeapp.data.dataenum.PayMethodChannelEnum.PAY_METHOD_ALIPAY
import com.dalribex.mebikeapp.data.dataenum.PayMethodChannelEnum.PAY_METHOD_UNIPAY
import com.dalribex.mebikeapp.data.dataenum.PayMethodChannelEnum.PAY_METHOD_WECHAT
import com.dalribex.mebikeapp.databinding.DialogShowPaytypeBinding
import com.velnono.common.dialog.BaseCompatDialogFragment
import com.mmuu.travel.client.R
import app.config.PayMethodHolder
import screen.ScreenUtils
import app.util2.AppUtils

class PayMethodDialog : BaseCompatDialogFragment() {

    /**
     * Assigned in onCreateView; initViews and onViewClick both read it, so they depend on the view
     * having been created first.
     */
    lateinit var binding: DialogShowPaytypeBinding

    /**
     * Channel code handed to the listener; initViews always overwrites this start value with
     * UnionPay or WeChat.
     */
    private var selectedPayChannel = PAY_METHOD_UNIPAY.channel
    /**
     * Optional; when null, the pay button only dismisses the dialog.
     */
    var onPayClickListener: ((payType: Int) -> Unit)? = null

    override fun initViews() {
        initParams()
        setupClick(1, binding.unipayLayout)
        setupClick(1, binding.llSelectPaytypeWechat)
        setupClick(1, binding.llSelectPayTypeAli)
        setupClick(1, binding.payNowButton)
        //支付顺序，配置方式
        val config = PayMethodHolder.payMethodConfigs
        // A null config list leaves the UnionPay row at its layout visibility. Entries for other
        // channels are skipped, and with several UnionPay entries the last one carrying a
        // description sets the text.
        config?.forEach {
            if (it.payChannel == PAY_METHOD_UNIPAY.channel) {
                binding.unipayLayout.visibility = View.VISIBLE
                binding.lineView.visibility = View.VISIBLE
                if (!it.desc.isNullOrEmpty()) {
                    // Coloured text is used only when both descColorNum and descColor are
                    // non-empty, otherwise the description is shown plain; an empty desc leaves
                    // the text view as laid out.
                    if (!it.descColorNum.isNullOrEmpty() && !it.descColor.isNullOrEmpty()) {
                        AppUtils.setColorText(
                            binding.tvUnipayDiscountsIntroduce,
                            it.desc!!, it.descColor, it.descColorNum!!
                        )
                    } else {
                        binding.tvUnipayDiscountsIntroduce.text = it.desc
                    }
                }
            }
        }
        // Reads the visibility left by the loop above, so it must run after it: a still-hidden
        // UnionPay row makes WeChat the default.
        if (binding.unipayLayout.visibility == View.GONE) {
            selectedPayChannel = PAY_METHOD_WECHAT.channel
            binding.ivRechargeDepositUniPay.setImageResource(R.drawable.icon_radiobutton_unselect)
            binding.ivRechargeDepositWechat.setImageResource(R.drawable.icon_radiobutton_select)
        } else {
            binding.ivRechargeDepositUniPay.setImageResource(R.drawable.icon_radiobutton_select)
            binding.ivRechargeDepositWechat.setImageResource(R.drawable.icon_radiobutton_unselect)
            selectedPayChannel = PAY_METHOD_UNIPAY.channel

        }
        binding.ivRechargeDepositAli.setImageResource(R.drawable.icon_radiobutton_unselect)
    }

    override fun getDialogStyle(): Int {
        return R.style.BottomAnimateDialog
    }

    override fun getDialogWidth(): Int {
        return ScreenUtils.getScreenSize()[0]
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_show_paytype
    }

    /**
     * Each row sets exactly one icon to selected and the other two to unselected, so the icons
     * match selectedPayChannel.
     */
    override fun onViewClick(view: View) {
        when (view) {
            binding.unipayLayout -> {
                selectedPayChannel = PAY_METHOD_UNIPAY.channel
                binding.ivRechargeDepositUniPay.setImageResource(R.drawable.icon_radiobutton_select)
                binding.ivRechargeDepositWechat.setImageResource(R.drawable.icon_radiobutton_unselect)
                binding.ivRechargeDepositAli.setImageResource(R.drawable.icon_radiobutton_unselect)
            }
            binding.llSelectPaytypeWechat -> {
                selectedPayChannel = PAY_METHOD_WECHAT.channel
                binding.ivRechargeDepositWechat.setImageResource(R.drawable.icon_radiobutton_select)
                binding.ivRechargeDepositUniPay.setImageResource(R.drawable.icon_radiobutton_unselect)
                binding.ivRechargeDepositAli.setImageResource(R.drawable.icon_radiobutton_unselect)
            }
            binding.llSelectPayTypeAli -> {
                selectedPayChannel = PAY_METHOD_ALIPAY.channel
                binding.ivRechargeDepositAli.setImageResource(R.drawable.icon_radiobutton_select)
                binding.ivRechargeDepositWechat.setImageResource(R.drawable.icon_radiobutton_unselect)
                binding.ivRechargeDepositUniPay.setImageResource(R.drawable.icon_radiobutton_unselect)
            }
            binding.payNowButton -> {
                onPayClickListener?.invoke(selectedPayChannel)
                // Allows state loss so the dismiss does not throw if the click lands after the
                // host has saved its state.
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        // The no-title feature has to be requested before window content is set, so it comes
        // before the binding is returned.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        binding = DialogShowPaytypeBinding.inflate(inflater)
        val root = binding.root
        return root
    }

    object PayMethodLauncher {

        /**
         * Returns the shown instance so the caller can attach onPayClickListener to it.
         */
        fun show(fragmentManager: FragmentManager): PayMethodDialog {

            val dialog = PayMethodDialog()

            dialog.show(fragmentManager, "PayMethodDialog")

            return dialog

        }

    }
}
