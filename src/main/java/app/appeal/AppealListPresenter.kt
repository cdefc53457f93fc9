/*
 * Pages through the appeal list by posting pageNum and a fixed pageSize of 20. Each request gets
 * its own AppealListCallback, which reads and rolls back pageNum on the same presenter.
 */
package app.appeal

import android.app.Activity
import app.net.ApiRequest
import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.data.response.center.appeal.AppealListResponse

class AppealListPresenter(activity: Activity) : BasePresenter(activity) {
    lateinit var view: AppealListView
    var detailPresenter: AppealPresenterBase? = null
    var pageNum = 0
    /**
     * A refresh resets to page 1, and each load-more goes up by one. So a refresh followed by two
     * load-mores asks for pages 1, 2 and 3. The request is sent only while detailPresenter is set,
     * but pageNum changes either way.
     */
    fun loadAppeals( isRefresh : Boolean) {
        if (isRefresh){
            pageNum =1
        }else{
            ++pageNum
        }
        detailPresenter?.apply {
            val request = hashMapOf<String,Any>(
                "pageNum" to pageNum,
                "pageSize" to 20
            )
            val callback = AppealListCallback(this@AppealListPresenter, isRefresh)
            ApiRequest.postRequest(
                activity,
                "/bike/order/appeal/list",
                request,
                false,
                callback,
                AppealListResponse::class.java
            )
        }
    }
}
