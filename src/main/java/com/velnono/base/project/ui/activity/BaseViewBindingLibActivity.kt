/*
 * Page base around a view binding. onCreate gets the view model, scoped to this page, from the
 * type argument that extends ViewModel, registers it as lifecycle observer when it is one, then
 * inflates the layout and binds it, so a subclass can call setContentView(contentLayout()) right
 * after super.onCreate. initObserve runs from onPostCreate, after the subclass's onCreate.
 */
package com.velnono.base.project.ui.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.velnono.base.util.bindView
import com.velnono.base.util.findTypeArgument

/**
 * Page base with a view binding: onCreate makes the view model from the VM type argument and
 * inflates [getLayoutId] into the VB binding; the subclass sets [contentLayout] as content.
 */
abstract class BaseViewBindingLibActivity<VM : ViewModel, VB : ViewBinding> : AppCompatActivity() {

    lateinit var mViewModel: VM

    val viewModel: VM
        get() = mViewModel

    lateinit var binding: VB

    val viewBinding: VB
        get() = binding

    abstract fun getLayoutId(): Int

    fun contentLayout(): View = binding.root

    open fun initView(savedInstanceState: Bundle?) {}

    open fun initObserve() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel = ViewModelProvider(this).get(findTypeArgument<VM>(this, ViewModel::class.java))
        (mViewModel as? LifecycleObserver)?.let { lifecycle.addObserver(it) }
        // Inflated without a parent, so the root's layout_ attributes are not applied;
        // setContentView(View) gives it match_parent size.
        val root = layoutInflater.inflate(getLayoutId(), null)
        binding = bindView(findTypeArgument<VB>(this, ViewBinding::class.java), root)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        initObserve()
    }
}
