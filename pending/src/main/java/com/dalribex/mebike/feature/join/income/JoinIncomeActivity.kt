/*
 * Shows the franchise income summary and routes the user to the related record, invitation,
 * contract and join screens. Every onResume asks the presenter for income details, and the
 * presenter answers through the View2 callbacks that fill in amounts, visibility and the car
 * number list. The car number list is one shared instance: the adapter reads it and showCarNums
 * refills it in place. Clicks on rows and buttons are registered through clickWithDelay, and
 * setViewClick handles every registered id by opening another screen, calling the presenter or
 * finishing.
 */
package com.dalribex.mebike.feature.join.income

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalribex.mebike.R
import com.dalribex.mebike.base.BaseActivity
import com.dalribex.mebike.base.BasePresenter
import com.dalribex.mebike.data.response.join.JoinIncomeDetailsResponse
import com.dalribex.mebike.feature.join.contract.ContractActivity
import com.dalribex.mebike.feature.join.invitation.friend.JoinInvitationFriendActivity
import com.dalribex.mebike.feature.join.myjoin.MyJoinActivity
import com.dalribex.mebike.feature.join.record.JoinRecordListActivity
import com.dalribex.mebike.util.DensityUtil
import com.dalribex.mebike.util.IntentUtil
import com.dalribex.mebike.util.ResourceUtil
import com.dalribex.mebike.util.decoration.DividerItemDecoration
import kotlinx.android.synthetic.main.activity_join_income.*

/**
 * 加盟收益
 */
class JoinIncomeActivity : BaseActivity(), JoinIncomeContract.View2 {

    // Built in setupRecyclerView; while it is still null, showCarNums only updates carNums and
    // refreshes nothing.
    private var adapter: JoinIncomeAdapter? = null
    // Created along with the activity, which it receives twice; requestIncomeDetails and
    // startNewJoin are called on this field directly.
    private val presenter: JoinIncomePresenter = JoinIncomePresenter(this, this)
    // The adapter keeps this same instance, so it must be cleared and refilled rather than
    // reassigned, or the adapter would keep showing old rows.
    private val carNums: ArrayList<JoinIncomeDetailsResponse.DataBean.CarNumBean> = ArrayList()

    // The cast throws ClassCastException if the presenter is not a JoinIncomeContract.Presenter.
    override fun setPresenter(presenter: BasePresenter<*>) {
        bindPresenter(presenter as JoinIncomeContract.Presenter)
    }

    override fun getLayoutResId(): Int = R.layout.activity_join_income

    // Only wiring happens here; figures appear once onResume's request returns.
    override fun onInitView(savedInstanceState: Bundle?) {
        setupRecyclerView()
        setClickListeners()
    }

