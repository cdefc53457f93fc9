/*
 * Fragment base with no binding: onCreateView inflates the layout into rootView and onViewCreated
 * calls initView. setupClick sends taps on the given views to onViewClick, each view with its own
 * debounce time.
 */
package com.velnono.base.project.ui.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * Plain fragment base: inflates [getLayoutId] into [rootView] and runs [initView] once the view
 * exists. Views registered with [setupClick] report to [onViewClick].
 */
abstract class BaseLibFragment : Fragment() {

    var rootView: View? = null

    abstract fun getLayoutId(): Int

    open fun initView(savedInstanceState: Bundle?) {}

    open fun onViewClick(v: View) {}

    fun getHostActivity(): Activity = requireActivity()

    /**
     * Sends clicks on [views] to [onViewClick], ignoring a click that follows the last accepted
     * one within [intervalSeconds] seconds.
     */
    fun setupClick(intervalSeconds: Int, vararg views: View) {
        for (view in views) {
            // Each view gets its own last accepted time, captured by its listener, so taps on one
            // view never block another.
            var lastClickTime = 0L
            view.setOnClickListener {
                val now = System.currentTimeMillis()
                // A gap equal to the interval passes: with intervalSeconds 2 and a tap accepted at
                // 10000 ms, 11500 is dropped and 12000 passes; 0 accepts every tap.
                if (now - lastClickTime >= intervalSeconds * 1000L) {
                    lastClickTime = now
                    onViewClick(it)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(getLayoutId(), container, false)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rootView = view
        initView(savedInstanceState)
    }
}
