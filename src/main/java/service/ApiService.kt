/*
 * Retrofit builds the implementation. @Url gives each call its address, and @JvmSuppressWildcards
 * keeps the field map's value type free of a wildcard, which Retrofit rejects.
 */
package service

import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url

/** The backend's single entry: every call is a form POST to a path; the reply is the JSON envelope. */
interface ApiService {

    @FormUrlEncoded
    @POST
    fun post(@Url url: String, @FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<ResponseBody>
}
