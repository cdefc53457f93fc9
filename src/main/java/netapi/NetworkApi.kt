/*
 * Suspend request contract: callers pass the URL, string parameters, the HTTP method and the class
 * to parse into, and get back a NetResult holding one item or a list.
 */
package netapi

import com.velnono.network.retrofit.data.NetResult

interface NetworkApi {

    suspend fun <T> request(
        url: String,
        dataClass: Class<out T>,
        params: MutableMap<String, String>,
        method: String
    ): NetResult<T>

    suspend fun <T> requestList(
        url: String,
        dataClass: Class<out T>,
        params: MutableMap<String, String>,
        method: String
    ): NetResult<java.util.ArrayList<T>>

}
