/*
 * Builds a Retrofit whose calls run on the io scheduler, with 30-second connect, read and write
 * timeouts. The service field is a slot that is not filled here.
 */
package app.net

import com.velnono.network.NetworkHelper
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import service.ApiService
import java.util.concurrent.TimeUnit

/** The Retrofit client of [ApiRequest], on the base URL the app configured in NetworkHelper. */
object RetrofitClient {

    @JvmField
    var service: ApiService? = null

    @JvmStatic
    fun createRetrofit(): Retrofit {
        val client = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build()
        var baseUrl = NetworkHelper.getInstance().baseUrl
        // Retrofit rejects a base URL without a trailing slash, so one is added.
        if (!baseUrl.endsWith("/")) {
            baseUrl += "/"
        }
        // No converter factory is added, so service methods can only use Retrofit's built-in types
        // such as ResponseBody, which ResponseMapper then parses.
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .build()
    }
}
