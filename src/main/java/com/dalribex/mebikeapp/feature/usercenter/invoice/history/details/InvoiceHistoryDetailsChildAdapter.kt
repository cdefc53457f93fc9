/*
 * Binds one row of the invoice detail list by position. A row flagged isMore shows only the "more"
 * text view. Any other row shows its head as title and detailData as content, coloured from the
 * row's color string and made bold only when font equals 1. A null holder, list or row leaves the
 * views untouched.
 */
package com.dalribex.mebikeapp.feature.usercenter.invoice.history.details

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.widget.TextView

import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.dalribex.mebikeapp.data.response.center.invoice.InvoiceHistoryDetailsResponse
import com.mmuu.travel.client.R

class InvoiceHistoryDetailsChildAdapter : BaseCommonAdapter<InvoiceHistoryDetailsResponse.DataBean.InvoiceDetailListBean> {
    /**
     * Passes a null context, a null list and layout id 0 to the base adapter.
     */
    constructor() : super(null, null, 0)

    constructor(context: Context?, list: MutableList<InvoiceHistoryDetailsResponse.DataBean.InvoiceDetailListBean>?, layoutId: Int) : super(
        context,
        list,
        layoutId
    )

    override fun convert(baseViewHolder: BaseViewHolder?, dataList: MutableList<InvoiceHistoryDetailsResponse.DataBean.InvoiceDetailListBean>?, position: Int) {
        // If the list or the element at this position is null, binding is skipped entirely.
        dataList?.get(position)?.apply {
            // Both branches set the visibility of all three views, so a reused holder never keeps
            // the previous row's layout.
            if (isMore) {
                baseViewHolder?.setVisible(R.id.titleTextView, false)
                baseViewHolder?.setVisible(R.id.contentTextView, false)
                baseViewHolder?.setVisible(R.id.moreInfoTextView, true)
            } else {
                baseViewHolder?.setVisible(R.id.titleTextView, true)
                baseViewHolder?.setVisible(R.id.contentTextView, true)
                baseViewHolder?.setVisible(R.id.moreInfoTextView, false)
                baseViewHolder?.setText2(R.id.titleTextView, head)

                val tvContentTextView: TextView? = baseViewHolder?.rootView?.findViewById(R.id.contentTextView)
                tvContentTextView?.text = detailData
                tvContentTextView?.apply {
                    // Any exception from parsing, such as a string that is not a valid colour, is
                    // swallowed, and the text colour is simply not changed.
                    runCatching {
                        setTextColor(Color.parseColor(color))
                    }
                    // The style is reset to normal before the font check so a reused view that was
                    // bold does not stay bold. For example, font 0 gives normal and font 1 gives
                    // bold.
                    typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    if (font == 1) {
                        typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    }
                }
            }
        }
    }
}
