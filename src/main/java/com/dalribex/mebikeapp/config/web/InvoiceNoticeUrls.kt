/*
 * Each URL joins BASE with a fixed path, so changing BASE moves all three pages at once.
 */
package com.dalribex.mebikeapp.config.web

/**
 * Web pages with the invoicing notes for each kind of order, and the card business rules.
 */
object InvoiceNoticeUrls {

    private const val BASE = "https://static.example/h5"

    @JvmStatic
    fun getStrokeNoticeUrl(): String = "$BASE/invoice/stroke.html"

    @JvmStatic
    fun getRechargeNoticeUrl(): String = "$BASE/invoice/recharge.html"

    @JvmStatic
    fun getCardBusinessUrl(): String = "$BASE/card/business.html"
}
