/*
 * Binds one appeal entry per row: the title, the time, the result reason in its own color, the
 * remark and an optional photo grid. Each bind builds a new ForePicShowAdapter for that row's
 * urls. Taps in the grid are reported through picClickListener with both the row position and the
 * picture index.
 */
package com.dalribex.mebikeapp.feature.appeal.appeal_detail

import android.content.Context
import android.graphics.Color
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.dalribex.mebikeapp.data.response.center.appeal.AppealDescResponse
import com.mmuu.travel.client.R

class AppealDetailAdapter(private val mContext: Context, mData: ArrayList<AppealDescResponse.DataBean?>) :
    BaseCommonAdapter<AppealDescResponse.DataBean?>(mContext, mData, R.layout.item_appeal_detail) {
    var picClickListener: ((Int, Int) -> Unit)? = null
    override fun convert(holder: BaseViewHolder?, data: List<AppealDescResponse.DataBean?>?, bean_position: Int) {
        data?.let {
            val itemData = it[bean_position]
            holder?.apply {
                setText2(R.id.titleAppealDetailItem, itemData?.title)
                // Time and remark are blanked before being set, so a recycled row whose entry has
                // no value does not keep the text of the row it showed before.
                setText2(R.id.timeAppealDetailItem, "")
                itemData?.time?.let {
                    setText2(R.id.timeAppealDetailItem, it)
                }

                setText2(R.id.resultAppealDetailItem, itemData?.reason)
                // color must be a string that Color.parseColor accepts, such as "#FF3300"; a null
                // or malformed value throws.
                setTextColor2(R.id.resultAppealDetailItem, Color.parseColor(itemData?.color))

                setText2(R.id.descAppealDetailItem, "")
                itemData?.remark?.let {
                    setText2(R.id.descAppealDetailItem, it)
                }
            }

            if (null != itemData?.urls && !itemData.urls!!.isEmpty()) {
                val photosAdapter = ForePicShowAdapter(mContext, itemData.urls!!, R.layout.item_fore_pic)
                holder?.rootView?.findViewById<RecyclerView>(R.id.photosAppealDetailItem)?.apply {
                    // With four columns, six urls lay out as a row of four and a row of two.
                    layoutManager = GridLayoutManager(mContext, 4)
                    adapter = photosAdapter
                }
                holder?.setVisible(R.id.photosAppealDetailItem, true)
                // bean_position is captured on each bind, so a tap reports the row that this grid
                // was last bound for.
                photosAdapter.itemClickListener = BaseCommonAdapter.OnItemClickListener { p ->
                    picClickListener?.invoke(bean_position,p)
                }
            } else {
                holder?.setVisible(R.id.photosAppealDetailItem, false)
            }
        }
    }
}
