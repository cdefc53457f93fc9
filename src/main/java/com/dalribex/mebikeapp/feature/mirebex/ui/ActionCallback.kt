/*
 * Adapts a no-argument function into a DialogActionListener, so onAction and run both just invoke
 * it.
 */
package com.dalribex.mebikeapp.feature.mirebex.ui

import listener.DialogActionListener

/**
 * 将无参函数包装为回调
 */
class ActionCallback(private val action: () -> Unit) : DialogActionListener() {
    override fun onAction() {
        action.invoke()
    }

    fun run() = onAction()
}
