/*
 * Page base for layouts set by resource id. onCreate gets the view model from a provider scoped to
 * this page, taking its class from the type argument that extends ViewModel, and a view model that
 * is also a LifecycleObserver follows the page's lifecycle. The binding only exists once the
 * subclass calls setContentView with a layout id: the override binds the content's first child and
 * calls initObserve. initAgreement runs from onPostCreate, after the subclass's onCreate has
 * finished.
 */
package com.velnono.base.project.ui.activity

import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.velnono.base.util.bindView
import com.velnono.base.util.findTypeArgument

/**
 * Page base for a layout given by id: the view model is made from the VM type argument in
 * onCreate, the binding from the DB type argument when the layout is set with
 * setContentView([contentLayout]).
 */
abstract class BaseBindingLibActivity<VM : ViewModel, DB : ViewBinding> : AppCompatActivity() {

    lateinit var mViewModel: VM

    val viewModel: VM
        get() = mViewModel

    lateinit var binding: DB

    abstract fun getLayoutId(): Int

    fun contentLayout(): Int = getLayoutId()

    /** Runs before the window is created; a page that draws under the bars sets its flags here. */
    open fun setFullScreen() {}

    open fun initView(savedInstanceState: Bundle?) {}

    open fun initObserve() {}

    /** Runs once the page is created, after [initObserve] and initView. */
    open fun initAgreement(bundle: Bundle?) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        setFullScreen()
        super.onCreate(savedInstanceState)
        // Has to run before the subclass calls setContentView, since that override hands
        // mViewModel to the layout and to initObserve.
        mViewModel = ViewModelProvider(this).get(findTypeArgument<VM>(this, ViewModel::class.java))
        (mViewModel as? LifecycleObserver)?.let { lifecycle.addObserver(it) }
    }

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        // The content frame's first child is the root of the layout just set.
        val root = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        binding = bindView(findTypeArgument<DB>(this, ViewBinding::class.java), root)
        // A data-binding layout gets the view model as its "viewModel" variable (BR id 20), with
        // the page as lifecycle owner.
        (binding as? ViewDataBinding)?.let {
            it.lifecycleOwner = this
            it.setVariable(20, mViewModel)
        }
        // Observers are set before the subclass's initView, which may read what they set up.
        initObserve()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        initAgreement(savedInstanceState)
    }
}
