/*
 * Shows a pager of the images passed in the "images" argument and closes on a tap on any page or
 * on the close icon. initViews dismisses at once when the list is missing or empty. Otherwise it
 * builds a fresh ImagePagerAdapter, copies the URLs into it and notifies it. Both ways of closing
 * ignore taps within 1000 ms of the last accepted one.
 */
package com.velnono.common.project.ui.dialog.picture

import android.view.View
import com.velnono.base.R.id
import com.velnono.common.R
import com.velnono.common.databinding.DialogPictureCheckBinding
import com.velnono.common.project.ui.dialog.BaseDialog
import com.velnono.common.project.viewmodel.BaseViewModel
import helper.DialogHelper

class PictureCheckDialog : BaseDialog<BaseViewModel, DialogPictureCheckBinding>() {

    override fun getLayoutId(): Int = R.layout.dialog_picture_check

    override fun initViews() {
        val images = arguments?.getStringArrayList("images")
        if (images.isNullOrEmpty()) {
            dismiss()
            return
        }
        val imageAdapter = ImagePagerAdapter()
        binding.viewPager.adapter = imageAdapter
        imageAdapter.images.apply {
            clear()
            addAll(images)
        }
        imageAdapter.notifyDataSetChanged()
        // Can be set after the adapter is attached and notified, because CallbackClickListener
        // reads clickCallback only at click time.
        imageAdapter.clickCallback = {
            dismiss() // 点击任何地方关闭弹窗
        }

        // 点击关闭图标关闭弹窗，1 秒内的重复点击不响应
        val ivClose = binding.ivClose
        ivClose.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val lastClickTime = (ivClose.getTag(R.id.view_click_tag) as? Long) ?: 0L
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastClickTime > 1000) {
                    dismiss()
                    ivClose.setTag(R.id.view_click_tag, currentTime)
                }
            }
        })
    }

    override fun initWindow() {
        DialogHelper.configure(null, this, false, 19)
    }


}
