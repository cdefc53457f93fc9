/*
 * Keeps one list of operate areas for the app, created through a double-checked singleton that
 * holds only the application context. request records the latest callback and id, answers from
 * memory once areas are loaded, and otherwise starts a single post. The reply answers the recorded
 * callback. A failed or empty reply leaves the list unloaded, so a later request posts again.
 */
package business

import android.content.Context
import android.text.TextUtils
import app.net.ApiRequest
import app.util.CommonUtils
import app.util2.AppUtils
import callback.SelectionListener
import com.dalribex.mebikeapp.data.response.area.AreaResponse
import screen.ScreenUtils

/**
 * Holds the business (operate) areas of the current car type. They are requested once; later
 * requests answer from memory. A negative operate area id asks for every area.
 */
class BusinessAreaCache private constructor(private val appContext: Context) {

    private var areaList: List<AreaResponse.DataBean.AreaVosBean>? = null
    /**
     * Blocks a second post while one is in flight; later calls only replace callback and
     * operateAreaId.
     */
    private var requesting = false
    private var callback: SelectionListener? = null
    private var operateAreaId = -1

    fun request(operateAreaId: Int, callback: SelectionListener) {
        // Set before the checks, so a reply still pending goes to this caller and this id.
        this.callback = callback
        this.operateAreaId = operateAreaId
        val areas = areaList
        if (areas != null) {
            callback.onSelected(filter(areas, operateAreaId))
            return
        }
        if (requesting) {
            return
        }
        requesting = true
        val params = HashMap<String, Any?>()
        if (!TextUtils.isEmpty(ScreenUtils.adCode)) {
            params["adCode"] = ScreenUtils.adCode
        }
        params["carType"] = AppUtils.currentCarType
        ApiRequest.postQuietly(appContext, "/bike/person/search/operate/area", params, object : CommonUtils() {
            override fun onVerbose(code: Int, message: String?) {
                onEvent(code, message)
            }

            override fun onEvent(code: Int, message: String?) {
                // No callback is called on failure; areaList stays null for a retry.
                requesting = false
            }

            override fun onResult(data: Any?) {
                requesting = false
                // A null reply or a null areaVos returns early, leaving nothing cached.
                val loaded = (data as AreaResponse?)?.data?.areaVos ?: return
                areaList = loaded
                this@BusinessAreaCache.callback?.onSelected(filter(loaded, this@BusinessAreaCache.operateAreaId))
            }
        }, AreaResponse::class.java)
    }

    /**
     * A negative id returns a new ArrayList copy, so callers cannot change the cache. Otherwise
     * only matching areas come back: ids 3, 4, 3 filtered by 3 give two.
     */
    private fun filter(areas: List<AreaResponse.DataBean.AreaVosBean>, operateAreaId: Int): List<Any> {
        if (operateAreaId < 0) {
            return ArrayList<Any>(areas)
        }
        return areas.filter { it.operateAreaId == operateAreaId }
    }

    companion object {
        /**
         * Volatile, so a thread that skips the lock sees a fully built instance.
         */
        @Volatile
        private var instance: BusinessAreaCache? = null

        @JvmStatic
        fun get(context: Context): BusinessAreaCache {
            // The first check skips the lock once an instance exists; the second, inside the lock,
            // stops two threads from each creating one.
            return instance ?: synchronized(this) {
                instance ?: BusinessAreaCache(context.applicationContext).also { instance = it }
            }
        }
    }
}
