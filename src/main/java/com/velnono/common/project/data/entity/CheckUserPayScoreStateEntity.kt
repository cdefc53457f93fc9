/*
 * A reply holder kept through shrinking. Omitted numbers default to 0, which for userServiceStatus
 * is not the open state, and omitted texts default to null.
 */
package com.velnono.common.project.data.entity

import androidx.annotation.Keep

/** Whether the user has opened the WeChat pay-score (pay later) service; 1 means open. */
@Keep
class CheckUserPayScoreStateEntity {
    var userServiceStatus: Int = 0
    var payScoreToast: String? = null
    /** 0 = show the two-line tips dialog ([upText], [downText]); any other value only toasts the message. */
    var toastFlag: Int = 0
    var upText: String? = null
    var downText: String? = null
}
