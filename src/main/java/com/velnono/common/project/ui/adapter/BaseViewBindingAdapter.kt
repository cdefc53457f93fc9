/*
 * All rows share one view type. onCreateViewHolder inflates a VB for each new holder, and
 * onBindViewHolder passes that holder's binding and the item at its position to convert.
 */
package com.velnono.common.project.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.velnono.base.util.findTypeArgument
import com.velnono.base.util.inflateBinding

/**
 * List adapter whose rows are the VB binding named as type argument; [convert] fills a row with
 * its item.
 */
abstract class BaseViewBindingAdapter<T, VB : ViewBinding> : RecyclerView.Adapter<BaseViewBindingAdapter.BindingViewHolder<VB>>() {

    /**
     * Public and mutable; changing it directly instead of through setData needs a notify call
     * before the list shows the change.
     */
    val dataList = mutableListOf<T>()

    abstract fun convert(binding: VB, item: T)

    /** Appends [list] to the rows when [isLoadMore] (a next page), otherwise replaces them with it. */
    fun setData(list: List<T>?, isLoadMore: Boolean) {
        if (!isLoadMore) {
            // With isLoadMore false and a null list, the rows are simply cleared.
            dataList.clear()
        }
        list?.let { dataList.addAll(it) }
        // Redraws every row, even when only a page was appended.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<VB> {
        val binding = inflateBinding(findTypeArgument<VB>(this, ViewBinding::class.java), LayoutInflater.from(parent.context), parent)
        return BindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<VB>, position: Int) {
        convert(holder.binding, dataList[position])
    }

    override fun getItemCount(): Int = dataList.size

    class BindingViewHolder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)
}
