/*
 * Implemented by the host activity of the relative-account steps. InputCodeFragment calls
 * showConfirmStep with the space-free phone number and step 1 once the code has been sent.
 */
package com.dalribex.mebikeapp.listener

/**
 * Steps of adding a relative account (phone entry, then code entry), reported by the step
 * fragments to their host activity.
 */
interface PhoneStepListener {
    /** The current step. */
    fun initToolbar(): Int

    fun setStep(step: Int)

    /** The code was sent to [phone]: step 1 shows the code entry. */
    fun showConfirmStep(phone: String, step: Int)

    /** Goes back one step. */
    fun showPermissionSettingsDialog()

    /** The account id of the relative being added. */
    fun showGpsSettingsDialog(): Long

    fun setAccountId(accountId: Long)
}
