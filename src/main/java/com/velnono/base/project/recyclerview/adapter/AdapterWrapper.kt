/*
 * Adapter base whose items sit in a public list. A row's click handler passes its view to
 * onItemClick, which finds the row's position in its RecyclerView and hands the item there and the
 * position to onItemClickListener.
 */
package com.velnono.base.project.recyclerview.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Adapter whose rows report taps to [onItemClickListener] with the row's item and position.
 */
abstract class AdapterWrapper<VH : RecyclerView.ViewHolder, T> : RecyclerView.Adapter<VH>() {

    val items = mutableListOf<T>()

    var onItemClickListener: ((T, Int) -> Unit)? = null

    override fun getItemCount(): Int = items.size

    companion object {
        /** Reports the row that holds [view] to the adapter's listener. */
        @JvmStatic
        fun onItemClick(wrapper: AdapterWrapper<*, *>, view: View) {
            // Only a direct child of the RecyclerView, the row view itself, has a position; any
            // nested view returns here.
            val recyclerView = view.parent as? RecyclerView ?: return
            val position = recyclerView.getChildAdapterPosition(view)
            if (position == RecyclerView.NO_POSITION) return
            @Suppress("UNCHECKED_CAST")
            (wrapper as AdapterWrapper<*, Any?>).let { it.onItemClickListener?.invoke(it.items[position], position) }
        }
    }
}
