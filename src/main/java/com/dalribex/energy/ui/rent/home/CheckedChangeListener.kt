/*
 * Routes radio-group checks to one of three screens chosen by kind: 0 for StoreScreenHelper, 1 for
 * RentStoreDetailsActivity, any other value for MainFragment. Rent-length buttons map to
 * RentTypeEnum types. Kind 0 saves the type into the shared FiltrateState and hands it to the
 * helper's callback. Kind 1 writes it to the details view model and reloads the list. The
 * main-screen branch switches the global bike type and the presenter filter, then redraws markers.
 */
package com.dalribex.energy.ui.rent.home

import android.widget.RadioGroup
import app.util2.AppUtils
import com.dalribex.energy.R
import com.dalribex.energy.data.dataenum.RentTypeEnum
import com.dalribex.energy.ui.rent.mall.store.details.RentStoreDetailsActivity
import com.dalribex.mebikeapp.feature.main.MainFragment
import com.velnono.common.data.BikeTypeEnum
import filtrate.FiltrateState
import com.mmuu.travel.client.R as AppR

/**
 * kind must match the runtime type of target, because each branch casts with as and a mismatch
 * throws ClassCastException on the first check.
 */
class CheckedChangeListener(val kind: Int, val target: Any) : RadioGroup.OnCheckedChangeListener {

  override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
    when (kind) {
      0 -> {
        target as StoreScreenHelper
        when (checkedId) {
          R.id.rb_use_bike_time_hour -> {
            // FiltrateState is set before the callback runs, so the callback and later searches
            // that read FiltrateState see the new value; the hour button stores HOUR_RENT.type and
            // passes that same value. An unmatched id changes nothing.
            RentTypeEnum.HOUR_RENT.type.also {
              FiltrateState.defaultRentType = it
              target.rentTypeCallback?.invoke(it)
            }
          }
          R.id.rb_use_bike_time_day -> {
            RentTypeEnum.DAY_RENT.type.also {
              FiltrateState.defaultRentType = it
              target.rentTypeCallback?.invoke(it)
            }
          }
          R.id.rb_use_bike_time_week -> {
            RentTypeEnum.WEEK_RENT.type.also {
              FiltrateState.defaultRentType = it
              target.rentTypeCallback?.invoke(it)
            }
          }
          R.id.rb_use_bike_time_month -> {
            RentTypeEnum.MONTH_RENT.type.also {
              FiltrateState.defaultRentType = it
              target.rentTypeCallback?.invoke(it)
            }
          }
          R.id.rb_use_bike_time_quarter -> {
            RentTypeEnum.QUARTER_RENT.type.also {
              FiltrateState.defaultRentType = it
              target.rentTypeCallback?.invoke(it)
            }
          }
        }
      }
      1 -> {
        target as RentStoreDetailsActivity
        when (checkedId) {
          R.id.rb_use_bike_time_hour -> {
            target.viewModel.rentType = RentTypeEnum.HOUR_RENT.type
          }
          R.id.rb_use_bike_time_day -> {
            target.viewModel.rentType = RentTypeEnum.DAY_RENT.type
          }
          R.id.rb_use_bike_time_week -> {
            target.viewModel.rentType = RentTypeEnum.WEEK_RENT.type
          }
          R.id.rb_use_bike_time_month -> {
            target.viewModel.rentType = RentTypeEnum.MONTH_RENT.type
          }
          R.id.rb_use_bike_time_quarter -> {
            target.viewModel.rentType = RentTypeEnum.QUARTER_RENT.type
          }
        }
        // Runs for every check in this branch, including unlisted ids, so the list reloads with
        // whatever rentType the view model holds.
        target.binding.refreshLayout.autoRefresh()
      }
      else -> {
        val target = target as MainFragment
        // Nothing changes when the car button is checked while currentBikeType is 0, or while
        // isSwitchLocked is set.
        if (!(checkedId == AppR.id.carButton && AppUtils.currentBikeType == 0)) {
          if (!target.isSwitchLocked) {
            if (checkedId == AppR.id.bicycleButton) {
              AppUtils.currentBikeType = BikeTypeEnum.BICYCLE.value
              target.mPresenter?.carTypeFilter = BikeTypeEnum.BICYCLE.value
            } else if (checkedId == AppR.id.carButton){
              AppUtils.currentBikeType = BikeTypeEnum.CAR.value
              target.mPresenter?.carTypeFilter = BikeTypeEnum.CAR.value
            }
            target.resetBikeMarker()
          }
        }
      }
    }
  }
}
