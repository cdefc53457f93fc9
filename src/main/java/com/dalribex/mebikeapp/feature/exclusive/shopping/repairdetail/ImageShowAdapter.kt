/*
 * Binds each URL string in the list to the imageView of one row, loading it through the holder,
 * and leaves the row unbound when the list is null.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.repairdetail

import android.content.Context

import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.mmuu.travel.client.R

class ImageShowAdapter : BaseCommonAdapter<String> {
    constructor() : super(null, null, 0)

    constructor(context: Context?, list: List<String>?, layoutId: Int) : super(context, list, layoutId)

    override fun convert(holder: BaseViewHolder?, list: List<String>?, position: Int) {
        if (list == null) return
        holder?.loadImageUrl(R.id.imageView, list[position])
    }

}
