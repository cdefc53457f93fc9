/*
 * Binds each daily profit row: the left text is the profit time string, and the right text is one
 * amount chosen by profitType and formatted with ResourceUtils.formatMoney. Types 1 and 2 show the
 * profit and share profit amounts with a ￥ prefix; types 3 and 4 show the MiCoin and share MiCoin
 * values with no prefix.
 */
package com.dalribex.mebikeapp.feature.cyvitro.earningstatistics;

import android.content.Context;

import app.navigation.ResourceUtils;

import com.dalribex.mebikeapp.base.BaseCommonAdapter;
import com.dalribex.mebikeapp.base.BaseViewHolder;
import com.dalribex.mebikeapp.data.response.cyvitro.EarningStatisticsResponse;
import com.mmuu.travel.client.R;

import java.util.List;

/**
 * 收益统计adapter
 */
public class EarningStatisticsAdapter extends BaseCommonAdapter<EarningStatisticsResponse.DataBean.UserDayProfitEntitiesBean> {
    /**
     * 收益类型，决定右侧展示的收益字段
     */
    public int profitType;

    @Override
    public final void convert(final BaseViewHolder viewHolder, final List<EarningStatisticsResponse.DataBean.UserDayProfitEntitiesBean> dataList, final int position) {
        final EarningStatisticsResponse.DataBean.UserDayProfitEntitiesBean statisticsBean = dataList.get(position);
        // A null entry returns before any text is set, so that row's views keep whatever they
        // already held.
        if (statisticsBean == null) {
            return;
        }
        viewHolder.setText2(R.id.earningStatisticsItemLeftTv, statisticsBean.getProfitTimeStr());
        // As an int field, profitType defaults to 0; at 0 or above 4 no branch runs and the right
        // text is left unset.
        if (this.profitType == 1) {
            viewHolder.setText2(R.id.earningStatisticsItemRightTv, "￥" + ResourceUtils.formatMoney(statisticsBean.getProfitAmount()));
        } else if (this.profitType == 2) {
            viewHolder.setText2(R.id.earningStatisticsItemRightTv, "￥" + ResourceUtils.formatMoney(statisticsBean.getShareProfitAmount()));
        } else if (this.profitType == 3) {
            viewHolder.setText2(R.id.earningStatisticsItemRightTv, ResourceUtils.formatMoney(statisticsBean.getProfitMiCoin()));
        } else if (this.profitType == 4) {
            viewHolder.setText2(R.id.earningStatisticsItemRightTv, ResourceUtils.formatMoney(statisticsBean.getShareProfitMiCoin()));
        }
    }

    public EarningStatisticsAdapter(final Context context, final List data, final int layoutId) {
        super(context, data, layoutId);
    }
}
