/*
 * Retrofit endpoints for the join module, each sent as a form post built from a field map.
 * updateAlipay returns a Call, which must be executed or enqueued. The other two are suspend
 * functions, so they must be called from a coroutine. Retrofit rejects a null value in a
 * @FieldMap, so callers must leave such keys out.
 */
package app.join.api

import com.dalribex.join.data.beans.JoinOrderRenewalDataBean
import com.velnono.network.data.DataResponse
import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface JoinApi {

    @FormUrlEncoded
    @POST("/join/update/alipay")
    fun updateAlipay(@FieldMap fields: Map<String, String?>): Call<DataResponse<Any>>

    @POST("/join/create/renewal/oder")
    @FormUrlEncoded
    suspend fun createRenewalOrder(@FieldMap fields: Map<String, String?>): DataResponse<out Any>

    @POST("/join/handle/renewal")
    @FormUrlEncoded
    suspend fun handleRenewal(@FieldMap fields: Map<String, String?>): DataResponse<JoinOrderRenewalDataBean>
}
