/*
 * Builds a full-width bottom dialog for exchange actions. setupViews first reads its arguments,
 * then picks visible sections, button labels and a content height by type, adds one text row per
 * introduction item and sizes the introduction layout. Taps on the two pay rows change payType
 * through setPayType. The buttons report to listener and then dismiss. A cancel by back press or
 * outside touch reaches listener through onCancel. The caller sets listener to receive onConfirm
 * with the chosen payType, or onCancel.
 */
package com.dalribex.mebikeapp.feature.exclusive.iWillExchange

import android.content.DialogInterface
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.navigation.ResourceUtils
import com.dalribex.mebikeapp.data.response.company_personal.MireBexResponse
import com.dalribex.mebikeapp.databinding.DialogExchangeBinding
import com.velnono.common.project.ui.dialog.BaseViewBindingDialog
import com.mmuu.travel.client.R
import screen.ScreenUtils

class ExchangeDialog : BaseViewBindingDialog<DialogExchangeBinding>() {
    /**
     * Layout mode from the "type" argument. Types 1 and 2 are set up identically, 3 shows either
     * payment or a count text, and 4 only relabels confirm. Any other value keeps the layout
     * defaults.
     */
    private var type = 0
    /**
     * payType is what onConfirm receives: 1 after the wechatPayLayout row is picked, 2 after
     * aliPayLayout.
     */
    private var payType = 1//默认微信我支付
    private var introduceItems: ArrayList<MireBexResponse.DataBean.TagListBean.ItemListBean.ListBean.KnowListBean>? = null
    override fun getDialogWidth(): Int = ScreenUtils.getScreenSize()[0]
    override fun getGravity(): Int = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
    override fun getAnimationStyle(): Int = R.style.BottomDialogAnimation

    private var title: String? = null
    private var price: String? = null
    /**
     * Text for the count view in type 3. When empty, type 3 shows the payment section instead.
     */
    private var zalvoFenText: String? = null
    /**
     * Replaced by the argument in setupViews, where a missing key reads as 0. Only the value 1
     * changes the buttons.
     */
    private var buttonCount = 2
    /**
     * Pixel height for the introduction layout, chosen per type in setupViews and applied at its
     * end.
     */
    private var contentHeight = 0
    private var toolbarHeight = 0
    override fun setupViews() {
        // Arguments are read before any view work because type, title, price and heights drive all
        // of it. Without arguments, the field defaults stay.
        arguments?.apply {
            type = getInt("type")
            buttonCount = getInt("buttonCount")
            toolbarHeight = getInt("toolbarHeight")
            title = getString("title")
            price = getString("price")
            zalvoFenText = getString("zalvoFenIntroduce")
            introduceItems =
                getParcelableArrayList("introduceData")
        }
        binding.apply {
            changeBatteryCountTextView.visibility = View.GONE
            // Type 4 and unknown types keep this value. For example, a 2000 px screen with a 200
            // px toolbar gives 1800.
            contentHeight = ScreenUtils.getScreenSize()[1] - toolbarHeight
            when (type) {
                1 -> {
                    exchangeNowPayment.root.visibility = View.GONE
                    exchangeIntroduceLayout.commonTipsTitle.text = title
                    bottomLayout.bottomViewOkLeftTv.text = "取消"
                    bottomLayout.bottomViewOkRightTv.text = "确认换电"
                    // Integer division runs first: a 2000 px screen gives 2000 / 5 = 400, times 3
                    // = 1200 px.
                    contentHeight = ScreenUtils.getScreenSize()[1] / 5 * 3
                }
                2 -> {
                    exchangeNowPayment.root.visibility = View.GONE
                    exchangeIntroduceLayout.commonTipsTitle.text = title
                    bottomLayout.bottomViewOkLeftTv.text = "取消"
                    bottomLayout.bottomViewOkRightTv.text = "确认换电"
                    contentHeight = ScreenUtils.getScreenSize()[1] / 5 * 3
                }
                3 -> {
                    bottomLayout.bottomViewOkLeftTv.text = "取消"
                    exchangeIntroduceLayout.commonTipsTitle.text = title
                    // An empty count text selects the paid path, with the price and the pay-type
                    // choice shown. Otherwise the count text replaces the payment section.
                    if (TextUtils.isEmpty(zalvoFenText)) {
                        bottomLayout.bottomViewOkRightTv.text = "确认支付"
                        exchangeNowPayment.root.visibility = View.VISIBLE
                        exchangeNowPayment.paymentTitleTextView.apply {
                            // Without a price, the title keeps its layout text, but the color
                            // below is still set.
                            if (!TextUtils.isEmpty(price)) {
                                text = "紧急换电费用：$price 元"
                            }
                            setTextColor(ResourceUtils.getColor(R.color.text_first_color))
                        }
                        // Two fifths of the height: a 2000 px screen gives 400 * 2 = 800 px.
                        contentHeight = ScreenUtils.getScreenSize()[1] / 5 * 2
                    } else {
                        bottomLayout.bottomViewOkRightTv.text = "确认换电"
                        topBackground.visibility = View.VISIBLE
                        changeBatteryCountTextView.visibility = View.VISIBLE
                        exchangeNowPayment.root.visibility = View.GONE
                        changeBatteryCountTextView.text = zalvoFenText

                        contentHeight = ScreenUtils.getScreenSize()[1] / 5 * 2
                    }
                }
                4 -> {
                    exchangeNowPayment.root.visibility = View.GONE
                    exchangeIntroduceLayout.commonTipsTitle.text = title
                    bottomLayout.bottomViewOkLeftTv.text = "取消"
                    bottomLayout.bottomViewOkRightTv.text = "确认换车"
                }
            }
            //默认微信

            setPayType(1)
            // Registers the five views that onViewClick tells apart. All are registered even when
            // hidden.
            debounceClick(1, exchangeNowPayment.wechatPayLayout)
            debounceClick(1, exchangeNowPayment.aliPayLayout)
            debounceClick(1, bottomLayout.bottomViewOkLeftTv)
            debounceClick(1, bottomLayout.bottomViewOkRightTv)
            debounceClick(1, bottomLayout.bottomViewOkOnlyTv)
            // Only 1 switches to the single button. That button reports onCancel, so this mode has
            // no confirm path.
            if (buttonCount == 1) {
                bottomLayout.bottomViewOkOnlyTv.visibility = View.VISIBLE
                bottomLayout.bottomViewOkOnlyTv.text = "我知道了"
                bottomLayout.bottomViewOkLeftTv.visibility = View.GONE
                bottomLayout.bottomViewOkRightTv.visibility = View.GONE
            }
        }
        // With no activity, neither the introduction rows nor the content height are applied.
        if (activity != null) {
            introduceItems?.run {
                forEach {
                    // Each item gets a freshly inflated row that is cast to TextView, so the
                    // item_text_draw root must be a TextView.
                    layoutInflater.inflate(R.layout.item_text_draw, null).apply {
                        (this as TextView).text = it.desc
                    }.apply {
                        binding.exchangeIntroduceLayout.exchangeTipsLayout.addView(this)
                    }
                }
            }

            // Width 0 with both sides pinned to the parent makes the introduction layout span the
            // parent's width. Its height is the contentHeight chosen above.
            val layoutParams = ConstraintLayout.LayoutParams(
                0,
                contentHeight
            )
            layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
            // The layout is anchored below exchangeNowPayment whether that section is shown or
            // gone.
            layoutParams.topToBottom = R.id.exchangeNowPayment
            binding.exchangeIntroduceLayout.root.layoutParams = layoutParams
        }

    }

