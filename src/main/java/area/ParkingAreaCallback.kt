package area

import app.util.ApiCallback
import com.dalribex.mebikeapp.data.response.bike.SearchReturnRegionPResponse

/**
 * Answer of /bike/search/near/parking: the delegate gets the list of areas (null when the answer
 * has no data); failures reach it as events.
 */
class ParkingAreaCallback(val delegate: ApiCallback?) : ApiCallback() {

    override fun onVerbose(code: Int, msg: String?) {
        onEvent(code, msg)
    }

    override fun onEvent(code: Int, msg: String?) {
        delegate?.onEvent(code, msg)
    }

    override fun onResult(result: Any?) {
        val response = result as SearchReturnRegionPResponse
        delegate?.onResult(response.data?.areaVos)
    }
}
