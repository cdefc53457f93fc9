/*
 * Supplies a new, empty product list adapter each time it is invoked.
 */
package com.dalribex.energy.ui.mall.bike.home

internal object BikeMallHomeAdapterFactory : Function0<BikeMallHomeListAdapter> {
  override fun invoke(): BikeMallHomeListAdapter {
    return BikeMallHomeListAdapter()
  }
}
