/*
 * Base callback with empty bodies, so a subclass overrides only the answers it needs and the
 * others stay no-ops.
 */
package com.dalribex.mebikeapp.callback

/**
 * Answers from a tips dialog or an unlock request. Each screen overrides the answers it cares
 * about; the others do nothing.
 */
open class DialogCallback {

    /** The right-hand (confirm) button. */
    open fun onConfirm() {}

    /** The left-hand (cancel) button. */
    open fun onCancel() {}

    /** The right-hand button of the join pay-success dialog ("sign now"). */
    open fun onSignClick() {}

    /** The left-hand button of the join pay-success dialog ("view income"). */
    open fun onIncomeClick() {}

    open fun onSuccess() {}

    open fun onFailure() {}
}
