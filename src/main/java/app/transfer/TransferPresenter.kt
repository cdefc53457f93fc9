package app.transfer

import android.app.Activity
import app.base.ActivityPresenter
import app.net.ApiRequest
import com.dalribex.mebikeapp.base.BasePresenter
import com.velnono.network.data.BaseResponse

class TransferPresenter(activity: Activity?) : BasePresenter(activity) {

    @JvmField
    var view: TransferView?
    @JvmField
    var model: ActivityPresenter?

    init {
        // Both stay null until a caller assigns them; nothing here sets them.
        view = null
        model = null
    }

    /**
     * Converts the view's balance into coins; TransferCallback reports the result and closes the
     * screen (and the wallet when the screen was opened from it, intentType 1).
     */
    fun confirmConversion() {
        val params = HashMap<String, Any?>()
        params["amount"] = view?.balance
        addDisposable(ApiRequest.postRequest(activity, "/join/conversionCoin/convert", params, true,
            TransferCallback(model!!, activity.intent.getIntExtra("intentType", 0)), BaseResponse::class.java))
    }
}
