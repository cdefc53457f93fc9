/*
 * Renders one row per pay entry: the background uses the main-color stroke when the entry is
 * selected and the third-color stroke otherwise, and the texts depend on status and listType
 * together. Status 1 rows show a fixed badge and hide the unit; status 0 rows show a unit and hide
 * the badge.
 */
package com.dalribex.mebikeapp.feature.belletor.buycashdeposit;

import android.content.Context;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import com.dalribex.mebikeapp.base.BaseCommonAdapter;
import com.dalribex.mebikeapp.base.BaseViewHolder;
import com.dalribex.mebikeapp.data.response.infinite.CashDepositResponse;
import com.mmuu.travel.client.R;

import java.util.List;

import app.navigation.ResourceUtils;

//支付方式
public class PayTypeAdapter extends BaseCommonAdapter<CashDepositResponse.DataBean.PayListBean> {

    @Override
    public void convert(BaseViewHolder holder, List<CashDepositResponse.DataBean.PayListBean> datas, int position) {
        CashDepositResponse.DataBean.PayListBean bean = datas.get(position);
        holder.setBackgroundRes(R.id.backgroundImageView, bean.isSelect() ?
                R.drawable.radius_main_color_storke_bg : R.drawable.radius_third_color_storke_bg);
        // Example: status 1 with listType 0 and title "99" shows "99元" with the badge 已缴纳;
        // listType 1 shows the coin-recharge string with 已满足. Combinations outside these four only
        // update the background and auto-sizing.
        if (bean.getStatus() == 1) {
            if (bean.getListType() == 0) {
                holder.setText2(R.id.contentTextView, bean.getTitle() + "元");
                holder.setText2(R.id.introduceTextView, bean.getDesc());
                holder.setVisible(R.id.buyConditionTextView, true);
                holder.setVisible(R.id.unitTextView, false);
                holder.setText2(R.id.buyConditionTextView, "已缴纳");
            } else if (bean.getListType() == 1) {
                holder.setText2(R.id.contentTextView, ResourceUtils.getString(R.string.string_cobin_recharge));
                holder.setText2(R.id.introduceTextView, bean.getDesc());
                holder.setVisible(R.id.unitTextView, false);
                holder.setVisible(R.id.buyConditionTextView, true);
                holder.setText2(R.id.buyConditionTextView, "已满足");
            }
        } else if (bean.getStatus() == 0) {
            // For unpaid entries the amount and its unit sit in separate views: listType 0 uses
            // the fixed unit 元现金, listType 1 the coin-remaining string resource.
            if (bean.getListType() == 0) {
                holder.setText2(R.id.contentTextView, bean.getTitle());
                holder.setText2(R.id.unitTextView, "元现金");
                holder.setVisible(R.id.unitTextView, true);
                holder.setText2(R.id.introduceTextView, bean.getDesc());
                holder.setVisible(R.id.buyConditionTextView, false);
            } else if (bean.getListType() == 1) {
                holder.setText2(R.id.contentTextView, bean.getTitle());
                holder.setText2(R.id.unitTextView, ResourceUtils.getString(R.string.string_cobin_remain));
                holder.setVisible(R.id.unitTextView, true);
                holder.setText2(R.id.introduceTextView, bean.getDesc());
                holder.setVisible(R.id.buyConditionTextView, false);
            }
        }
        // Runs for every row whatever its status, so long descriptions shrink uniformly to fit the
        // view.
        TextViewCompat.setAutoSizeTextTypeWithDefaults((TextView) holder.convertView.findViewById(R.id.introduceTextView), TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
    }

    public PayTypeAdapter(Context context, List<CashDepositResponse.DataBean.PayListBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

}
