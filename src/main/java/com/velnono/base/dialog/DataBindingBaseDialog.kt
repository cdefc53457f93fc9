/*
 * Dialog base in the BaseDialog style: onCreate inflates layoutId without a parent, binds it with
 * the binding class named as type argument, sets the inflated view as content and calls initView,
 * so binding is ready there.
 */
package com.velnono.base.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.velnono.base.R
import com.velnono.base.util.bindView
import com.velnono.base.util.findTypeArgument

/**
 * Dialog whose [layoutId] is bound to the DB type argument; [initView] runs once [binding] is
 * set.
 */
abstract class DataBindingBaseDialog<DB : ViewDataBinding>(activity: Activity) : Dialog(activity, R.style.BaseDialog) {

    lateinit var binding: DB

    abstract val layoutId: Int

    abstract fun initView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(layoutId, null)
        binding = bindView(findTypeArgument<DB>(this, ViewDataBinding::class.java), root)
        setContentView(root)
        initView()
    }
}
