/*
 * Routes one LiveData change to one of several screens. The kind fixed at construction picks the
 * branch, and target is cast to that branch's screen. Kind 0 forwards the value unchanged to a
 * RedirectableLiveData. Kinds 1 to 3 cast the value to a bean, flag or index and update the
 * target's adapters, bindings or views. Any other kind treats the value as a verification result.
 * Each branch expects its own value type, so a value of the wrong type fails at the cast.
 */
package app.dispatch

import android.view.View
import androidx.camera.core.impl.utils.RedirectableLiveData
import com.dalribex.join.data.beans.JoinDetail
import com.dalribex.join.data.beans.JoinOrderRenewalDataBean
import com.dalribex.join.data.beans.Product
import com.dalribex.join.databinding.ActivityJoinOrderRenewalBinding
import com.dalribex.join.ui.renewal.JoinOrderRenewalActivity
import com.dalribex.mebikeapp.data.response.order.OrderPayDetailsResponse
import com.dalribex.mebikeapp.feature.join.myjoin.MyJoinActivity
import com.dalribex.mebikeapp.feature.pay.payment.PaymentActivity
import com.dalribex.mebikeapp.feature.usercenter.certificate.CertificateActivity

/**
 * Handles a new value for one of several observers, selected by [kind].
 */
class LiveDataObserver(val kind: Int, val target: Any?) : androidx.lifecycle.Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (this.kind) {
            0 -> {
                (this.target as RedirectableLiveData<Any?>).setValue(value)
            }
            1 -> {
                val activity = this.target as JoinOrderRenewalActivity
                val bean = value as JoinOrderRenewalDataBean
                // The join detail list is replaced in place rather than appended to. A null list
                // from the bean leaves the adapter empty.
                val joinDetailAdapter = activity.joinDetailAdapter
                if (joinDetailAdapter != null) {
                    val joinDetail: List<JoinDetail>? = bean.joinDetail
                    val items = joinDetailAdapter.items
                    items.clear()
                    if (joinDetail != null) {
                        items.addAll(joinDetail)
                    }
                }
                // The adapter is refreshed even when the bean had no details, so stale rows
                // disappear.
                activity.joinDetailAdapter?.notifyDataSetChanged()
                val productList: Collection<Product>? = bean.productList
                // Products, selection and year are updated only for a non-empty list. An empty or
                // null list leaves the previous products and year in place.
                if (productList != null && !productList.isEmpty()) {
                    val productAdapter = activity.productAdapter
                    if (productAdapter != null) {
                        val products: List<Product>? = bean.productList
                        val items = productAdapter.items
                        items.clear()
                        if (products != null) {
                            items.addAll(products)
                        }
                    }
                    // The first product starts out selected.
                    val product = activity.productAdapter?.items?.get(0) as Product?
                    product?.setSelect(true)
                    (activity.binding as ActivityJoinOrderRenewalBinding).setVariable(
                        15,
                        (activity.productAdapter?.items?.get(0) as Product?)?.profitName
                    )
                    (activity.binding as ActivityJoinOrderRenewalBinding).setVariable(
                        16,
                        (activity.productAdapter?.items?.get(0) as Product?)?.prifitValue
                    )
                    // The year always comes from the first product, matching the product marked as
                    // selected above.
                    activity.year = bean.productList[0].year
                    activity.productAdapter?.notifyDataSetChanged()
                }
                // Tips are set for every bean, whether or not it had products. bean.tips must be
                // present for this line.
                activity.binding.setVariable(18, bean.tips.title)
                activity.binding.setVariable(17, bean.tips.content)
            }
            2 -> {
                val activity = this.target as MyJoinActivity
                val flag = value as Boolean?
                if (flag!!) {
                    activity.binding.refreshLayout.autoRefresh()
                }
            }
            3 -> {
                val activity = this.target as PaymentActivity
                val index = value as Int
                // Any negative index means no coin option is chosen: the coin layout is hidden and
                // the pay button gets its plain label.
                if (index < 0) {
                    activity.mibiLayout.setVisibility(View.INVISIBLE)
                    activity.payButton.setText("\u7acb\u5373\u652f\u4ed8")
                } else {
                    activity.mibiLayout.setVisibility(View.VISIBLE)
                    // The index selects from the first pay data entry of the first pay list, so it
                    // must be within micoinType. For example, index 1 shows the second entry's pay
                    // amount and coin count.
                    val type = (activity.payList[0].payData[0] as OrderPayDetailsResponse.DataBean.PayListBean.PayDataBean)
                        .micoinType[index] as OrderPayDetailsResponse.DataBean.PayListBean.PayDataBean.MicoinTypeBean
                    activity.tvMoneyAmount.setText(type.payAmount.toString())
                    activity.tvMibiAmount.setText(type.micoinCount.toString())
                    activity.payButton.setText("\u7acb\u5373\u5145\u503c\u5e76\u652f\u4ed8")
                }
            }
            else -> {
                val activity = this.target as CertificateActivity
                val result = value as Boolean
                // Only true triggers the success handler. False is ignored.
                if (result) {
                    activity.onVerifySucceed()
                }
            }
        }
    }
}
