/*
 * Opens the map-choice dialog at the selected store's latitude and longitude, accepting at most
 * one click per second.
 */
package com.dalribex.energy.ui.rent.mall.order

import android.view.View
import android.widget.ImageView
import com.velnono.base.R
import com.velnono.common.project.ui.dialog.SelectMapDialog

class MelsaRexMapClickListener(private val view: ImageView, private val activity: MelsaRexConfirmOrderActivity) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        // 使用一个唯一的 key 来关联点击的时间, 避免和其他的 View 冲突
        val lastClickTime = view.getTag(R.id.view_click_tag) as? Long ?: 0L
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - lastClickTime > 1000) {
            // With no store loaded, nothing opens. The click time is still stored, so a retry
            // within a second is also ignored.
            activity.viewModel.store.value?.let {
                SelectMapDialog.show(activity, activity.supportFragmentManager, it.latitude, it.longitude)
            }
            view.setTag(R.id.view_click_tag, currentTimeMillis)
        }
    }
}
