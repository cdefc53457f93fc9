/*
 * Builds dialog fragments from a layout id, with overridable hooks for theme, window size, gravity
 * and cancel rules. The lifecycle sets the order: onCreate applies the style, onCreateView
 * inflates and captures arguments, and onViewCreated sets cancel flags and then calls initViews
 * and initView. onStart sizes the window, and two throttled helpers forward clicks to the open
 * click hooks.
 */
package com.velnono.common.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment

/**
 * Dialog fragment base: inflates [getLayoutId] into [rootView], keeps the arguments in [bundle]
 * (empty when none were given) and runs [initViews] and [initView] (subclasses override either);
 * the window takes [getDialogWidth], [getDialogHeight] and [getGravity], the dialog the theme
 * [getDialogStyle], [allowBackPress] and [isCancelOnTouchOutside].
 */
abstract class BaseCompatDialogFragment : DialogFragment() {

    /**
     * Set in onCreateView; reading this or bundle earlier throws, because both are lateinit.
     */
    lateinit var rootView: View

    lateinit var bundle: Bundle

    /** The fragment's arguments as given (null when none), read as a field by Java subclasses. */
    @JvmField
    var argBundle: Bundle? = null

    abstract fun getLayoutId(): Int

    open fun initViews() {}

    open fun initView() {}

    /** Whether back closes the dialog. */
    open fun allowBackPress(): Boolean = true

    open fun isCancelOnTouchOutside(): Boolean = true

    open fun getDialogWidth(): Int = WindowManager.LayoutParams.WRAP_CONTENT

    open fun getDialogHeight(): Int = WindowManager.LayoutParams.WRAP_CONTENT

    open fun getGravity(): Int = Gravity.CENTER

    open fun getDialogStyle(): Int = com.velnono.base.R.style.BaseDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Has to run in onCreate, before the dialog is built, for the style to take effect.
        setStyle(STYLE_NO_TITLE, getDialogStyle())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(getLayoutId(), container, false)
        argBundle = arguments
        bundle = arguments ?: Bundle()
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCancelable = allowBackPress()
        dialog?.setCanceledOnTouchOutside(isCancelOnTouchOutside())
        initViews()
        initView()
    }

    /** Set by [showAtBottom]: the window spans the full width at the bottom of the screen. */
    private var atBottom = false

    /** Places the dialog as a bottom sheet (full width, gravity BOTTOM). */
    fun showAtBottom() {
        atBottom = true
        // Takes effect at once only when the dialog already exists. Before that, onStart applies
        // it, because atBottom stays true and nothing in this class clears it.
        initParams()
    }

    /** Applies [getDialogWidth], [getDialogHeight] and [getGravity] to the dialog window. */
    fun initParams() {
        dialog?.window?.let { window ->
            window.setLayout(if (atBottom) WindowManager.LayoutParams.MATCH_PARENT else getDialogWidth(), getDialogHeight())
            window.setGravity(if (atBottom) Gravity.BOTTOM else getGravity())
        }
    }

    /** Click hook of the views registered with [debounceClick]. */
    open fun setViewClick(v: View) {}

    /** Click hook of the views registered with [setupClick]. */
    open fun onViewClick(view: View) {}

    /** Sends clicks on [views] to [onViewClick], at most one per [intervalSeconds] seconds each. */
    fun setupClick(intervalSeconds: Int, vararg views: View) {
        for (view in views) {
            // Declared inside the loop, so each view keeps its own last-click time and a click on
            // one view never throttles another.
            var lastClickTime = 0L
            view.setOnClickListener {
                val now = System.currentTimeMillis()
                // Seconds become milliseconds through a Long multiply, so the product does not
                // overflow Int. For example, intervalSeconds 2 lets a click through only 2000 ms
                // after the last accepted one, and 0 lets every click through.
                if (now - lastClickTime >= intervalSeconds * 1000L) {
                    lastClickTime = now
                    onViewClick(it)
                }
            }
        }
    }

    /** Sends clicks on [view] to [setViewClick], at most one per [seconds] seconds. */
    fun debounceClick(seconds: Int, view: View) {
        var lastClickTime = 0L
        view.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastClickTime >= seconds * 1000L) {
                lastClickTime = now
                setViewClick(it)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so size and gravity are re-applied each time the dialog becomes
        // visible again.
        initParams()
    }
}
