/*
 * Runs a keyword POI search after each text change and routes the results into the activity's
 * onPoiSearched. For non-empty text, it builds a new 10-result query and PoiSearchV2 and stores
 * them in the activity. Callbacks from any search that is no longer the stored one are ignored, so
 * only the latest text's results reach the list. Empty text clears the stored search and empties
 * the search list.
 */
package com.dalribex.energy.ui.mall.address.search

import android.text.Editable
import android.text.TextWatcher

import com.amap.api.services.core.PoiItemV2
import com.amap.api.services.poisearch.PoiResultV2
import com.amap.api.services.poisearch.PoiSearchV2

class SearchTextWatcher(private val activity: SearchAddressActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        if (!s.isNullOrEmpty()) {
            val searchText = s.toString()
            activity.searchQuery = PoiSearchV2.Query(searchText, "", "")
            activity.searchQuery?.pageSize = 10
            activity.keywordPoiSearch = PoiSearchV2(activity, activity.searchQuery)
            val search = activity.keywordPoiSearch
            activity.keywordPoiSearch?.setOnPoiSearchListener(object : PoiSearchV2.OnPoiSearchListener {
                override fun onPoiSearched(result: PoiResultV2?, code: Int) {
                    // The identity check drops late results: typing "ab" after "a" replaces the
                    // stored search, so the callback for "a" is ignored.
                    if (activity.keywordPoiSearch === search) activity.onPoiSearched(result, code)
                }

                override fun onPoiItemSearched(item: PoiItemV2?, code: Int) {
                    if (activity.keywordPoiSearch === search) activity.onPoiItemSearched(item, code)
                }
            })
            activity.keywordPoiSearch?.searchPOIAsyn()
        } else {
            // Setting the search to null also makes any pending callback fail the identity check,
            // so the cleared list stays empty.
            activity.keywordPoiSearch = null
            activity.searchAdapter?.apply {
                dataList.clear()
                notifyDataSetChanged()
            }
        }
    }
}
