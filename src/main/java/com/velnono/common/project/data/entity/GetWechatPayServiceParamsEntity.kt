/*
 * All four values are nullable strings with no defaults, so a reply missing any of them leaves it
 * null for the caller to check.
 */
package com.velnono.common.project.data.entity

import androidx.annotation.Keep

/** Parameters for opening the WeChat pay-score business view. */
@Keep
class GetWechatPayServiceParamsEntity {
    var appId: String? = null
    var businessType: String? = null
    var query: String? = null
    var extInfo: String? = null
}
