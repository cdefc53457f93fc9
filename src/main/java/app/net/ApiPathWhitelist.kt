/*
 * Lists request paths whose code -3 response clears the session without opening the login screen.
 * ApiRequest.handleResponse compares the exact url string against this list, so a path matches
 * only when written identically.
 */
package app.net

import app.util2.AppUtils

object ApiPathWhitelist {
    val allowedPaths: ArrayList<String> = AppUtils.asArrayList(
        arrayOf(
            "/bike/select/notice",
            "/bike/search/operate/city",
            "/bike/search/near/bike/and/area",
            "/bike/order/status",
            "/bike/check/version",
            "/bike/home/page/show/flag",
            "/pmall/order/visiable",
            "/bike/select/noticeV2",
            "/bike/search/forbid/travel/v2",
            "/bike/search/service/area/v2",
            "/bike/search/big/return/area/v2"
        )
    )
}
