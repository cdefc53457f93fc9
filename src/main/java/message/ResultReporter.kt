/*
 * Lets Java call the top-level util.reportResultMessage statically, with both arguments passed
 * through unchanged, nulls included.
 */
package message

import com.velnono.network.retrofit.data.NetResult

/** Shows the message of a failed request (see util.reportResultMessage). */
object ResultReporter {
    @JvmStatic
    fun reportResultMessage(result: NetResult<*>?, handler: Any?) = util.reportResultMessage(result, handler)
}
