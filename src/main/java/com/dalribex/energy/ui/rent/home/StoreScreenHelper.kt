/*
 * Holds the selected pick-up tab index both here and in the process-wide FiltrateState, and calls
 * back to the home page when the sort or the filter changes.
 */
package com.dalribex.energy.ui.rent.home

import com.dalribex.energy.databinding.LayoutMelsaRexStoreFiltrateBinding
import filtrate.FiltrateState

/**
 * The sort and filter bar above the store list. It keeps the shared FiltrateState; the home page
 * reruns its search through onSortSelected and onFilterSelected.
 */
class StoreScreenHelper(val binding: LayoutMelsaRexStoreFiltrateBinding, initialIndex: Int) {

    /** The pick-up type tab selected, 0 first. */
    var selectedIndex: Int = initialIndex

    var onSortSelected: (() -> Unit)? = null

    var onFilterSelected: (() -> Unit)? = null

    /** Told the rent type picked in the filter. */
    var rentTypeCallback: ((Int) -> Unit)? = { onFilterSelected?.invoke() }

    init {
        // The initial index overwrites the shared state, so creating a helper replaces whatever
        // another page had chosen.
        FiltrateState.selectedIndex = initialIndex
    }

    /** Selects a pick-up type tab and reruns the search. */
    fun selectSort(index: Int) {
        selectedIndex = index
        // Written to FiltrateState before the callback, so a search started by the callback can
        // read the new index.
        FiltrateState.selectedIndex = index
        onSortSelected?.invoke()
    }

    /** Brings the bar back in line with the shared filter, e.g. after another page changed it. */
    fun refresh() {
        // Copies only the index and runs no callback, so the caller must rerun the search if it
        // needs one.
        selectedIndex = FiltrateState.selectedIndex
    }
}
