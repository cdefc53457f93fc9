/*
 * Shows one join order's details and lets the user pay, abandon, sell, enter an Alipay account or
 * handle renewal. JoinDetailsPresenter reloads the details on every resume and fills the amount,
 * status text, two-step flow and describe list. JoinOrderPresenter arrives through
 * setPresenter(JoinOrderContract) and is shared with the details presenter. The bottom area
 * switches between an abandon/pay row, a sell button and a renewal button; the renewal button's
 * tag records the status it was given. The cancelled flag decides the result code returned when
 * the screen closes.
 */
package com.dalribex.mebikeapp.feature.join.details

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.joinorder.AlipayAccountCallback
import app.joinorder.ContinueOrderCallback
import app.joinorder.JoinOrderContract
import app.joinorder.JoinOrderPresenter
import app.joinorder.JoinOrderView
import app.joinorder.RenewalResultCallback
import app.net.ApiRequest
import com.dalribex.mebikeapp.data.dataenum.JoinOrderButtonStatus
import com.dalribex.mebikeapp.data.dataenum.JoinOrderStatus
import com.velnono.network.data.BaseResponse
import com.dalribex.mebike.R
import alipay.AlipayHelper
import listener.DialogActionListener
import com.dalribex.mebikeapp.callback.PayView
import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.data.response.join.JoinOrderDetailsResponse
import com.dalribex.mebikeapp.data.response.order.PayByOtherResponse
import com.dalribex.mebikeapp.feature.join.buy.JoinBuyActivity
import com.dalribex.mebikeapp.feature.join.details.mvp.JoinDetailsPresenterContract
import com.dalribex.mebikeapp.feature.join.details.mvp.JoinDetailsView
import com.velnono.base.util.DensityUtil
import com.dalribex.mebikeapp.util.ToastUtil
import com.dalribex.mebikeapp.util.WechatPayUtil
import com.dalribex.mebikeapp.util.decoration.DividerItemDecoration
import kotlinx.android.synthetic.main.activity_join_details.*

class JoinDetailsActivity : BaseActivity(), View.OnClickListener, PayView, JoinDetailsView, JoinOrderView {

    private var adapter: JoinDetailsAdapter? = null
    private var presenter: JoinDetailsPresenter? = null
    // The join order presenter: it loads and shows the order; its callbacks open the Alipay account input.
    private var orderPresenter: JoinOrderPresenter? = null
    // Set as soon as abandon or sell is requested, without waiting for a reply. goBack and
    // onBackPressed turn it into result 11, or 12 when it is false.
    private var cancelled: Boolean = false // true 为已放弃加盟或已出售
    // The last text passed to showAmount; the pay button hands it to JoinBuyActivity.
    private var amount: String? = null
    private val dataList = ArrayList<JoinOrderDetailsResponse.DataBean.DescribeListBean>()

    // Replaced in initData by the caller's orderNo extra. It is used by getOrderNo, the pay screen
    // and the renewal request.
    private var orderNo = "1"
    // Never reassigned in this class, so getPayType and getPayChannel both return 1.
    private var pageType = 1


    // Filled only by setContractInfo and read only when pay opens JoinBuyActivity; they stay empty
    // if setContractInfo never ran.
    private var contractRealName = ""
    private var contractIdCard = ""
    private var contractMobile = ""

    override fun isAdoptSelect(): Boolean = true

    override fun getLayoutResId(): Int = R.layout.activity_join_details

    override fun getTitleResId(): Int = R.string.join_buy_details_title

    override fun setPresenter(basePresenter: BasePresenter) {
        attachPresenter(basePresenter as JoinDetailsPresenterContract)
    }

    override fun initData(bundle: Bundle?) {
        setToolbarColor(R.color.white_color)

        // The left and right bottom buttons become abandon and pay; setViewClick handles these and
        // the two other debounced views.
        orderNo = intent.getStringExtra("orderNo")
        bottomViewOkLeftTv.setText("放弃")
        bottomViewOkRightTv.setText("支付")
        debounceClick(1, bottomViewOkLeftTv)
        debounceClick(1, bottomViewOkRightTv)

        initRecyclerView()
        presenter = JoinDetailsPresenter(this, this)
        JoinOrderPresenter(this, this)
        debounceClick(1, alipayAccountButton)
        debounceClick(1, renewalButton)

    }

