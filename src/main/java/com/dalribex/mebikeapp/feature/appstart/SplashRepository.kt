/*
 * Wraps two suspend network calls in netRequest. getPersonVisible reacts to the response code: -3
 * opens the start screen, 200 inspects the returned data, and other codes are ignored. getNotice
 * sits in the companion, so callers need no instance.
 */
package com.dalribex.mebikeapp.feature.appstart

import com.dalribex.mebikeapp.data.entity.NoticeEntity
import com.dalribex.mebikeapp.data.entity.NoticeVosBean
import com.dalribex.mebikeapp.data.entity.PersonVisibleEntity
import com.velnono.common.CommonApplication
import com.velnono.common.project.network.HttpRequestHelper
import com.velnono.common.project.network.netRequest
import screen.ScreenUtils

class SplashRepository {
    var notice: NoticeVosBean? = null
    var lastNoticeTime: Long = 0

    /**
     * Requests /pmall/order/visiable.
     */
    suspend fun getPersonVisible() {
        val response = netRequest {
            HttpRequestHelper.request("/pmall/order/visiable", PersonVisibleEntity::class.java)
        }

        when (response.code) {
            -3 -> {
                CommonApplication.openStartScreen()
            }

            200 -> {
                val data = response.data
                // All three conditions must hold: the data is non-null, personalHrefType is 2 and
                // orderPage is 1.
                if (data != null && data.personalHrefType == 2 && data.orderPage == 1) {
                    ScreenUtils.value
                }
            }
        }
    }

    companion object {
        /**
         * Requests /bike/select/notice.
         */
        suspend fun getNotice() = netRequest {
            // The single query parameter is adPosition=1; a LinkedHashMap keeps parameters in
            // insertion order if more are added.
            val params = LinkedHashMap<String, String>().apply {
                put("adPosition", "1")
            }
            HttpRequestHelper.request("/bike/select/notice", NoticeEntity::class.java, params)
        }
    }
}
