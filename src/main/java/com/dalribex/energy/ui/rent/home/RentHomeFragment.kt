/*
 * Shows the rental home screen: a map of nearby stores above a list of store cards, each with its
 * featured bike, ending in a button that opens the full store list. initView connects the map
 * helper and the sort and filter helper to view model searches. initObserve rebuilds the list from
 * nearStores, puts mapStores on the map and refreshes the filters when paramReady fires. The first
 * map search runs at once when a location is cached, and otherwise waits for the map helper's
 * location callback. The lifecycle overrides pass resume, pause, save and destroy on to the map
 * view and register the map helper with LocationHelper only while the screen is resumed.
 */
package com.dalribex.energy.ui.rent.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dalribex.energy.R
import com.dalribex.energy.databinding.FragmentRentHomeBinding
import com.dalribex.energy.databinding.LayoutRentHomeStoreListItemBinding
import com.dalribex.energy.ui.rent.mall.near.NearStoreMapHelper
import com.gyf.immersionbar.ImmersionBar
import com.velnono.common.R.color
import com.velnono.common.map.location.LocationHelper
import com.velnono.common.project.ui.BaseViewBindingFragment
import app.util2.AppUtils
import util.setImage

class RentHomeFragment : BaseViewBindingFragment<RentHomeViewModel, FragmentRentHomeBinding>() {

    companion object {

        /**
         * Starting selection index handed to StoreScreenHelper.
         */
        private const val initialIndex = 0

    }

    override fun getLayoutId(): Int = R.layout.fragment_rent_home

    override fun setupImmersionBar(immersionBar: ImmersionBar) {

        immersionBar.statusBarDarkFont(false)

    }

    /**
     * Both helpers are created in initView; the lifecycle overrides reach them through ?. so they
     * do nothing if called before that.
     */
    private var mapHelper: NearStoreMapHelper? = null

    private var storeScreenHelper: StoreScreenHelper? = null

    override fun initView(savedInstanceState: Bundle?) {

        val mapView = binding.mapView

        // The map view is given the saved state here, and onSaveInstanceState passes it back
        // later.
        mapView.onCreate(savedInstanceState)

        mapHelper = NearStoreMapHelper(mapView).also {

            // With a cached location, the map is centred on it and searched at once, without
            // waiting for a fix.
            AppUtils.currentLocation?.let { location ->

                it.setCenter(location)

                viewModel.searchNearStoreByMap()

            } ?: kotlin.run {

                // Wait for the first location fix before searching nearby stores
                it.onLocationChange = {

                    if (AppUtils.adCode.isNullOrEmpty()) {

                        // The area code is requested only when none is stored yet.
                        viewModel.getAdCode()

                    }

                    viewModel.searchNearStoreByMap()

                }

            }

        }

        binding.viewMap.setOnClickListener(NearStoreClickListener(binding.viewMap, this))

        // The button is in the list before any results arrive; each rebuild in initObserve clears
        // it and adds it again last.
        addViewMoreButton()

        storeScreenHelper = StoreScreenHelper(binding.layoutStoreScreen, initialIndex).also {

            // Sort and filter changes both rerun the list search (searchNearStore), not the map
            // search.
            it.onSortSelected = {

                viewModel.searchNearStore()

            }

            it.onFilterSelected = {

                viewModel.searchNearStore()

            }

        }

    }

    override fun initObserve() {

        // A local copy of the view model is shared by the three observers below.
        val viewModel = viewModel

        viewModel.nearStores.observe(this) { stores ->

            if (stores.isNullOrEmpty()) {

                binding.layoutStoreList.visibility = View.GONE

                binding.tvNoData.visibility = View.VISIBLE

            } else {

                binding.layoutStoreList.visibility = View.VISIBLE

                binding.tvNoData.visibility = View.GONE

                // Clearing first stops rows from piling up across emissions; it also removes the
                // old more button.
                binding.layoutStoreList.removeAllViews()

                stores.forEach { store ->

                    val itemBinding = LayoutRentHomeStoreListItemBinding.inflate(LayoutInflater.from(context), null, false)

                    itemBinding.tvStoreName.text = store.storeName

                    // rentBikeNum is formatted into the can_rent_bike_count string resource.
                    itemBinding.tvBikeCount.text = getString(R.string.can_rent_bike_count, store.rentBikeNum)

                    if (!store.distanceStr.isNullOrEmpty()) {

                        itemBinding.tvDistance.visibility = View.VISIBLE

                        // For example, "1.2" is shown as "1.2km"; a null or empty value hides the
                        // field instead.
                        itemBinding.tvDistance.text = "${store.distanceStr}km"

                    } else {

                        itemBinding.tvDistance.visibility = View.GONE

                    }

                    itemBinding.tvAddress.text = store.address

                    // Without bikeList, the bike fields keep whatever the inflated layout gives
                    // them.
                    store.bikeList?.let { bikeList ->

                        itemBinding.ivBike.setImage(0, bikeList.listPic, 0)

                        itemBinding.tvBikeName.text = bikeList.productName

                        itemBinding.tvEndurance.text = bikeList.enduranceStr

                        itemBinding.tvRentPrice.text = bikeList.price

                        itemBinding.tvRentType.text = bikeList.priceTitle

                    }

                    itemBinding.root.setOnClickListener(StoreCardClickListener(itemBinding.root, this, store))

                    binding.layoutStoreList.addView(itemBinding.root)

                }

                // The button is added after the rows so that it stays at the bottom.
                addViewMoreButton()

            }

        }

        // Once the filter parameters are ready, the screen helper redraws its options; onResume
        // does the same.
        viewModel.paramReady.observe(this) {

            storeScreenHelper?.refresh()

        }

        viewModel.mapStores.observe(this) { stores ->

            mapHelper?.showStores(stores)

        }

    }

    /**
     * Builds a wrap-content text button in the secondary text colour and appends it to the store
     * list; its listener drops fast repeat clicks.
     */
    private fun addViewMoreButton() {

        val moreView = TextView(context).also {

            it.layoutParams = LinearLayout.LayoutParams(

                LinearLayout.LayoutParams.WRAP_CONTENT,

                LinearLayout.LayoutParams.WRAP_CONTENT

            )

            it.text = "查看更多"

            it.textSize = 14f

            it.setTextColor(ContextCompat.getColor(it.context, color.text_second_color))

            it.setOnClickListener(StoreListClickListener(it, this))

        }

        binding.layoutStoreList.addView(moreView)

    }

    override fun onResume() {

        super.onResume()

        storeScreenHelper?.refresh()

        mapHelper?.let {

            it.mapView.onResume()

            // Location is restarted and the map helper is added as a listener; onPause stops
            // location and removes the helper, so it gets fixes only while resumed.
            LocationHelper.instance.restart(LocationHelper.instance)

            LocationHelper.instance.listeners.add(it)

        }

    }

    override fun onSaveInstanceState(outState: Bundle) {

        super.onSaveInstanceState(outState)

        binding.mapView.onSaveInstanceState(outState)

    }

    override fun onPause() {

        super.onPause()

        mapHelper?.let {

            it.mapView.onPause()

            LocationHelper.instance.stopLocation()

            LocationHelper.instance.listeners.remove(it)

        }

    }

    override fun onDestroy() {

        // The map view is destroyed before the fragment's own teardown.
        mapHelper?.mapView?.onDestroy()

        super.onDestroy()

    }

}
