package purchase

import app.util.CommonUtils
import com.velnono.common.data.response.BaseResponse

class SubmitCallback(val p: PurchasePresenter) : CommonUtils() {
    @Override
    override fun onResult(result: Any?) {
        // Any non-null response counts as success; its fields are not read.
        val baseResponse = result as BaseResponse? ?: return
        p.view.onSubmitSuccess()
    }
}
