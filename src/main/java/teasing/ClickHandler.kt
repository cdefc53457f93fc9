/*
 * Serves as one click listener for several screens, choosing by kind how to cast target and what
 * to do with index. Kinds 0 to 2 turn a view pager to a page. Kind 3 opens a notice from the
 * recharge screen, and kind 4 resets a photo's status and redraws that item. Any other kind does
 * nothing.
 */
package teasing

import android.view.View
import app.navigation.IntentNavigator
import com.dalribex.mebikeapp.feature.main.teasing.TeasingActivity
import com.dalribex.mebikeapp.feature.pay.payment.PaymentTabAdapter
import com.dalribex.mebikeapp.feature.personal.company.repair_list.RepairListActivity
import com.dalribex.mebikeapp.feature.usercenter.wallet.rechargecobin.RechargeAdvertAdapter
import com.dalribex.mebikeapp.feature.usercenter.wallet.rechargecobin.RechargeCobinActivity
import com.dalribex.mebikeapp.widget.take_photo.BasePhotoAdapter

/**
 * Shared click listener: [kind] selects the target type, [index] is the page or item position.
 */
class ClickHandler(val index : Int, val kind : Int, val target : Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // The cast must match the kind, or a ClassCastException is thrown on click.
                val activity = target as TeasingActivity
                activity.viewPager?.currentItem = index
            }
            1 -> {
                val activity = target as PaymentTabAdapter
                activity.activity.payMethodViewPager.currentItem = index
            }
            2 -> {
                val activity = target as RepairListActivity
                activity.viewPager?.currentItem = index
            }
            3 -> {
                val adapter = target as RechargeAdvertAdapter
                // The adapter shows the recharge screen's notice list (its adverts are that list).
                val notices = (adapter.activity as RechargeCobinActivity).noticeVos
                // The modulo wraps the position onto the list, so index 7 with 5 notices opens the
                // notice at position 2.
                val advert = notices.get(index % notices.size)
                IntentNavigator.openNotice(adapter.activity, advert)
            }
            4 -> {
                val adapter = target as BasePhotoAdapter
                adapter.photos.get(index).setStatus(0)
                adapter.notifyItemChanged(index)
            }
            else -> {

            }
        }
    }
}
