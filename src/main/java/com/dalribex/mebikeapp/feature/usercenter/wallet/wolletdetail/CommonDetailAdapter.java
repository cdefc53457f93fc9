/*
 * Binds one wallet log entry per list row. It first resets the two status icons and the row
 * background, then fills in the title and time, and picks the amount's sign, colour and extra
 * icons from the entry's change type. Types 1, 2 and 5 show a "+" prefix in green, while types 0,
 * 3 and 4 show the bare amount in red. Types 6 and 7 grey the row and show the reject icon, and
 * any other type decides by the sign of the amount.
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet.wolletdetail;

import android.content.Context;

import com.dalribex.mebikeapp.base.BaseCommonAdapter;
import com.dalribex.mebikeapp.base.BaseViewHolder;
import com.dalribex.mebikeapp.data.response.center.wollet.wolletdetail.RecordDetailResponse;
import com.mmuu.travel.client.R;

import java.util.List;

import app.navigation.ResourceUtils;

/**
 * Adapter over LogsBean rows: the superclass keeps the list and layout id and calls convert for a
 * position when a row is bound.
 */
public class CommonDetailAdapter extends BaseCommonAdapter<RecordDetailResponse.DataBean.LogsBean> {
    public CommonDetailAdapter(Context mContext, List<RecordDetailResponse.DataBean.LogsBean> datas, int layoutId) {
        super(mContext, datas, layoutId);
    }

    @Override
    public final void convert(BaseViewHolder holder, List<RecordDetailResponse.DataBean.LogsBean> datas, int position) {
        // A null entry at this position ends the bind before any view is touched.
        if (datas.get(position)==null)return;
        // Rows are reused, so the icons and background set by types 3, 4, 6 and 7 are cleared here
        // before the switch sets them again. Without this, a recycled row could keep a previous
        // entry's icons or grey background.
        holder.setVisible(R.id.ivWolletRight,false);
        holder.setVisible(R.id.ivWolletReject,false);
        holder.setBackgroundRes(R.id.commonDetailMainConstranintLayout,R.color.white_color);
        holder.tv(R.id.tvWolletDtitle,datas.get(position).getChangeTitle());
        holder.tv(R.id.tvWolletDcreatetime,datas.get(position).getChangeTimeStr());
        // In every branch the amount text ends with the literal "元" suffix; only the "+" prefix,
        // the colour and the icons differ between branches.
        switch (datas.get(position).getChangeType()) {
            case 0:
                holder.tv(R.id.tvWolletDamount, datas.get(position).getChangeAmount() + "元");
                holder.tvColor(R.id.tvWolletDamount, ResourceUtils.getColor(R.color.color_FF3939));
                break;
            // Types 1, 2 and 5 add "+" whatever the amount's sign, unlike the default branch,
            // which checks it.
            case 1:
                holder.tvColor(R.id.tvWolletDamount, ResourceUtils.getColor(R.color.color_2c9d23));
                holder.tv(R.id.tvWolletDamount, "+" + datas.get(position).getChangeAmount() + "元");
                break;
            case 2:
                holder.tvColor(R.id.tvWolletDamount, ResourceUtils.getColor(R.color.color_2c9d23));
                holder.tv(R.id.tvWolletDamount, "+" + datas.get(position).getChangeAmount() + "元");
                break;
            // Types 3 and 4 show the amount as type 0 does, but also make the right-hand icon
            // visible.
            case 3:
                holder.tv(R.id.tvWolletDamount, datas.get(position).getChangeAmount() + "元");
                holder.setVisible(R.id.ivWolletRight,true);
                holder.tvColor(R.id.tvWolletDamount, ResourceUtils.getColor(R.color.color_FF3939));
                break;
            case 4:
                holder.tv(R.id.tvWolletDamount, datas.get(position).getChangeAmount() + "元");
                holder.setVisible(R.id.ivWolletRight,true);
                holder.tvColor(R.id.tvWolletDamount, ResourceUtils.getColor(R.color.color_FF3939));
                break;
            case 5:
                holder.tvColor(R.id.tvWolletDamount, ResourceUtils.getColor(R.color.color_2c9d23));
                holder.tv(R.id.tvWolletDamount, "+" + datas.get(position).getChangeAmount() + "元");
                break;
            // Types 6 and 7 differ only in the drawable placed on the reject icon: icon_reject
            // here, icon_withdraw_faile for type 7.
            case 6:
                holder.tv(R.id.tvWolletDamount, datas.get(position).getChangeAmount() + "元");
                holder.tvColor(R.id.tvWolletDamount, ResourceUtils.getColor(R.color.text_third_color));
                holder.setBackgroundRes(R.id.commonDetailMainConstranintLayout, R.color.background_color);
                holder.setVisible(R.id.ivWolletRight,true);
                holder.setVisible(R.id.ivWolletReject,true);
                holder.setBackgroundRes(R.id.ivWolletReject,R.drawable.icon_reject);
                break;
            case 7:
                holder.tv(R.id.tvWolletDamount, datas.get(position).getChangeAmount() + "元");
                holder.tvColor(R.id.tvWolletDamount, ResourceUtils.getColor(R.color.text_third_color));
                holder.setBackgroundRes(R.id.commonDetailMainConstranintLayout, R.color.background_color);
                holder.setVisible(R.id.ivWolletRight,true);
                holder.setVisible(R.id.ivWolletReject,true);
                holder.setBackgroundRes(R.id.ivWolletReject,R.drawable.icon_withdraw_faile);
                break;
            // Unlisted types fall back on the sign. An amount above 0 gets "+" and green, while 0
            // or a negative amount is shown without a prefix in red.
            default:
                if (datas.get(position).getChangeAmount() > 0) {
                    holder.tv(R.id.tvWolletDamount, "+" + datas.get(position).getChangeAmount() + "元");
                    holder.tvColor(R.id.tvWolletDamount, ResourceUtils.getColor(R.color.color_2c9d23));
                } else {
                    holder.tv(R.id.tvWolletDamount, datas.get(position).getChangeAmount() + "元");
                    holder.tvColor(R.id.tvWolletDamount, ResourceUtils.getColor(R.color.color_FF3939));

                }
                break;
        }
    }
}
