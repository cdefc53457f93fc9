/*
 * Binds each relative entry to a list row by writing only its remark into relativeNameTv; when the
 * list is null the row is left unbound.
 */
package com.dalribex.mebikeapp.feature.usercenter.relative.relative_list.fragment

import android.content.Context
import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.dalribex.mebikeapp.data.response.center.relative.RelativeListResponse
import com.mmuu.travel.client.R

class RelativeListAdapter(context: Context?, list: MutableList<RelativeListResponse.DataBean>?, layout: Int) : BaseCommonAdapter<RelativeListResponse.DataBean>(context, list, layout) {
    override fun convert(holder: BaseViewHolder?, datas: MutableList<RelativeListResponse.DataBean>?, position: Int) {
        datas ?: return
        val bean = datas[position] ?: return
        // The remark is passed as is, and no other field of the entry is shown.
        holder?.setText2(R.id.relativeNameTv, bean.remark)
    }
}
