/*
 * Wraps an optional delegate so one ApiCallback can be handed on; with a null delegate every
 * callback is dropped without effect.
 */
package com.dalribex.mebikeapp.feature.main

import app.util.ApiCallback

/**
 * Passes every outcome of a request to the delegate as it is; verbose errors count as events.
 */
class SimpleResponseCallback(val delegate: ApiCallback?) : ApiCallback() {

    override fun onVerbose(code: Int, msg: String?) {
        onEvent(code, msg)
    }

    override fun onEvent(code: Int, msg: String?) {
        delegate?.onEvent(code, msg)
    }

    override fun onResult(result: Any?) {
        delegate?.onResult(result)
    }
}
