/*
 * RecyclerView adapter over a public list of stores, each row built in code as a name above an
 * address. Tapping the address goes to a BikeStoreItemClickListener that gets this adapter and the
 * row position; onStoreClick is the hook that receives the store's coordinates.
 */
package com.dalribex.energy.ui.mall.bike.product.store

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalribex.energy.data.entity.mall.bike.BikeMallStoreListEntity

/**
 * The mall stores a bike can be picked up at; tapping a store's navigation reports its location.
 */
class BikeMallSelectStoreAdapter : RecyclerView.Adapter<BikeMallSelectStoreAdapter.ViewHolder>() {

    /**
     * Callers fill and change this list; the adapter never notifies itself, so a notify call must
     * follow any change.
     */
    val stores = ArrayList<BikeMallStoreListEntity>()

    /** Latitude and longitude of the store tapped. */
    var onStoreClick: ((Double, Double) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val item = LinearLayout(parent.context)
        item.orientation = LinearLayout.VERTICAL
        // Full width and wrapped height, since the row has no layout file.
        item.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val nameView = TextView(parent.context)
        val addressView = TextView(parent.context)
        item.addView(nameView)
        item.addView(addressView)
        return ViewHolder(item, nameView, addressView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val store = stores[position]
        holder.nameView.text = store.storeName
        // The distance is appended only when it is present, e.g. address "Main St" with "1.2km"
        // shows "Main St 1.2km".
        holder.addressView.text = if (store.distanceStr.isNullOrEmpty()) store.address else "${store.address} ${store.distanceStr}"
        // A new listener is set on every bind, so the position it holds is the row's position at
        // bind time.
        holder.addressView.setOnClickListener(BikeStoreItemClickListener(holder.addressView, this, position))
    }

    override fun getItemCount(): Int = stores.size

    class ViewHolder(item: LinearLayout, val nameView: TextView, val addressView: TextView) : RecyclerView.ViewHolder(item)
}
