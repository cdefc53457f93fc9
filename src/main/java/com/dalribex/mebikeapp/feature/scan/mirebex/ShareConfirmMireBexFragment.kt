/*
 * Shows the time-based pricing page of the bike confirmation pager and passes its actions to
 * ConfirmMireBexPresenterImpl. initData labels the confirm button and registers four buttons for
 * debounced clicks. It then creates the presenter with this fragment as its callback, shows the
 * WeChat Pay row only when the session flags allow it, and picks the return-area text and picture
 * from the bike status. Clicks go either to the presenter or to ActivityNavigator. The presenter
 * calls back through hideWechatPayImage, startWechatPay and the getters. On each resume, onResume
 * re-queries pay status once if the presenter has set pendingRefresh.
 */
package com.dalribex.mebikeapp.feature.scan.mirebex

import android.os.Bundle
import android.view.View
import com.dalribex.mebikeapp.base.BaseFragment
import com.dalribex.mebikeapp.base.BasePresenter2
import com.dalribex.mebikeapp.data.dataenum.BikeStatusEnum
import com.dalribex.mebikeapp.data.response.center.wollet.GetWechatPayServiceParams
import com.dalribex.mebikeapp.databinding.FragmentShareConfirmMireBexBinding
import com.mmuu.travel.client.R
import app.mirebex.ui.ConfirmMireBexCallback
import app.mirebex.ui.ConfirmMireBexPresenter
import app.mirebex.ui.ConfirmMireBexPresenterImpl
import app.mirebex.ui.PayCallback
import app.navigation.ActivityNavigator
import share.ShareListener
import session.AppSession
import app.util2.AppUtils

class ShareConfirmMireBexFragment : BaseFragment(), ConfirmMireBexCallback, ShareListener {
    
    /**
     * Created in initData; the calls in onViewInit use ?. on it.
     */
    private var confirmMireBexPresenter: ConfirmMireBexPresenterImpl? = null
    private var binding: FragmentShareConfirmMireBexBinding? = null

    override fun getLayoutResId(): Int = R.layout.fragment_share_confirm_use_bike

    override fun initData(savedInstanceState: Bundle?) {
        // 初始化视图绑定
        binding = FragmentShareConfirmMireBexBinding.bind(rootView.findViewById(R.id.parentView))
        // 初始化文本
        binding!!.bottomLayout.confirmButton.text = "开锁启动"
        // 开启按钮监听器
        debounceClick(1, binding!!.bottomLayout.confirmButton)
        debounceClick(1, binding!!.valuationRuleButton)
        debounceClick(1, binding!!.wechatPayButton)
        debounceClick(1, binding!!.areaButton)
        // 开启微信支付
        confirmMireBexPresenter = ConfirmMireBexPresenterImpl(activity, this)
        // Both values must match: a state of 0 with an enabled flag of 1 shows the row, and any
        // other pair leaves the layout's default. The discount label is checked only inside this
        // branch, so it never appears without the pay row.
        if (AppSession.wechatPayState == 0 && AppSession.wechatPayEnabled == 1) {
            setWechatPayVisible(true)
            if (AppSession.preferentialFlag == 1) {
                binding!!.preferentialTextView.visibility = View.VISIBLE
            }
        }
        // 小车状态
        when (AppSession.bikeStatus) {
            BikeStatusEnum.HALF_PRICE.bikeType -> {
                binding!!.areaIntroduceTitleTextView.text = "骑至还车区域内还车半价"
                binding!!.areaIntroduceContentTextView.text = "还车区域外还车会产生调度费"
                binding!!.areaImageView.setImageResource(R.mipmap.confirm_use_bike_580_half_picture)
            }
            BikeStatusEnum.IN_FORBID_TRAVEL.bikeType -> {
                binding!!.areaIntroduceTitleTextView.text = "请骑往还车区域内还车"
                binding!!.areaIntroduceContentTextView.text = "否则会产生车辆调度费"
                binding!!.areaImageView.setImageResource(R.mipmap.confirm_use_bike_580_forbidden_picture)
            }
            BikeStatusEnum.GENERAL.bikeType -> {
                binding!!.areaIntroduceTitleTextView.text = "需在还车区域内还车"
                binding!!.areaIntroduceContentTextView.text = "否则会产生车辆调度费"
                binding!!.areaImageView.setImageResource(R.mipmap.confirm_use_bike_580_normal_picture)
            }
        }
        // If bikeDetails is null, both billing texts are set to null.
        binding!!.miniConsumptionTextView.text = AppSession.bikeDetails?.exclusiveBilling
        binding!!.consumptionRuleTextView.text = AppSession.bikeDetails?.exclusiveBillingDetail
    }

