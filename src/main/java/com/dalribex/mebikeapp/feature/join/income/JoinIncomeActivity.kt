/*
 * Shows the user's join income screen: balances, yesterday's profit, invitation figures, contract
 * text, the conversion ratio and a list of joined bike counts. The activity plays the
 * JoinIncomeView role. onResume posts the detail request using the presenter's model, and the
 * show* methods write values into the bound views while caching the conversion ratio and amount.
 * setViewClick routes taps to the record, contract, invitation, web and conversion screens, and
 * passes the cached values to the conversion screen.
 */
package com.dalribex.mebikeapp.feature.join.income

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.base.BasePresenter2
import com.dalribex.mebikeapp.data.response.join.JoinIncomeDetailsResponse
import com.dalribex.mebikeapp.databinding.ActivityJoinIncomeBinding
import com.dalribex.mebikeapp.feature.belletor.withdrawdeposit.conversion_mibi.ConversionMoneyActivity
import com.dalribex.mebikeapp.feature.join.contract.ContractActivity
import com.dalribex.mebikeapp.feature.join.income.conversionRecord.ConversionRecordActivity
import com.dalribex.mebikeapp.feature.join.invitation.friend.JoinInvitationFriendActivity
import com.dalribex.mebikeapp.feature.join.myjoin.MyJoinActivity
import com.dalribex.mebikeapp.feature.join.record.JoinRecordListActivity
import com.velnono.common.project.widget.RecycleViewDivider
import com.mmuu.travel.client.R
import app.join.JoinIncomeContract
import app.join.JoinIncomeDataCallback
import app.join.JoinIncomeDetailCallback
import app.join.JoinIncomePresenter
import app.join.JoinIncomeView
import app.net.ApiRequest
import app.ui.AppUtils
import app.navigation.ActivityNavigator
import app.navigation.DensityUtils
import app.navigation.ResourceUtils
import app.navigation.StatusBarUtils

class JoinIncomeActivity : BaseActivity(), JoinIncomeView {
    /**
     * Bound in initData against the parentView root, so no view can be touched before initData
     * runs.
     */
    lateinit var mBinding: ActivityJoinIncomeBinding
    /**
     * Created with this activity in both constructor roles. Its model, activity, joinTitle and
     * joinUrl are read in onResume and by the join button.
     */
    private var joinIncomePresenter = JoinIncomePresenter(this, this)
    private var bikeAdapter: MyJoinBikeAdapter? = null
    /**
     * The adapter receives this same list instance, so showCarNums edits it in place rather than
     * replacing it.
     */
    private var carNumList = arrayListOf<JoinIncomeDetailsResponse.DataBean.CarNumBean>()
    /**
     * Both start at 0.0 and change only in showConversionRatio and showAmount; until those run,
     * the conversion screen receives zeros.
     */
    private var conversionRatio = DEFAULT_VALUE.toDouble()
    private var convertibleAmount = DEFAULT_VALUE.toDouble()
    override fun getLayoutResId(): Int = R.layout.activity_join_income

