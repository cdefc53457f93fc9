/*
 * Binds one "about us" entry per row: an icon, a key text and a value text. The click listener for
 * each row is given the entry itself. The icon comes from a local resource when the key matches
 * the business-license string, and otherwise is loaded from the entry's icon value with a
 * placeholder.
 */
package com.dalribex.mebikeapp.feature.usercenter.other;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.dalribex.mebikeapp.base.BaseCommonAdapter;
import com.dalribex.mebikeapp.base.BaseViewHolder;
import com.dalribex.mebikeapp.data.response.center.AboutUsResponse;
import com.dalribex.mebikeapp.feature.main.MainClickListener;
import com.mmuu.travel.client.R;

import java.util.List;

public class AboutUsAdapter extends BaseCommonAdapter<AboutUsResponse.DataBean> {

    /**
     * Set by AboutUsActivity before binding; convert needs it to read the business-license string.
     */
    public FragmentActivity activity;

    @Override
    public final void convert(BaseViewHolder holder, List<AboutUsResponse.DataBean> data, int position) {

        final AboutUsResponse.DataBean bean = data.get(position);

        // TextUtils.equals handles a null key without throwing, and a null key takes the
        // remote-image branch.
        if (TextUtils.equals(bean.getKey(), activity.getString(R.string.business_license))) {
            holder.setImageRes(R.id.iv_aboutus_itemicon, R.mipmap.business_license_icon);
        }else{
            holder.loadImageWithPlaceholder(R.id.iv_aboutus_itemicon, R.drawable.placeholder_aboutus, bean.getIcon());
        }
        holder.setText2(R.id.tv_aboutus_itemkey, bean.getKey());
        holder.setText2(R.id.tv_aboutus_itemvalue, bean.getValue());


        // The row's bean goes into the listener, so a click acts on the entry shown in that row.
        holder.rootView.setOnClickListener(new MainClickListener(4, this, bean));


    }

    public AboutUsAdapter(Context context, List data, int layoutId) {
        super(context, data, layoutId);
    }
}
