/*
 * Binds the title and value rows of a join order. Each bind also attaches a click listener to the
 * tip icon that carries the row item and this adapter, and the adapter keeps the fragment manager
 * that a dialog needs.
 */
package com.dalribex.mebikeapp.feature.join.details

import android.content.Context
import android.text.TextUtils
import androidx.fragment.app.FragmentManager
import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.dalribex.mebikeapp.data.response.join.JoinOrderDetailsResponse
import com.dalribex.mebikeapp.feature.appstart.SplashActionListener
import com.mmuu.travel.client.R

/**
 * Describe rows of a join order: title and value; a row with pop content shows a tip icon that
 * opens JoinDetailsTisDialog (SplashActionListener case 1).
 */
class JoinDetailsAdapter(
    val fragmentManager: FragmentManager,
    context: Context?,
    list: List<JoinOrderDetailsResponse.DataBean.DescribeListBean>?,
    layoutId: Int
) : BaseCommonAdapter<JoinOrderDetailsResponse.DataBean.DescribeListBean>(context, list, layoutId) {

    override fun convert(
        holder: BaseViewHolder?,
        datas: List<JoinOrderDetailsResponse.DataBean.DescribeListBean>?,
        position: Int
    ) {
        val item = datas?.get(position) ?: return
        holder ?: return
        holder.setText2(R.id.describeTitleTv, item.title)
        holder.setText2(R.id.describeValueTv, item.value)
        // TextUtils.isEmpty treats null and "" alike, so a row without pop content hides the icon.
        val hasTips = !TextUtils.isEmpty(item.popContent)
        holder.setVisible(R.id.describeTipsIv, hasTips)
        // The listener is set even when the icon is hidden, because a hidden view receives no
        // taps. Setting it on every bind also replaces the listener left by a recycled row.
        holder.rootView.findViewById<android.view.View>(R.id.describeTipsIv)
            .setOnClickListener(SplashActionListener(1, item, this))
    }
}
