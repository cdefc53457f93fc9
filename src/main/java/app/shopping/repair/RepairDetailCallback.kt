/*
 * Handles a repair-detail request: errors and dismissal both go through onEvent, which shows the
 * message, while a result is cast to the detail response and its data is passed to the presenter's
 * view.
 */
package app.shopping.repair

import app.util2.AppUtils
import app.util.CommonUtils
import com.dalribex.mebikeapp.data.response.exclusive.shapping.ShoppingRepailDetailResponse

class RepairDetailCallback(val owner: RepairDetailPresenter) : CommonUtils() {
  override fun onVerbose(code: Int, error: String?) =
      onEvent(-1, error)

  override fun onDismiss() =
      onEvent(-1, "")

  override fun onEvent(code: Int, msg: String?) {
    val activity = owner.activity
    AppUtils.showMessage(msg)
  }

  override fun onResult(result: Any?) {
    (result as ShoppingRepailDetailResponse?)?.data?.let { owner.mView.showRepairDetail(it) }
  }
}
