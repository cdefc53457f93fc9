/*
 * Shows the more-service screen: a guess-you-ask list and a list of expandable common questions.
 * Both are filled from the view model's LiveData once initView has attached the adapters and
 * called getInfo. A non-null jumpItem opens QuestionDetailsActivity. Named button clicks arrive as
 * strings on clickEvent and are mapped to the phone dialer, customer service, appeals, fault
 * reporting, teasing or the bike introduction. Three of these require a logged-in user. Both
 * one-shot values are set back to null before acting, so each one is handled once.
 */
package com.dalribex.mebikeapp.feature.usercenter.moreservice

import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalribex.mebikeapp.data.entity.MoreServiceItem
import com.dalribex.mebikeapp.databinding.ActivityMoreServiceBinding
import com.dalribex.mebikeapp.feature.appeal.appeal_list.AppealListActivity
import com.dalribex.mebikeapp.feature.main.fault.ReportFaultActivity
import com.dalribex.mebikeapp.feature.main.teasing.TeasingActivity
import com.dalribex.mebikeapp.feature.usercenter.moreservice.questiondetails.QuestionDetailsActivity
import com.dalribex.mebikeapp.feature.usercenter.other.MireBexFunctionActivity
import com.velnono.base.project.recyclerview.adapter.simple.SimpleAdapter
import com.velnono.base.project.recyclerview.manager.WrapContentLinearLayoutManager
import com.velnono.common.project.ui.BaseActivity
import com.velnono.common.project.widget.RecycleViewDivider
import com.mmuu.travel.client.R
import ext.dp2px
import app.navigation.ActivityNavigator
import util.UserUtils

class MoreServiceActivity :
  BaseActivity<MoreServiceViewModel, ActivityMoreServiceBinding>() {
  private val guessYouAskAdapter = SimpleAdapter<MoreServiceItem>(R.layout.item_guess_you_are_ask)
  private val commonQuestionAdapter = CommonQuestionAdapter()

  override fun getLayoutId(): Int = R.layout.activity_more_service

  override fun initView(savedInstanceState: Bundle?) {
    val layoutTopBar = binding.layoutTopBar
    layoutTopBar.addBackButton().setOnClickListener { finish() }
    layoutTopBar.setTitle(R.string.more_service)
    binding.rvGuessYouAreAsk.layoutManager = WrapContentLinearLayoutManager()
    // Both adapters get the same moreServiceItemJumpDetails object, so item taps in either list,
    // including the nested sub-lists, go through one handler.
    guessYouAskAdapter.viewModel = viewModel.moreServiceItemJumpDetails
    binding.rvGuessYouAreAsk.adapter = guessYouAskAdapter
    // A 1dp divider in color_f6f6f6 separates the guess-you-ask rows.
    binding.rvGuessYouAreAsk.addItemDecoration(
      RecycleViewDivider(
        this@MoreServiceActivity, LinearLayoutManager.VERTICAL, 1.dp2px().toInt(),
        R.color.color_f6f6f6
      )
    )
    binding.rvCommonQuestion.layoutManager = WrapContentLinearLayoutManager()
    commonQuestionAdapter.viewModel = viewModel.moreServiceItemJumpDetails
    binding.rvCommonQuestion.adapter = commonQuestionAdapter
    // The 10dp white divider acts as spacing between question cards rather than a visible line.
    binding.rvCommonQuestion.addItemDecoration(
      RecycleViewDivider(
        this@MoreServiceActivity, LinearLayoutManager.VERTICAL, 10.dp2px().toInt(),
        R.color.white
      )
    )
    // Runs after both adapters are attached, so the data observed in initObserve has a list to
    // fill.
    viewModel.getInfo()
  }

  override fun initObserve() {
    viewModel.run {
      // A null list clears the adapter instead of keeping stale rows.
      guessItems.observe(this@MoreServiceActivity) { list ->
        guessYouAskAdapter.refresh(list ?: emptyList())
      }
      jumpItem.observe(this@MoreServiceActivity) { item ->
        if (item == null) return@observe
        // The value is cleared before navigating, so a re-delivered value, such as on returning to
        // this screen, does not reopen the details. This only works when jumpItem is actually a
        // MutableLiveData; otherwise the cast yields null and nothing is cleared.
        @Suppress("UNCHECKED_CAST")
        (jumpItem as? MutableLiveData<MoreServiceItem?>)?.value = null
        // The item's title and description are passed to the details screen under the keys TITLE
        // and DES.
        val bundle = bundleOf("TITLE" to item.title, "DES" to item.des)
        val intent = Intent(this@MoreServiceActivity, QuestionDetailsActivity::class.java)
        intent.putExtras(bundle)
        ContextCompat.startActivity(this@MoreServiceActivity, intent, null)
      }
      commonQuestions.observe(this@MoreServiceActivity) { list ->
        commonQuestionAdapter.refresh(list ?: emptyList())
      }
      clickEvent.observe(this@MoreServiceActivity) { event ->
        event?.run {
          @Suppress("UNCHECKED_CAST")
          (clickEvent as? MutableLiveData<String?>)?.value = null
          when (this) {
            "LOCAL_HOT_LINE_CLICK" -> {
              // The number comes from hotLineNo's current value at the moment of the click.
              ActivityNavigator.callPhone(this@MoreServiceActivity, hotLineNo.value)
            }
            "CUSTOMER_SERVICE_CLICK" -> {
              ActivityNavigator.toCustomerService(this@MoreServiceActivity)
            }
            "ORDER_APPEAL_CLICK" -> {
              // Order appeal, fault report and tease all send a logged-out user to login instead
              // of the target screen.
              if (!UserUtils.isLogin()) {
                ActivityNavigator.toLogin(this@MoreServiceActivity)
              } else {
                val intent = Intent()
                intent.setClass(this@MoreServiceActivity, AppealListActivity::class.java)
                this@MoreServiceActivity.startActivity(intent)
              }
            }
            "REPORT_FAULT_CLICK" -> {
              if (!UserUtils.isLogin()) {
                ActivityNavigator.toLogin(this@MoreServiceActivity)
              } else {
                this@MoreServiceActivity.startActivity(Intent(this@MoreServiceActivity, ReportFaultActivity::class.java))
              }
            }
            "WANT_TEASE_CLICK" -> {
              if (!UserUtils.isLogin()) {
                ActivityNavigator.toLogin(this@MoreServiceActivity)
              } else {
                this@MoreServiceActivity.startActivity(Intent(this@MoreServiceActivity, TeasingActivity::class.java))
              }
            }
            "USE_BIKE_INTRODUCE_CLICK" -> {
              // The bike introduction needs no login, and ActivityNavigator prepares the intent
              // before it is started.
              val intent = Intent(this@MoreServiceActivity, MireBexFunctionActivity::class.java)
              ActivityNavigator.prepareIntent(this@MoreServiceActivity, intent)
              this@MoreServiceActivity.startActivity(intent)
            }
            else -> {}
          }
        }
      }
    }
  }
  object Launcher {
    /**
     * Starts this screen from any FragmentActivity with no extras, since initView loads everything
     * through getInfo.
     */
    fun start(mContext: FragmentActivity) {
      val intent = Intent(mContext, MoreServiceActivity::class.java)
      ContextCompat.startActivity(mContext, intent, null)
    }
  }
}
