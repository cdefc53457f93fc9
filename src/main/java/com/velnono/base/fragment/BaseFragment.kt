/*
 * Fragment base that inflates its layout unattached and, once the view exists, stores it in
 * rootView and calls initData; reading rootView before onViewCreated throws, as the lateinit field
 * is still unset.
 */
package com.velnono.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * Fragment base: inflates [getLayoutId]; when the view exists it is kept in [rootView] and
 * [initData] runs.
 */
abstract class BaseFragment : Fragment() {

    lateinit var rootView: View

    abstract fun getLayoutId(): Int

    open fun initData() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rootView = view
        initData()
    }
}
