/*
 * Shows appointment orders as rows built in code, not inflated from a layout. Each row is a
 * ConstraintLayout wrapping a vertical column of status, time and area text views.
 * onBindViewHolder copies one entry of dataList into those views and sets an OrderClickListener
 * that gets the row, this adapter and the order. Callers fill dataList and notify the adapter
 * themselves.
 */
package com.dalribex.appointment.ui.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.dalribex.appointment.data.entity.AppointmentOrderListEntity
import orderlist.OrderClickListener

/**
 * The appointment orders: status, use-car time and area. A tap opens the order's details.
 */
class AppointmentOrderListAdapter : RecyclerView.Adapter<AppointmentOrderListAdapter.ViewHolder>() {

    /**
     * Filled from outside; the adapter never changes it, and changes appear only after a notify
     * call.
     */
    val dataList = ArrayList<AppointmentOrderListEntity>()

    /** The list's context, known once the first row is created. */
    var context: Context? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val context = parent.context
        // Replaced on each row creation with the context of the RecyclerView parent.
        this.context = context
        val item = ConstraintLayout(context)
        // The row takes the list's full width and wraps its height.
        item.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val column = LinearLayout(context)
        column.orientation = LinearLayout.VERTICAL
        val statusView = TextView(context)
        val timeView = TextView(context)
        val areaView = TextView(context)
        column.addView(statusView)
        column.addView(timeView)
        column.addView(areaView)
        // The column fills the row's width; it has no constraints, so it sits at the row's start.
        item.addView(column, ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        return ViewHolder(item, statusView, timeView, areaView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val order = dataList[position]
        holder.statusView.text = order.orderStatusDesc
        holder.timeView.text = order.rideTime
        holder.areaView.text = order.takeAreaName
        // A new listener on every bind, so a recycled row opens the order it now shows, not the
        // one it showed earlier.
        holder.item.setOnClickListener(OrderClickListener(holder.item, this, order))
    }

    override fun getItemCount(): Int = dataList.size

    /**
     * Keeps the three text views so binding needs no view lookups; item is kept for the click
     * listener.
     */
    class ViewHolder(val item: ConstraintLayout, val statusView: TextView, val timeView: TextView, val areaView: TextView) : RecyclerView.ViewHolder(item)
}
