/*
 * Fetches the notice or advert for one app position. The enum's getCode value is sent as
 * adPosition, so MAIN_PAGE_TOP_BANNER goes as "9".
 */
package com.dalribex.mebikeapp.api.repository

import com.dalribex.mebikeapp.data.dataenum.NoticeCodeEnum
import com.dalribex.mebikeapp.data.response.NoticeResponse
import com.velnono.common.project.network.HttpRequestHelper
import com.velnono.common.project.network.netRequest
import com.velnono.network.retrofit.data.NetResult

/**
 * Notices and adverts shown at one position of the app.
 */
class NoticeRepository {

    suspend fun getNotice(position: NoticeCodeEnum): NetResult<NoticeResponse.DataBean> = netRequest {
        HttpRequestHelper.request(
            "/bike/select/notice",
            NoticeResponse.DataBean::class.java,
            mutableMapOf("adPosition" to position.getCode().toString())
        )
    }

    /**
     * Alias of getNotice, with the same request and the same result.
     */
    suspend fun notice(position: NoticeCodeEnum): NetResult<NoticeResponse.DataBean> = getNotice(position)
}
