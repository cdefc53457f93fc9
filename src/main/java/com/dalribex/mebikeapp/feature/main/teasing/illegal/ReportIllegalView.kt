/*
 * Contract between the violation-report screen and its presenter: the screen displays the plate
 * and the type list, and it hands back the plate, the selected type id, the text and the photo
 * URLs.
 */
package com.dalribex.mebikeapp.feature.main.teasing.illegal

import com.dalribex.mebikeapp.base.BaseView
import com.dalribex.mebikeapp.data.response.main.ReportIllegalListResponse

interface ReportIllegalView : BaseView<Any> {

    fun showPlateNo(plateNo: String?)

    fun getPlateNo(): String?

    fun getSelectedIllegalId(): String

    fun getInputText(): String

    fun setIllegalList(mData: ArrayList<ReportIllegalListResponse.DataBean>)

    fun getPhotoPaths(): String?
}
