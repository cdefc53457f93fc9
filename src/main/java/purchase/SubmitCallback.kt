/*
 * Reports a successful submit to the view whenever any BaseResponse arrives; the response fields
 * are not checked.
 */
package purchase

import app.util.CommonUtils
import com.velnono.network.data.BaseResponse

class SubmitCallback(val p: PurchasePresenter) : CommonUtils() {
    @Override
    override fun onResult(result: Any?) {
        val baseResponse = result as BaseResponse? ?: return
        p.view.onSubmitSuccess()
    }
}
