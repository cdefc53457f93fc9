/*
 * Handles the sell-way reply the same way ProductListCallback handles its reply: the data list is
 * copied into a new ArrayList and shown as use types, and failures show the server message.
 */
package calrano

import app.util.CommonUtils
import app.util2.AppUtils
import com.dalribex.mebikeapp.data.response.main.CalraNoSelectIUseTypeResponse

/**
 * The sell ways of a type-2 bike, shown as its use types.
 */
class SellWayCallback(private val presenter: CalraNoSelectPresenter) : CommonUtils() {

    override fun onVerbose(code: Int, message: String?) {
        onEvent(code, message)
    }

    override fun onEvent(code: Int, message: String?) {
        AppUtils.showMessage(message)
    }

    override fun onResult(data: Any?) {
        // Nothing happens for a null body or a null list.
        val list = (data as CalraNoSelectIUseTypeResponse?)?.data ?: return
        presenter.view.showUseTypes(ArrayList(list))
    }
}
