/*
 * Adapter whose rows come from one layout, data-bound when the layout allows it. setList copies
 * the given items into the adapter's own list and redraws every row. Each bind installs the row
 * tap, hands binding, item and holder to bindItem, then flushes the binding so the row shows the
 * item at once.
 */
package com.velnono.base.binding.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * List adapter over data-bound rows of [getLayoutId]: each row is passed to [bindItem]; a tap on
 * a row reports its position to [clickListener], unless [bindItem] sets the row's own tap.
 */
abstract class BaseAdapter<T> : RecyclerView.Adapter<BaseAdapter.BaseBindingViewHolder>() {

    private val items = mutableListOf<T>()

    var clickListener: ((Int) -> Unit)? = null

    abstract fun getLayoutId(): Int

    abstract fun bindItem(viewDataBinding: ViewDataBinding?, itemData: T, holder: BaseBindingViewHolder)

    fun setList(list: List<T>?) {
        items.clear()
        list?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: ViewDataBinding? = DataBindingUtil.inflate(inflater, getLayoutId(), parent, false)
        // A layout that yields no data binding is inflated plainly, and the holder then carries a
        // null binding.
        val itemView = binding?.root ?: inflater.inflate(getLayoutId(), parent, false)
        return BaseBindingViewHolder(itemView, binding)
    }

    override fun onBindViewHolder(holder: BaseBindingViewHolder, position: Int) {
        // Reads the position at tap time, so a row that moved since it was bound still reports its
        // current index.
        holder.itemView.setOnClickListener { clickListener?.invoke(holder.bindingAdapterPosition) }
        bindItem(holder.binding, items[position], holder)
        holder.binding?.executePendingBindings()
    }

    class BaseBindingViewHolder(itemView: View, val binding: ViewDataBinding?) : RecyclerView.ViewHolder(itemView)
}
