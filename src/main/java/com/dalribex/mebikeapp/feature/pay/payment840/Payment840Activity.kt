/*
 * Runs the payment screen for one order, whose number comes from the launching intent. The payList
 * observer builds one PayMethodFragment page per pay type into fragments, the pager and its
 * adapter, and later emissions only rebind data into those pages. The confirm button and the
 * messageEvent observer both go through confirmPay, which reads the channel of the page at the
 * pager's current item and calls the matching view model request. Events from the view model then
 * open the WeChat or Alipay helpers, the finish page or dialogs. scrollToPage animates the pager
 * height to fit whichever page is selected.
 */
package com.dalribex.mebikeapp.feature.pay.payment840

import alipay.AlipayHelper
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.dalribex.mebikeapp.data.dataenum.PayMethodChannelEnum
import com.dalribex.mebikeapp.databinding.ActivityPayment840Binding
import com.dalribex.mebikeapp.dialog.LeftRightButtonTipsDialog
import com.dalribex.mebikeapp.dialog.PayMethodDialog
import com.dalribex.mebikeapp.feature.pay.payment.BannerAdapter
import com.dalribex.mebikeapp.feature.pay.payment.PayMethodFragment
import com.google.android.material.tabs.TabLayoutMediator
import com.velnono.common.project.ui.BaseViewBindingActivity
import com.mmuu.travel.client.R
import app.util2.AppUtils
import bus.LiveEventBus
import app.navigation.IntentNavigator
import callback.ActivityCallbacks
import share.ShareListener
import wechatpay.WechatPayHelper
import com.velnono.base.R as BaseR

