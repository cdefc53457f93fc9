package app.join.buy

import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.feature.join.buy.JoinBuyActivity

class JoinBuyPresenter(activity: JoinBuyActivity, val view: JoinBuyView) : BasePresenter(activity) {

    val activityHelper: ActivityHelper = ActivityHelper(activity)
    var orderNo: String? = null

}