    override fun setupComplete() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * 设置微信支付可见
     */
    fun setWechatPayVisible(isVisible: Boolean) {
        // The title text is refreshed on every call, including when the row is being hidden.
        binding!!.wechatPayTitleTextView.text = AppSession.bikeDetails?.wxPayScoreWithOutPasswordText
        // GONE rather than INVISIBLE, so the hidden row takes up no space.
        val visibility = if (isVisible) View.VISIBLE else View.GONE
        binding!!.wechatPayTitleTextView.visibility = visibility
        binding!!.wechatPayArrow.visibility = visibility
        binding!!.wechatPayLineImageView.visibility = visibility
        if (!isVisible) { // 如果微信支付都看不到，则优惠也看不到
            binding!!.preferentialTextView.visibility = View.GONE
        }
    }

    /**
     * Matches the tapped view by identity against the buttons registered in initData.
     */
    override fun onViewInit(view: View) {
        when (view) {
            binding!!.bottomLayout.confirmButton -> {
                confirmMireBexPresenter?.confirmMireBex()
            }
            binding!!.valuationRuleButton -> {
                // Opens the pricing-rules URL from the session with the page title "计价规则".
                ActivityNavigator.openWebPage(activity, "计价规则", AppSession.valuationRuleUrl)
            }
            binding!!.wechatPayButton -> {
                confirmMireBexPresenter?.selectWechatPay()
            }
            binding!!.areaButton -> {
                // Passes the session's area id, code, title and radius to the area screen.
                ActivityNavigator.openBikeArea(activity, 3, AppSession.areaId, AppSession.areaCode,
                    AppSession.areaTitle, AppSession.areaRadius)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val confirmPresenter = confirmMireBexPresenter
        // 回到页面时重新查询支付状态
        if (confirmPresenter != null && confirmPresenter.pendingRefresh) {
            confirmPresenter.pendingRefresh = false
            // PayCallback wraps the presenter, so the refreshed pay status goes back to the
            // presenter.
            confirmPresenter.apiRequester.refresh(true, PayCallback(confirmPresenter))
        }
    }

    override fun hideWechatPayImage() {
        // Called by the presenter; hiding the row also hides the discount label.
        setWechatPayVisible(false)
    }

    override fun getIntentType(): Int = 0

    override fun getCurrentBikeType(): Int = AppSession.carType

    override fun startWechatPay(params: GetWechatPayServiceParams.DataBean) {
        // Passes the presenter-supplied fields to AppUtils.startWechatPay, along with this
        // fragment.
        AppUtils.startWechatPay(params.appId, this, params.businessType, params.query, params.extInfo)
    }

    /**
     * This callback and onSuccess below leave their results unhandled.
     */
    override fun onFailure(message: String) {

    }

    override fun onSuccess(status: String) {

    }

    /**
     * This stores into the base class field, not confirmMireBexPresenter. Passing any other presenter type
     * throws ClassCastException.
     */
    override fun attachPresenter(basePresenter: BasePresenter2) {
        presenter = basePresenter as ConfirmMireBexPresenter
    }

    override fun showLabel(titleCode: String) {
    }

    override fun onFinish() {
    }

}
