/*
 * Shows the product's top detail pictures in a picture-check dialog, passed as the "images"
 * argument. Repeat clicks under one second are ignored.
 */
package com.dalribex.energy.ui.rent.mall.order

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.velnono.base.R
import com.velnono.common.project.ui.dialog.picture.PictureCheckDialog

class MelsaRexPictureClickListener(private val view: TextView, private val activity: MelsaRexConfirmOrderActivity) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        // 使用一个唯一的 key 来关联点击的时间, 避免和其他的 View 冲突
        val lastClickTime = view.getTag(R.id.view_click_tag) as? Long ?: 0L
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - lastClickTime > 1000) {
            // A missing product or a null picture list skips the dialog, but the click is still
            // timed.
            val imageList = activity.viewModel.product.value?.detailTopPicList
            imageList?.let {
                val dialog = PictureCheckDialog()
                val bundle = Bundle()
                // The safe cast gives null when the list is not an ArrayList, and the dialog then
                // receives null under "images".
                bundle.putStringArrayList("images", it as? ArrayList<String>)
                dialog.arguments = bundle
                dialog.show(activity.supportFragmentManager, "PictureCheckDialog")
            }
            view.setTag(R.id.view_click_tag, currentTimeMillis)
        }
    }
}
