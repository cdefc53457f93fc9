package com.dalribex.mebike.feature.join

import android.os.Bundle
import android.view.View
import com.dalribex.mebike.R
import com.dalribex.mebike.base.BaseActivity
import com.dalribex.mebike.feature.join.income.JoinIncomeActivity
import com.dalribex.mebike.feature.main.MainActivity540
import com.dalribex.mebike.util.ActivityStack
import com.dalribex.mebike.util.IntentUtil
import kotlinx.android.synthetic.main.activity_join_commit_success.*

class JoinSuccessActivity : BaseActivity() {

    private var status = 0

    override fun getLayoutResId(): Int {
        return R.layout.activity_join_commit_success
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        val intent = intent
        intent?.run {
            // A missing "status" extra leaves status at 0, so the intention-success layout is
            // shown.
            status = getIntExtra("status", 0)
        }

        // Only 0 selects the intention layout; any other value shows the buy-success layout.
        if(status == 0) {
            joinIntentionSuccessConstraintLayout.visibility = View.VISIBLE
            joinBuySuccessConstraintLayout.visibility = View.GONE
        }else{
            joinIntentionSuccessConstraintLayout.visibility = View.GONE
            joinBuySuccessConstraintLayout.visibility = View.VISIBLE
        }
        clickWithDelay(joinCommitSuccessOkTv, 1)
        clickWithDelay(joinBuySuccessOkTv, 1)
    }

    override fun setViewClick(view: View?) {
        super.setViewClick(view)
        when(view){
            joinCommitSuccessOkTv->{
                IntentUtil.toHome(this)
            }
            joinBuySuccessOkTv->{
                // The pop runs before the income screen starts, so that new screen is not itself
                // removed by the pop.
                ActivityStack.getInstance().popUntil(MainActivity540::class.java)
                JoinIncomeActivity.start(this)
            }
        }
    }

    // Back navigation is disabled on this screen.
    override fun onBackPressed() {}
}
