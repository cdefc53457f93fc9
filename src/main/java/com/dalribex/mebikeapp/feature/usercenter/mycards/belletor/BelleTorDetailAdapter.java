/*
 * Binds one time-limited card per row of a list, driven by the card's status code. Each bind first
 * hides the start-time and end-time views, fills in the balance, end-time and start-time texts,
 * and then shows only the views and background that the status calls for. The data list and the
 * row layout come from the constructor and are handled by the base adapter.
 */
package com.dalribex.mebikeapp.feature.usercenter.mycards.belletor;

import android.content.Context;

import com.dalribex.mebikeapp.base.BaseCommonAdapter;
import com.dalribex.mebikeapp.base.BaseViewHolder;
import com.dalribex.mebikeapp.data.response.center.wollet.wolletdetail.BelleTorListResponse;
import com.mmuu.travel.client.R;

import java.util.List;

import app.navigation.ResourceUtils;

public class BelleTorDetailAdapter extends BaseCommonAdapter<BelleTorListResponse.DataBean.UnlimitedCardsBean> {

    //状态 1=有效 2=待启用 3=失效
    @Override
    public final void convert(BaseViewHolder holder, List<BelleTorListResponse.DataBean.UnlimitedCardsBean> data, int position) {

        // A null entry returns straight away, so that row keeps whatever it showed when it was
        // last bound.
        final BelleTorListResponse.DataBean.UnlimitedCardsBean bean = data.get(position);
        if (bean == null) {
            return;
        }


        //初始化，全部隐藏
        holder.setVisible(R.id.belleTorItemStartTimeBgIv, false);
        // Rows are recycled, so every optional view is hidden again here; otherwise a view shown
        // for a status 1 card would stay visible when the same row is reused for a status 2 card.
        holder.setVisible(R.id.belleTorItemStartTimeIconIv, false);
        holder.setVisible(R.id.belleTorItemStartTimeStrTv, false);

        holder.setVisible(R.id.belleTorItemRecardTv, false);
        holder.setVisible(R.id.belleTorItemEndTimeTv, false);


        //余额
        holder.setText2(R.id.belleTorItemBalanceTv, "余额：" + bean.getLastAmount() + ResourceUtils.getString(R.string.string_cobin));

        //到期时间
        holder.setText2(R.id.belleTorItemEndTimeTv, bean.getEndTimeStr() + "到期");

        //启用时间
        holder.setText2(R.id.belleTorItemStartTimeStrTv, bean.getStartTimeStr() + "启用");


        // Status 1 and status 3 both show the end-time views and differ only in background. Status
        // 2 shows the start-time group instead. Any other code leaves everything hidden and does
        // not touch the background.
        switch (bean.getStatus()) {

            case 1:
                holder.setBackgroundRes(R.id.belleTorItemBgIv, R.drawable.belletor_one);

                holder.setVisible(R.id.belleTorItemRecardTv, true);
                holder.setVisible(R.id.belleTorItemEndTimeTv, true);

                break;
            case 2:
                holder.setBackgroundRes(R.id.belleTorItemBgIv, R.drawable.belletor_one);
                holder.setVisible(R.id.belleTorItemStartTimeBgIv, true);
                holder.setVisible(R.id.belleTorItemStartTimeIconIv, true);
                holder.setVisible(R.id.belleTorItemStartTimeStrTv, true);
                break;
            case 3:
                holder.setBackgroundRes(R.id.belleTorItemBgIv, R.drawable.pic_infinite_detail_overtime);
                holder.setVisible(R.id.belleTorItemRecardTv, true);
                holder.setVisible(R.id.belleTorItemEndTimeTv, true);
                break;
            default:
                break;


        }


    }

    /**
     * The list is passed through untyped to the base adapter, which reads rows from it by position
     * in convert.
     */
    public BelleTorDetailAdapter(Context context, List data, int layoutId) {
        super(context, data, layoutId);
    }
}
