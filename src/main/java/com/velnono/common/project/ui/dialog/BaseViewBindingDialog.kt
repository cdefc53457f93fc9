/*
 * Base dialog fragment that inflates its view binding from the type argument, hands the view to
 * setupViews and shapes the window from overridable hooks. onCreate sets the style and cancelable
 * flag, and onCreateView inflates the binding. onViewCreated applies touch-outside cancelling and
 * runs setupViews, and onStart sizes and places the window each time the dialog starts.
 * debounceClick and setupClick route clicks of chosen views to onViewClick with a time gap per
 * view.
 */
package com.velnono.common.project.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.velnono.base.util.findTypeArgument
import com.velnono.base.util.inflateBinding

/**
 * Dialog fragment over the VB binding named as type argument: [setupViews] runs once the view
 * exists; the window takes [getDialogWidth], [getWindowHeight], [getGravity] and
 * [getAnimationStyle] (0 keeps the default animation).
 */
abstract class BaseViewBindingDialog<VB : ViewBinding> : DialogFragment() {

    /**
     * Set in onCreateView; reading binding before that throws, because the field is lateinit.
     */
    lateinit var viewBindingHolder: VB

    open val binding: VB
        get() = viewBindingHolder

    abstract fun setupViews()

    open fun getDialogWidth(): Int = WindowManager.LayoutParams.WRAP_CONTENT

    open fun getWindowHeight(): Int = WindowManager.LayoutParams.WRAP_CONTENT

    open fun getGravity(): Int = Gravity.CENTER

    open fun getAnimationStyle(): Int = 0

    open fun isDialogCancelable(): Boolean = true

    open fun isTouchOutsideCancelable(): Boolean = true

    /** Click hook of the views registered with [debounceClick]. */
    open fun onViewClick(view: View) {}

    /** Sends clicks on [view] to [onViewClick], at most one per [seconds] seconds. */
    fun debounceClick(seconds: Int, view: View) {
        // Each call keeps its own timestamp, so views are throttled independently, and starting at
        // 0 lets the first click through. With seconds 1, clicks at t, t+500 ms and t+1000 ms run,
        // are skipped and run.
        var lastClickTime = 0L
        view.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastClickTime >= seconds * 1000L) {
                lastClickTime = now
                onViewClick(it)
            }
        }
    }

    /** Sends clicks on [views] to [onViewClick], at most one per [intervalSeconds] seconds each. */
    fun setupClick(intervalSeconds: Int, vararg views: View) {
        views.forEach { debounceClick(intervalSeconds, it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, com.velnono.base.R.style.BaseDialog)
        isCancelable = isDialogCancelable()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewBindingHolder = inflateBinding(findTypeArgument<VB>(this, ViewBinding::class.java), inflater, container)
        return viewBindingHolder.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dialog already exists here, because DialogFragment creates it before the view.
        dialog?.setCanceledOnTouchOutside(isTouchOutsideCancelable())
        setupViews()
        // Dialogs that read their cancelable flag from the arguments know it only now.
        isCancelable = isDialogCancelable()
    }

    override fun onStart() {
        super.onStart()
        // Layout and gravity are set after super.onStart, which shows the dialog, and they are
        // applied again on every start.
        dialog?.window?.let { window ->
            window.setLayout(getDialogWidth(), getWindowHeight())
            window.setGravity(getGravity())
            if (getAnimationStyle() != 0) {
                window.setWindowAnimations(getAnimationStyle())
            }
        }
    }
}
