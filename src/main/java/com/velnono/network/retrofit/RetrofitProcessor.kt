/*
 * Implements NetworkApi by building a raw OkHttp call on the RetrofitHelper's client rather than
 * through a Retrofit service. request and requestList both go through execute and differ only in
 * the Gson Type used for data. Every outcome, including a thrown failure, comes back as a
 * NetResult rather than an exception.
 */
package com.velnono.network.retrofit

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.velnono.network.NetworkHelper
import com.velnono.network.errorhandler.ExceptionHandler
import com.velnono.network.retrofit.data.NetResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import netapi.NetworkApi
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.Request
import java.lang.reflect.Type

/**
 * [NetworkApi] over the Retrofit helper's HTTP client: sends the parameters to the path as a form
 * POST (or as query parameters for "GET") and reads the server envelope {code, message, data},
 * with data parsed as the caller's class. A failure code also goes to the configured requestHandler.
 */
class RetrofitProcessor(block: RetrofitProcessor.() -> Unit = {}) : NetworkApi {

    var gson: Gson = Gson()

    // Declared after gson, so a gson set in the block is not reset to the default.
    init {
        block()
    }

    override suspend fun <T> request(
        url: String,
        dataClass: Class<out T>,
        params: MutableMap<String, String>,
        method: String
    ): NetResult<T> = execute(url, dataClass, params, method)

    // The parameterized type ArrayList<dataClass> makes Gson build elements of dataClass instead
    // of generic maps.
    override suspend fun <T> requestList(
        url: String,
        dataClass: Class<out T>,
        params: MutableMap<String, String>,
        method: String
    ): NetResult<java.util.ArrayList<T>> =
        execute(url, TypeToken.getParameterized(java.util.ArrayList::class.java, dataClass).type, params, method)

    private suspend fun <T> execute(url: String, dataType: Type, params: Map<String, String>, method: String): NetResult<T> =
        withContext(Dispatchers.IO) {
            try {
                val helper = RetrofitHelper.getInstance()
                // createService builds the shared client (timeouts, interceptors) on first use.
                helper.createService(null)
                val client = helper.okHttpClient!!
                // A path that starts with a slash replaces the whole path of the base URL. A
                // relative path is resolved after the base's last slash, and an absolute URL
                // stands alone. An unparsable base or url throws and ends as a failed NetResult.
                val target = HttpUrl.get(helper.mBaseUrl).resolve(url) ?: HttpUrl.get(url)
                // Any method other than GET, compared case-insensitively, is sent as a form POST.
                val request = if (method.equals("GET", ignoreCase = true)) {
                    val builder = target.newBuilder()
                    params.forEach { (key, value) -> builder.addQueryParameter(key, value) }
                    Request.Builder().url(builder.build()).get().build()
                } else {
                    val form = FormBody.Builder()
                    params.forEach { (key, value) -> form.add(key, value) }
                    Request.Builder().url(target).post(form.build()).build()
                }
                client.newCall(request).execute().use { response ->
                    val body = response.body()?.string()
                    // An HTTP failure or an empty body returns the HTTP status and reason with no
                    // data, and the requestHandler is not called.
                    if (!response.isSuccessful || body.isNullOrEmpty()) {
                        return@withContext NetResult<T>(response.code(), response.message(), null)
                    }
                    // Malformed JSON throws a Gson JsonParseException, which the catch below
                    // reports as PARSE_ERROR.
                    val json: JsonObject = JsonParser.parseString(body).asJsonObject
                    // A missing or null code becomes UNKNOWN (-1000). That is not 200, so it also
                    // reaches the requestHandler.
                    val code = json.get("code")?.takeIf { !it.isJsonNull }?.asInt ?: ExceptionHandler.UNKNOWN
                    val message = json.get("message")?.takeIf { !it.isJsonNull }?.asString
                    val data: T? = json.get("data")?.takeIf { !it.isJsonNull }?.let { gson.fromJson<T>(it, dataType) }
                    if (code != NetResult.SUCCESS_CODE) {
                        // The application's handler reacts to envelope codes (e.g. -3: signed out).
                        NetworkHelper.getInstance().requestHandler?.onEvent(code, message)
                    }
                    NetResult(code, message, data)
                }
            } catch (e: Exception) {
                val error = ExceptionHandler.handleException(e)
                NetResult<T>(error.code, error.message, null)
            }
        }
}