    override fun onViewClick(view: View) {
        // Views are matched by identity. Any other view is ignored.
        when (view) {
            binding.exchangeNowPayment.wechatPayLayout -> {
                setPayType(1)
            }
            binding.exchangeNowPayment.aliPayLayout -> {
                setPayType(2)
            }
            binding.bottomLayout.bottomViewOkLeftTv -> {//取消
                listener?.onCancel()
                dismiss()
            }
            // Confirm reports the current payType, which is 1 unless the ali row was tapped.
            binding.bottomLayout.bottomViewOkRightTv -> {//确定
                listener?.onConfirm(payType)
                dismiss()
            }
            binding.bottomLayout.bottomViewOkOnlyTv -> {
                //我知道了
                listener?.onCancel()
                dismiss()
            }
        }
    }

    /**
     * Runs when the dialog is cancelled by back press or outside touch, so listener hears onCancel
     * there too. The buttons call dismiss, which does not pass through here.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener?.onCancel()
    }

    /**
     * Updates both selection icons and stores the choice. Any value other than 1 marks the ali row
     * selected but is stored unchanged.
     */
    fun setPayType(mPayType: Int) {
        binding.apply {
            if (mPayType == 1) {
                exchangeNowPayment.wechatSelectImageView.setImageResource(R.mipmap.selected_icon)
                exchangeNowPayment.aliSelectImageView.setImageResource(R.mipmap.unselected_icon)
            } else {
                exchangeNowPayment.aliSelectImageView.setImageResource(R.mipmap.selected_icon)
                exchangeNowPayment.wechatSelectImageView.setImageResource(R.mipmap.unselected_icon)
            }
            payType = mPayType
        }

    }

    /**
     * Set by the caller to receive results. While null, the buttons still dismiss without
     * reporting.
     */
    var listener: OnExchangeListener? = null

    interface OnExchangeListener {
        fun onConfirm(payType: Int)
        fun onCancel()
    }
}
