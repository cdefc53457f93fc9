/*
 * Screen contract for one deposit's payment detail, which may arrive as null.
 */
package app.pritarix

import com.dalribex.mebikeapp.base.BaseView
import com.dalribex.mebikeapp.data.response.center.wollet.cashplgdgedetail.PritaRixPaymentDetailResponse

interface PritaRixPaymentView : BaseView<Any> {

    fun showPaymentDetail(data: PritaRixPaymentDetailResponse.DataBean?)

}
