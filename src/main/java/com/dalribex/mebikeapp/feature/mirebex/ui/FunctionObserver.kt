/*
 * Wraps a lambda as a LiveData Observer that passes each emitted value straight to it.
 */
package com.dalribex.mebikeapp.feature.mirebex.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Lambda函数包装器，用于LiveData观察
 */
class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(t: Any?) {
        function(t)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int {
        return function.hashCode()
    }

    /**
     * Equality and hashCode both follow the wrapped function, so two wrappers of the same lambda
     * count as the same observer.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
               function == other.getFunctionDelegate()
    }
}