    override fun getOrderNo(): String = orderNo

    override fun setPresenter(presenter: JoinOrderContract) {
        // The contract must be a JoinOrderPresenter for this cast. The details presenter gets it
        // only if it already exists, and initData creates it on the line before
        // JoinOrderPresenter.
        orderPresenter = presenter as JoinOrderPresenter
        this.presenter?.orderPresenter = orderPresenter
    }


    private fun initRecyclerView() {
        detailsRecyclerView.layoutManager = LinearLayoutManager(this)
        // The adapter holds dataList itself, so showDescribeList only clears, refills and
        // notifies.
        adapter = JoinDetailsAdapter(supportFragmentManager, this, dataList, R.layout.item_join_details)
        detailsRecyclerView.adapter = adapter
        detailsRecyclerView.addItemDecoration(DividerItemDecoration(this, 1,
                DensityUtil.dpToPx(this, 10f), R.color.white_color))

    }

    /**
     * 退出的时候返回是否已放弃的状态
     */
    override fun goBack() {
        // The result is 11 when abandon or sell was requested on this screen and 12 otherwise;
        // onBackPressed sets the same codes.
        if (cancelled) {
            setResult(11)
        } else {
            setResult(12)
        }
        finish()
    }


    override fun onResume() {
        super.onResume()
        // Details reload on every resume, including returns from the pay screen.
        presenter?.loadDetails()

    }

    /**
     * 设置待支付的金额
     */
    override fun showAmount(amount: String?) {
        // The text is also kept in amount. setTitleText routes the title through here, so the
        // title is what the pay button sends as the amount.
        amountTextView.setText(amount)
        unitTextView.setVisibility(View.VISIBLE)
        this.amount = amount
    }

    override fun setContractInfo(contractRealName: String, contractIdCard: String, contractMobile: String) {
        this.contractRealName = contractRealName
        this.contractIdCard = contractIdCard
        this.contractMobile = contractMobile
    }

    override fun showIntroduce(introduce: String?) {
        introduceTextView.setText(introduce)
    }

    override fun setIntroduceColor(colorRes: Int) {
        introduceTextView.setTextColor(ContextCompat.getColor(this, colorRes))
    }

    /**
     * 放弃之后的结果
     */
    override fun showAbandoned() {
        // The amount line shows the abandoned text, the unit is hidden and the status text is
        // cleared; showAbandonedState also hides the bottom buttons.
        amountTextView.setText("已放弃加盟")
        unitTextView.setVisibility(View.GONE)
        introduceTextView.setText("")
    }

    fun setFlowVisibility(visibilty: Int) {
        // Any positive value shows all nine flow views; zero or a negative value hides them.
        val flowVisibility = if (visibilty > 0) View.VISIBLE else View.GONE
        leftRoundImageView.setVisibility(flowVisibility)
        rightRoundImageView.setVisibility(flowVisibility)
        leftLineImageVIew.setVisibility(flowVisibility)
        rightLineImageView.setVisibility(flowVisibility)
        leftIntroduceTextView.setVisibility(flowVisibility)
        leftDateTextView.setVisibility(flowVisibility)
        rightIntroduceTextView.setVisibility(flowVisibility)
        rightDateTextView.setVisibility(flowVisibility)
        centerImageView.setVisibility(flowVisibility)
    }

    /**
     * 显示出售按钮
     */
    override fun showSellButton() {
        // The sell button takes the place of the two-button row. Its click listener is attached
        // only here, so before this runs the button has none.
        joinBottomImageView.setVisibility(View.VISIBLE)
        joinBottomLineImageView.setVisibility(View.VISIBLE)
        sellButton.setVisibility(View.VISIBLE)
        bottomtwoButtonLayout.setVisibility(View.GONE)
        sellButton.setOnClickListener(this)
    }

