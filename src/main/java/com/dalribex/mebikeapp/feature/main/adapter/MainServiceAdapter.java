/*
 * RecyclerView adapter that lists trouble-type entries as text labels and highlights the one at
 * selectedPosition. The caller must set items and inflater before the list lays out, because
 * onCreateViewHolder uses inflater directly. A null items list simply yields zero rows. Each label
 * click goes to an AppealClickListener built with the row position, the value 1 and this adapter.
 */
package com.dalribex.mebikeapp.feature.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalribex.mebikeapp.data.response.repair.mainrepair.TroubleTypeMoreResponse;
import com.dalribex.mebikeapp.feature.appeal.AppealClickListener;
import com.mmuu.travel.client.R;

import java.util.List;

import app.navigation.ResourceUtils;

public class MainServiceAdapter extends RecyclerView.Adapter {

    public List<TroubleTypeMoreResponse.DataBean> items;
    /**
     * Compared against each bound position; -1, as CancelFeedbackDialog sets it, highlights no
     * row.
     */
    public int selectedPosition;
    public OnServiceSelectListener listener;
    public LayoutInflater inflater;

    public interface OnServiceSelectListener {
    }

    // Unusable; adapters are created with MainServiceAdapter(int).
    public MainServiceAdapter() {
        throw null;
    }

    /**
     * The argument is ignored, and all fields are filled in by the caller after construction.
     */
    public MainServiceAdapter(int i) {}

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View v = inflater.inflate(R.layout.item_main_service, parent, false);
        MainServiceViewHolder holder = new MainServiceViewHolder(v);
        holder.label = (TextView) v.findViewById(R.id.tvNameMainService);
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MainServiceViewHolder mh = (MainServiceViewHolder) holder;
        mh.label.setText(items.get(position).getDesc());
        TextView text = mh.label;
        // The unselected look is applied first on every bind, because a recycled view may still
        // carry the selected look from an earlier row.
        text.setBackgroundResource(R.drawable.c_round_button_bg_unselect);
        text.setTextColor(ResourceUtils.getColor(R.color.c_button_text_color));
        if (position == selectedPosition) {
            text.setBackgroundResource(R.drawable.a_round_button_selector);
            text.setTextColor(ResourceUtils.getColor(R.color.first_to_white_color));
        }
        text.setOnClickListener(new AppealClickListener(position, 1, this));
    }

    @Override
    public final int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public class MainServiceViewHolder extends RecyclerView.ViewHolder {

        public TextView label;

        public MainServiceViewHolder(View v) {
            super(v);
        }
    }

}
