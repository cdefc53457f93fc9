/*
 * Screen contract for the deposit list: receives each loaded page of deposits and a flag that
 * tells a refresh from a load-more.
 */
package app.pritarix

import app.payorder.PayStatusView
import com.dalribex.mebikeapp.data.response.center.wollet.cashplgdgedetail.PritaRixDetailResponse

/**
 * title : 押金明细
 */

interface PritaRixDetailView : PayStatusView<PritaRixDetailPresenter> {

    fun showDepositList(
        data: ArrayList<PritaRixDetailResponse.DataBean.DepositListBean>,
        isSwipe: Boolean
    )

}
