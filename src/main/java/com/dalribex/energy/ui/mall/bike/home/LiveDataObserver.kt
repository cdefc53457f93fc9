/*
 * Wraps a Kotlin function as a LiveData Observer and passes each value it receives to that
 * function.
 */
package com.dalribex.energy.ui.mall.bike.home

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class LiveDataObserver(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
  override fun onChanged(value: Any?) {
    function.invoke(value)
  }

  override fun equals(other: Any?): Boolean {
    // Equality and hash code follow the wrapped function, so two wrappers of the same function
    // count as one observer.
    return other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
  }

  override fun hashCode(): Int {
    return function.hashCode()
  }

  override fun getFunctionDelegate(): Function<*> {
    return function
  }
}
