package com.velnono.common.project.viewmodel

/** View model of a dialog page. */
open class BaseDialogViewModel : BaseViewModel()
