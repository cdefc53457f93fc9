/*
 * Gives subclasses the base URL, the logging flag and the application context. Each getter reads
 * NetworkHelper or BaseApplication on every access, so later changes there show on the next read.
 */
package com.velnono.network.retrofit

import android.content.Context
import com.velnono.base.BaseApplication
import com.velnono.network.NetworkHelper

/**
 * Settings shared by the Retrofit helpers, read from the one network configuration the
 * application fills ([NetworkHelper]).
 */
abstract class BaseRetrofitHelper {

    val mBaseUrl: String
        get() = NetworkHelper.getInstance().baseUrl

    val logEnabled: Boolean
        get() = NetworkHelper.getInstance().logEnabled

    /** Application context, for showing request results. */
    val context: Context
        get() = BaseApplication.context
}
