/*
 * Returns a copy, so changing the result leaves the caller's array untouched.
 */
package crypto

/** The key of the token cipher (AES), given as its bytes. */
object KeyProvider {
    @JvmStatic
    fun getKey(bytes: ByteArray): ByteArray = bytes.copyOf()
}
