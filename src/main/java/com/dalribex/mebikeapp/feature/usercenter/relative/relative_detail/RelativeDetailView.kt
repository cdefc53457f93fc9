/*
 * View contract for the relative detail screen; the presenter and request callbacks use it to read
 * the card id and remark and to update the screen.
 */
package com.dalribex.mebikeapp.feature.usercenter.relative.relative_detail

import com.dalribex.mebikeapp.base.BaseView
import com.dalribex.mebikeapp.data.response.center.relative.RelativeDetailResponse

interface RelativeDetailView:BaseView<Any> {

    fun getRemark2():String?
    fun resetRemarkView()
    fun exitWithResult()

    fun getCardId(): Int

    fun showDetail(bean: RelativeDetailResponse.DataBean)
}
