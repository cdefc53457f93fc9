/*
 * Supplies the knight id the presenter sends and shows the free-change list the presenter takes
 * from the response.
 */
package app.zalvofen

import com.dalribex.mebikeapp.base.BaseView
import com.dalribex.mebikeapp.data.response.ChangBatteryListBean

interface ZalvoFenView : BaseView<ZalvoFenBaseView> {
    fun getKnightId(): Long

    fun showFreeChanges(data: ArrayList<ChangBatteryListBean.DataBean.ChangeVoBean>?)
}
