/*
 * Fragment base for screens built from a view binding and a BaseViewModel. onCreateView inflates
 * the layout, binds it through the binding class among the type arguments and gets the view model
 * from a provider scoped to this fragment, so the same instance returns when the view is rebuilt.
 * initViews runs in onViewCreated once both exist. mActivity is set in onAttach and cleared in
 * onDetach.
 */
package com.velnono.base.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.velnono.base.util.bindView
import com.velnono.base.util.findTypeArgument
import com.velnono.common.project.viewmodel.BaseViewModel

/**
 * MVVM fragment: binds [getLayoutId], makes the VM type argument's view model and keeps the host
 * activity in [mActivity] while attached.
 */
abstract class MvvmFragment<DB : ViewBinding, VM : BaseViewModel> : Fragment() {

    var mActivity: FragmentActivity? = null

    lateinit var binding: DB

    lateinit var viewModel: VM

    abstract fun getLayoutId(): Int

    open fun initViews(savedInstanceState: Bundle?) {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Null when the host context is not a FragmentActivity.
        mActivity = context as? FragmentActivity
    }

    override fun onDetach() {
        super.onDetach()
        mActivity = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(getLayoutId(), container, false)
        binding = bindView(findTypeArgument<DB>(this, ViewBinding::class.java), root)
        viewModel = ViewModelProvider(this).get(findTypeArgument<VM>(this, BaseViewModel::class.java))
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(savedInstanceState)
    }
}
