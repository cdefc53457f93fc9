/*
 * Shows the fault types as a grid of text items with a single selected index. Each bind resets the
 * item to the unselected style, highlights it if it matches selectPosition and attaches a
 * TroubleTypeClickListener for that position, which moves the selection and reports it through
 * resultListener.
 */
package com.dalribex.mebikeapp.feature.mirebex.troublerepair;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.navigation.ResourceUtils;
import com.dalribex.mebikeapp.data.response.repair.mainrepair.TroubleTypeMoreResponse;
import com.mmuu.travel.client.R;

import java.util.List;

public class TroubleRepairAdapter extends RecyclerView.Adapter{

    public TroubleRepairAdapter.OnTypeSelectListener resultListener;
    /**
     * Holds the caller's list by reference, so the owner changes its content and then notifies the
     * adapter.
     */
    public List<TroubleTypeMoreResponse.DataBean> mRepairModels ;
    public LayoutInflater inflater;
    /**
     * Index of the highlighted item; -1, or any index outside the list, highlights nothing.
     */
    public int selectPosition;

    public interface  OnTypeSelectListener{
        void typeListener(String operate, String operateCode, int position);
    }
    TroubleRepairAdapter(List<TroubleTypeMoreResponse.DataBean>dataList){
        mRepairModels = dataList;
    }

    public void setResultListener(TroubleRepairAdapter.OnTypeSelectListener resultListener) {
        this.resultListener = resultListener;
    }



    public void setSelectPosition(int position){
        selectPosition = position;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return mRepairModels == null ? 0 : mRepairModels.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TroubleRepairAdapter.TroubleViewHolder viewHolder = (TroubleRepairAdapter.TroubleViewHolder) holder;
        viewHolder.nameView.setText(mRepairModels.get(position).getDesc());
        viewHolder.nameView.setTextColor( ResourceUtils.getColor(R.color.text_second_color));
        //未选中
        viewHolder.nameView.setBackgroundResource(R.drawable.c_round_button_bg_unselect);
        viewHolder.nameView.setTextColor(ResourceUtils.getColor(R.color.c_button_text_color));

        if (position == selectPosition){
            viewHolder.nameView.setBackgroundResource(R.drawable.a_round_button_selector);
            viewHolder.nameView.setTextColor( ResourceUtils.getColor(R.color.first_to_white_color));
        }

        // A new listener is attached on each bind so the click carries the position this holder is
        // now bound to.
        viewHolder.itemView.setOnClickListener(new TroubleTypeClickListener(this,position));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // inflater is a public field and must be set before the RecyclerView asks for its first
        // view.
        View view = inflater.inflate(R.layout.item_trouble_new, parent, false);
        TroubleRepairAdapter.TroubleViewHolder viewHolder = new TroubleRepairAdapter.TroubleViewHolder(view);
        viewHolder.nameView = (TextView) view.findViewById(R.id.tvTroubleTypeName);
        return viewHolder;
    }


    public class TroubleViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;

        public TroubleViewHolder(View itemView) {
            super(itemView);
        }
    }
  }
