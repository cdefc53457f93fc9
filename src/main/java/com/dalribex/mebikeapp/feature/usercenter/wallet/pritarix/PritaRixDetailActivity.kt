/*
 * Lists deposit records in a pull-to-refresh screen. onResume triggers the refresh layout's auto
 * refresh, and refreshData and loadMoreData ask the presenter for a fresh load or the next one.
 * The presenter hands results back through showDepositList. The adapter is built over the same
 * depositList instance, so that method only changes the list and notifies the adapter. The
 * presenter is created in initData(bundle) and the list view in initData().
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet.pritarix

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.CallbackRouter
import app.pritarix.PritaRixDetailPresenter
import app.pritarix.PritaRixDetailView
import app.navigation.ResourceUtils
import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseRefreshActivity
import com.dalribex.mebikeapp.data.response.center.wollet.cashplgdgedetail.PritaRixDetailResponse.DataBean
import com.velnono.common.project.widget.RecycleViewDivider
import com.mmuu.travel.client.R
import screen.ScreenUtils

class PritaRixDetailActivity : BaseRefreshActivity<PritaRixDetailPresenter, PritaRixDetailView>(), PritaRixDetailView {


  companion object {
    const val DEFAULT_PAGE = 0
  }

  private var adapter: PritaRixDetailAdapter? = null
  var presenter: PritaRixDetailPresenter? = null

  val depositList = ArrayList<DataBean.DepositListBean>()

  override fun initData(bundle: Bundle?) {
    super.initData(bundle)
    presenter = PritaRixDetailPresenter(this, this)
  }

  override fun isAdoptSelect(): Boolean {
    return true
  }

  /**
   * A refresh replaces the list, and any other load appends to it; for example, 10 held rows plus
   * 10 loaded rows give 20.
   */
  override fun showDepositList(list: ArrayList<DataBean.DepositListBean>, isRefresh: Boolean) {
    if (isRefresh) {
      depositList.clear()
    }
    depositList.addAll(list)
    adapter?.notifyDataSetChanged()
  }

  override fun getAdapter(): BaseCommonAdapter<Any?> {
    // Requires initData() to have run first, because before that adapter is null and the cast to a
    // non-null type fails.
    return adapter as BaseCommonAdapter<Any?>
  }

  override fun initData() {
    adapter = PritaRixDetailAdapter(this, depositList)
    val layoutManager = LinearLayoutManager(this)
    val padding = ResourceUtils.dpToPx(10f)
    layoutManager.orientation = LinearLayoutManager.VERTICAL
    binding.recyclerview.layoutManager = layoutManager
    binding.recyclerview.setBackgroundColor(ResourceUtils.getColor(R.color.background_color))
    binding.recyclerview.addItemDecoration(RecycleViewDivider(this, LinearLayoutManager.VERTICAL, ResourceUtils.dpToPx(10f), R.color.background_color))
    // Sets 10 dp of padding on the left, top and right, with none at the bottom.
    binding.recyclerview.setPadding(padding, padding, padding, 0)
    binding.recyclerview.adapter = adapter
    adapter?.itemClickListener = CallbackRouter(18, this)
  }

  override fun refreshData() {
    presenter?.loadDepositList(true)
  }

  override fun loadMoreData() {
    presenter?.loadDepositList(false)
  }

  override fun getTitleText2(): String {
    return String.format(getString(R.string.cash_pledge_details), ScreenUtils.appName);
  }

  override fun onResume() {
    super.onResume()
    binding.refreshLayout.autoRefresh()
  }

}
