/*
 * Lets the user turn part of a balance into coins at a given ratio, with the ratio and the upper
 * limit both arriving as intent extras from start. Each edit of the input field is parsed into
 * conversionAmount, and refresh then checks it against the limit, shows the converted value and
 * turns the confirm button on or off. The confirm button hands off to a TransferPresenter created
 * in initData, which can read the entered amount, the ratio and the whole-coin result through the
 * balance, fee and count properties of TransferView. The all button fills the field with the full
 * limit.
 */
package com.dalribex.mebikeapp.feature.belletor.withdrawdeposit.conversion_mibi

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseActivity
import app.base.ActivityPresenter
import app.transfer.TransferPresenter
import app.transfer.TransferView
import app.navigation.DecimalInputFilter
import com.dalribex.mebikeapp.util.ToolBox
import kotlinx.android.synthetic.main.activity_conversion_mibi.*
import java.math.BigDecimal

/**
 *
 * description: 余额转成米币
 */
class ConversionMoneyActivity : BaseActivity(), TransferView {

    /**
     *    //当前的比例
     */
    private var ratio = 0.0
    /**
     *   //压金金额
     */
    private var amount = 0.0
    /**
     * 转换金额
     */
    private var conversionAmount = 0.0

    /**
     * Created in initData and null before that, so the safe call in setViewClick does nothing
     * until then.
     */
    private var presenter: TransferPresenter? = null

    override fun isAdoptSelect(): Boolean {
        return true
    }


    override fun getLayoutResId(): Int {
        return R.layout.activity_conversion_mibi
    }

    override fun getTitleResId(): Int {
        return R.string.title_money_conversion_mibi
    }


    override fun setPresenter(presenter: Any?) {

    }

    override fun initData(savedInstanceState: Bundle?) {
        // Missing extras leave both values at 0.0. With amount at 0.0 the all button returns
        // early, and any positive input is over the limit.
        ratio = intent.getDoubleExtra("ratio", 0.0)
        amount = intent.getDoubleExtra("amount", 0.0)
        showCanConversionAmount("0.00")

        // Starts disabled because the field starts empty, and refresh treats an empty field as
        // zero.
        confirmButton.isEnabled = false

        presenter = TransferPresenter(this).also { it.view = this; it.model = ActivityPresenter(this) }

        mostConversionAmount.text = String.format(getString(R.string.most_conversion_money), amount.toString())

        inputMoneyEditText.filters = arrayOf(DecimalInputFilter())
        inputMoneyEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Empty or unparsable text, such as a lone decimal point, falls back to 0.0, so
                // refresh disables the confirm button instead of crashing.
                conversionAmount = try {
                    s.toString().trim().toDouble()
                } catch (e: Throwable) {
                    e.printStackTrace()
                    0.0
                }
                refresh()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })

        debounceClick(1, confirmButton)
        debounceClick(1, allConversionButton)
    }

    /**
     * Rebuilds the limit line, the converted value and the button state from conversionAmount,
     * amount and ratio. For example, with amount 100, ratio 10 and input 5 the input is within
     * range, so 50 is passed through ToolBox.getTwoDecimal and shown. An input of 120 instead
     * hides the value line, shows the over-limit message and disables confirm.
     */
    private fun refresh() {
        if (conversionAmount > amount) {
            canConversionMoneyCount.visibility = View.INVISIBLE
            mostConversionAmount.text = "转换金额超限"
            mostConversionAmount.setTextColor(ContextCompat.getColor(this, R.color.focus_text_color))
            confirmButton.isEnabled = false
        } else {
            mostConversionAmount.text = String.format(getString(R.string.most_conversion_money), amount)
            mostConversionAmount.setTextColor(ContextCompat.getColor(this, R.color.text_third_color))
            val ratioAmount = ToolBox.getTwoDecimal(conversionAmount * ratio)
            showCanConversionAmount(ratioAmount)
            confirmButton.isEnabled = true
            canConversionMoneyCount.visibility = View.VISIBLE
        }
        // Checked after the branch so that a zero amount, which passes the limit test, still
        // leaves confirm disabled.
        if (conversionAmount == 0.0) {
            confirmButton.isEnabled = false
        }
    }

    override fun setViewClick(v: View?) {
        super.setViewClick(v)
        when (v) {
            confirmButton -> {
                presenter?.confirmConversion()
            }
            allConversionButton->{
                if (amount == 0.0) {
                    return
                }
                // setText below also fires afterTextChanged, which parses the same value again and
                // calls refresh, so refresh runs twice on this path.
                conversionAmount = amount
                inputMoneyEditText.setText("$conversionAmount")
                refresh()
            }
        }
    }

    private fun showCanConversionAmount(ratioAmount: String) {
        val content = String.format(getString(R.string.can_conversion_amount_label), ratioAmount)
        var mMCount = SpannableString(content)
        mMCount.setSpan(ForegroundColorSpan(ContextCompat.getColor(this@ConversionMoneyActivity, R.color.text_first_color)), 6, content.length - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        canConversionMoneyCount.text = mMCount
    }


    /**
     * Backs the balance property that the presenter reads.
     */
    fun getConversionAmount(): Double {
        return conversionAmount
    }

    /** The balance to convert: the amount entered. */
    override val balance: Double
        get() = getConversionAmount()

    /** The coins one yuan converts to. */
    override val fee: Double
        get() = ratio

    /** Whole coins the amount converts to. */
    override val count: Int
        get() = BigDecimal.valueOf(conversionAmount).multiply(BigDecimal.valueOf(ratio)).toInt()

    companion object {
        // Puts the ratio and the limit under the same keys that initData reads back.
        fun start(context: Context, ratio: Double, amount: Double) {
            val starter = Intent()
            starter.setClass(context, ConversionMoneyActivity::class.java)
            starter.putExtra("ratio", ratio)
            starter.putExtra("amount", amount)
            context.startActivity(starter)
        }

    }


}
