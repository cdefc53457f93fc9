/*
 * Posts the view's knight id to the free-change path and passes the returned changeVo list to
 * ZalvoFenView.showFreeChanges. The presenter registers itself with the view when constructed.
 * Each request's HttpCall is handed to addDisposable. Every error, whether from the server or from
 * request setup, is shown through AppUtils.showError.
 */
package app.zalvofen

import android.app.Activity
import app.appeal.AppealPresenterBase
import app.net.ApiRequest
import app.util2.AppUtils
import app.util.CommonUtils
import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.data.response.ChangBatteryListBean

class ZalvoFenPresenter(
    activity: Activity?,
    view: ZalvoFenView
) : BasePresenter(activity), ZalvoFenBaseView {
    val activity: Activity?
    val helper: AppealPresenterBase
    val view: ZalvoFenView

    init {
        this.activity = activity
        this.view = view
        view.setPresenter(this)
        // activity must not be null here; otherwise the !! throws NullPointerException during
        // construction.
        helper = AppealPresenterBase(activity!!, 3)
    }

    fun loadZalvoFen() {
        addDisposable(
            if (helper != null) {
                // Passing true shows a loading dialog while the request runs, provided
                // helper.activity is not null.
                ApiRequest.postWithDialog(
                    helper.activity,
                    "/bike/knight/get/free/change",
                    java.util.HashMap<String, Any?>().also { it.put("id", view.getKnightId()) },
                    true,
                    object : CommonUtils() {
                        // Setup failures reported through onVerbose are shown the same way as
                        // server errors.
                        override fun onVerbose(code: Int, msg: String?) {
                            onEvent(code, msg)
                        }

                        override fun onEvent(code: Int, msg: String?) {
                            AppUtils.showError(msg)
                        }

                        // Only a non-null changeVo reaches the view; a null response, data or
                        // changeVo leaves the view unchanged.
                        override fun onResult(data: Any?) {
                            val bean = data as ChangBatteryListBean?
                            val changeVo = bean?.data?.changeVo
                            if (changeVo != null) {
                                view.showFreeChanges(changeVo)
                            }
                        }
                    },
                    ChangBatteryListBean::class.java
                )
            } else {
                null
            }
        )
    }
}
