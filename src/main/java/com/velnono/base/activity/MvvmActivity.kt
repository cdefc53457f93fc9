/*
 * Base page for screens built from a view binding and a BaseViewModel. onCreate inflates the
 * layout, binds it through the binding class found among the type arguments, sets it as content,
 * then asks the subclass for its view model. A top bar, if the subclass supplies one, gets the
 * title and a back button that finishes the page. The view model's viewStatus drives showLoading
 * and hideLoading, and initViews runs last, once binding, view model, top bar and observer all
 * exist.
 */
package com.velnono.base.activity

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.velnono.base.util.bindView
import com.velnono.base.util.findTypeArgument
import com.velnono.base.viewmodel.ViewStatus
import com.velnono.base.widget.TopBarLayout
import com.velnono.common.project.viewmodel.BaseViewModel

/**
 * MVVM page: binds [getLayoutId], makes the view model with [createViewModel], puts
 * [getTitleName] and a back button on [getTopBarLayout], and follows the view model's
 * viewStatus with [showLoading] / [hideLoading].
 */
abstract class MvvmActivity<DB : ViewBinding, VM : BaseViewModel> : BaseActivity() {

    lateinit var binding: DB

    lateinit var viewModel: VM

    var viewModelProvider: ViewModelProvider? = null

    abstract fun getLayoutId(): Int

    abstract fun createViewModel(): VM

    open fun initViews(savedInstanceState: Bundle?) {}

    open fun getTopBarLayout(): TopBarLayout? = null

    open fun getTitleName(): String = ""

    open fun showLoading() {}

    open fun hideLoading() {
        hideLoadingDialog()
    }

    open fun hideLoadingDialog() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(getLayoutId(), null)
        binding = bindView(findTypeArgument<DB>(this, ViewBinding::class.java), root)
        setContentView(binding.root)
        viewModel = createViewModel()
        getTopBarLayout()?.let { topBarLayout ->
            topBarLayout.setTitle(getTitleName())
            topBarLayout.addBackButton().setOnClickListener { finish() }
        }
        // Observed with the page as owner, so updates arrive only while it is started; every
        // status other than LOADING hides the indicator.
        viewModel.viewStatus.observe(this) { status ->
            if (status == ViewStatus.LOADING) showLoading() else hideLoading()
        }
        initViews(savedInstanceState)
    }
}
