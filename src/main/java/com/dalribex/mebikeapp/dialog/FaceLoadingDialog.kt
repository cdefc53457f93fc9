/*
 * Shows a loading dialog with an animated raw resource and fixed status text that cannot be closed
 * by cancel, an outside tap or the back key. It stays up until other code dismisses it.
 */
package com.dalribex.mebikeapp.dialog

import android.content.DialogInterface
import android.view.KeyEvent
import android.view.View
import app.util2.AppUtils
import com.dalribex.mebikeapp.databinding.DialogFaceAuthLoadingBinding
import com.velnono.common.project.ui.dialog.BaseViewBindingDialog
import com.mmuu.travel.client.R

class FaceLoadingDialog : BaseViewBindingDialog<DialogFaceAuthLoadingBinding>() {
    override fun setupViews() {

        //不可取消
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        // 设置监听器拦截返回键
        dialog?.setOnKeyListener(object : DialogInterface.OnKeyListener {
            // Returns true only for the back key, consuming both its down and up events; every
            // other key goes on to normal handling.
            override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
                return keyCode == KeyEvent.KEYCODE_BACK
            }
        })

        AppUtils.loadGifResource(R.raw.face_loading, binding.loadingImageView)
        binding.loadingIntroduceTextView.text = "正在对比中......"
        binding.confirmButton.visibility = View.INVISIBLE
        binding.confirmButton.setOnClickListener {
            dismiss()
        }
    }

    override fun isDialogCancelable(): Boolean = false
}
