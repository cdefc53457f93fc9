package com.dalribex.mebikeapp.feature.belletor.withdrawdeposit.conversion_mibi.contract

import com.dalribex.mebikeapp.base.BasePresenter2

/**
 * Converts the entered deposit amount into coins.
 */
interface ConversionPresenter : BasePresenter2 {
    fun confirmConversion()
}
