/*
 * Binds each cost-detail row to its left and right text views. Both texts get the secondary text
 * color first, and the row's own color string replaces it when that string is present.
 */
package com.dalribex.mebikeapp.feature.usercenter.stroke.orderdetail;

import android.graphics.Color;
import android.text.TextUtils;

import com.dalribex.mebikeapp.base.BaseCommonAdapter;
import com.dalribex.mebikeapp.base.BaseViewHolder;
import com.dalribex.mebikeapp.data.response.order.OrderPayDetailsResponse;
import com.mmuu.travel.client.R;

import java.util.List;

import app.navigation.ResourceUtils;

public class CostDetailListAdapter extends BaseCommonAdapter<OrderPayDetailsResponse.DataBean.ListBean> {
    protected CostDetailListAdapter() {
        super(null, null, 0);
    }

    @Override
    public void convert(BaseViewHolder holder, List<OrderPayDetailsResponse.DataBean.ListBean> cur_lists, int position) {
        // Each bound row is read through cur_lists.get(position) on every call, so the list must
        // hold an element at position.
        holder.setText2(R.id.CostDetailItemLeftTv, cur_lists.get(position).getLeft());
        holder.setText2(R.id.CostDetailItemRightTv, cur_lists.get(position).getRight());

        // The default color is set on every bind, before the optional override. A row with no
        // color of its own therefore never keeps a color set on the same holder for an earlier
        // row.
        holder.setTextColor2(R.id.CostDetailItemLeftTv, ResourceUtils.getColor(R.color.text_second_color));
        holder.setTextColor2(R.id.CostDetailItemRightTv, ResourceUtils.getColor(R.color.text_second_color));


        // The override runs only for a non-null, non-empty string. Color.parseColor throws
        // IllegalArgumentException for text it cannot parse, such as "red1". A value like
        // "#FF0000" turns both texts red.
        if (cur_lists.get(position).getColor() != null && (!TextUtils.isEmpty(cur_lists.get(position).getColor()))) {

            holder.setTextColor2(R.id.CostDetailItemLeftTv, Color.parseColor(cur_lists.get(position).getColor()));
            holder.setTextColor2(R.id.CostDetailItemRightTv, Color.parseColor(cur_lists.get(position).getColor()));

        }
    }
}