    override fun showTwoButtons() {
        // Every bottom control is cleared first, so only the abandon/pay row remains.
        hideBottomButtons()
        bottomtwoButtonLayout.setVisibility(View.VISIBLE)
    }

    override fun hideBottomButtons() {
        joinBottomImageView.setVisibility(View.GONE)
        joinBottomLineImageView.setVisibility(View.GONE)
        bottomtwoButtonLayout.setVisibility(View.GONE)
        sellButton.setVisibility(View.GONE)
    }

    override fun showDescribeList(mData: ArrayList<JoinOrderDetailsResponse.DataBean.DescribeListBean>) {
        // A full replacement, so the list always matches the latest load.
        dataList.clear()
        dataList.addAll(mData)
        adapter?.notifyDataSetChanged()
    }


    // Stores the details contract in BaseActivity's presenter field; setPresenter(BasePresenter)
    // casts to that type before calling this.
    fun attachPresenter(detailsPresenter: JoinDetailsPresenterContract?) {
        (this as BaseActivity).presenter = detailsPresenter
    }

    override fun showFlow(visibility: Int, leftDate: String?, leftTitle: String?, mrightDate: String?, mrightTitle: String?) {
        // Texts are set only when the flow is visible. Right-named arguments fill the left views
        // and left-named arguments fill the right views.
        setFlowVisibility(visibility)
        if (visibility > 0) {
            leftIntroduceTextView.setText(mrightTitle)
            leftDateTextView.setText(mrightDate)
            rightIntroduceTextView.setText(leftTitle)
            rightDateTextView.setText(leftDate)
        }
    }

    /**
     * 出售
     */
    override fun onClick(v: View?) {

        when (v?.getId()) {
            com.mmuu.travel.client.R.id.sellButton -> {

                // The sell dialog opens only when getSellBundle returns a bundle, and the bundle
                // is fetched again for the dialog's arguments.
                presenter?.getSellBundle()?.run {
                    val sellDialog = JoinSellDialog()
                    sellDialog.arguments = presenter?.getSellBundle()
                    sellDialog.show(supportFragmentManager, "sellDialog")
                    sellDialog.sellInfo = (object : DialogActionListener() {
                        override fun onConfirm() {
                            // cancelled is set once the sell request is sent, before its result is
                            // known.
                            presenter?.sellJoin()

                            cancelled = true
                        }
                    })
                }


            }
        }
    }

    /**
     * 购买or放弃
     */
    override fun setViewClick(view: View?) {
        super.setViewClick(view)
        // Views are compared by identity, and only these four views are handled.
        if (view === bottomViewOkLeftTv) {
            presenter?.cancelJoin()
            cancelled = true
        } else if (view === bottomViewOkRightTv) {
            // The buy screen gets the contract holder's details, the last shown amount and the
            // order number.
            JoinBuyActivity.start(this, contractRealName, contractIdCard, amount, contractMobile, orderNo)
        } else if (view === alipayAccountButton) {
            // Starts the Alipay account input directly with a null result; nothing happens while
            // no order presenter is set.
            orderPresenter?.let { AlipayAccountCallback(it).onResult(null) }
        } else if (view === renewalButton) {
            // Renewing waits for operation (the screen then closes); cancelling keeps the order operating.
            val targetStatus = if (renewalButton.tag == JoinOrderButtonStatus.BUTTON_RENEWAL)
                // The tag set in setBottomButton decides the status: BUTTON_RENEWAL posts
                // ORDER_RENEWAL_WAIT_OPERATING, and any other tag posts ORDER_OPERATING.
                JoinOrderStatus.ORDER_RENEWAL_WAIT_OPERATING.getStatus() else JoinOrderStatus.ORDER_OPERATING.getStatus()
            orderPresenter?.let {
                // RenewalResultCallback gets the target status, the order presenter's repository
                // and a ContinueOrderCallback. The repository must be non-null here because of the
                // !! assertion.
                ApiRequest.postRequest(this, "/join/handle/renewal", mapOf("orderNo" to orderNo, "status" to targetStatus), true,
                    RenewalResultCallback(targetStatus, it.repository!!, ContinueOrderCallback(it)), BaseResponse::class.java)
            }
        }
    }

