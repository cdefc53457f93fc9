/*
 * Holds one pay type's options in a RecyclerView that it builds in code. onViewCreated reads the
 * type from its arguments and fills payDataList, and bindPayData later refills that same list in
 * place. All the values the page reads back (channel, payment id, recharge amount, pay type) come
 * from the first row whose selectStatus is 1. When no row is selected they fall back to the pay
 * type or to 0.
 */
package com.dalribex.mebikeapp.feature.pay.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalribex.mebikeapp.data.response.order.OrderPayDetailsResponse
import com.dalribex.mebikeapp.feature.order.my.bike.DispatchingListener

/**
 * One page of the payment pager: the pay options of one pay type, given as the "data" argument
 * (a PayListBean). The row with selectStatus 1 decides the page's channel; a tap on a row is
 * handled by DispatchingListener kind 1.
 */
class PayMethodFragment : Fragment() {

    /**
     * The pay type currently shown; it is null until onViewCreated finds a valid "data" argument.
     */
    var payBean: OrderPayDetailsResponse.DataBean.PayListBean? = null
    /**
     * The list the adapter draws, refilled in place by onViewCreated and bindPayData.
     */
    val payDataList = ArrayList<OrderPayDetailsResponse.DataBean.PayListBean.PayDataBean>()
    /**
     * Null before onViewCreated, so an earlier bindPayData updates the list without notifying.
     */
    var adapter: PayMethodAdapter? = null

    /** realPaymentId of the selected row, the company or family account to pay with; 0 if none. */
    val selectedMode: Int
        get() = selectedItem()?.realPaymentId ?: 0

    /** Amount of the selected mi-coin recharge option of the selected row; 0 if none is chosen. */
    val rechargeAmount: Double
        get() = selectedItem()?.micoinType
            ?.firstOrNull { it.isMiCoinRecharge == 1 && it.isSelected }
            ?.amount ?: 0.0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val recyclerView = RecyclerView(inflater.context)
        recyclerView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        recyclerView.layoutManager = LinearLayoutManager(inflater.context)
        // Nested scrolling is off, so a list wrapped to its rows' height scrolls with any outer
        // scroll container instead of on its own.
        recyclerView.isNestedScrollingEnabled = false
        return recyclerView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument, or one of another type, leaves payBean null and the list empty, so
        // the derived values fall back to 0.
        val bean = arguments?.getSerializable("data") as? OrderPayDetailsResponse.DataBean.PayListBean
        payBean = bean
        // Clearing first keeps rows from doubling when the view is created again for the same
        // fragment instance.
        payDataList.clear()
        bean?.payData?.let { payDataList.addAll(it) }
        // The adapter receives payDataList itself, which is why bindPayData can refill that list
        // and just notify.
        val payAdapter = PayMethodAdapter(requireContext(), payDataList)
        payAdapter.itemClickListener = DispatchingListener(this, 1)
        adapter = payAdapter
        (view as RecyclerView).adapter = payAdapter
    }

    /** Shows the refreshed options of the same pay type. */
    fun bindPayData(bean: OrderPayDetailsResponse.DataBean.PayListBean) {
        // Replaces the pay type too, so getPayChannel and payItemId follow the new bean.
        payBean = bean
        payDataList.clear()
        bean.payData?.let { payDataList.addAll(it) }
        adapter?.notifyDataSetChanged()
    }

    /** payMethod of the selected row, or the page's pay type when no row is selected. */
    fun getPayChannel(): Int = selectedItem()?.payMethod ?: (payBean?.payType ?: 0)

    /** Channel the pay button sends (PaymentActivity): the selected row's payMethod. */
    fun getPayType(): Int = getPayChannel()

    /** realPaymentId of the selected row (company/family account or coin pack id). */
    val paymentId: Int
        get() = selectedMode

    /** The page's pay type, kept by the page when the mi-coin dialog opens. */
    val payItemId: Int
        get() = payBean?.payType ?: 0

    /**
     * Returns the first row with selectStatus 1; if several rows have it, the earliest wins, and
     * it is null when none has it or the list is empty.
     */
    private fun selectedItem() = payDataList.firstOrNull { it.selectStatus == 1 }
}
