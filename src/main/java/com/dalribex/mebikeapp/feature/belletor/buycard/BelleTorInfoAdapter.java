/*
 * Binds each card product in the list to one row: the border drawable follows the product's select
 * flag, and the amounts and description come from the bean.
 */
package com.dalribex.mebikeapp.feature.belletor.buycard;

import android.content.Context;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import com.dalribex.mebikeapp.base.BaseCommonAdapter;
import com.dalribex.mebikeapp.base.BaseViewHolder;
import com.dalribex.mebikeapp.data.response.infinite.BuyBelleTorInfoResponse;
import com.mmuu.travel.client.R;

import java.util.List;

public class BelleTorInfoAdapter extends BaseCommonAdapter<BuyBelleTorInfoResponse.DataBean.UnlimitedCardProductsBean> {

    @Override
    public final void convert(BaseViewHolder holder, List<BuyBelleTorInfoResponse.DataBean.UnlimitedCardProductsBean> buyBelleTorInfoList, int position) {
        BuyBelleTorInfoResponse.DataBean.UnlimitedCardProductsBean unlimitedCardProductsBean = buyBelleTorInfoList.get(position);

        // The border depends only on the bean's own select flag, so a row's look follows the data
        // rather than any leftover view state.
        holder.setBackgroundRes(R.id.backgroundImageView, unlimitedCardProductsBean.isSelect() ? R.drawable.radius_main_color_storke_bg : R.drawable.radius_third_color_storke_bg);
        // Example: a card amount of 100 and an amount of 30 show as "100金豆" and "30元".
        holder.setText2(R.id.contentTextView,unlimitedCardProductsBean.getCardAmount()+"金豆");
        holder.setText2(R.id.amountTextView,unlimitedCardProductsBean.getAmount()+"元");
        // Made visible on every bind, whatever state the row's view was left in.
        holder.setVisible(R.id.amountTextView,true);
        holder.setText2(R.id.introduceTextView,unlimitedCardProductsBean.getDesr());
        // Uniform auto-sizing shrinks a long description to fit the text view's bounds.
        TextViewCompat.setAutoSizeTextTypeWithDefaults((TextView) holder.rootView.findViewById(R.id.introduceTextView), TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
    }

    public BelleTorInfoAdapter(Context context, List<BuyBelleTorInfoResponse.DataBean.UnlimitedCardProductsBean> list, int layoutId) {
        super(context, list, layoutId);
    }
}
