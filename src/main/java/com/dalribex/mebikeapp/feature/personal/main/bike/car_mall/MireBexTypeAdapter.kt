/*
 * Binds each UseListBean to a dialog row, with its title in the content view and its detail in the
 * introduction view. MireBexTypeDialog creates this adapter over its dataList.
 */
package com.dalribex.mebikeapp.feature.personal.main.bike.car_mall

import android.content.Context

import androidx.annotation.LayoutRes

import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.dalribex.mebikeapp.data.response.main.CalraNoResponse
import com.mmuu.travel.client.R

class MireBexTypeAdapter(context: Context?, list: List<CalraNoResponse.DataBean.UseListBean>?, @LayoutRes layoutId: Int)
    : BaseCommonAdapter<CalraNoResponse.DataBean.UseListBean>(context, list, layoutId) {

    constructor() : this(null, null, 0)

    override fun convert(holder: BaseViewHolder?, mList: List<CalraNoResponse.DataBean.UseListBean>?, position: Int) {
        // A null list or a null entry skips binding, but a position out of range still throws from
        // get.
        val item = mList?.get(position) ?: return
        holder?.setText2(R.id.contentTextView, item.title)
        holder?.setText2(R.id.introduceTextView, item.detail)
    }
}
