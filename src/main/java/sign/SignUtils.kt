/*
 * Copies the parameters into an order-keeping LinkedHashMap before signing, and turns a null sign
 * into an empty string.
 */
package sign

import app.util2.AppUtils

/** The request sign over the path, the sorted parameters and the key (see [AppUtils.signParams]). */
object SignUtils {
    @JvmStatic
    fun getSign(params: Map<String, Any?>, url: String, secretKey: String): String =
        AppUtils.signParams(LinkedHashMap(params), url, secretKey) ?: ""
}
