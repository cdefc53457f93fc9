/*
 * Every method has an empty body, so a result that a subclass does not override is dropped;
 * onSuccess may receive null.
 */
package com.dalribex.mebikeapp.callback

/**
 * Result of one request: the parsed reply, a refusal from the server (code and message) or a
 * failure before any reply. Each screen overrides the results it handles.
 */
open class HttpCallback<T> {

    open fun onSuccess(response: T?) {}

    open fun onFail(code: Int, message: String?) {}

    open fun onError(code: Int, message: String?) {}
}
