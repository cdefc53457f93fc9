/*
 * Used as an Rx map step: use closes the body after it is read whole into a string, even when Gson
 * throws while parsing.
 */
package app.net

import com.google.gson.Gson
import io.reactivex.functions.Function
import okhttp3.ResponseBody

/** Parses a reply body into the caller's response class. */
class ResponseMapper<T>(private val clazz: Class<T>) : Function<ResponseBody, T> {

    override fun apply(body: ResponseBody): T {
        body.use {
            return Gson().fromJson(it.string(), clazz)
        }
    }
}
