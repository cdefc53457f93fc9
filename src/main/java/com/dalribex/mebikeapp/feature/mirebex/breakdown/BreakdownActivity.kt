/*
 * Shows the controls for a bike that breaks down during a ride. The launcher packs the plate
 * number, bike id, helmet status, price-rule URL and order number into the intent, and initView
 * reads them back into fields and wires the buttons. Three buttons ask the view model to send a
 * box instruction with a fixed operation code for the stored bikeId. The other buttons open the
 * price-rule page, customer service or the fault report. initObserve shows a dialog only when the
 * view model's event reads "helmet_open_succeed".
 */
package com.dalribex.mebikeapp.feature.mirebex.breakdown

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.dalribex.mebikeapp.databinding.ActivityBreakdownBinding
import com.dalribex.mebikeapp.feature.mirebex.dialog.HelmetOpenAlreadyDialog
import com.velnono.base.R as BaseR
import com.velnono.common.project.ui.BaseViewBindingActivity
import com.mmuu.travel.client.R
import html.HtmlUtils
import app.navigation.ActivityNavigator
import app.util2.AppUtils

class BreakdownActivity :
    BaseViewBindingActivity<BreakdownViewModel,ActivityBreakdownBinding>() {
    object BreakdownLauncher {
        /**
         * A null activity starts nothing. The extra keys here must match the ones read in
         * initView.
         */
        fun start(activity: Activity?, plateNo:String, bikeId: Int, priceRuleUrl:String, helmetStatus: Int, orderNo:String) {
            activity?.apply{
                startActivity(Intent(this,BreakdownActivity::class.java).apply {
                    putExtra("plateNo",plateNo)
                    putExtra("bikeId",bikeId)
                    putExtra("helmetStatus",helmetStatus)
                    putExtra("priceRuleUrl",priceRuleUrl)
                    putExtra("orderNo",orderNo)
                })
            }

        }
    }

    /**
     * Stays 0 if the intent carries no extras. getInt also gives 0 for a missing key, so 0 is what
     * initView sees for an absent id or status.
     */
    var bikeId = DEFAULT_VALUE
    var helmetStatus = DEFAULT_VALUE
    var priceRuleUrl: String? = null
    var orderNo: String? = null
    override fun getLayoutId(): Int = R.layout.activity_breakdown

    override fun initView(savedInstanceState: Bundle?) {
        val bundle = intent.extras
        // With no extras at all, the plate text is left unset and every field keeps its default.
        bundle?.let {
            binding.tvPlateNo.text = bundle.getString("plateNo")
            bikeId = bundle.getInt("bikeId")
            helmetStatus = bundle.getInt("helmetStatus")
            priceRuleUrl = bundle.getString("priceRuleUrl")
            orderNo = bundle.getString("orderNo")
        }


        binding.layoutTopBar.setTitle("骑行中故障")
        binding.layoutTopBar.addBackButton().singleClick{finish()}

        binding.tvPriceRule.text = HtmlUtils.fromHtml("计价规则不明确？点击查看<font color='#E73828'>计价规则</font>")
        binding.tvService.text = HtmlUtils.fromHtml("多次尝试还是不行？点击<font color='#E73828'>咨询客服</font>")


        binding.layoutPriceRule.singleClick {
            ActivityNavigator.openWebPage(this@BreakdownActivity,"计价规则",priceRuleUrl)
        }
        binding.layoutService.singleClick {
            ActivityNavigator.openCustomerService(this@BreakdownActivity)
        }

        // The string argument is the operation code the view model sends; it handles "HL"
        // differently from the codes sent by the lock buttons.
        binding.btnOpenLock.singleClick {
            viewModel.sendBoxInstruct(bikeId,"A")
        }
        binding.btnCloseLock.singleClick {
            viewModel.sendBoxInstruct(bikeId,"B")
        }
        binding.btnOpenHelmetLock.singleClick {
            viewModel.sendBoxInstruct(bikeId,"HL")
        }
        binding.btnReportFault.singleClick {
            ActivityNavigator.openFaultReport(this@BreakdownActivity,orderNo,AppUtils.faultReportType, 0, bikeId.toString())
        }
        // A status of 0, which is also the default when the extra is missing, hides the helmet
        // section.
        if(helmetStatus == 0){
            binding.layoutOpenHelmetLock.visibility = View.GONE
        }
    }

    override fun initObserve() {
        // Any event value other than "helmet_open_succeed" is ignored.
        viewModel.event.observe(this@BreakdownActivity){event ->
            if(event != "helmet_open_succeed")return@observe
            HelmetOpenAlreadyDialog().show(supportFragmentManager,"HelmetOpenAlreadyDialog")
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}

/**
 * Runs [action] on click, ignoring clicks that come within one second of the last handled one.
 */
private inline fun View.singleClick(crossinline action: () -> Unit) {
    setOnClickListener {
        // A missing or non-Long tag counts as 0, so the first click on a view always passes.
        val lastClickTime = getTag(BaseR.id.view_click_tag) as? Long ?: 0L
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - lastClickTime > 1000L) {
            action()
            // The time is stored only for handled clicks, so ignored clicks do not extend the
            // window. For example, with clicks at 0 ms, 800 ms and 1200 ms, the second is dropped
            // and the third runs, because it is compared with 0.
            setTag(BaseR.id.view_click_tag, currentTimeMillis)
        }
    }
}
