/*
 * onCreate sets the dialog style and gets the view model from a ViewModelProvider scoped to this
 * fragment. onCreateView inflates the layout, binds it and wires up data binding; onViewCreated
 * then calls initViews and onStart calls initWindow.
 */
package com.velnono.common.project.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.velnono.base.util.bindView
import com.velnono.base.util.findTypeArgument
import com.velnono.common.project.viewmodel.BaseViewModel

/**
 * Dialog fragment over [getLayoutId] bound to the DB type argument, with a view model of the VM
 * type argument; [initViews] runs once the view exists, [initWindow] when the window is shown.
 */
abstract class BaseDialog<VM : ViewModel, DB : ViewBinding> : DialogFragment() {

    lateinit var viewModel: VM

    lateinit var binding: DB

    abstract fun getLayoutId(): Int

    abstract fun initViews()

    open fun initWindow() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, com.velnono.base.R.style.BaseDialog)
        // Created here, before onCreateView, because the binding step there hands this instance to
        // the layout.
        viewModel = ViewModelProvider(this).get(findTypeArgument<VM>(this, ViewModel::class.java))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(getLayoutId(), container, false)
        // The layout comes from getLayoutId and is then bound, so that id must belong to the DB
        // binding's layout.
        binding = bindView(findTypeArgument<DB>(this, ViewBinding::class.java), root)
        // A data-binding layout gets the view model as its "viewModel" variable (BR id 20), and a
        // ResultEvent the view model reports closes the dialog.
        (binding as? ViewDataBinding)?.let {
            // Lets LiveData used in the layout update the views while this fragment is alive.
            it.lifecycleOwner = this
            it.setVariable(20, viewModel)
            (viewModel as? BaseViewModel)?.uiEvent?.observe(this) { dismiss() }
        }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    override fun onStart() {
        super.onStart()
        // The window exists by onStart, so size and gravity set here take effect.
        initWindow()
    }
}
