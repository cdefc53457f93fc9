/*
 * Shows the progress steps of an appointment order, each row a vertical stack of title, time and
 * description text views built in code. onCreateViewHolder builds the views, and onBindViewHolder
 * copies one OrderTrackData into them. Rows keep the order of items.
 */
package com.dalribex.appointment.ui.adapter

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalribex.appointment.data.entity.OrderTrackData

/**
 * The steps of an appointment order, newest first as the server sends them.
 */
class AppointmentOrderProgressAdapter : RecyclerView.Adapter<AppointmentOrderProgressAdapter.ViewHolder>() {

    /**
     * Filled by the caller, which must notify the adapter after changing it.
     */
    val items = ArrayList<OrderTrackData>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val context = parent.context
        val item = LinearLayout(context)
        item.orientation = LinearLayout.VERTICAL
        // Each step takes the list's full width and only the height of its three lines.
        item.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val titleView = TextView(context)
        val timeView = TextView(context)
        val descView = TextView(context)
        item.addView(titleView)
        item.addView(timeView)
        item.addView(descView)
        return ViewHolder(item, titleView, timeView, descView)
    }

    /**
     * Null fields leave the matching text view empty.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val track = items[position]
        holder.titleView.text = track.title
        holder.timeView.text = track.time
        holder.descView.text = track.desc
    }

    override fun getItemCount(): Int = items.size

    /**
     * The row itself is passed to the base holder only; binding uses the three text views alone.
     */
    class ViewHolder(item: LinearLayout, val titleView: TextView, val timeView: TextView, val descView: TextView) : RecyclerView.ViewHolder(item)
}
