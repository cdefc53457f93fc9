/*
 * Signs each request passing through an OkHttp chain. Body fields, location, device and app
 * parameters are gathered into one ordered map and signed together with the URL path. The map is
 * then sent back as a form body for POST or as query parameters for GET. Device model and system
 * version are computed once and cached on the instance.
 */
package app.http

import android.os.Build
import sign.SignUtils
import app.util2.AppUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velnono.base.BaseApplication
import com.velnono.base.util.AppVersionUtils
import okhttp3.CacheControl
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer
import java.net.URLDecoder

/**
 * 网络请求签名拦截器
 *
 * <p>
 * 把常用信息以表单参数的形式加入请求体进行签名
 *
 */
class SignatureInterceptor : Interceptor {

    /** 设备brand和model */
    var deviceModel: String? = null
    /** 系统版本 */
    var systemVersion: String? = null

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val gson = Gson()
        val argMap = LinkedHashMap<String, String>()

        val body = request.body()
        // 只取域名后面的部分作为签名原文
        val requestUrl = request.url().toString()
        var index = 0
        for (i in 0..2) {
            index++
            index = requestUrl.indexOf("/", index)
        }
        val url = requestUrl.substring(index)
        if (request.method() == "POST") {
            // 处理表单请求体
            if (body is FormBody) {
                for (i in 0 until body.size()) {
                    val name = body.encodedName(i)
                    // Decoded so that the signed values are the plain text, not the
                    // percent-encoded form.
                    val value: String = URLDecoder.decode(body.encodedValue(i), "utf-8")
                    argMap[name] = value
                }
            }
            val contentType = body?.contentType()
            // 尝试处理JSON请求体，没有做错误处理，对于不标准的JSON会挂了
            if (contentType != null && "application" == contentType.type() && "json" == contentType.subtype()) {
                val requestStr = kotlin.runCatching {
                    val buffer = Buffer()
                    body!!.writeTo(buffer)
                    buffer.readByteString().utf8()
                }.getOrNull()
                if (requestStr != null) {
                    val type = object : TypeToken<Map<String, Any>>() {}.type
                    val map: Map<String, Any> = gson.fromJson(requestStr, type)
                    // Each top-level JSON entry is stored as its toString value, so nested objects
                    // are signed in their string form.
                    for ((key, value) in map) {
                        argMap[key] = value.toString()
                    }
                }
            }
        }

        // 添加用户地理位置
        val userLocation = AppUtils.location
        // Location values overwrite any body fields with the same name; without a location, none
        // of the three is sent.
        if (userLocation != null) {
            argMap["mobileLongitude"] = userLocation.longitude.toString()
            argMap["mobileLatitude"] = userLocation.latitude.toString()
            if (!userLocation.cityCode.isNullOrEmpty()) {
                argMap["cityCode"] = userLocation.cityCode!!
            }
        }

        // 添加用户当前行政区域编码
        if (!argMap.containsKey("adCode") && !AppUtils.adCode.isNullOrEmpty()) {
            argMap["adCode"] = AppUtils.adCode!!
        }

        // 通用参数
        argMap["appFrom"] = "2"
        argMap["appVersion"] = AppVersionUtils.getVersionName(BaseApplication.instance)
        argMap["deviceType"] = "2"
        // Built once per interceptor as brand,model with spaces removed: BRAND abc and MODEL X 1
        // give abc,X1.
        if (deviceModel.isNullOrEmpty()) {
            val brand = Build.BRAND
            var model = ""
            try {
                model = Build.MODEL
            } catch (e: Exception) {
                e.printStackTrace()
            }
            deviceModel = brand + "," + model
            deviceModel = deviceModel?.replace(" ", "")
        }
        if (systemVersion.isNullOrEmpty()) {
            systemVersion = ""
            try {
                systemVersion = Build.VERSION.RELEASE
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        deviceModel?.let {
            argMap["deviceModel"] = it
        }
        systemVersion?.let {
            argMap["systemVersion"] = it
        }

        // 已登录时用token签名，否则用时间戳的MD5签名
        val token = AppUtils.userToken
        val secretKey: String
        // With a token, the token is the key and userId is sent; otherwise the key is the MD5 of
        // the Unix time in seconds, and that time is sent as timestamp.
        if (!token.isNullOrEmpty()) {
            secretKey = token
            argMap["userId"] = AppUtils.userId.toString()
        } else {
            val timestamp = (System.currentTimeMillis() / 1000).toString()
            secretKey = AppUtils.MD5(timestamp)
            argMap["timestamp"] = timestamp
        }
        // GET query parameters are added last, so one that shares a name with a common parameter
        // replaces its value in the signed map but keeps the earlier position.
        if (request.method() == "GET") {
            val names = request.url().queryParameterNames()
            for (name in names) {
                val value = request.url().queryParameter(name) ?: ""
                argMap[name] = value
            }
        }
        // Computed before sign is put in the map, so the sign never covers itself.
        val sign: String = SignUtils.getSign(argMap, url, secretKey)
        argMap["sign"] = sign

        // 把签名参数加到请求表单
        val builder = FormBody.Builder()
        for ((key1, value) in argMap) {
            // Values are plain text and are encoded when added.
            builder.add(key1, value)
        }
        val cacheControl = CacheControl.FORCE_NETWORK
        val requestBuilder = request.newBuilder().cacheControl(cacheControl)
        // POST bodies are replaced by the rebuilt form that includes sign; GET carries the same
        // fields as query parameters.
        when (request.method()) {
            "POST" -> {
                // A JSON body is replaced as well, so the server receives form fields instead of
                // JSON.
                requestBuilder.post(builder.build())
            }
            "GET" -> {
                val urlBuilder = request.url().newBuilder()
                for ((key1, value) in argMap) {
                    urlBuilder.setQueryParameter(key1, value)
                }
                requestBuilder.url(urlBuilder.build()).get()
            }
        }
        // For methods other than POST or GET, only the cache control changes; the computed sign is
        // not attached.
        return chain.proceed(requestBuilder.build())
    }
}
