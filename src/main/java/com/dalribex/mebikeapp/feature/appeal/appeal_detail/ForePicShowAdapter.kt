package com.dalribex.mebikeapp.feature.appeal.appeal_detail

import android.content.Context
import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.mmuu.travel.client.R

/**
 * The photo grid of one appeal row: each cell shows one picture url.
 */
class ForePicShowAdapter(context: Context, data: List<String?>, layoutId: Int) : BaseCommonAdapter<String?>(context, data, layoutId) {
    override fun convert(holder: BaseViewHolder?, data: List<String?>?, bean_position: Int) {
        // It loads the URL at this position into imageView. Null data binds nothing.
        data?.let {
            holder?.loadImageUrl(R.id.imageView, it[bean_position])
        }
    }
}
