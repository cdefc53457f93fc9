/*
 * Sits in front of a DataStringCallback: events other than code 174 are passed on, verbose events
 * take the same path, and each result is cast to DataStringResponse before it is forwarded.
 */
package app.join.buy

import app.util.CommonUtils
import com.dalribex.mebikeapp.data.response.DataStringResponse

class ForwardCallback(delegate: DataStringCallback?) : CommonUtils() {

    val delegate: CommonUtils? = delegate

    override fun onEvent(code: Int, message: String?) {
        // Response code 174 is not forwarded
        if (code == 174) {
            return
        }
        delegate?.onEvent(code, message)
    }

    override fun onVerbose(code: Int, message: String?) {
        onEvent(code, message)
    }

    override fun onResult(data: Any?) {
        data as DataStringResponse
        delegate?.onResult(data)
    }

}
