/*
 * RecyclerView adapter base for lists that use one row layout and an optional header. When
 * headerView is set, getItemCount and getItemViewType reserve adapter position 0 for it.
 * onBindViewHolder then shifts later positions back by one, so convert and the item click listener
 * see data indices. Subclasses only implement convert, and taps on a row's root view are throttled
 * to one per second.
 */
package com.dalribex.mebikeapp.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import clickstream.ClickObservable;

import java.util.concurrent.TimeUnit;

/**
 * 功能描述:
 * 1.适用于简单的条目的填充,提高代码效率可读性
 *
 */

public abstract class BaseCommonAdapter<T> extends RecyclerView.Adapter {
    /**
     * View type for the header row. Every other position reports 120.
     */
    public final int headerViewType = 100;
    public final Context context;
    public final int layoutId;
    /**
     * Setting or clearing it changes the count and the position mapping, so the RecyclerView must
     * be notified afterwards.
     */
    public View headerView;
    public OnItemClickListener itemClickListener;
    public OnItemChildClickListener itemChildClickListener;
    public final List<T> data;

    public BaseCommonAdapter(Context context, List<T> data, int layoutId) {
        this.context = context;
        this.data = data;
        this.layoutId = layoutId;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The same headerView instance backs the header holder; it is not inflated.
        if (headerView != null && viewType == headerViewType) {
            return new BaseViewHolder(headerView);
        } else {
            View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
            return new BaseViewHolder(view);
        }
    }

    public abstract void convert(BaseViewHolder holder, List<T> datas, int position);


    @Override
    public final int getItemCount() {
        // For example, 5 data items with a header give 6 rows, and 5 without.
        return (headerView == null ? 0 : 1) + data.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            if (headerView != null) {
                return headerViewType;
            }
        }
        //正常的展示类型
        return 120;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseViewHolder holder2 = (BaseViewHolder) holder;
        // Header rows get no binding and no click hookup.
        if (getItemViewType(position) == headerViewType || getItemViewType(position) == 110)
            return;
        // Maps adapter position to data index. With a header, adapter position 3 becomes index 2.
        if (headerView != null) {
            position--;
        }
        // convert gets the full list plus the data index, not the single item.
        convert(holder2, data, position);
        if (itemClickListener != null) {
            // Each bind adds a new throttled subscription that captures the position at bind time.
            ClickObservable.clicks(holder2.rootView).throttleFirst(1L, TimeUnit.SECONDS).subscribe(new AdapterItemClickListener(this, holder2, position));
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(int viewId, View itemView);
    }
}