    // A new intent to a running instance builds a new adapter over the same carNums list and
    // registers the click handling again.
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setupRecyclerView()
        setClickListeners()
    }

    private fun setClickListeners() {
        // The when in setViewClick has a branch for each of these nine views.
        clickWithDelay(withdrawRecordLayout, 1)
        clickWithDelay(incomeRecordLayout, 1)
        clickWithDelay(myJoinLayout, 1)
        clickWithDelay(withdrawDepositButton, 1)
        clickWithDelay(joinButton, 1)
        clickWithDelay(backButton, 1)
        clickWithDelay(myInvitationLayout, 1)
        clickWithDelay(contractLayout, 1)
        clickWithDelay(contractIntroduce, 1)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so figures refresh after returning from any screen opened in
        // setViewClick.
        presenter.requestIncomeDetails()
    }

    private fun setupRecyclerView() {
        adapter = JoinIncomeAdapter(this@JoinIncomeActivity, carNums, R.layout.item_my_join)
        myJoinRecyclerView.layoutManager = LinearLayoutManager(this@JoinIncomeActivity)
        myJoinRecyclerView.adapter = adapter

        // The divider spacing is given in dp and converted to pixels for the current screen
        // density.
        myJoinRecyclerView.addItemDecoration(DividerItemDecoration(this@JoinIncomeActivity,
                1,
                DensityUtil.dip2px(this@JoinIncomeActivity, 10f),
                R.color.white_color))
    }

    override fun showCanWithdrawAmount(s: String?) {
        canWithdrawAmountTextView.text = s
    }

    override fun showWithdrawAmount(s: String?) {
        // Kotlin templates print a null value as "null", so a null s shows as "null元".
        withdrawAmountTextView.text = "$s元"
    }

    override fun showIncomeAmount(number: Number?) {
        // A missing amount shows as 0.
        incomeAmountTextView.text = "${ResourceUtil.formatAmount(number?.toDouble() ?: 0.0)}元"
    }

    override fun showYesterdayIncome(s: String?) {
        yesterdayIncomeAmountTextView.text = "$s元"
    }

    // This and hideWithdrawViews are mirror images: the withdrawable amount and its label are
    // always in the opposite state to noDataTextView.
    override fun showWithdrawViews() {
        canWithdrawAmountTextView.visibility = View.VISIBLE
        canWithdrawAmountIntroduceTextView.visibility = View.VISIBLE
        noDataTextView.visibility = View.GONE
    }

    override fun hideWithdrawViews() {
        canWithdrawAmountTextView.visibility = View.GONE
        canWithdrawAmountIntroduceTextView.visibility = View.GONE
        noDataTextView.visibility = View.VISIBLE
    }

    // Replaces the contents and does not append. For example, with 3 rows shown, a new list of 2
    // leaves 2 rows, and a null list leaves none.
    override fun showCarNums(list: java.util.ArrayList<JoinIncomeDetailsResponse.DataBean.CarNumBean>?) {
        carNums.clear()
        list?.let { carNums.addAll(it) }
        adapter?.notifyDataSetChanged()
    }

    override fun showInvitationFriendCount(count: Int?) {
        // A null count prints as "null人".
        invitationFriendCountTextView.text = "$count" + "人"
    }

    override fun showInvitationAmount(amount: Double?) {
        invitationAmountTextView.text = "$amount" + "元"
    }

    override fun showInvitationMe(s: String?) {
        // Null or empty text removes the view from the layout instead of leaving a blank line.
        if (TextUtils.isEmpty(s)) {
            invitationMeTextView.visibility = View.GONE
        } else {
            invitationMeTextView.visibility = View.VISIBLE
            invitationMeTextView.text = s
        }
    }

    /**
     * 持有 presenter 控制器
     */
    fun bindPresenter(presenter: JoinIncomeContract.Presenter) {
        setPageCallback(presenter)
    }

    override fun setViewClick(v: View?) {
        super.setViewClick(v)

        // A null view gives a null id, which matches no branch, so nothing happens.
        val id: Int? = v?.id
        // Withdraw records and income records open the same list screen; only the withdraw branch
        // passes 1. The join button goes to the presenter instead of opening a screen.
        when (id) {
        // 提现记录
            com.mmuu.travel.client.R.id.withdrawRecordLayout -> JoinRecordListActivity.launch(this@JoinIncomeActivity, 1)
        // 收益记录
            com.mmuu.travel.client.R.id.incomeRecordLayout -> JoinRecordListActivity.launch(this@JoinIncomeActivity)
        // 我的加盟
            com.mmuu.travel.client.R.id.myJoinLayout -> MyJoinActivity.launch(this@JoinIncomeActivity)
        // 我的邀请
            com.mmuu.travel.client.R.id.myInvitationLayout -> JoinInvitationFriendActivity.launch(this@JoinIncomeActivity)
        // 提现保证金
            com.mmuu.travel.client.R.id.withdrawDepositButton -> IntentUtil.startWithdrawDeposit(this@JoinIncomeActivity, 1)
        // 开启新加盟
            com.mmuu.travel.client.R.id.joinButton -> presenter.startNewJoin()
        // 返回键
            com.mmuu.travel.client.R.id.backButton -> finish()
            // The contract row and the introduction text both open ContractActivity.
            com.mmuu.travel.client.R.id.contractLayout, com.mmuu.travel.client.R.id.contractIntroduce -> startActivity(Intent(JoinIncomeActivity@ this, ContractActivity::class.java))
        }
    }

    override fun showContractIntroduce(s: String?) {
        // The text and its divider line are hidden or shown together.
        if (TextUtils.isEmpty(s)) {
            contractIntroduce.visibility = View.GONE
            contractLineImageView.visibility = View.GONE
        } else {
            contractIntroduce.visibility = View.VISIBLE
            contractLineImageView.visibility = View.VISIBLE
            contractIntroduce.text = s
        }
    }

    companion object {

        @JvmStatic
        fun launch(activity: Activity) {
            val intent = Intent()
            // The intent is explicit and carries no extras.
            intent.setClass(activity, JoinIncomeActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