    override fun initData(savedInstanceState: Bundle?) {
        mBinding = ActivityJoinIncomeBinding.bind(findViewById(R.id.parentView))
        //通知栏和标题栏
        val layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            DensityUtils.dp2px(this, 44f)
        )
        layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        // Places the 44dp-high back button, pinned to the parent's top-left corner, just below the
        // status bar.
        layoutParams.topMargin = StatusBarUtils.getStatusBarHeight(this)
        mBinding.backButton.layoutParams = layoutParams
        // 10dp of padding on the left and right widens the tap area without changing the height.
        mBinding.backButton.setPadding(
            DensityUtils.dp2px(this, 10f),
            0,
            DensityUtils.dp2px(this, 10f),
            0
        )
        initRecyclerView()
        initClickListeners()
    }

    private fun initRecyclerView() {
        // Wraps carNumList directly, and each row is inflated from item_my_join.
        bikeAdapter = MyJoinBikeAdapter(
            this,
            carNumList,
            R.layout.item_my_join
        )

        mBinding.myJoinRecyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.myJoinRecyclerView.adapter = bikeAdapter
        // Adds a 10dp white gap between rows.
        mBinding.myJoinRecyclerView.addItemDecoration(
            RecycleViewDivider(
                this,
                LinearLayoutManager.VERTICAL,
                DensityUtils.dp2px(this, 10f),
                R.color.white_color
            )
        )

    }

    private fun initClickListeners() {
        // Every view registered here has a matching branch in setViewClick.
        debounceClick(1, mBinding.withdrawRecordLayout)
        debounceClick(1, mBinding.incomeRecordLayout)
        debounceClick(1, mBinding.myJoinLayout)
        debounceClick(1, mBinding.withdrawDepositButton)
        debounceClick(1, mBinding.joinButton)
        debounceClick(1, mBinding.backButton)
        debounceClick(1, mBinding.myInvitationLayout)
        debounceClick(1, mBinding.contractLayout)
        debounceClick(1, mBinding.contractIntroduce)

        debounceClick(1, mBinding.conversionMoneyButton)
        debounceClick(1, mBinding.conversionRecordLayout)


    }

    override fun setViewClick(view: View?) {
        when (view?.id) {
            R.id.withdrawRecordLayout -> {
                Intent().apply {
                    setClass(this@JoinIncomeActivity, JoinRecordListActivity::class.java)
                    // JoinRecordListActivity gets intentType 1 here for withdraw records and 0 in
                    // the next branch for income records.
                    putExtra("intentType", 1)
                }.apply {
                    startActivity(this)
                }
            }
            R.id.incomeRecordLayout -> {
                Intent().apply {
                    setClass(this@JoinIncomeActivity, JoinRecordListActivity::class.java)
                    putExtra("intentType", 0)
                }.apply {
                    startActivity(this)
                }
            }
            R.id.conversionRecordLayout -> {
                Intent(this@JoinIncomeActivity, ConversionRecordActivity::class.java).apply {
                    startActivity(this)
                }
            }
            R.id.myJoinLayout -> {
                Intent().apply {
                    setClass(this@JoinIncomeActivity, MyJoinActivity::class.java)
                }.apply {
                    startActivity(this)
                }
            }
            R.id.withdrawDepositButton -> {
                ActivityNavigator.openWithdrawDeposit(1, this)
            }
            R.id.joinButton -> {
                // Title and URL are whatever the presenter holds at the moment of the tap.
                ActivityNavigator.openWebPage(
                    joinIncomePresenter.activity,
                    joinIncomePresenter.joinTitle, joinIncomePresenter.joinUrl
                )
            }
            R.id.myInvitationLayout -> {
                startActivity(Intent(this, JoinInvitationFriendActivity::class.java))
            }
            R.id.contractIntroduce, R.id.contractLayout -> {
                startActivity(Intent(this, ContractActivity::class.java))
            }

            R.id.conversionMoneyButton -> {
                Intent().apply {
                    setClass(this@JoinIncomeActivity, ConversionMoneyActivity::class.java)
                    // Passes the ratio and amount cached by showConversionRatio and showAmount,
                    // together with intentType 2.
                    putExtra("ratio", conversionRatio)
                    putExtra("amount", convertibleAmount)
                    putExtra("intentType", 2)
                }.apply {
                    startActivity(this)
                }
            }

            R.id.backButton -> {
                finish()
            }
        }

    }


    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Builds a fresh adapter over the same carNumList and registers the click listeners again.
        initRecyclerView()
        initClickListeners()
    }

    override fun setPresenter(presenter: JoinIncomeContract) {
        this.presenter = presenter
    }


    override fun onResume() {
        super.onResume()
        // The detail request is sent on every resume while the presenter has a model, so coming
        // back from any screen opened here reloads the figures. With a null model, nothing is
        // requested.
        val model = joinIncomePresenter.model
        if (model != null) {
            ApiRequest.postRequest(
                model.context,
                "/join/user/join/detail",
                null,
                true,
                JoinIncomeDetailCallback(JoinIncomeDataCallback(joinIncomePresenter), model),
                JoinIncomeDetailsResponse::class.java
            )
        }
    }

    override fun showAmountStr(amountStr: String?) {
        mBinding.canWithdrawAmountTextView.text = amountStr

    }

    override fun showAmount(amount: Double) {
        // Only caches the value for the conversion button; nothing on screen changes.
        convertibleAmount = amount

    }

    override fun showDrawAmount(drawAmount: String?) {
        AppUtils.setTextConcat(drawAmount, "元", mBinding.withdrawAmountTextView)
    }

    override fun showTotalAmount(totalAmount: Double?) {
        AppUtils.setTextConcat(
            ResourceUtils.formatAmount(totalAmount ?: DEFAULT_VALUE.toDouble()),
            "元",
            mBinding.incomeAmountTextView
        )
    }

    override fun showCarNums(carNums: ArrayList<JoinIncomeDetailsResponse.DataBean.CarNumBean>?) {
        // The list is cleared first, so a null list empties the rows instead of keeping the old
        // ones.
        carNumList.clear()
        carNums?.let {
            carNumList.addAll(it)
        }
        bikeAdapter?.notifyDataSetChanged()

    }

    override fun showYesterdayProfit(profit: String?) {
        AppUtils.setTextConcat(profit, "元", mBinding.yesterdayIncomeAmountTextView)
    }

    override fun showRewardAmount(rewardAmount: Double?) {
        mBinding.invitationAmountTextView.setText(
            "${rewardAmount}元"
        )

    }


    override fun showInviteUserNum(inviteUserNum: Int?) {
        mBinding.invitationFriendCountTextView.setText("${inviteUserNum}人")
    }

    override fun showInviteUserInfo(inviteUserInfo: String?) {
        // Null or empty text hides the line entirely.
        if (TextUtils.isEmpty(inviteUserInfo)) {
            mBinding.invitationMeTextView.visibility = View.GONE
        } else {
            mBinding.invitationMeTextView.visibility = View.VISIBLE
            mBinding.invitationMeTextView.text = inviteUserInfo
        }
    }

    override fun showContractInfo(contractInfo: String) {
        // The introduction and its separator line are hidden or shown together.
        if (TextUtils.isEmpty(contractInfo)) {
            mBinding.contractIntroduce.visibility = View.GONE
            mBinding.contractLineImageView.visibility = View.GONE
        } else {
            mBinding.contractIntroduce.visibility = View.VISIBLE
            mBinding.contractLineImageView.visibility = View.VISIBLE
            mBinding.contractIntroduce.text = contractInfo
        }
    }

    override fun showConversionCoin(conversionCoin: String) {
        mBinding.conversionAmountTextView.text = String.format(
            getString(
                R.string.already_conversion_money_count,
                if (TextUtils.isEmpty(conversionCoin)) "0" else conversionCoin
            )
        )

    }

    override fun showConversionRatio(ratio: Double, ratioStr: String) {

        // A ratio of exactly 1.0 hides the ratio pop. showConversionInfo makes the pop visible
        // again, so the hiding holds only if showConversionInfo runs first.
        if (ratio == 1.0) {
            mBinding.conversionProportionPop.visibility = View.GONE
        } else {
            AppUtils.setTextConcat(ratioStr, "倍转换", mBinding.conversionProportionPop)
        }
        conversionRatio = ratio
    }

    override fun showConversionInfo() {
        // The opposite of showNoIncome: the conversion views are shown and the no-data text is
        // hidden.
        mBinding.canWithdrawAmountTextView.visibility = View.VISIBLE
        mBinding.canWithdrawAmountIntroduceTextView.visibility = View.VISIBLE
        mBinding.conversionMoneyButton.visibility = View.VISIBLE
        mBinding.noDataTextView.visibility = View.GONE
        mBinding.conversionProportionPop.visibility = View.VISIBLE
    }

    override fun showNoIncome() {
        // Hides the withdrawable amount, its label, the ratio pop and the conversion button,
        // leaving only the no-data text.
        mBinding.canWithdrawAmountTextView.visibility = View.GONE
        mBinding.canWithdrawAmountIntroduceTextView.visibility = View.GONE
        mBinding.conversionProportionPop.visibility = View.GONE
        mBinding.conversionMoneyButton.visibility = View.GONE
        mBinding.noDataTextView.visibility = View.VISIBLE
    }

    companion object {
        private const val DEFAULT_VALUE = 0

        @JvmStatic
        fun start(context: android.content.Context) {
            // Starts the screen with a plain intent that carries no extras.
            context.startActivity(android.content.Intent(context, JoinIncomeActivity::class.java))
        }
    }
}
