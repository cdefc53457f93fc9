/*
 * Product list of the exclusive shop, built in initData. It reads the mode from the jumpType
 * argument, binds the layout, wires the adapter and the toolbar touch and scroll handling, and
 * registers the back and orders buttons. Then it creates ShoppingListPresenter and asks it for
 * products. The presenter answers through showProductList, which refills productList in place and
 * refreshes the adapter. Each toolbar has its own back and orders buttons, and both pairs lead to
 * the same actions in onViewInit.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.aboutexclusive

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.dispatch.ViewEventRouter
import app.order.FragmentTouchListener
import app.order.ShoppingListContractView
import app.order.ShoppingListPresenter
import app.order.ShoppingListView
import androidx.camera.camera2.internal.MultiKindCallback
import com.dalribex.mebikeapp.base.BaseFragmentNew
import com.dalribex.mebikeapp.data.response.shopping.ListProductBean
import com.dalribex.mebikeapp.databinding.FragmentAboutExclusiveBinding
import com.dalribex.mebikeapp.feature.exclusive.shopping.myorders.MyOrdersNewActivity
import com.mmuu.travel.client.R

/**
 * 专享商城: the product list of the exclusive shop. Hosted by AboutExclusiveAct and by the main
 * tabs; jumpType in the arguments is the mode (0 shows the back button on the opaque toolbar).
 */
class AboutExclusiveFragment : BaseFragmentNew(), ShoppingListView {

    companion object {
        /**
         * Used when jumpType is missing, which also shows the back button.
         */
        const val defaultValue = 0
    }

    var binding: FragmentAboutExclusiveBinding? = null
    var mode: Int = defaultValue
    val productList = ArrayList<ListProductBean.DataBean.PmallProductBoListBean>()
    private var adapter: AboutExclusiveAdapter? = null
    private var shoppingPresenter: ShoppingListPresenter? = null

    /**
     * entrance mirrors mode, so it has a meaningful value only after initData has read the
     * arguments.
     */
    override val entrance: Int
        get() = mode

    override fun getLayoutResId(): Int = R.layout.fragment_about_exclusive

    override fun initData() {
        // A missing arguments bundle and a missing key both fall back to defaultValue.
        mode = arguments?.getInt("jumpType", defaultValue) ?: defaultValue
        binding = FragmentAboutExclusiveBinding.bind(rootView.findViewById(R.id.parentView))
        val binding = binding!!
        // productList is shared with the adapter, so showProductList changes it in place and never
        // replaces the reference.
        adapter = AboutExclusiveAdapter(activity, productList, R.layout.adapter_about_exclusive)
        // Item clicks open the product page (MultiKindCallback case 22).
        adapter!!.itemClickListener = MultiKindCallback(22, this)
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = adapter
        // The transparent toolbar passes touches on to the one underneath; scrolling fades in the
        // opaque one.
        binding.realExclusiveToolBar.setOnTouchListener(FragmentTouchListener(this, 0))
        binding.scrollView.setScrollViewListener(ViewEventRouter(29, this))
        binding.backButton.visibility = if (mode == 0) View.VISIBLE else View.GONE
        // All four buttons go through debounceClick with 1, and onViewInit picks the action by
        // view id.
        debounceClick(1, binding.backButton)
        debounceClick(1, binding.realBackButton)
        debounceClick(1, binding.exclusiveOrdersTv)
        debounceClick(1, binding.realExclusiveOrdersTv)
        shoppingPresenter = ShoppingListPresenter(activity, this)
        // The presenter is also stored in the inherited presenter field, next to the typed
        // reference kept here.
        presenter = shoppingPresenter
        shoppingPresenter!!.loadProductList()
    }

    override fun onViewInit(view: View) {
        when (view.id) {
            R.id.backButton, R.id.realBackButton -> activity?.finish()
            R.id.exclusiveOrdersTv, R.id.realExclusiveOrdersTv -> MyOrdersNewActivity.start(requireActivity())
        }
    }

    override fun setPresenter(presenter: ShoppingListContractView) {
    }

    /**
     * A null response leaves the list as it was; an empty list shows the empty view.
     */
    override fun showProductList(bean: ListProductBean?) {
        val data = bean?.data ?: return
        val binding = binding ?: return
        val products = data.pmallProductBoList
        // Example: a null or empty pmallProductBoList shows llNodata and hides the list, but the
        // rows already in productList stay in place.
        if (products == null || products.isEmpty()) {
            binding.llNodata.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
            return
        }
        binding.llNodata.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
        // clear then addAll keeps the same list instance that the adapter reads.
        productList.clear()
        productList.addAll(products)
        adapter?.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Nulled so a presenter callback after the view is destroyed returns early in
        // showProductList.
        binding = null
    }
}
