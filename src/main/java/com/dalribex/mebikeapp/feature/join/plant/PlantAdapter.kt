/*
 * Binds join plans into rows. The numbers are shown through toString without formatting, and the
 * selection frame follows each item's isClick flag, so the screen changes the selection by
 * updating flags and rebinding.
 */
package com.dalribex.mebikeapp.feature.join.plant

import android.content.Context
import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.dalribex.mebikeapp.data.response.join.JoinPlantListResponse
import com.mmuu.travel.client.R

/**
 * One join plan per row: name, bike count, profit and join money; the selected row is framed.
 */
class PlantAdapter(context: Context?, list: List<JoinPlantListResponse.DataBean.ProductBean>?, layoutId: Int) :
    BaseCommonAdapter<JoinPlantListResponse.DataBean.ProductBean>(context, list, layoutId) {

    override fun convert(
        holder: BaseViewHolder?,
        datas: List<JoinPlantListResponse.DataBean.ProductBean>?,
        position: Int
    ) {
        val item = datas?.get(position) ?: return
        holder ?: return
        holder.setText2(R.id.plantNameTv, item.name)
        // The numeric fields are converted with toString, so no currency sign, grouping or
        // rounding is added here.
        holder.setText2(R.id.plantCarNumberTv, item.carNumbuer.toString())
        holder.setText2(R.id.plantProfitTv, item.porfit.toString())
        holder.setText2(R.id.plantJoinMoneyTv, item.joinMoney.toString())
        // The else branch resets the frame, so a recycled row of a plan that was selected does not
        // stay framed.
        holder.setBackgroundRes(
            R.id.plantItemLayout,
            if (item.isClick) R.drawable.radius_main_color_storke_bg else R.drawable.radius_stroke_line_two_color
        )
    }
}
