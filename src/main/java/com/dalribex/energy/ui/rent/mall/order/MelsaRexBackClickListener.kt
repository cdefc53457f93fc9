/*
 * Closes the confirm-order screen when the back image is clicked, dropping repeat clicks within
 * 1000 ms.
 */
package com.dalribex.energy.ui.rent.mall.order

import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import android.widget.ImageView
import com.velnono.base.R

class MelsaRexBackClickListener(private val view: ImageView, private val activity: MelsaRexConfirmOrderActivity) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        // 使用一个唯一的 key 来关联点击的时间, 避免和其他的 View 冲突
        val lastClickTime = view.getTag(R.id.view_click_tag) as? Long ?: 0L
        val currentTimeMillis = System.currentTimeMillis()
        // Example: with taps at 5000 and 5800 ms, the gap is 800, which is not above 1000, so the
        // second tap is dropped.
        if (currentTimeMillis - lastClickTime > 1000) {
            activity.finish()
            view.setTag(R.id.view_click_tag, currentTimeMillis)
        }
    }
}
