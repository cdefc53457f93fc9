/*
 * A loading dialog that an outside touch cannot close; its hint TextView is available as hintView
 * once initView has run.
 */
package com.velnono.common.dialog

import android.content.Context
import android.widget.TextView
import com.velnono.base.dialog.BaseDialog
import com.velnono.common.R

class LoadingDialog(context: Context) : BaseDialog(context, com.velnono.base.R.style.BaseDialog) {
    lateinit var hintView: TextView

    override fun isCancelOnTouchOutside() = false

    override fun getLayoutId() = R.layout.dialog_loading

    override fun initView() {
        hintView = findViewById(R.id.tv_hint)
    }
}