class Payment840Activity : BaseViewBindingActivity<PaymentViewModel, ActivityPayment840Binding>(),
  ActivityCallbacks, ShareListener {
  /**
   * Filled once, from the first non-empty payList. The pager adapter, confirmPay and scrollToPage
   * all index it by the pager's currentItem, so its order is the page order.
   */
  val fragments = ArrayList<Fragment>()
  private var pagerAdapter: PaymentPagerAdapter? = null
  private var bannerAdapter: BannerAdapter? = null
  /**
   * Kept so that a new resize can cancel one still running; otherwise two animators would take
   * turns writing the pager height.
   */
  var heightAnimator: ValueAnimator? = null

  override fun getLayoutId(): Int = R.layout.activity_payment_840

  fun onDataLoaded() {
  }

  override fun initView(savedInstanceState: Bundle?) {

    // Falls back to an empty string when the extra is absent. The value is later passed to the
    // order detail, order question and payment finish pages.
    viewModel.orderNo = intent.getStringExtra("orderNo") ?: ""
    val backButton = binding.topBar.addBackButton()
    if (backButton != null) {
      backButton.setOnClickListener {
        // Ignore clicks within one second of the previous one
        val lastClickTime = backButton.getTag(BaseR.id.view_click_tag) as? Long ?: 0L
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - lastClickTime > 1000L) {
          finish()
          backButton.setTag(BaseR.id.view_click_tag, currentTimeMillis)
        }
      }
    }

    // The event value is only compared with zero. When it is not negative, the amounts come from
    // index 0 of payData and of micoinType in the first pay type, so those lists are expected to
    // be non-empty then.
    LiveEventBus.Holder.instance.with<Int>("miCoinType").observe(this) {
      if(it<0){
        binding.mibiLayout.visibility=View.INVISIBLE
        binding.btnConfirmPay.text=getString(R.string.confirm_pay)
      }else{
        binding.mibiLayout.visibility=View.VISIBLE
        if(viewModel.payList.value!=null&&viewModel.payList.value!!.isNotEmpty()){
          val type=viewModel.payList.value!![0].payData[0].micoinType[0]
          binding.tvMoneyAmount.text=type.payAmount.toString()
          binding.tvMibiAmount.text=type.micoinCount.toString()
          binding.btnConfirmPay.text="立即充值并支付"


        }
      }

    }


    // A checked index of -1 means no coupon is chosen, so details are requested with priceId 0.
    // Otherwise the priceId of the coupon at the listener's index is sent.
    binding.cardCouponView.setOnCheckedChangeListener {
      if(binding.cardCouponView.getCheckedCouponIndex()==-1){
        viewModel.getOrderPayDetails(0)
      }else{
        viewModel.getOrderPayDetails(viewModel.cardCouponList.value!!.get(it).priceId)
      }

    }

    val btnConfirmPay = binding.btnConfirmPay
    btnConfirmPay.setOnClickListener {
      // Same throttle as the back button: the last accepted time sits in the view's tag and starts
      // at 0, so the first click always passes. With clicks at 0, 600 and 1200 ms, the 600 ms
      // click is dropped and the 1200 ms one is accepted, because 1200 - 0 > 1000.
      val lastClickTime = btnConfirmPay.getTag(BaseR.id.view_click_tag) as? Long ?: 0L
      val currentTimeMillis = System.currentTimeMillis()
      if (currentTimeMillis - lastClickTime > 1000L) {
        if (fragments.isNotEmpty()) {
          // A priceId above zero is set by the retain dialog's confirm listener, so a card has
          // already been chosen and payment goes straight on. WeChat, Alipay and UnionPay first
          // ask payRetainBuyCard, whose observer shows that dialog. Channels 3, 5, 9 and 1003 pay
          // directly, and any other channel does nothing.
          if (viewModel.priceId > 0) {
            confirmPay()
          } else {
            val position = binding.vpPayment.currentItem
            // The cast holds because only PayMethodFragment instances are ever added to fragments.
            val fragment = fragments[position] as PayMethodFragment
            val channel = fragment.getPayChannel()
            if ((channel == PayMethodChannelEnum.PAY_METHOD_WECHAT.channel || channel == PayMethodChannelEnum.PAY_METHOD_ALIPAY.channel || channel == PayMethodChannelEnum.PAY_METHOD_UNIPAY.channel)) {
              viewModel.payRetainBuyCard()
            } else if ((channel == 3
                  || channel == 5
                  || channel == 9
                  || channel == 1003)
            ) {
              confirmPay()
            }
          }
        }
        btnConfirmPay.setTag(BaseR.id.view_click_tag, currentTimeMillis)
      }
    }

    val wechatPayImageView = binding.wechatPayImageView
    wechatPayImageView.setOnClickListener {
      val lastClickTime = wechatPayImageView.getTag(BaseR.id.view_click_tag) as? Long ?: 0L
      val currentTimeMillis = System.currentTimeMillis()
      if (currentTimeMillis - lastClickTime > 1000L) {
        // The observer of wechatPayServiceParams receives the result and starts the WeChat flow
        // with it.
        viewModel.getWechatPayServiceParams()
        wechatPayImageView.setTag(BaseR.id.view_click_tag, currentTimeMillis)
      }
    }

    val btnPriceRule = binding.btnPriceRule
    btnPriceRule.setOnClickListener {
      val lastClickTime = btnPriceRule.getTag(BaseR.id.view_click_tag) as? Long ?: 0L
      val currentTimeMillis = System.currentTimeMillis()
      if (currentTimeMillis - lastClickTime > 1000L) {
        // Until the order details have loaded, no page opens, but the click is still recorded for
        // the throttle.
        viewModel.orderPayDetails.value?.let {
          IntentNavigator.openWebPage(this, getString(R.string.price_rule), it.orderPriceRuleUrl)
        }
        btnPriceRule.setTag(BaseR.id.view_click_tag, currentTimeMillis)
      }
    }

    val btnCheckDetail = binding.btnCheckDetail
    btnCheckDetail.setOnClickListener {
      val lastClickTime = btnCheckDetail.getTag(BaseR.id.view_click_tag) as? Long ?: 0L
      val currentTimeMillis = System.currentTimeMillis()
      if (currentTimeMillis - lastClickTime > 1000L) {
        IntentNavigator.openOrderDetail(this, viewModel.orderNo)
        btnCheckDetail.setTag(BaseR.id.view_click_tag, currentTimeMillis)
      }
    }

    val tvQuestionOrder = binding.tvQuestionOrder
    tvQuestionOrder.setOnClickListener {
      val lastClickTime = tvQuestionOrder.getTag(BaseR.id.view_click_tag) as? Long ?: 0L
      val currentTimeMillis = System.currentTimeMillis()
      if (currentTimeMillis - lastClickTime > 1000L) {
        IntentNavigator.openOrderQuestion(this, viewModel.orderNo)
        tvQuestionOrder.setTag(BaseR.id.view_click_tag, currentTimeMillis)
      }
    }
  }

  override fun initObserve() {

    viewModel.payList.observe(this) {
      val treeList = viewModel.payList.value
      // A null or empty list is ignored, so pages are built only from a list with at least one pay
      // type.
      if (treeList.isNullOrEmpty()) return@observe
      if (fragments.isNotEmpty()) {
        fragments.forEach {
          treeList?.forEach { bean ->
            if (bean.payType == (it as PayMethodFragment).payBean?.payType ?: 0) {
              it.bindPayData(bean)
            }
          }
          // Called once per fragment with the same position. Each posted resize cancels any
          // animator still running before it starts its own.
          scrollToPage(binding.vpPayment.currentItem)
        }
      } else {
        treeList?.forEach {
          val fragment = PayMethodFragment()
          val bundle = Bundle()
          // Beans are passed under "data" in list order, so page index equals list index.
          bundle.putSerializable("data", it)
          fragment.arguments = bundle
          fragments.add(fragment)
        }
        pagerAdapter = PaymentPagerAdapter(this)
        binding.vpPayment.adapter = pagerAdapter
        binding.vpPayment.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
          override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            scrollToPage(position)
          }
        })
        binding.vpPayment.isUserInputEnabled = true
        // Posted so that the first resize runs after the pager has taken its adapter. scrollToPage
        // keeps reposting until the page's fragment has a view.
        binding.vpPayment.post { scrollToPage(binding.vpPayment.currentItem) }

        when {
          // With one page the tabs and divider are hidden. With more pages the mediator links the
          // tabs to the pager, and the tabs carry no text.
          fragments.size == 1 -> {
            binding.tabLayout.visibility = View.GONE
            binding.payMethodLine.visibility = View.GONE
          }
          else -> {
            binding.tabLayout.visibility = View.VISIBLE
            binding.payMethodLine.visibility = View.VISIBLE
            TabLayoutMediator(binding.tabLayout, binding.vpPayment) { tab, position ->
              tab.text = ""
            }.attach()
          }


        }
      }
    }

    viewModel.cardCouponList.observe(this) {
      binding.cardCouponView.setData(it)

    }

    viewModel.orderPayDetails.observe(this) {
      binding.tvPayAmount.text = getString(R.string.pay_money_content).format(it.orderTotalAmount.toString())
      binding.tvOrderTime.text = it.createTime
      binding.tvOrderAmount.text = it.totalAmount.toString() + it.unit
      // A null or empty discount string hides the whole discount row.
      if (it.discountAmount.isNullOrEmpty()) {
        binding.llOrderDiscounts.visibility = View.GONE
      } else {
        binding.llOrderDiscounts.visibility = View.VISIBLE
        AppUtils.setTextConcat(it.discountAmount, it.unit, binding.tvDiscountsAmount)
      }

      // Each details refresh hides the coin layout and restores the default button text until the
      // next non-negative miCoinType event.
      binding.mibiLayout.visibility=View.INVISIBLE
      binding.btnConfirmPay.text=getString(R.string.confirm_pay)

      // The WeChat image shows only when the show flag is 1 and the user's open flag is anything
      // other than 1.
      if (it.wxPayScoreWithOutPasswordShowFlag == 1 && it.wxPayScoreUserOpenFlag != 1) {
        AppUtils.loadImage(R.mipmap.payment_wx_pay_normal_pic, binding.wechatPayImageView, it.url)
        binding.wechatPayImageView.visibility = View.VISIBLE
      } else {
        binding.wechatPayImageView.visibility = View.GONE
      }
    }

    viewModel.wechatPayServiceParams.observe(this) {
      AppUtils.startWechatPay(it.appId, this, it.businessType, it.query, it.extInfo)
    }

    viewModel.paySuccess.observe(this) {
      IntentNavigator.openWebPage(this, "", it.herUrl)
      finish()
    }

    viewModel.noticeList.observe(this) {
      binding.vpNotice.visibility = View.VISIBLE
      // The loop is stopped before the adapter is replaced, and the interval is set to 3000 before
      // the new adapter runs.
      binding.vpNotice.stopLoop()
      binding.vpNotice.setBannerTime(3000)
      bannerAdapter = BannerAdapter(this, it)
      binding.vpNotice.adapter = bannerAdapter
    }

    viewModel.paymentCouponPriceId.observe(this) { priceId ->
      var index = -1
      // The last coupon with a matching priceId wins. The index stays -1 when nothing matches or
      // the coupon list has not loaded.
      viewModel.cardCouponList.value?.forEachIndexed { idx, bean ->
        if (bean.priceId == priceId) {
          index = idx
        }
      }
      binding.cardCouponView.setSelectedIndex(index)
    }

    viewModel.payRetainBuyCard.observe(this) {
      val dialog = PayRetainBuyCardDialog()
      val bundle = Bundle()
      bundle.putParcelable("data", it)
      dialog.arguments = bundle
      dialog.show(supportFragmentManager, "PayRetainBuyCardDialog")
      // The listener is attached after show but is only called on the user's confirm. It stores
      // the chosen ids, which send the next confirm click down the priceId > 0 path, and then pays
      // at once.
      dialog.onConfirmListener = { priceId, productId ->
        viewModel.priceId = priceId
        viewModel.productId = productId
        confirmPay()
      }
    }

    viewModel.payScoreState.observe(this) {
      LeftRightButtonTipsDialog.show(supportFragmentManager, it.upText, it.downText, 1, R.drawable.icon_tips_succeed, "", getString(R.string.i_know_button))
    }

    viewModel.messageEvent.observe(this) {
      // Each event is compared with constants held by the view model. Events that match none of
      // them are ignored.
      when (it) {
        viewModel.jumpPaymentFinishPage -> {
          // 支付完成
          IntentNavigator.openPaymentFinish(this, viewModel.orderNo)
          finish()
        }
        viewModel.wechatPayEvent -> {
          // 微信支付
          val data = viewModel.payByOtherData
          // When payByOtherData is null, the WeChat event does nothing.
          data?.apply {
            WechatPayHelper.pay(this@Payment840Activity, appid, partnerid, prepayid, wxpackage, noncestr, timestamp, sign)
          }
        }
        viewModel.alipayPayEvent -> {
          // 支付宝
          AlipayHelper(this).pay(this, viewModel.payByOtherData?.orderInfo)
        }
        // Re-enters confirmPay, which routes again by the channel of the current page.
        viewModel.unipayPayEvent -> {
          //银联
          confirmPay()
        }
      }
    }
  }

  /**
   * Returns without action while there are no pages. The channel and selected mode come from the
   * page the pager currently shows.
   */
  private fun confirmPay() {
    if (fragments.isEmpty()) return
    val position = binding.vpPayment.currentItem
    val fragment = fragments[position] as PayMethodFragment
    val channel = fragment.getPayChannel()
    val mode = fragment.selectedMode
    when {
      channel == PayMethodChannelEnum.PAY_METHOD_WECHAT.channel || channel == PayMethodChannelEnum.PAY_METHOD_ALIPAY.channel || channel == PayMethodChannelEnum.PAY_METHOD_UNIPAY.channel -> {
        // Direct channels send their own channel with 0 and no amount. The 1003 branch instead
        // sends the sub-channel picked in the dialog with 3 and the recharge amount.
        viewModel.prePay(channel, 0, null)
      }
      channel == 3 -> {
        //迷币
        viewModel.mibiPay()
      }
      channel == 5 || channel == 9 -> {
        viewModel.companyAndFamilyPay(channel, mode)
      }
      channel == 1003 -> {
        // Read before the dialog opens, so the pay callback uses the amount as it was at that
        // moment.
        val rechargeAmount = fragment.rechargeAmount
        PayMethodDialog.PayMethodLauncher
          .show(supportFragmentManager)
          .onPayClickListener = { subChannel: Int ->
          viewModel.prePay(subChannel, 3, rechargeAmount.toString())
        }
      }
    }
  }

  /**
   * Positions outside fragments are ignored. The page is measured at the pager's exact width with
   * an unspecified height, which gives its full content height. For example, a pager 400 px tall
   * and a page measuring 650 px animate from 400 to 650, writing the layout params on each frame.
   */
  fun scrollToPage(position: Int) {
    if (position < 0 || position >= fragments.size) return
    val child = fragments[position] as PayMethodFragment
    if (!child.isAdded || child.view == null) {
      // The page is not laid out yet, try again on the next frame
      binding.vpPayment.post { scrollToPage(position) }
      return
    }
    val contentView = child.view
    contentView?.post {
      // Resize the pager to the measured height of the selected page
      val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(contentView.width, View.MeasureSpec.EXACTLY)
      val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
      contentView.measure(widthMeasureSpec, heightMeasureSpec)
      val targetHeight = contentView.measuredHeight
      val layoutParams = binding.vpPayment.layoutParams
      // The target is compared with the layout height, but the animation starts from the actual
      // height, so an equal layout height skips the animation.
      if (layoutParams.height != targetHeight) {
        heightAnimator?.cancel()
        heightAnimator = ValueAnimator.ofInt(binding.vpPayment.height, targetHeight).apply {
          addUpdateListener { valueAnimator ->
            layoutParams.height = valueAnimator.animatedValue as Int
            binding.vpPayment.layoutParams = layoutParams
          }
          start()
        }
      }
    }
  }

  fun onError(msg: String?) {
  }

  /** A cancelled or failed Alipay payment (AlipayHelper) is told to the user. */
  override fun showError(message: String?) {
    AppUtils.showToast(message)
  }

  fun onHideLoading() {

  }

  fun onToast(msg: String?) {

  }

  override fun onDestroy() {
    // The banner loop is stopped before super runs. After super, the miCoinType key is removed
    // from the bus, since the observer of that key belongs to this screen.
    binding.vpNotice.stopLoop()
    super.onDestroy()
    LiveEventBus.Holder.instance.remove("miCoinType")
  }

  override fun onPause() {
    super.onPause()
    binding.vpNotice.pauseLoop()

  }

  /**
   * Serves the activity's prebuilt fragments instead of creating new instances, so it must only be
   * set after fragments is filled.
   */
  inner class PaymentPagerAdapter(activity: Payment840Activity) : FragmentStateAdapter(activity) {

    override fun createFragment(position: Int): Fragment = fragments[position]

    override fun getItemCount(): Int = fragments.size

    /**
     * Ids follow the current instances, so pages restored from saved state no longer match and
     * are dropped, and createFragment is asked for the instances in fragments.
     */
    override fun getItemId(position: Int): Long = System.identityHashCode(fragments[position]).toLong()

    /**
     * Uses the same identity hash as getItemId, so a page id stays valid only while that exact
     * instance is still in fragments.
     */
    override fun containsItem(itemId: Long): Boolean =
      fragments.any { System.identityHashCode(it).toLong() == itemId }

  }
}
