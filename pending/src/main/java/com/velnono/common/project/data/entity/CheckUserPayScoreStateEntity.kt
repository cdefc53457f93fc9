package com.velnono.common.project.data.entity

import androidx.annotation.Keep

/** Whether the user has opened the WeChat pay-score (pay later) service; 1 means open. */
@Keep
class CheckUserPayScoreStateEntity {
    var userServiceStatus: Int = 0
    var payScoreToast: String? = null
}
