/*
 * Runs a suspending block on the IO dispatcher and returns its result.
 */
package com.velnono.common.project.network

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun<T> netRequest(block: suspend CoroutineScope.() -> T): T{
    return withContext(Dispatchers.IO){
        block()
    }
}
