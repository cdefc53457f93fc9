/*
 * Coupon list screen built on a refreshable list base. initData adds a tab strip above the list
 * and binds an adapter to the shared userCoupons list. refreshData and loadMoreData ask
 * CouponsPresenter for a page, and the presenter's callback replies through showCoupons and
 * showCouponTabs. The tab adapter reads couponTabs by index, so that list must hold the current
 * tabs before the navigator redraws. The presenter is created in onViewCreated, so loads before
 * that point do nothing.
 */
package com.dalribex.mebikeapp.feature.usercenter.mycards.coupons

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseRefreshFragment
import com.dalribex.mebikeapp.data.response.center.CouponsResponse
import com.dalribex.mebikeapp.feature.order.my.bike.DispatchingListener
import com.mmuu.travel.client.R
import app.callbacks.CallbackRouter
import app.click.ClickDispatcher
import app.navigation.ResourceUtils
import app.util.CommonUtils
import app.util2.AppUtils
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView

class CouponsFragment : BaseRefreshFragment<Any, CouponsView>(), CouponsView {

    /**
     * Ignored; the working presenter is the public field, assigned in onViewCreated.
     */
    override fun setPresenter(presenter: Any) {}

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private var couponsAdapter: CouponsAdapter? = null

    var presenter: CouponsPresenter? = null

    var tabView: View? = null

    private var navigator: CommonNavigator? = null
    private var magicIndicator: MagicIndicator? = null

    /**
     * The backing list handed to CouponsAdapter. It is changed in place and then notified, never
     * replaced, so the adapter keeps seeing the same object.
     */
    val userCoupons: ArrayList<CouponsResponse.DataBean.UserCouponListBean> = ArrayList()

    /**
     * Set to false by loadMoreData. showCoupons uses its own isFirstPage parameter rather than
     * this field.
     */
    var isFirstPage = true
    /**
     * Returned by getCouponType and sent by the presenter as the couponType request field; it
     * stays -1 unless set from outside.
     */
    @JvmField
    var couponType = -1
    val tabHelper: FragmentContainerHelper = FragmentContainerHelper()

    override fun getCouponType(): Int {
        return couponType
    }

    fun onFragmentCreated(savedInstanceState: Bundle?) {
    }

    /**
     * Shared with CouponTabNavigatorAdapter, which reads titles and counts from it by position.
     */
    val couponTabs: ArrayList<CouponsResponse.DataBean.CouponTabsBean> = ArrayList()

    override fun getAdapter(): BaseCommonAdapter<Any> {
        // Depends on initData having created couponsAdapter; the cast is unchecked.
        return couponsAdapter as BaseCommonAdapter<Any>
    }

    override fun getNoDataImageRes(): Int {
        return R.mipmap.pic_coupon_nodata
    }

    override fun getNoDataText(): String {
        return "暂无优惠券"
    }

    /**
     * Returns early without a context. Otherwise it empties the top container before adding the
     * inflated tab layout, so repeated calls leave only one tab strip.
     */
    override fun initData() {
        if (context == null) return
        binding!!.commonTopLayout.removeAllViews()
        tabView = LayoutInflater.from(getHostActivity())
            .inflate(R.layout.layout_tablayout, null)
        binding!!.commonTopLayout.addView(tabView)
        magicIndicator = tabView?.findViewById(R.id.magicTabLayout)
        binding!!.layoutNodata.noDataImageView.layoutParams.width = ResourceUtils.dp(40f)
        binding!!.layoutNodata.noDataImageView.layoutParams.height = ResourceUtils.dp(40f)
        AppUtils.loadResource(R.mipmap.pic_coupon_nodata, binding!!.layoutNodata.noDataImageView)
        // The adapter wraps userCoupons itself, so later edits to that list plus
        // notifyDataSetChanged refresh the rows.
        couponsAdapter = CouponsAdapter(getHostActivity(), userCoupons, DEFAULT_VALUE)
        binding!!.recyclerview.setBackgroundColor(
            ContextCompat.getColor(
                getHostActivity(),
                R.color.background_color
            )
        )
        binding!!.refreshLayout.setBackgroundColor(
            ContextCompat.getColor(
                getHostActivity(),
                R.color.background_color
            )
        )
        binding!!.recyclerview.layoutManager = LinearLayoutManager(context)
        binding!!.recyclerview.adapter = couponsAdapter
        // Item clicks and child clicks are routed back to this fragment through dispatcher
        // objects.
        couponsAdapter?.itemClickListener = DispatchingListener(this@CouponsFragment, 15)
        couponsAdapter?.itemChildClickListener = CallbackRouter(13, this@CouponsFragment)
    }

