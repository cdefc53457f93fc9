/*
 * Shows appeal reasons as a flexbox list of chips with single selection. It highlights the tapped
 * chip and reports that reason's id and text to a ReasonSelectListener. It reads the list instance
 * it is given directly, so the owner must call a notify method after changing that list.
 */
package com.dalribex.mebikeapp.feature.appeal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.navigation.ResourceUtils;

import com.dalribex.mebikeapp.data.response.center.appeal.AppealReasonResponse;
import com.mmuu.travel.client.R;

import java.util.ArrayList;
import java.util.List;

public class AppealAdapter extends RecyclerView.Adapter {

    public final List<AppealReasonResponse.DataBean> reasons;
    /**
     * Adapter position of the highlighted chip; -1 highlights none. Separate from the reason id
     * sent to the listener.
     */
    public int selectedPosition = -1;
    public final LayoutInflater inflater;
    public ReasonSelectListener listener;

    public AppealAdapter(Context context, ArrayList<AppealReasonResponse.DataBean> reasonList) {
        this.reasons = reasonList;
        this.inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_appeal, parent, false);
        TroubleViewHolder holder = new TroubleViewHolder(view);
        holder.reasonTextView = view.findViewById(R.id.tvTroubleTypeName);
        return holder;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        TroubleViewHolder itemViewHolder = (TroubleViewHolder) holder;
        itemViewHolder.reasonTextView.setText(reasons.get(position).getReason());
        TextView textView = itemViewHolder.reasonTextView;
        // Every bind first resets the unselected style, because recycled holders would otherwise
        // keep a previous highlight.
        textView.setBackgroundResource(R.drawable.c_round_button_bg_unselect);
        textView.setTextColor(ResourceUtils.getColor(R.color.c_button_text_color));

        if (position == this.selectedPosition) {
            textView.setBackgroundResource(R.drawable.a_round_button_selector);
            textView.setTextColor(ResourceUtils.getColor(R.color.a_button_normal_text_color));
        }
        // The captured position is the one from bind time. The full notifyDataSetChanged
        // afterwards rebinds every row, so the old highlight clears. listener must be set before
        // any tap, as it is dereferenced without a check.
        holder.itemView.setOnClickListener(v -> {
            selectedPosition = position;
            listener.onReasonSelected(reasons.get(position).getReasonId(), reasons.get(position).getReason());
            notifyDataSetChanged();
        });
    }

    @Override
    public final int getItemCount() {
        // A null list counts as zero items.
        return reasons == null ? 0 : reasons.size();
    }

    public class TroubleViewHolder extends RecyclerView.ViewHolder {

        public TextView reasonTextView;

        public TroubleViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface ReasonSelectListener {
        void onReasonSelected(int pos, String name);
    }
}
