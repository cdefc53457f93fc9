/*
 * Callers obtain an implementation through ARouter, so this module needs no compile-time link to
 * the module that provides it.
 */
package com.velnono.common.project.provider

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

/** Cross-module jumps the app module provides (ARouter service "/app/jump/service"). */
interface IJumpService : IProvider {
    fun openAppealDetails(context: Context)
}
