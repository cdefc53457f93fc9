package com.dalribex.mebikeapp.feature.appeal.appeal_detail

import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.mmuu.travel.client.R

/**
 * This has no context, data or layout, and subclasses only can create it.
 */
class ForePicShowAdapter protected constructor() : BaseCommonAdapter<String?>(null, null, 0) {
    override fun convert(holder: BaseViewHolder?, data: List<String?>?, bean_position: Int) {
        // It loads the URL at this position into imageView. Null data binds nothing.
        data?.let {
            holder?.loadImageUrl(R.id.imageView, it[bean_position])
        }
    }
}
