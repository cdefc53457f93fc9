/*
 * Dialog base whose onCreate sets the layout, applies whether a tap outside cancels it (true
 * unless overridden) and then calls initView, so initView can already find the content's views.
 */
package com.velnono.base.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle

/**
 * Dialog base: sets [getLayoutId] as content (0 keeps a content view the subclass set itself)
 * and runs [initView] when created.
 */
abstract class BaseDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    abstract fun getLayoutId(): Int

    abstract fun initView()

    open fun isCancelOnTouchOutside(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (getLayoutId() != 0) {
            setContentView(getLayoutId())
        }
        setCanceledOnTouchOutside(isCancelOnTouchOutside())
        initView()
    }
}
