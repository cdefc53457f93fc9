/*
 * Binds each detail row: the item's name goes to the left text view and its value to the right
 * one, using the position passed in.
 */
package com.dalribex.mebikeapp.feature.usercenter.relative.relative_detail

import android.content.Context
import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.dalribex.mebikeapp.data.response.center.relative.RelativeDetailResponse
import com.mmuu.travel.client.R

class RelativeDetailAdapter(context: Context,mData:List<RelativeDetailResponse.DataBean.ListBean>, layoutId:Int) :
    BaseCommonAdapter<RelativeDetailResponse.DataBean.ListBean>(context, mData, layoutId){
    override fun convert(
        holder: BaseViewHolder?,
        list: List<RelativeDetailResponse.DataBean.ListBean?>?,
        i: Int
    ) {
        // A null list or a null item at position i leaves the holder untouched.
        if (list==null){return }
        val bean=list[i]?:return
        holder?.setText2(R.id.leftTextView,bean.name)
        holder?.setText2(R.id.rightTextView,bean.value)

    }


}
