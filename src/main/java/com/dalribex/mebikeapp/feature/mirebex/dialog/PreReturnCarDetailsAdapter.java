/*
 * A RecyclerView adapter that lists fee rows, showing each entity's left text as the title and its
 * right text as the amount. The caller must set feeList and inflater before the list asks for
 * views. PrepareReturnBikeDialog does this and tags each entity with a group type from 1 to 5. A
 * row starts a group, with a separator line and icon, depending on the type of the row before it.
 */
package com.dalribex.mebikeapp.feature.mirebex.dialog;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalribex.mebikeapp.data.response.order.PreReturnBikeResponse;
import com.mmuu.travel.client.R;
import app.util.CommonUtils;

import java.util.List;

public class PreReturnCarDetailsAdapter extends RecyclerView.Adapter {

    public List<PreReturnBikeResponse.DataBean.FeeEntity> feeList;
    public LayoutInflater inflater;

    public PreReturnCarDetailsAdapter() {
        throw null;
    }

    /**
     * The constructor PrepareReturnBikeDialog uses. It leaves feeList and inflater null until the
     * caller assigns them.
     */
    public PreReturnCarDetailsAdapter(int ignored) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_prepare_return_car, parent, false);
        PreReturnCarViewHolder serviceCarViewHolder = new PreReturnCarViewHolder(view);
        serviceCarViewHolder.lineImageView = view.findViewById(R.id.lineImageView);
        serviceCarViewHolder.costTitleTextView = view.findViewById(R.id.costTitleTextView);
        serviceCarViewHolder.amountTextView = view.findViewById(R.id.amountTextView);
        serviceCarViewHolder.iconImageView = view.findViewById(R.id.iconImageView);
        return serviceCarViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PreReturnCarViewHolder serviceCarViewHolder = (PreReturnCarViewHolder) holder;
        // The line and icon are reset on every bind because holders are recycled. Without the
        // reset, a reused holder would keep the previous row's line or icon.
        serviceCarViewHolder.lineImageView.setVisibility(View.GONE);
        serviceCarViewHolder.costTitleTextView.setText(feeList.get(position).getLeft());
        serviceCarViewHolder.amountTextView.setText(feeList.get(position).getRight());
        // The color changes only when the entity's color string is non-empty. Color.parseColor
        // accepts forms such as #RRGGBB and throws IllegalArgumentException on an unknown format.
        if (!TextUtils.isEmpty(feeList.get(position).getColor())) {
            serviceCarViewHolder.costTitleTextView.setTextColor(Color.parseColor(feeList.get(position).getColor()));
            serviceCarViewHolder.amountTextView.setTextColor(Color.parseColor(feeList.get(position).getColor()));
        }
        serviceCarViewHolder.iconImageView.setVisibility(View.INVISIBLE);
        // Type 1 shows its icon only at position 0. Type 2 starts a group only after a type 1 row,
        // and types 3 to 5 start one after any row of a different type. For example, types
        // [1,1,2,2,3] give icons at positions 0, 2 and 4, with lines at 2 and 4.
        if (feeList.get(position).getType() == 1) {
            //整体费用--订单费用
            if (position == 0) {
                serviceCarViewHolder.iconImageView.setVisibility(View.VISIBLE);
                serviceCarViewHolder.iconImageView.setImageResource(R.mipmap.icon_consume);
            }
        } else if (feeList.get(position).getType() == 2) {
            if (position > 0 && feeList.size() > 1) {
                if (feeList.get(position - 1).getType() == 1) {
                    serviceCarViewHolder.lineImageView.setVisibility(View.VISIBLE);
                    serviceCarViewHolder.iconImageView.setVisibility(View.VISIBLE);
                    serviceCarViewHolder.iconImageView.setImageResource(R.mipmap.icon_insurace);
                }
            }
        } else if (feeList.get(position).getType() == 3) {
            if (position > 0 && feeList.size() > 1) {
                if (feeList.get(position - 1).getType() != 3) {
                    serviceCarViewHolder.lineImageView.setVisibility(View.VISIBLE);
                    serviceCarViewHolder.iconImageView.setVisibility(View.VISIBLE);
                    serviceCarViewHolder.iconImageView.setImageResource(R.mipmap.icon_dispatch);
                }
            }
        } else if (feeList.get(position).getType() == 4) {
            if (position > 0 && feeList.size() > 1) {
                if (feeList.get(position - 1).getType() != 4) {
                    serviceCarViewHolder.lineImageView.setVisibility(View.VISIBLE);
                    serviceCarViewHolder.iconImageView.setVisibility(View.VISIBLE);
                    serviceCarViewHolder.iconImageView.setImageResource(R.mipmap.icon_helmet);
                }
            }
        } else if (feeList.get(position).getType() == 5) {
            if (position > 0 && feeList.size() > 1) {
                if (feeList.get(position - 1).getType() != 5) {
                    serviceCarViewHolder.lineImageView.setVisibility(View.VISIBLE);
                    serviceCarViewHolder.iconImageView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields zero rows.
        return CommonUtils.isCollectionEmpty(feeList) ? 0 : feeList.size();
    }

    public class PreReturnCarViewHolder extends RecyclerView.ViewHolder {
        public ImageView lineImageView, iconImageView;
        public TextView costTitleTextView, amountTextView;

        public PreReturnCarViewHolder(View itemView) {
            super(itemView);
        }
    }

}
