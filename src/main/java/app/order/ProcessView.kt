/*
 * View that receives the process list, which may be null, from ProcessPresenter.
 */
package app.order

import com.dalribex.mebikeapp.base.BaseView
import com.dalribex.mebikeapp.data.response.shopping.ListProcessBean

interface ProcessView : BaseView<ProcessContractView> {

    fun showProcessList(bean: ListProcessBean?)
}
