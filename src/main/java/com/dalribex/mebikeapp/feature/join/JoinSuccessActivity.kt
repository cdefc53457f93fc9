package com.dalribex.mebikeapp.feature.join

import android.os.Bundle
import android.view.View
import com.mmuu.travel.client.R
import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.feature.join.income.JoinIncomeActivity
import com.dalribex.mebikeapp.feature.main.MainActivity540
import com.dalribex.mebikeapp.util.ActivityStack
import com.dalribex.mebikeapp.util.IntentUtil
import kotlinx.android.synthetic.main.activity_join_commit_success.*

/**
 * Result of a join (加盟) request. Extra "status" 0 shows the intention-submitted layout, any other
 * value the purchase-success layout.
 */
class JoinSuccessActivity : BaseActivity() {

    private var status = 0

    override fun getLayoutResId(): Int {
        return R.layout.activity_join_commit_success
    }

    override fun initData(savedInstanceState: Bundle?) {
        // A missing "status" extra leaves status at 0, so the intention-success layout is shown.
        status = intent?.getIntExtra("status", 0) ?: 0

        if (status == 0) {
            joinIntentionSuccessConstraintLayout.visibility = View.VISIBLE
            joinBuySuccessConstraintLayout.visibility = View.GONE
        } else {
            joinIntentionSuccessConstraintLayout.visibility = View.GONE
            joinBuySuccessConstraintLayout.visibility = View.VISIBLE
        }
        debounceClick(1, joinCommitSuccessOkTv)
        debounceClick(1, joinBuySuccessOkTv)
    }

    override fun setViewClick(view: View?) {
        super.setViewClick(view)
        when (view) {
            joinCommitSuccessOkTv -> {
                IntentUtil.backToHome(this)
            }
            joinBuySuccessOkTv -> {
                // Everything above the main screen is closed before the income screen starts, so
                // the new screen is not closed with them.
                ActivityStack.getInstance().finishAllExcept(MainActivity540::class.java)
                JoinIncomeActivity.start(this)
            }
        }
    }

    // Back navigation is disabled on this screen.
    override fun onBackPressed() {}
}
