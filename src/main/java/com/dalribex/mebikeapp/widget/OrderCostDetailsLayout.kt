/*
 * The four child views are built once in init and kept; setData rebuilds only the fee rows. Those
 * rows live in a nested vertical container, so clearing them leaves the start time and both links
 * in place. The question link calls whichever callback was set last. The price-rule link opens the
 * stored URL in a web page titled with the link's own text, and stays hidden until its visibility
 * is set.
 */
package com.dalribex.mebikeapp.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.navigation.ActivityNavigator
import com.dalribex.mebikeapp.data.response.entity.OrderCostDetailsEntity

/**
 * Cost breakdown of one order: the start time, then one row per fee (title on the left, amount on
 * the right, an optional note under it), a "fee question" link and a link to the price rules that
 * applied to the order.
 */
class OrderCostDetailsLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val beginTimeView = TextView(context)
    private val feeRows = LinearLayout(context)
    private val questionView = TextView(context)
    private val historyPriceRuleView = TextView(context)
    /**
     * Read at click time, so a URL set after the view is shown is still the one opened.
     */
    private var historyPriceRuleUrl: String? = null
    private var questionClickCallback: (() -> Unit)? = null

    init {
        orientation = VERTICAL
        feeRows.orientation = VERTICAL
        beginTimeView.setTextColor(Color.GRAY)
        questionView.text = "费用疑问"
        questionView.gravity = Gravity.END
        // With no callback set, the tap does nothing.
        questionView.setOnClickListener { questionClickCallback?.invoke() }
        historyPriceRuleView.text = "计价规则"
        historyPriceRuleView.gravity = Gravity.END
        historyPriceRuleView.visibility = View.GONE
        historyPriceRuleView.setOnClickListener {
            // The page title is the link's own text, so the page is titled the same as the link.
            ActivityNavigator.openWebPage(context, historyPriceRuleView.text.toString(), historyPriceRuleUrl)
        }
        addView(beginTimeView)
        addView(feeRows)
        addView(questionView)
        addView(historyPriceRuleView)
    }

    /** Replaces the rows with [feeDetails]; a null list leaves no rows. */
    fun setData(feeDetails: List<OrderCostDetailsEntity.FeeDetailNewBean>?, beginTime: String?) {
        beginTimeView.text = beginTime ?: ""
        feeRows.removeAllViews()
        feeDetails?.forEach { fee ->
            val row = LinearLayout(context)
            row.orientation = HORIZONTAL
            val titleView = TextView(context)
            titleView.text = fee.title ?: ""
            // Width 0 with weight 1 lets the title take the room the amount leaves, so the amounts
            // line up at the right.
            titleView.layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
            val valueView = TextView(context)
            valueView.text = fee.value ?: ""
            row.addView(titleView)
            row.addView(valueView)
            feeRows.addView(row)
            // A note is added only when it is non-empty, so a fee without one takes a single line.
            // The note goes into the container below its row, not inside the row.
            if (!fee.desc.isNullOrEmpty()) {
                val descView = TextView(context)
                descView.text = fee.desc
                descView.setTextColor(Color.GRAY)
                feeRows.addView(descView)
            }
        }
    }

    fun setQuestionVisibility(visibility: Int) {
        questionView.visibility = visibility
    }

    fun setOnQuestionClickCallback(callback: () -> Unit) {
        questionClickCallback = callback
    }

    fun setLayoutHistoryPriceRuleVisibility(visibility: Int) {
        historyPriceRuleView.visibility = visibility
    }

    fun setLayoutHistoryPriceRuleUrl(url: String?) {
        historyPriceRuleUrl = url
    }
}
