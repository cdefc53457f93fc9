/*
 * Signs each outgoing OkHttp request by gathering common fields, device and location data, and the
 * request's own query, form or JSON parameters into one ordered map. It computes a signature over
 * that map, the URL path and a token, then rewrites the request with the result. POST requests get
 * the map as a new form body, and GET requests get it as query parameters. The device strings are
 * cached in the interceptor instance after the first call.
 */
package com.velnono.common.project.network

import android.os.Build
import android.text.TextUtils
import app.util2.AppUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velnono.base.BaseApplication
import com.velnono.base.util.AppVersionUtils
import java.net.URLDecoder
import okhttp3.CacheControl
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer
import sign.SignUtils

/**
 * 签名参数拦截
 */
class SignInterceptor:Interceptor {

    /**
     * Filled lazily on the first intercept and reused, so later requests skip the Build lookups.
     */
    private var deviceModel: String?=null
    private var systemVersion: String?=null

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // LinkedHashMap keeps insertion order, and a later put on an existing key overwrites the
        // value without moving it.
        val requestParamMap = LinkedHashMap<String,String>()
        // 添加签名参数
        val globalLocation = AppUtils.location
        if (globalLocation != null) {
            // Coordinates are only sent when both are positive, while cityCode is sent whenever a
            // location exists, as an empty string if unknown.
            if (globalLocation.longitude > 0 && globalLocation.latitude > 0) {
                requestParamMap["mobileLongitude"] = globalLocation.longitude.toString()
                requestParamMap["mobileLatitude"] = globalLocation.latitude.toString()
            }
            //区域编码
            requestParamMap["cityCode"] = globalLocation.cityCode ?: ""
        }
        if(!requestParamMap.containsKey("adCode") && !TextUtils.isEmpty(AppUtils.adCode)){
            requestParamMap["adCode"] = AppUtils.adCode!!
        }
        requestParamMap["appFrom"] = "2"
        requestParamMap["appVersion"] = AppVersionUtils.getVersionName(BaseApplication.context)
        requestParamMap["deviceType"] = "2"

        if(TextUtils.isEmpty(deviceModel)) {
            val brand = Build.BRAND
            val modelName = try {
                Build.MODEL
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
            deviceModel = "$brand,$modelName"
            // Spaces are removed, e.g. brand "google" and model "Pixel 7" give "google,Pixel7".
            deviceModel = deviceModel?.replace(" ", "")
        }
        if(TextUtils.isEmpty(systemVersion)){
            systemVersion = try{
                Build.VERSION.RELEASE
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }
        deviceModel?.let {
            requestParamMap["deviceModel"] = it
        }
        systemVersion?.let {
            requestParamMap["systemVersion"] = it
        }
        var userToken = AppUtils.userToken
        // 如果有用户信息将使用用户信息进行签名，否则使用时间戳签名
        if(userToken.isNullOrEmpty()){
            val timeStamp = (System.currentTimeMillis() / 1000).toString()
            userToken = AppUtils.MD5(timeStamp)
            requestParamMap["timestamp"] = timeStamp
        }else{
            requestParamMap["userId"] = AppUtils.userId.toString()
        }

        // Request parameters are added after the common fields, so a query, form or JSON field
        // with the same name overrides them.
        if(request.method() == "GET") {
            request.url().queryParameterNames().forEach {
                requestParamMap[it] = request.url().queryParameter(it) ?: ""
            }
        }
        val body = request.body()
        val url = request.url().toString()
        var startIndex = 0
        for (i in 0..2) {
            startIndex++
            startIndex = url.indexOf("/", startIndex)
        }
        val endPath = url.substring(startIndex)
        if(request.method() == "POST"){
            if(body is FormBody){
                for(i in 0 until body.size()){
                    requestParamMap[body.name(i)] = body.value(i)
                }
            }
            // Gson reads JSON numbers into Double, so 1 becomes "1.0", and nested objects become
            // their toString form.
            if(body != null && body.contentType()?.type() == "application" && body.contentType()?.subtype() == "json"){
                // runCatching only guards reading the body, and a failure there skips the JSON
                // fields.
                runCatching {
                    val buffer = Buffer()
                    body.writeTo(buffer)
                    buffer.readByteString().utf8()
                }.onSuccess { json ->
                    val jsonMap = Gson().fromJson<Map<String,Any>>(json,object :TypeToken<Map<String,Any>>(){}.type)
                    jsonMap!!.entries.forEach { entry ->
                        requestParamMap[entry.key] = entry.value.toString()
                    }
                }
            }
        }
        val sign = SignUtils.getSign(requestParamMap, endPath, userToken)
        // Added after signing, so it is not part of the signed map, and it replaces any incoming
        // "sign".
        requestParamMap["sign"] = sign
        val bodyBuilder = FormBody.Builder()
        requestParamMap.entries.forEach {
            bodyBuilder.add(it.key,it.value)
        }
        // FORCE_NETWORK makes OkHttp bypass its response cache.
        val newReqBuilder = request.newBuilder()
            .cacheControl(CacheControl.FORCE_NETWORK)
        // For POST, the signed form replaces the original body, JSON included; GET carries the
        // same fields as query parameters.
        if(request.method() == "POST"){
            newReqBuilder.post(bodyBuilder.build())
        }else if(request.method() == "GET"){
            val urlBuilder = request.url().newBuilder()
            requestParamMap.entries.forEach {
                // setQueryParameter replaces existing values with the same name, so the signed
                // values win.
                urlBuilder.setQueryParameter(it.key,it.value)
            }
            newReqBuilder.url(urlBuilder.build()).get()
        }
        // Methods other than GET and POST go on with their original URL and body, and only the
        // cache control changes.
        return chain.proceed(newReqBuilder.build())
    }
}
