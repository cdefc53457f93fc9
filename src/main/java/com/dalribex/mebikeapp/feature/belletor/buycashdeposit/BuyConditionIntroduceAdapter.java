/*
 * Binds each purchase-instruction string to the belleTorIntroduceTextView of its row, one row per
 * entry in the list passed to the constructor, with no formatting or filtering.
 */
package com.dalribex.mebikeapp.feature.belletor.buycashdeposit;

import android.content.Context;

import com.dalribex.mebikeapp.base.BaseCommonAdapter;
import com.dalribex.mebikeapp.base.BaseViewHolder;
import com.mmuu.travel.client.R;

import java.util.List;

public class BuyConditionIntroduceAdapter extends BaseCommonAdapter<String> {

    @Override
    public void convert(BaseViewHolder holder, List<String> datas, int position) {
        holder.setText2(R.id.belleTorIntroduceTextView, datas.get(position));
    }

    public BuyConditionIntroduceAdapter(Context context, List<String> datas, int layoutId) {
        super(context, datas, layoutId);
    }
}
