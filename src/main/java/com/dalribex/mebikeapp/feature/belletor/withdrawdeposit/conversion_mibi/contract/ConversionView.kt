package com.dalribex.mebikeapp.feature.belletor.withdrawdeposit.conversion_mibi.contract

/**
 * View side of the coin conversion screen.
 */
interface ConversionView {
    fun setPresenter(presenter: ConversionPresenter?)

    /** The amount the user entered, as last parsed. */
    fun getConversionAmount(): Double
}
