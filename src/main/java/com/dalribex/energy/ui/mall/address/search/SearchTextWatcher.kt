package com.dalribex.energy.ui.mall.address.search

import android.text.Editable
import android.text.TextWatcher

import com.amap.api.services.poisearch.PoiSearchV2

class SearchTextWatcher(private val activity: SearchAddressActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    /**
     * Each non-empty edit starts a new keyword search of up to 10 results, reported to the
     * activity's onPoiSearched. Cleared text empties the search list without a query.
     */
    override fun afterTextChanged(s: Editable?) {
        if (!s.isNullOrEmpty()) {
            val searchText = s.toString()
            activity.searchQuery = PoiSearchV2.Query(searchText, "", "")
            activity.searchQuery?.pageSize = 10
            activity.keywordPoiSearch = PoiSearchV2(activity, activity.searchQuery)
            activity.keywordPoiSearch?.setOnPoiSearchListener(activity)
            activity.keywordPoiSearch?.searchPOIAsyn()
        } else {
            activity.searchAdapter?.apply {
                dataList.clear()
                notifyDataSetChanged()
            }
        }
    }
}
