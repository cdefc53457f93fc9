/*
 * Shows a list of join records, either income records or withdrawal records, chosen by the
 * intentType extra that launch puts on the intent. onInitView reads that type, picks the title and
 * creates the presenter. initToolbar then sets up the refresh layout, connects the adapter to the
 * shared dataList and calls q() on the layout. The overrides a and b each ask the presenter to
 * load data. The View2 methods replace or extend dataList and switch the refresh layout and the
 * empty and error views.
 */
package com.dalribex.mebike.feature.join.record

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalribex.mebike.R
import com.dalribex.mebike.base.BaseActivity
import com.dalribex.mebike.base.BaseCommonAdapter
import com.dalribex.mebike.base.BasePresenter
import com.dalribex.mebike.data.response.join.JoinRecordResponse
import com.dalribex.mebike.util.IntentUtil
import com.dalribex.mebike.util.ToastUtil
import com.scwang.smartrefresh.header.MaterialHeader
import com.scwang.smartrefresh.layout.a.h
import kotlinx.android.synthetic.main.layout_recyclerview_only.*

class JoinRecordListActivity : BaseActivity(),
  JoinRecordContract.View2,
  com.scwang.smartrefresh.layout.d.a_2,
  com.scwang.smartrefresh.layout.d.c {

  companion object {
    /**
     * intentType defaults to 0, so a caller that leaves it out opens the income list.
     */
    fun launch(activity: Activity, intentType: Int = 0) {
      val intent = Intent()
      intent.setClass(activity, JoinRecordListActivity::class.java)
      intent.putExtra("intentType", intentType)//0：收益记录 1：提现记录
      activity.startActivity(intent)
    }
  }

  // Read once in onInitView. Values other than 0 and 1 keep the default title, and only 1 makes
  // rows clickable.
  private var intentType: Int = 0
  private var adapter: JoinRecordAdapter? = null
  private var presenter: JoinRecordPresenter? = null
  // The adapter is given this same list, so showList changes it in place and then only notifies
  // the adapter.
  private val dataList = ArrayList<JoinRecordResponse.DataBean>()

  override fun setPresenter(presenter: BasePresenter) {
    this.attachPresenter(presenter as JoinRecordContract.Presenter)
  }

  override fun onInitView(savedInstanceState: Bundle?) {
    refreshLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.background_color))
    recyclerview.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent))
    setToolbarBackgroundColor(R.color.title_background_color)

    intentType = intent.getIntExtra("intentType", 0)
    noDataImageView.setBackgroundResource(R.drawable.icon_none_detail)
    if (intentType == 0) {
      setTitle(R.string.income_record_title)
    } else if (intentType == 1) {
      setTitle(R.string.withdraw_record_title)
    }

    // Created after intentType is set, so from this point getIntentType reports the launched value
    // instead of the default 0.
    presenter = JoinRecordPresenter(this, this)
    initToolbar()
  }

  private fun initToolbar() {
    refreshLayout.a(
      MaterialHeader(this).a(false)
        .a(ContextCompat.getColor(this, R.color.main_color)))
    refreshLayout.c(false)
    refreshLayout.a(
      R.color.main_color, R.color.main_color, R.color.main_color)
    refreshLayout.a(this as com.scwang.smartrefresh.layout.d.c)
    refreshLayout.a(this as com.scwang.smartrefresh.layout.d.a_2)
    setViewClickListener(btPageErrorRefresh, 1)
    setViewClickListener(btTrayAgain, 1)
    adapter = JoinRecordAdapter(this, dataList, R.layout.item_earning_detail)
    recyclerview.layoutManager = LinearLayoutManager(this)
    recyclerview.adapter = adapter
    recyclerview.setHasFixedSize(true)
    // Called once the adapter is attached; the retry buttons in setViewClick repeat this call.
    refreshLayout.q()

    adapter?.setOnItemClickListener(object : BaseCommonAdapter.OnItemClickListener {
      override fun onItemClick(view: View?, position: Int) {
        // Only withdrawal rows open a detail screen, keyed by that row's withdrawApplicationId as
        // a string. position indexes dataList directly, so it relies on the adapter showing rows
        // in list order.
        if (intentType == 1) {
          IntentUtil.startWithdrawDetail(
            this@JoinRecordListActivity
            , dataList[position].withdrawApplicationId.toString(), 6)
        }
      }
    })
  }

  // Both buttons were registered in initToolbar and make the same q() call that setup makes.
  override fun setViewClick(view: View?) {
    super.setViewClick(view)
    when (view?.id) {
      com.mmuu.travel.client.R.id.btPageErrorRefresh,
      com.mmuu.travel.client.R.id.btTrayAgain,
      -> {
        refreshLayout.q()
      }
    }
  }

  override fun getLayoutResId(): Int {
    return R.layout.layout_recyclerview_only
  }

  override fun isToolbarEnabled(): Boolean {
    return true
  }

  override fun getIntentType(): Int {
    return intentType
  }

  // refresh true replaces the rows and false appends them. With 10 rows held, a refresh with 3
  // leaves 3 rows, while an append of 3 leaves 13. A null list adds nothing, but the adapter is
  // still notified.
  override fun showList(list: ArrayList<JoinRecordResponse.DataBean>?, refresh: Boolean) {
    if (refresh) {
      dataList.clear()
    }
    list?.let { dataList.addAll(list) }
    adapter?.notifyDataSetChanged()
  }

  override fun finishRefreshNoMore() {
    refreshLayout.m()
    refreshLayout.e(false)
  }

  // The toast is skipped for null or empty text, so the non-null assertion below cannot fail.
  override fun finishRefreshWithMessage(s: String?) {
    refreshLayout.m()
    refreshLayout.e(true)
    if (!TextUtils.isEmpty(s)) {
      ToastUtil.showToast(this, s!!)
    }
  }

  override fun enableLoadMore() {
    refreshLayout.f(true)
  }

  override fun finishLoadMoreWithMessage(s: String?) {
    refreshLayout.n()
    refreshLayout.e(false)
    if (!TextUtils.isEmpty(s)) {
      ToastUtil.showToast(this, s!!)
    }
  }

  // The placeholder appears only when the adapter holds no rows, so an empty later page leaves the
  // existing list visible.
  override fun showNoData() {
    if ((adapter?.itemCount as Int) <= 0) llNodata.visibility = View.VISIBLE
    refreshLayout.e(true)
  }

  override fun showError() {
    if ((adapter?.itemCount as Int) <= 0) llError.visibility = View.VISIBLE
    refreshLayout.e(true)
  }

  // Hides all three state views; in this class only showNoData and showError make any of them
  // visible again.
  override fun hideStateViews() {
    llNonet.visibility = View.GONE
    llError.visibility = View.GONE
    llNodata.visibility = View.GONE
  }

  // a asks the presenter to load with false and b with true; both first call h(5000) on the layout
  // they receive.
  override fun a(refreshLayout: h?) {
    refreshLayout?.h(5000)
    presenter?.loadData(false)
  }

  override fun b(refreshLayout: h?) {
    refreshLayout?.h(5000)
    presenter?.loadData(true)
  }

  // Hands the presenter to the base activity through setPageCallback. setPresenter casts any
  // BasePresenter to the join-record contract, so a presenter of another type throws
  // ClassCastException.
  fun attachPresenter(presenter: JoinRecordContract.Presenter?) {
    setPageCallback(presenter)
  }

}
