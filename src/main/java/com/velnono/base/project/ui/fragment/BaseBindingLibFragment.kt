/*
 * Fragment base around a bound layout. The view model is got in onCreate from a provider scoped to
 * the fragment, so it outlives the view; each onCreateView inflates the layout and binds it anew
 * with the type argument extending ViewBinding. onViewCreated calls initView and then initObserve,
 * so observers are set after the views exist.
 */
package com.velnono.base.project.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.velnono.base.util.bindView
import com.velnono.base.util.findTypeArgument

/**
 * Fragment base for a bound layout: the view model is made in onCreate, the DB binding from
 * [getLayoutId] in onCreateView; [initView] and then [initObserve] run in onViewCreated.
 */
abstract class BaseBindingLibFragment<VM : ViewModel, DB : ViewBinding> : Fragment() {

    lateinit var mViewModel: VM

    val viewModel: VM
        get() = mViewModel

    lateinit var binding: DB

    abstract fun getLayoutId(): Int

    open fun initView(savedInstanceState: Bundle?) {}

    open fun initObserve() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel = ViewModelProvider(this).get(findTypeArgument<VM>(this, ViewModel::class.java))
        (mViewModel as? LifecycleObserver)?.let { lifecycle.addObserver(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated unattached, as the fragment manager adds the returned view to the container.
        val root = inflater.inflate(getLayoutId(), container, false)
        binding = bindView(findTypeArgument<DB>(this, ViewBinding::class.java), root)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(savedInstanceState)
        initObserve()
    }
}
