/*
 * Shows nearby rental stores one page at a time, filtered by the shared FiltrateState, and opens a
 * store's details on tap. loadStores fetches page pageNum, appends it to stores and advances the
 * page. The adapter calls it again when the last row is bound, which gives endless scrolling. The
 * loading and hasMore flags keep this to one request at a time and stop it after the last page.
 */
package com.dalribex.energy.ui.rent.mall.store.list

import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util2.AppUtils
import com.dalribex.energy.api.rent.RentRepository
import com.dalribex.energy.data.entity.rent.RentStoreDataEntity
import com.dalribex.energy.ui.rent.mall.store.details.RentStoreDetailsActivity
import filtrate.FiltrateState
import kotlinx.coroutines.launch

/**
 * All rental stores near the user under the current filter, 10 a page; the last row loads the
 * next page. A tap opens the store.
 */
class RentStoreListActivity : AppCompatActivity() {

    private val repository = RentRepository()

    private val stores = ArrayList<RentStoreDataEntity>()

    /**
     * The next page to request; it starts at 1 and advances only after a successful load.
     */
    private var pageNum = 1

    private var hasMore = true

    /**
     * Set while a request is in flight, so repeated binds of the last row start no second request.
     */
    private var loading = false

    private lateinit var listView: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        listView = RecyclerView(this)
        listView.layoutManager = LinearLayoutManager(this)
        listView.adapter = StoreAdapter()
        setContentView(listView)
        loadStores()
    }

    private fun loadStores() {
        // Guards against overlapping requests and against paging past the end.
        if (loading || !hasMore) return
        loading = true
        lifecycleScope.launch {
            // Filters are read from FiltrateState on each call, so a change there applies from the
            // next page on while earlier pages stay.
            val result = repository.searchNearStore(
                bikeDoorShowType = 1,
                pickCityCode = FiltrateState.selectedCity?.cityCode,
                pickUpType = FiltrateState.selectedIndex,
                rentType = FiltrateState.defaultRentType,
                pageNum = pageNum
            )
            // Cleared before the result is checked, so after a failure the same pageNum is retried
            // the next time the last row is bound.
            loading = false
            if (result.isSuccess) {
                val page = result.data.orEmpty()
                stores.addAll(page)
                // A page shorter than 10 is the last one.
                hasMore = page.size >= 10
                pageNum++
                listView.adapter?.notifyDataSetChanged()
            } else if (!result.message.isNullOrEmpty()) {
                AppUtils.showToast(result.message)
            }
        }
    }

    private inner class StoreAdapter : RecyclerView.Adapter<StoreViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreViewHolder {
            val item = LinearLayout(parent.context)
            item.orientation = LinearLayout.VERTICAL
            item.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val nameView = TextView(parent.context)
            val addressView = TextView(parent.context)
            item.addView(nameView)
            item.addView(addressView)
            return StoreViewHolder(item, nameView, addressView)
        }

        override fun onBindViewHolder(holder: StoreViewHolder, position: Int) {
            val store = stores[position]
            holder.nameView.text = store.storeName
            // Distance is appended only when present, e.g. "No. 5 Road 1.2km"; otherwise only the
            // address shows.
            holder.addressView.text = if (store.distanceStr.isNullOrEmpty()) store.address else "${store.address} ${store.distanceStr}km"
            holder.itemView.setOnClickListener { RentStoreDetailsActivity.Starter.start(store.storeId, this@RentStoreListActivity) }
            // Binding the last row asks for the next page; loadStores returns at once when a
            // request is running or no pages are left.
            if (position == stores.size - 1) {
                loadStores()
            }
        }

        override fun getItemCount(): Int = stores.size
    }

    private class StoreViewHolder(item: LinearLayout, val nameView: TextView, val addressView: TextView) : RecyclerView.ViewHolder(item)
}
