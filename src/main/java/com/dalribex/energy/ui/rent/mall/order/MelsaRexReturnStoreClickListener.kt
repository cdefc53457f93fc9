/*
 * Launches the return-store chooser for the current product with the selected store's id, at most
 * once per second.
 */
package com.dalribex.energy.ui.rent.mall.order

import android.view.View
import android.widget.LinearLayout
import com.dalribex.energy.ui.rent.mall.store.returnbike.RentReturnBikeStoreActivity
import com.velnono.base.R

class MelsaRexReturnStoreClickListener(
    private val view: LinearLayout,
    private val activity: MelsaRexConfirmOrderActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // 使用一个唯一的 key 来关联点击的时间, 避免和其他的 View 冲突
        val lastClickTime = view.getTag(R.id.view_click_tag) as? Long ?: 0L
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - lastClickTime > 1000) {
            // Arguments go in the launcher's order: the activity, 0, productId, then storeId.
            RentReturnBikeStoreActivity.Launcher.launch(
                activity,
                0,
                activity.viewModel.productId,
                activity.viewModel.store.value?.storeId ?: 0
            )
            view.setTag(R.id.view_click_tag, currentTimeMillis)
        }
    }
}
