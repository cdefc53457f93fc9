/*
 * Binds each join-record entry into an earning-detail row with its title, signed amount, time and
 * formatted current amount. Entries whose auditingStatus is 1 are highlighted, and row clicks go
 * to ClickDispatcher with the position and 3.
 */
package com.dalribex.mebikeapp.feature.join.record

import android.content.Context

import app.click.ClickDispatcher
import compat.ColorCompat
import app.navigation.ResourceUtils
import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.dalribex.mebikeapp.data.response.join.JoinRecordResponse
import com.mmuu.travel.client.R

internal class JoinRecordListAdapter(context: Context, list: java.util.ArrayList<JoinRecordResponse.DataBean>)
    : BaseCommonAdapter<JoinRecordResponse.DataBean?>(context, list, R.layout.item_earning_detail) {
    private val ctx: Context = context

    override fun convert(holder: BaseViewHolder?, list: MutableList<JoinRecordResponse.DataBean?>?, position: Int) {
        // A null entry returns before anything is bound.
        val bean : JoinRecordResponse.DataBean? = list?.get(position)?: return
        val context = ctx
        holder?.setText2(R.id.obvoVioItemTitleTv, bean?.title)

        // Sets the default color first; only non-negative amounts switch it to green.
        holder?.setTextColor2(R.id.obvoVioItemDesTv, ColorCompat.getColor(context, R.color.focus_text_color))

        // Zero counts as positive; for -12.5 the minus sign is added by hand and formatMoney
        // receives 12.5.
        if (bean!!.amountStr >= 0) {
            holder?.setText2(R.id.obvoVioItemDesTv, "+" + ResourceUtils.formatMoney(bean.amountStr))
            holder?.setTextColor2(R.id.obvoVioItemDesTv, ColorCompat.getColor(context, R.color.color_26C319))
        } else holder?.setText2(R.id.obvoVioItemDesTv, "-" + ResourceUtils.formatMoney(bean.amountStr * -1))

        holder?.setText2(R.id.obvoVioItemTimeTv, bean.time)
        holder?.setText2(R.id.obvoVioItemAllTv, ResourceUtils.formatMoney(bean.currentAmount).toString())
        // Reset on every bind because holders are reused and would otherwise keep a previous row's
        // failure marker.
        holder?.setVisible(R.id.failImageView, false)
        holder?.setBackgroundRes(R.id.obvoVioItemMainbgIv, R.color.white_color)
        if (bean.auditingStatus == 1) {
            holder?.setVisible(R.id.failImageView, true)
            holder?.setBackgroundRes(R.id.obvoVioItemMainbgIv, R.color.title_background_color)
        }
        holder?.rootView?.setOnClickListener(ClickDispatcher(position, 3, this))
    }

}
