/*
 * Contract for reading the form's current values and pushing loaded data back in. The activity
 * implements each value as a live read from its views, and fillData prefills both types, name,
 * number and the photo list.
 */
package com.dalribex.mebikeapp.feature.usercenter.certificate.other.input

import com.dalribex.mebikeapp.base.BaseView
import com.dalribex.mebikeapp.data.response.FileUploadResponse

interface OtherCertificateInputView : BaseView<Any> {

    /**
     * 用户类型
     */
    val identityType: Int

    /**
     * 证件类型
     */
    val certificateType: Int

    /**
     * 真实姓名
     */
    val realName: String

    /**
     * 证件号码
     */
    val idCardNumber: String

    /**
     * 证件照片
     */
    val pictures: String?

    fun fillData(identityType: Int, certificateType: Int, name: String?, number: String?, list: ArrayList<FileUploadResponse>)

}
