/*
 * Binds each ExpenseRecordListData to a layout_expense_record_item row. It sets the title, a
 * right-hand text whose colour comes from the record's titleRightColor string, and the payment
 * time.
 */
package com.dalribex.mebikeapp.feature.usercenter.mycards.expenserecord

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.dalribex.mebikeapp.data.response.center.ExpenseRecordListData
import com.mmuu.travel.client.R

class ExpenseRecordAdapter(mContext: Context, mData: ArrayList<ExpenseRecordListData>) :
    BaseCommonAdapter<ExpenseRecordListData>(
        mContext,
        mData,
        R.layout.layout_expense_record_item
    ) {
    private val itemContext = mContext
    override fun convert(holder: BaseViewHolder?, list: MutableList<ExpenseRecordListData>?, i: Int) {
        // A null list leaves the row unchanged.
        val entity = list?.get(i) ?: return
        holder?.setText2(R.id.tv_title, entity.title)
        holder?.setText2(R.id.tv_right, entity.titleRight)
        // 颜色值无法解析时使用默认的次级文字颜色
        try {
            // Color.parseColor accepts forms such as "#FF5722" or a named colour like "red"; a
            // value such as "abc" throws and falls through to the catch.
            holder?.setTextColor2(R.id.tv_right, Color.parseColor(entity.titleRightColor))
        } catch (exception: Exception) {
            holder?.setTextColor2(R.id.tv_right, ContextCompat.getColor(itemContext, R.color.text_second_color))
        }
        holder?.setText2(R.id.tv_datetime, entity.payTime)
    }
}
