/*
 * Turns a ConversionRecordResponse from ApiRequest into its bare record list for a downstream
 * CommonUtils callback, usually a PagedRecordsCallback; verbose and event notices both pass
 * through as events.
 */
package app.mvp.conversion

import app.util.CommonUtils
import com.dalribex.mebikeapp.data.response.join.ConversionRecordResponse
import com.mmuu.travel.client.R

class ConversionListCallback(val listener: ConversionRecordListener, callback: PagedRecordsCallback?) :
    CommonUtils() {

    val callback: CommonUtils? = callback


    override fun onVerbose(code: Int, reason: String?) {
        onEvent(code, reason)
    }

    override fun onEvent(code: Int, reason: String?) {
        callback?.onEvent(code, reason)
    }

    override fun onResult(result: Any?) {
        val response = result as ConversionRecordResponse?
        if (response == null) {
            // A null response becomes code -1 with the json_error text, read through the
            // listener's activity.
            onEvent(-1, listener.activity.getString(R.string.json_error))
            return
        }
        val resultListBeans = response.data.resultList
        callback?.onResult(resultListBeans)

    }
}
