/*
 * Lists the stores a rental bike may be returned to and hands the chosen one back to the caller.
 * Launcher.launch starts it for a result with productId and selectStoreId, which onCreate reads
 * and passes to getRentReturnBikeStoreList. The result fills stores, and the inner StoreAdapter
 * shows them with the server's checked store highlighted. A tap calls selectStore, which sets
 * RESULT_OK with "storeId" and "storeName" and finishes.
 */
package com.dalribex.energy.ui.rent.mall.store.returnbike

import android.app.Activity
import android.content.Intent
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
import com.dalribex.energy.data.entity.rent.RentReturnBikeStoreEntity
import kotlinx.coroutines.launch

/**
 * The stores a rented bike of productId may be returned to, other than selectStoreId's own rules
 * decide; the one picked is returned as "storeId" and "storeName" with RESULT_OK.
 */
class RentReturnBikeStoreActivity : AppCompatActivity() {

    private val repository = RentRepository()

    /**
     * Backing list for StoreAdapter; each successful load replaces it as a whole.
     */
    private val stores = ArrayList<RentReturnBikeStoreEntity>()

    private lateinit var listView: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        listView = RecyclerView(this)
        listView.layoutManager = LinearLayoutManager(this)
        listView.adapter = StoreAdapter()
        setContentView(listView)
        // Missing extras read as 0, and 0 is still sent to the repository.
        val productId = intent.getIntExtra("productId", 0)
        val selectStoreId = intent.getIntExtra("selectStoreId", 0)
        lifecycleScope.launch {
            // The list loads once each time the activity is created.
            val result = repository.getRentReturnBikeStoreList(productId, selectStoreId)
            if (result.isSuccess) {
                // Cleared first so the response replaces any earlier rows; null data shows an
                // empty list.
                stores.clear()
                result.data?.let { stores.addAll(it) }
                listView.adapter?.notifyDataSetChanged()
            } else if (!result.message.isNullOrEmpty()) {
                AppUtils.showToast(result.message)
            }
        }
    }

    private fun selectStore(store: RentReturnBikeStoreEntity) {
        // Both extras come from the tapped row; the caller receives them under the request code it
        // gave to Launcher.launch.
        setResult(Activity.RESULT_OK, Intent().putExtra("storeId", store.storeId).putExtra("storeName", store.storeName))
        finish()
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
            holder.addressView.text = store.address
            // Only checked == 1 highlights a row; setting the flag on every bind also clears
            // recycled rows.
            holder.itemView.isSelected = store.checked == 1
            holder.itemView.setOnClickListener { selectStore(store) }
        }

        override fun getItemCount(): Int = stores.size
    }

    private class StoreViewHolder(item: LinearLayout, val nameView: TextView, val addressView: TextView) : RecyclerView.ViewHolder(item)

    object Launcher {
        /**
         * type is the request code of the caller's result handling; productId and selectStoreId
         * pick the stores listed.
         */
        fun launch(activity: Activity, type: Int, productId: Int, selectStoreId: Int) {
            // Builds the intent with the same keys that onCreate reads.
            val intent = Intent(activity, RentReturnBikeStoreActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("productId", productId)
            intent.putExtra("selectStoreId", selectStoreId)
            // type also serves as the request code, so the caller's result handler tells this
            // screen's result apart by it.
            activity.startActivityForResult(intent, type)
        }
    }
}
