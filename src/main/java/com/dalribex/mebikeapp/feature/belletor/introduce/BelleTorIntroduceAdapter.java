/*
 * Shows one row per string in the given list, and convert writes that row's string into the item
 * layout's text view.
 */
package com.dalribex.mebikeapp.feature.belletor.introduce;

import android.content.Context;

import com.dalribex.mebikeapp.base.BaseCommonAdapter;
import com.dalribex.mebikeapp.base.BaseViewHolder;
import com.mmuu.travel.client.R;

import java.util.List;

public class BelleTorIntroduceAdapter extends BaseCommonAdapter<String> {
    public BelleTorIntroduceAdapter(Context context, List<String> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public final void convert(BaseViewHolder holder, List<String> mData, int position) {
        holder.setText2(R.id.belleTorIntroduceTextView, mData.get(position));
    }
}
