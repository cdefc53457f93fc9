/*
 * Supplies the card the presenter queries and receives the loaded pages. The other calls the
 * presenter makes come from PayStatusView.
 */
package expenserecord

import app.payorder.PayStatusView
import com.dalribex.mebikeapp.data.response.center.ExpenseRecordListData

/**
 * View side of the ride expense records of one card.
 */
interface ExpenseRecordView : PayStatusView<Any?> {
    fun getCardId(): Int

    fun getCardType(): Int

    /** refresh replaces the list; otherwise the page is appended. */
    fun onDataLoaded(data: List<ExpenseRecordListData>?, refresh: Boolean)
}
