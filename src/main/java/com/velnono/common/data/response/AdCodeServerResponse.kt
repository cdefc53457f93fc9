/*
 * Holds the parsed reply body, in which both the data and the code may be null. @Keep stops the
 * shrinker from renaming or removing these classes and their fields.
 */
package com.velnono.common.data.response

import androidx.annotation.Keep
import com.velnono.network.data.BaseResponse

/** Reply with the administrative area code of the user's position. */
@Keep
class AdCodeServerResponse : BaseResponse() {

    var data: DataBean? = null

    @Keep
    class DataBean {
        var adCode: String? = null
    }
}
