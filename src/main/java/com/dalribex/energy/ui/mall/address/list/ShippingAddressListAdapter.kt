/*
 * Builds each row in code as a ConstraintLayout around a vertical column holding a select icon,
 * the receiver name and mobile, the full address, a set-default text and a delete text.
 * onBindViewHolder fills the texts from dataList and attaches a fresh listener to each clickable
 * view. It hands each listener this adapter along with the row's address, and the position where
 * one is needed. The three callbacks are never invoked in this class; the owner sets them, and
 * they are reachable through the adapter passed to each listener.
 */
package com.dalribex.energy.ui.mall.address.list

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.dalribex.energy.R
import com.dalribex.energy.data.entity.mall.address.SearchAddressPoiEntity

/**
 * The user's shipping addresses. Each row reports a tap (to edit, or to pick in selection mode),
 * "set as default" and "delete" through the callbacks.
 */
class ShippingAddressListAdapter : RecyclerView.Adapter<ShippingAddressListAdapter.ViewHolder>() {

    /**
     * Changed from outside; whoever changes it must call a notify method, since the adapter does
     * not watch it.
     */
    val dataList = ArrayList<SearchAddressPoiEntity>()

    /** The address, and true when it was picked rather than opened for editing. */
    var onItemClick: ((SearchAddressPoiEntity, Boolean) -> Unit)? = null

    /**
     * Receives the address and its position as of the last bind.
     */
    var onSetDefaultClick: ((SearchAddressPoiEntity, Int) -> Unit)? = null

    var onDeleteClick: ((SearchAddressPoiEntity, Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val context = parent.context
        val item = ConstraintLayout(context)
        item.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val column = LinearLayout(context)
        column.orientation = LinearLayout.VERTICAL
        val selectView = ImageView(context)
        val receiverView = TextView(context)
        val addressView = TextView(context)
        val defaultView = TextView(context)
        defaultView.setText(R.string.set_default_address)
        val deleteView = TextView(context)
        deleteView.setText(R.string.delete)
        column.addView(selectView)
        column.addView(receiverView)
        column.addView(addressView)
        column.addView(defaultView)
        column.addView(deleteView)
        item.addView(column, ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        return ViewHolder(item, selectView, receiverView, addressView, defaultView, deleteView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val address = dataList[position]
        // Null fields show as empty text, e.g. a missing name leaves a leading space before the
        // mobile.
        holder.receiverView.text = "${address.userName ?: ""} ${address.mobile ?: ""}"
        // The address and the detail are joined with no separator.
        holder.addressView.text = "${address.address ?: ""}${address.detailedAddress ?: ""}"
        // Only defaultFlag 1 marks the row as the selected default.
        holder.defaultView.isSelected = address.defaultFlag == 1
        // Listeners are created on every bind, so a reused holder never keeps another row's
        // address or position.
        holder.item.setOnClickListener(AddressEditClickListener(holder.item, this, address))
        holder.selectView.setOnClickListener(AddressSelectClickListener(holder.selectView, this, address))
        holder.defaultView.setOnClickListener(SetDefaultAddressClickListener(position, holder.defaultView, address, this))
        holder.deleteView.setOnClickListener(AddressDeleteClickListener(position, holder.deleteView, address, this))
    }

    override fun getItemCount(): Int = dataList.size

    class ViewHolder(
        val item: ConstraintLayout,
        val selectView: ImageView,
        val receiverView: TextView,
        val addressView: TextView,
        val defaultView: TextView,
        val deleteView: TextView
    ) : RecyclerView.ViewHolder(item)
}
