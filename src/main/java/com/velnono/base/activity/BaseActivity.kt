/*
 * Subclasses pass the activity to setOnClickViews as the listener and override setViewClick, which
 * receives every registered click and does nothing by default.
 */
package com.velnono.base.activity

import android.view.View
import androidx.appcompat.app.AppCompatActivity

/**
 * Activity base: views registered with [setOnClickViews] report their clicks to [setViewClick].
 */
abstract class BaseActivity : AppCompatActivity(), View.OnClickListener {

    open fun setViewClick(v: View?) {}

    override fun onClick(v: View?) {
        setViewClick(v)
    }

    companion object {
        @JvmStatic
        fun setOnClickViews(listener: View.OnClickListener, vararg views: View?) {
            for (view in views) {
                // Null views are skipped, so optional views can be passed without checks.
                view?.setOnClickListener(listener)
            }
        }
    }
}