    override fun refreshData() {
        // Always asks for page one; the presenter resets its page counter on this flag.
        presenter?.loadCoupons(true)
    }

    override fun loadMoreData() {
        isFirstPage = false
        presenter?.loadCoupons(false)
    }

    override fun showCoupons(list: ArrayList<CouponsResponse.DataBean.UserCouponListBean>?, isFirstPage: Boolean) {
        // Twenty matches the presenter's page size, so a full page suggests more may exist. A
        // reply of 20 items enables load-more, and a reply of 7 or a null list disables it.
        if (list != null && list.size >= 20) {
            binding!!.refreshLayout.setEnableLoadMore(true)
        } else {
            binding!!.refreshLayout.setEnableLoadMore(false)
        }
        // A first page replaces the old rows, while later pages append to them.
        if (isFirstPage) {
            userCoupons.clear()
        }
        if (!CommonUtils.isCollectionEmpty(list)) {
            userCoupons.addAll(list!!)
        }
        couponsAdapter?.notifyDataSetChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Assigned before super.onViewCreated, so the presenter is non-null by the time the base
        // class runs.
        presenter = CouponsPresenter(requireActivity(), this)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun showCouponTabs(list: ArrayList<CouponsResponse.DataBean.CouponTabsBean>) {
        if (activity == null) return
        couponTabs.clear()
        couponTabs.addAll(list)
        magicIndicator?.visibility = View.VISIBLE
        // The navigator is built once. Later calls only notify it, because its adapter reads the
        // same couponTabs list that was just refilled.
        if (null != navigator) {
            navigator?.adapter?.notifyDataSetChanged()
        } else {
            navigator = CommonNavigator(activity)
            navigator?.adapter = CouponTabNavigatorAdapter(couponTabs, this@CouponsFragment)
            magicIndicator?.setNavigator(navigator)
            tabHelper.attachMagicIndicator(magicIndicator)
        }
    }

    /**
     * Builds one tab title per coupon tab, plus a line indicator, in the fragment's colours.
     */
    class CouponTabNavigatorAdapter(val tabs: ArrayList<CouponsResponse.DataBean.CouponTabsBean>, val fragment: CouponsFragment) : CommonNavigatorAdapter() {
        override fun getCount(): Int {
            return tabs.size
        }

        override fun getTitleView(context: Context?, index: Int): BadgePagerTitleView {
            val badgeView = BadgePagerTitleView(context)
            val colorTransitionPagerTitleView = ColorTransitionPagerTitleView(context)
            colorTransitionPagerTitleView.normalColor = ContextCompat.getColor(fragment.getHostActivity(), R.color.text_first_color)
            colorTransitionPagerTitleView.textSize = 12f
            colorTransitionPagerTitleView.selectedColor = ContextCompat.getColor(fragment.getHostActivity(), R.color.focus_text_color)
            // Reads fragment.couponTabs, the same list passed in as tabs. A tab named "Valid" with
            // a count of 3 shows "Valid(3)".
            colorTransitionPagerTitleView.text = """${fragment.couponTabs[index].couponTabName}(${fragment.couponTabs[index].couponCount})"""
            // Each title forwards its position to the fragment through a click dispatcher.
            colorTransitionPagerTitleView.setOnClickListener(ClickDispatcher(index, 9, fragment))
            badgeView.innerPagerTitleView = colorTransitionPagerTitleView
            return badgeView
        }

        override fun getIndicator(context: Context?): LinePagerIndicator {
            val indicator = LinePagerIndicator(context)
            indicator.setColors(ContextCompat.getColor(fragment.getHostActivity(), R.color.main_color))
            indicator.mode = 2
            indicator.lineWidth = 0f
            return indicator
        }
    }
}
