/*
 * Hosts the card list with pull-to-refresh. Refresh and load-more both call the presenter's
 * loadCards. Results come back through showCards, which fills cardList, the list the adapter
 * renders. Tapping a row opens card details. Tapping a card's start button asks for confirmation,
 * then posts the enable request, whose callback reloads the list.
 */
package com.dalribex.mebikeapp.feature.usercenter.mycards.cards

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseRefreshFragment
import com.dalribex.mebikeapp.data.response.center.CardListResponse.DataBean
import com.velnono.network.data.BaseResponse
import com.velnono.common.project.ui.dialog.CommonCenterTipsDialog
import com.mmuu.travel.client.R
import app.util.CommonUtils
import app.image.ImageLoader
import app.net.ApiRequest
import app.navigation.ResourceUtils

class CardsFragment : BaseRefreshFragment<Any, CardsView>(), CardsView {

    /**
     * The argument is ignored; this fragment builds its own CardsPresenter in onViewCreated.
     */
    override fun setPresenter(presenter: Any) {}
  companion object {
    val FIRST_PAGE = 0
  }

  private var presenter: CardsPresenter? = null
  private var adapter: CardsAdapter? = null
  /**
   * The adapter is given this same list instance, so showCards changes it in place and then
   * notifies.
   */
  val cardList: ArrayList<DataBean> = arrayListOf()

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // The presenter is set before super.onViewCreated runs, so it already exists during that call.
    presenter = CardsPresenter(requireActivity(), this)
    super.onViewCreated(view, savedInstanceState)
  }

  fun onPrepareData(bundle: Bundle?) {
  }

  override fun getAdapter(): BaseCommonAdapter<Any>? = adapter as BaseCommonAdapter<Any>

  override fun getNoDataImageRes(): Int = R.mipmap.pic_card_nodata

  override fun getNoDataText(): String = "暂无卡片"

  override fun initData() {
    // The no-data image is sized to 40 dp square, converted to pixels.
    binding!!.layoutNodata.noDataImageView.layoutParams.width = ResourceUtils.dp2px(40.toFloat())
    binding!!.layoutNodata.noDataImageView.layoutParams.height = ResourceUtils.dp2px(40.toFloat())
    binding!!.layoutNodata.noDataImageView.let {
      ImageLoader.loadResource(
        R.mipmap.pic_card_nodata, it)
    }

    adapter = CardsAdapter(requireActivity(), cardList)
    binding!!.recyclerview.setBackgroundColor(
      ContextCompat.getColor(getHostActivity(), R.color.background_color))
    binding!!.refreshLayout.setBackgroundColor(
      ContextCompat.getColor(getHostActivity(), R.color.background_color))
    binding!!.recyclerview.layoutManager = LinearLayoutManager(context)
    binding!!.recyclerview.adapter = adapter
    // Load-more stays off until showCards receives at least 20 items.
    binding!!.refreshLayout.setEnableLoadMore(false)
    adapter?.itemClickListener = BaseCommonAdapter.OnItemClickListener { position ->
      val bean = cardList.getOrNull(position) ?: return@OnItemClickListener
      Intents.openCardDetailsActivity(activity,
                                      bean.cardId.toInt(),
                                      bean.cardName,
                                      bean.price,
                                      bean.cardType)
    }

    adapter?.onItemEnableListener = {
      CommonCenterTipsDialog.Builder(requireContext()).apply {
        title = "确定要启用吗？"
        content = "启用成功后，将会有多张卡同时生效，生效日期将提前至当前，且不可撤销。"
        contentGravity = Gravity.CENTER
        cancelText = getString(R.string.cancel)
        confirmText = getString(R.string.confirm)
        // it is the card passed to onItemEnableListener. Nothing is sent while presenter is null.
        // The request carries couponCardId, and CardEffectCallback reloads the list afterwards.
        confirmListener = {
          presenter?.let { cardsPresenter ->
            ApiRequest.postRequest(cardsPresenter.loader.activity,
                                   "/bike/search/personal/card/effective",
                                   linkedMapOf("couponCardId" to it.cardId.toString()),
                                   true,
                                   CardEffectCallback(cardsPresenter),
                                   BaseResponse::class.java)
          }
        }
      }.build().show(childFragmentManager, "CommonCenterTipsDialog")
    }
  }

  override fun loadMoreData() {
    presenter?.loadCards()
  }

  override fun refreshData() {
    presenter?.loadCards()
  }

  override fun showCards(list: ArrayList<DataBean>?, isRefresh: Boolean) {
    // 20 items count as a full page and turn load-more on; 19 items or a null list turn it off.
    if (null != list && list.size >= 20) {
      binding!!.refreshLayout.setEnableLoadMore(true)
    } else {
      binding!!.refreshLayout.setEnableLoadMore(false)
    }
    // A refresh replaces the list; otherwise the items are appended.
    if (isRefresh) {
      cardList.clear()
    }
    if (!CommonUtils.isCollectionEmpty(list) && list != null) {
      cardList.addAll(list)
    }
    adapter?.notifyDataSetChanged()
  }
}
