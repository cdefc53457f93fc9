/*
 * Base dialog fragment that wires a fragment-scoped view model and a view binding for a layout the
 * subclass supplies. onCreate sets the style and obtains viewModel, onCreateView inflates layoutId
 * and binds it, and onViewCreated calls initViews. Both lateinit fields are therefore set by the
 * time initViews runs.
 */
package com.velnono.common.project.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.velnono.base.util.bindView
import com.velnono.base.util.findTypeArgument

/**
 * Dialog fragment with a view model (VM type argument) and the binding (VB) of [layoutId];
 * [initViews] runs once the view exists. [isCancelable] is applied when the dialog is created.
 */
abstract class BaseVBMDialog<VM : ViewModel, VB : ViewBinding> : DialogFragment() {

    lateinit var viewModel: VM

    lateinit var binding: VB

    abstract val layoutId: Int

    abstract fun initViews()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to come before DialogFragment builds its dialog, which happens after
        // onCreate, so it is called here.
        setStyle(STYLE_NO_TITLE, com.velnono.base.R.style.BaseDialog)
        setCancelable(isCancelable)
        // ViewModelProvider(this) scopes the model to this fragment, so the same instance is kept
        // across configuration changes.
        viewModel = ViewModelProvider(this).get(findTypeArgument<VM>(this, ViewModel::class.java))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment attaches the returned view itself.
        val root = inflater.inflate(layoutId, container, false)
        binding = bindView(findTypeArgument<VB>(this, ViewBinding::class.java), root)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }
}
