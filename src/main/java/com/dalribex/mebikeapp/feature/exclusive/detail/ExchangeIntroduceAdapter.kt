/*
 * Binds each introduction item's desc text into the contentTextView of its row. Rows whose desc is
 * empty, or whose holder or list is null, are left untouched.
 */
package com.dalribex.mebikeapp.feature.exclusive.detail

import android.text.TextUtils
import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.dalribex.mebikeapp.data.response.company_personal.MireBexResponse
import com.mmuu.travel.client.R

class ExchangeIntroduceAdapter protected constructor() :
    BaseCommonAdapter<MireBexResponse.DataBean.TagListBean.ItemListBean.ListBean.KnowListBean>(null, null, 0) {
    override fun convert(
        helper: BaseViewHolder?,
        item: List<MireBexResponse.DataBean.TagListBean.ItemListBean.ListBean.KnowListBean>?,
        position: Int
    ) {
        // convert receives the whole list plus a position, so the row's item is read as
        // item[position].
        if (item != null && !TextUtils.isEmpty(item[position].desc) && helper != null) {
            helper.setText2(R.id.contentTextView, item[position].desc)
        }
    }
}