    override fun onBackPressed() {
        // Sets the same result codes as goBack before the inherited back handling runs.
        if (cancelled) {
            setResult(11)
        } else {
            setResult(12)
        }
        super.onBackPressed()
    }

    override fun refresh() {
        presenter?.loadDetails()
    }

    override fun getPayType(): Int {
        return pageType
    }

    override fun showExtraButton(status: JoinOrderButtonStatus) {
        // Only two statuses change anything here: the Alipay account status shows its button with
        // the status label, and the advance-sell status shows the sell button.
        if (status == JoinOrderButtonStatus.BUTTON_INPUT_ALIPAY_ACCOUNT) {
            alipayAccountButton.text = status.getButtonLabel()
            alipayAccountButton.setVisibility(View.VISIBLE)
        } else if (status == JoinOrderButtonStatus.BUTTON_SELL_ADVANCE) showSellButton()
    }

    override fun setBottomButton(status: JoinOrderButtonStatus) {
        // BUTTON_PAY shows the abandon/pay row; every other status goes on the renewal button.
        if (status == JoinOrderButtonStatus.BUTTON_PAY) {
            showTwoButtons()
            return
        }
        // Renewal or cancelling it: the button takes the status's label and style.
        renewalButton.tag = status
        renewalButton.text = status.getButtonLabel()
        renewalButton.setBackgroundResource(status.getBackground())
        renewalButton.setTextColor(ContextCompat.getColor(this, status.getTextColor()))
        renewalButton.visibility = View.VISIBLE
    }

    // The arguments become leftDate=message2, leftTitle=date2, mrightDate=message1 and
    // mrightTitle=date1. The left views therefore show date1 and message1, and the right views
    // show date2 and message2.
    override fun showProcessInfo(status: Int, message1: String?, date1: String?, message2: String?, date2: String?) {
        // The right-hand date and text come first, then the left-hand pair.
        showFlow(status, message2, date2, message1, date1)
    }

    // Empty, because this screen shows no loading state for the process info.
    override fun hideProcessLoading() {
    }

    override fun showAbandonedState() {
        showAbandoned()
        hideBottomButtons()
    }

    override fun setTitleText(title: String?) {
        // The title text heads the screen where the amount stands.
        showAmount(title)
    }

    override fun setStatusText(statusText: String?) {
        showIntroduce(statusText)
    }

    override fun setStatusTextColor(color: Int) {
        setIntroduceColor(color)
    }

    // Reloads the details the same way onResume does.
    override fun refreshOrder() {
        refresh()
    }

    // Payment data from either presenter view goes on to the PayView methods below.
    override fun showWechatPay(data: PayByOtherResponse.DataBean) {
        payWechat(data)
    }

    override fun showAlipayPay(data: PayByOtherResponse.DataBean) {
        payAlipay(data)
    }

    override fun getPayChannel(): Int {
        return pageType
    }

    companion object {
    }

    override fun payWechat(dataBean: PayByOtherResponse.DataBean) {
        WechatPayUtil.pay(this, dataBean.appid, dataBean.partnerid, dataBean.prepayid, dataBean.wxpackage, dataBean.noncestr, dataBean.timestamp, dataBean.sign)
    }

    override fun payAlipay(dataBean: PayByOtherResponse.DataBean) {
        // A new AlipayHelper is made for each payment and given the response's orderInfo.
        val alipayHelper = AlipayHelper(this)
        alipayHelper.pay(this, dataBean.orderInfo)
    }

    override fun showMessage(s: String?) {
        ToastUtil.show(this, s)
    }

    // Empty, so a cancelled payment changes nothing here; the next resume reloads the details.
    fun onPayCancel() {

    }


}
