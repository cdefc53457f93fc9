/*
 * Binds each wallet detail row. It colours the amount from the entry's own colour string, falling
 * back to a fixed green, then fills in the title, amount and time. Any exception while binding is
 * printed and the row is left partly bound.
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet.wolletdetail.cobin;

import android.content.Context;
import android.graphics.Color;

import com.dalribex.mebikeapp.base.BaseCommonAdapter;
import com.dalribex.mebikeapp.base.BaseViewHolder;
import com.dalribex.mebikeapp.data.response.center.wollet.WolletDetailResponse;
import com.mmuu.travel.client.R;

import java.util.List;

import app.navigation.ResourceUtils;

public class CobinDetailAdapter extends BaseCommonAdapter<WolletDetailResponse.DataBean> {

    public CobinDetailAdapter(Context mContext, List<WolletDetailResponse.DataBean> datas, int layoutId) {
        super(mContext, datas, layoutId);
    }

    @Override
    public final void convert(BaseViewHolder holder, List<WolletDetailResponse.DataBean> mDatas, int position) {
        // The colour is set first, so when Color.parseColor rejects the string with an
        // IllegalArgumentException, the title, amount and time of that row are not set.
        try {
            if (mDatas.get(position).getAmountColor() != null) {
                holder.tvColor(R.id.tvWolletDamount, Color.parseColor(mDatas.get(position).getAmountColor()));
            } else {
                holder.tvColor(R.id.tvWolletDamount, ResourceUtils.getColor(R.color.color_2c9d23));
            }
            holder.tv(R.id.tvWolletDtitle, mDatas.get(position).getTitle());
            // Appending "" turns a null amountStr into the text "null".
            holder.tv(R.id.tvWolletDamount, mDatas.get(position).getAmountStr() + "");
            holder.tv(R.id.tvWolletDcreatetime, mDatas.get(position).getCreateTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
