/*
 * Shows each EvaluationListResponse as a checkbox labelled with its introduce text. Checkbox
 * changes go to an EvaluationCheckListener built with this adapter and the row position, and
 * selection state reaches the owner through SelectionListener. datas and inflater must be set
 * before the RecyclerView first binds.
 */
package com.dalribex.mebikeapp.feature.pay.succeed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import app.payfinish.EvaluationCheckListener;
import com.dalribex.mebikeapp.data.response.order.EvaluationListResponse;
import com.mmuu.travel.client.R;

import java.util.ArrayList;

public class EvaluationDialogAdapter extends RecyclerView.Adapter {

    public ArrayList<EvaluationListResponse> datas;

    public SelectionListener listener;

    public LayoutInflater inflater;


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_evaluation, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        // The id comes from the ucrop library's R class, so item_evaluation must contain a view
        // with that id or checkBox is null.
        viewHolder.checkBox = (CheckBox) v.findViewById(com.yalantis.ucrop.R.id.checkbox);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        EvaluationListResponse response = datas.get(position);
        viewHolder.checkBox.setText(response.getIntroduce());
        // Each bind sets a fresh listener that replaces the one left on a recycled holder, so
        // changes are reported for the current position.
        EvaluationCheckListener listener = new EvaluationCheckListener(this, position);
        viewHolder.checkBox.setOnCheckedChangeListener(listener);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public CheckBox checkBox;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface SelectionListener {
        /**
         * The default body does nothing, so a listener that does not override it ignores selection
         * changes.
         */
        default void onSelection(boolean isSelect) {
        }
    }
}
