/*
 * Callbacks the code-step page implements; VerifyCodePresenter calls onCodeSent, resetCountDown
 * and onCodeError.
 */
package verifycode

/**
 * View side of the verification-code step of adding a relative account.
 */
interface VerifyCodeView {
    /** The phone the code goes to, without blanks. */
    fun getPhone(): String

    fun getSubtitle(): String?

    fun onCodeSent(phone: String)

    /**
     * Receives "" when the server message is null.
     */
    fun onCodeError(error: String)

    /** A new code was sent: the countdown starts again. */
    fun resetCountDown()

    /** The relative is bound: the list of relatives opens. */
    fun navigateToRelativeList()
}
