/*
 * Passes all five arguments, nulls included, unchanged to AppUtils.startWechatPay and returns
 * whatever that call returns.
 */
package com.dalribex.mebikeapp.util

import app.util2.AppUtils

/**
 * Opens WeChat's pay-score service page for the deposit-free option.
 */
object PayServiceUtil {

    @JvmStatic
    fun startPay(appId: String?, owner: Any?, businessType: String?, query: String?, extInfo: String?) =
        AppUtils.startWechatPay(appId, owner, businessType, query, extInfo)
}
