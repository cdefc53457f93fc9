/*
 * Describes how a result-returning launch is built and read: createIntent turns input into an
 * Intent, parseResult turns a result code and Intent into output, and getSynchronousResult
 * defaults to null.
 */
package contract

import android.content.Context
import android.content.Intent
import java.io.Serializable

abstract class ResultContract<I, O> {
    class SyncResult<T>(serializable: Serializable) {
        val value: T
        init {
            value = serializable as T
        }
    }

    abstract fun createIntent(context: Context, input: I): Intent
    abstract fun parseResult(resultCode: Int, intent: Intent?): O

    open fun getSynchronousResult(context: Context, input: I): SyncResult<O>? {
        return null
    }
}
