/*
 * View for the paged contract list, which adds or replaces contracts according to isRefresh.
 */
package app.syvanex

import app.payorder.PayStatusView
import com.dalribex.mebikeapp.data.response.join.SyvaNexResponse

import java.util.ArrayList

interface SyvaNexView : PayStatusView<Any> {
    fun showContracts(contracts: ArrayList<SyvaNexResponse.DataBean>, isRefresh: Boolean)
}
