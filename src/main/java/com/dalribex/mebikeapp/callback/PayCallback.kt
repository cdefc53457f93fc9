package com.dalribex.mebikeapp.callback

/**
 * Told the result of a payment SDK call: its result code and the SDK's result text.
 */
interface PayCallback {
    fun onPayResult(resultCode: Int, result: String)
}
