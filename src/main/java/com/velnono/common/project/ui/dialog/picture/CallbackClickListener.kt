/*
 * Forwards clicks to the adapter's clickCallback and ignores repeats by keeping the last accepted
 * click time as a tag on the wrapped layout.
 */
package com.velnono.common.project.ui.dialog.picture

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.velnono.base.R

class CallbackClickListener(
    private val view: ConstraintLayout,
    private val adapter: ImagePagerAdapter
) : View.OnClickListener {

    override fun onClick(v: View) {
        // 1 秒内的重复点击不响应
        val lastClickTime = (view.getTag(R.id.view_click_tag) as? Long) ?: 0L
        val currentTime = System.currentTimeMillis()
        // A missing or non-Long tag reads as 0, so the first click on a view passes.
        if (currentTime - lastClickTime > 1000) {
            adapter.clickCallback?.invoke()
            view.setTag(R.id.view_click_tag, currentTime)
        }
    }
}
