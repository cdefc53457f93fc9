/*
 * Holds the purchase view, an ActivityHelper built on the same activity, and a token that
 * CouponCountCallback replaces with view.message.
 */
package purchase

import android.app.Activity
import com.dalribex.mebikeapp.base.BasePresenter

class PurchasePresenter(activity: Activity, val view: PurchaseView) : BasePresenter(activity) {

    val payHelper: ActivityHelper
    var token = "这肯定是个错误的"


    init {
        payHelper = ActivityHelper(activity)

    }


}
