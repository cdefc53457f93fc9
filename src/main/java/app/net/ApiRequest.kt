/*
 * Builds, signs and sends POST requests through a service created on first use. performRequest
 * merges the caller's params with location, device and app fields, signs them, turns File values
 * into Base64 and returns an observable. The postWithDialog, postQuietly and postRequest entry
 * points subscribe to it with success and error consumers, optionally around a loading dialog.
 * They return an HttpCall, or null when setup throws. handleResponse and handleError dismiss the
 * dialog and dispatch the outcome to the CommonUtils callback's onResult, onEvent, onEventData,
 * onVerbose or onDismiss.
 */
package app.net

import android.app.Activity
import android.content.Context
import android.os.Build
import android.text.TextUtils
import app.callback.QuietSuccessConsumer
import app.dispatch.DispatchCallback
import app.navigation.AndroidUtils
import app.navigation.ContextHelper
import app.navigation.IntentNavigator
import app.rx.ApiObservable
import app.rx.android.ErrorHandlerFactory
import http.HttpCall
import app.rx.schedulers.RxSchedulers
import service.ApiService
import screen.ScreenUtils
import app.transformer.ThreadTransformer
import app.util2.AppUtils
import app.util.CommonUtils
import com.alibaba.fastjson.JSON
import com.dalribex.mebikeapp.base.App
import com.dalribex.mebikeapp.map.LocationHelper2
import com.velnono.network.data.BaseResponse
import com.mmuu.travel.client.R
import java.io.File
import java.util.Arrays
import java.util.HashMap
import java.util.LinkedHashMap

object ApiRequest {
    @JvmStatic
    fun <T : BaseResponse> performRequest(
        url: String,
        params: Map<out String?, Any?>?,
        clazz: Class<T>
    ): ApiObservable<T> {
        // The service is built once and stored in RetrofitClient.service, where later calls reuse
        // it.
        if (RetrofitClient.service == null) {
            RetrofitClient.service = RetrofitClient.createRetrofit().create(ApiService::class.java)
        }
        val service = RetrofitClient.service
        // Caller params are copied into a new map, so the added fields, signing and Base64
        // conversion do not change the caller's map.
        val allParams = HashMap<String, Any?>()
        if (params != null) {
            @Suppress("UNCHECKED_CAST")
            allParams.putAll(params as Map<String, Any?>)
        }

        // Location data
        if (!allParams.containsKey("mobileLongitude")) {
            // Each location field is added only if the caller did not supply it and a latLng is
            // known, and it is sent as a string. cityCode below follows the same rule but needs
            // only locationConfig, not latLng.
            if (ScreenUtils.locationConfig != null && ScreenUtils.locationConfig.latLng != null) {
                allParams["mobileLongitude"] = "" + ScreenUtils.locationConfig.latLng!!.longitude
            }
        }
        if (!allParams.containsKey("mobileLatitude")) {
            if (ScreenUtils.locationConfig != null && ScreenUtils.locationConfig.latLng != null) {
                allParams["mobileLatitude"] = "" + ScreenUtils.locationConfig.latLng!!.latitude
            }
        }
        if (!allParams.containsKey("adCode")) {
            if (!TextUtils.isEmpty(ScreenUtils.adCode)) {
                allParams["adCode"] = ScreenUtils.adCode
            }
        }
        if (ScreenUtils.locationConfig != null && !allParams.containsKey("cityCode")) {
            if (!TextUtils.isEmpty(ScreenUtils.locationConfig.cityCode)) {
                allParams["cityCode"] = ScreenUtils.locationConfig.cityCode
            }
        }
        // These three fields are always set and overwrite any caller values; appFrom is sent as an
        // Int, while deviceType is the string "2".
        allParams["appFrom"] = 2
        allParams["deviceType"] = "2"
        allParams["appVersion"] = ContextHelper.getAppVersion(App.instance)
        // An adCode of "-999999", whether from the caller or from ScreenUtils, is removed here, so
        // it is neither signed nor sent.
        if (allParams.containsKey("adCode")) {
            if (TextUtils.equals(allParams["adCode"]?.toString(), "-999999")) {
                allParams.remove("adCode")
            }
        }
        // The device model and system version are computed once and cached in LocationHelper2. The
        // model is "BRAND,MODEL" with every space removed; for example, brand "Acme" and model "X
        // 1" give "Acme,X1".
        if (TextUtils.isEmpty(LocationHelper2.deviceModel)) {
            var deviceModel = ""
            try {
                deviceModel = android.os.Build.MODEL
            } catch (e: Exception) {
                e.printStackTrace()
            }
            LocationHelper2.deviceModel = Build.BRAND.toString() + "," + deviceModel
            LocationHelper2.deviceModel = LocationHelper2.deviceModel.replace(" ".toRegex(), "")
        }
        if (TextUtils.isEmpty(LocationHelper2.systemVersion)) {
            var sysVersion = ""
            try {
                sysVersion = Build.VERSION.RELEASE
            } catch (e: Exception) {
                e.printStackTrace()
            }
            LocationHelper2.systemVersion = sysVersion
        }
        val gtId: String? = null
        if (!TextUtils.isEmpty(gtId)) {
            allParams["gt_id"] = gtId
        }
        allParams["deviceModel"] = LocationHelper2.deviceModel
        allParams["systemVersion"] = LocationHelper2.systemVersion
        // Every null value is replaced by an empty string, so the string conversion below and the
        // signed JSON never see null.
        try {
            for ((key, value) in allParams) {
                if (value !is File && value !is Int && value == null) {
                    allParams[key] = ""
                }
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }

        // Signature
        if (TextUtils.isEmpty(ScreenUtils.token)) {
            // Sign keys are initialised only when there is no token, which is the only case in
            // which encryptSign below signs a timestamp.
            AppUtils.initSignKeys()
        }
        // Without a token, the sign key is derived from the current Unix time in seconds, which is
        // also sent as timestamp; 1700000000500 ms gives "1700000000". With a token, the token
        // itself is the key and userId is added.
        val signKey: String?
        if (TextUtils.isEmpty(ScreenUtils.token)) {
            val timestamp = "" + System.currentTimeMillis() / 1000L
            signKey = AppUtils.encryptSign(timestamp)
            allParams["timestamp"] = timestamp
        } else {
            signKey = ScreenUtils.token
            allParams["userId"] = "" + ScreenUtils.userId
        }

        // Keys are sorted case-insensitively so the signed map has a fixed order; for example,
        // "adCode" comes before "appFrom", which comes before "cityCode".
        val keys = allParams.keys.toTypedArray<Any>()
        val sortedKeys = Array(keys.size) { "" }
        for (i in sortedKeys.indices) {
            sortedKeys[i] = keys[i].toString()
        }
        Arrays.sort(sortedKeys, String.CASE_INSENSITIVE_ORDER)

        // The LinkedHashMap keeps the sorted insertion order, holds every parameter except sign
        // and File values, and stores each value as its string form.
        val sortedParams: MutableMap<String, Any?> = LinkedHashMap()
        for (i in sortedKeys.indices) {
            if ("sign" == sortedKeys[i]) continue
            val value = allParams[sortedKeys[i]]
            if (value is File) continue
            try {
                // A value whose conversion throws is signed as an empty string instead of aborting
                // the request.
                sortedParams[sortedKeys[i]] = allParams[sortedKeys[i]]!!.toString()
            } catch (t: Throwable) {
                t.printStackTrace()
                sortedParams[sortedKeys[i]] = ""
            }
        }
        sortedParams.remove("sign")
        // The string to sign is salt, path, "?", JSON, "?", key, salt. Stripping the base prefix
        // from url means a full URL and a bare path such as "/join/get/invitation/rewards" produce
        // the same signature.
        val paramsStr = JSON.toJSONString(sortedParams)
        var sign: String? = null
        try {
            sign = AppUtils.encryptSign(
                "SIGN_SALT_PLACEHOLDER" +
                        url.replace("https://api.example", "") + "?" + paramsStr + "?" + signKey +
                        "SIGN_SALT_PLACEHOLDER"
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // sign is added only after signing, so it never takes part in its own signature. If
        // encryptSign threw, the stored value is null.
        allParams["sign"] = sign

        // Files are turned into Base64 only after signing, so their contents are sent but never
        // signed.
        for ((key, value) in allParams) {
            if (value is File) {
                allParams[key] = AndroidUtils.readFileAsBase64(value)
            }
        }

        // ResponseMapper parses the body into clazz. ThreadTransformer is then given
        // RxSchedulers.worker as its subscribe scheduler and ErrorHandlerFactory.create() as its
        // observe scheduler before being composed.
        val observable = service!!.post(url, allParams)
            .map(
                ResponseMapper(
                    clazz
                )
            )
        val subscribeScheduler = RxSchedulers.worker
        val observeScheduler = ErrorHandlerFactory.create()
        val transformer = ThreadTransformer<T>()
        transformer.subscribeScheduler = subscribeScheduler
        transformer.observeScheduler = observeScheduler
        return observable.compose(transformer)
    }

    /**
     * Request that can show a loading dialog.
     */
    @JvmStatic
    fun <T : BaseResponse> postWithDialog(
        activity: Activity?,
        url: String,
        params: Map<out String?, Any?>?,
        showDialog: Boolean,
        callback: CommonUtils?,
        clazz: Class<T>
    ): HttpCall? {
        // The dialog is shown before performRequest runs, so it is already up while params are
        // built and signed.
        if (showDialog) {
            if (activity != null) {
                CommonUtils.showLoadingDialog(activity)
            }
        }
        try {
            return HttpCall(performRequest(url, params, clazz)
                .subscribe(
                    SuccessConsumer(
                        activity, url, callback, showDialog
                    ), ErrorConsumer(
                        activity, callback, showDialog
                    )
                ))
        } catch (t: Throwable) {
            // If building or subscribing throws, the dialog shown above is dismissed and the
            // callback gets onVerbose with CommonUtils.errorCode and the handled message. The
            // method then returns null.
            if (showDialog && activity != null) {
                CommonUtils.dismissLoadingDialog()
            }
            if (callback != null) {
                callback.onVerbose(CommonUtils.errorCode, CommonUtils.handleError(t))
            }
        }
        return null
    }

    /**
     * Request without a loading dialog.
     */
    @JvmStatic
    fun <T : BaseResponse> postQuietly(
        context: Context?,
        url: String,
        params: Map<out String?, Any?>?,
        callback: CommonUtils?,
        clazz: Class<T>
    ): HttpCall? {
        // No dialog is involved: success goes to QuietSuccessConsumer and errors to
        // DispatchCallback instead of ErrorConsumer, and a setup failure only reaches onVerbose.
        try {
            return HttpCall(performRequest(url, params, clazz)
                .subscribe(
                    QuietSuccessConsumer(
                        context, url, callback
                    ), DispatchCallback(
                        8, context, callback
                    )
                ))
        } catch (t: Throwable) {
            if (callback != null) {
                callback.onVerbose(CommonUtils.errorCode, CommonUtils.handleError(t))
            }
        }
        return null
    }

    /**
     * Request from any context; the loading dialog shows only when [context] is an activity.
     */
    @JvmStatic
    fun <T : BaseResponse> postRequest(
        context: Context?,
        url: String,
        params: Map<out String?, Any?>?,
        showDialog: Boolean,
        callback: CommonUtils?,
        clazz: Class<T>
    ): HttpCall? {
        // Unlike postWithDialog, the dialog needs an Activity, so a non-Activity context with
        // showDialog true gets no dialog. The same test guards the dismissal below.
        if (showDialog && context is Activity) {
            CommonUtils.showLoadingDialog(context)
        }
        try {
            return HttpCall(performRequest(url, params, clazz)
                .subscribe(
                    SuccessConsumer(context, url, callback, showDialog),
                    ErrorConsumer(context, callback, showDialog)
                ))
        } catch (t: Throwable) {
            if (showDialog && context is Activity) {
                CommonUtils.dismissLoadingDialog()
            }
            callback?.onVerbose(CommonUtils.errorCode, CommonUtils.handleError(t))
        }
        return null
    }

    /**
     * post, request, send and the showDialog postQuietly overload all delegate to postRequest with
     * the same arguments.
     */
    @JvmStatic
    fun <T : BaseResponse> post(
        context: Context?, url: String, params: Map<out String?, Any?>?, showDialog: Boolean,
        callback: CommonUtils?, clazz: Class<T>
    ): HttpCall? = postRequest(context, url, params, showDialog, callback, clazz)

    @JvmStatic
    fun <T : BaseResponse> request(
        context: Context?, url: String, params: Map<out String?, Any?>?, showDialog: Boolean,
        callback: CommonUtils?, clazz: Class<T>
    ): HttpCall? = postRequest(context, url, params, showDialog, callback, clazz)

    @JvmStatic
    fun <T : BaseResponse> send(
        context: Context?, url: String, params: Map<out String?, Any?>?, showDialog: Boolean,
        callback: CommonUtils?, clazz: Class<T>
    ): HttpCall? = postRequest(context, url, params, showDialog, callback, clazz)

    /** A quiet request whose caller still says whether a dialog should show. */
    @JvmStatic
    fun <T : BaseResponse> postQuietly(
        context: Context?, url: String, params: Map<out String?, Any?>?, showDialog: Boolean,
        callback: CommonUtils?, clazz: Class<T>
    ): HttpCall? = postRequest(context, url, params, showDialog, callback, clazz)

    /**
     * This resolves to the five-argument postQuietly, which shows no dialog, not to the overload
     * above that delegates to postRequest.
     */
    @JvmStatic
    fun <T : BaseResponse> sendRequest(
        context: Context?, url: String, params: Map<out String?, Any?>?, callback: CommonUtils?, clazz: Class<T>
    ): HttpCall? = postQuietly(context, url, params, callback, clazz)

    @JvmStatic
    fun handleError(
        context: Context?,
        throwable: Throwable,
        callback: CommonUtils?,
        showDialog: Boolean
    ) {
        // Nothing is dispatched for a null context or a finishing Activity, and in that case the
        // dialog is not dismissed either.
        if (context == null) return
        if (context is Activity) {
            if (context.isFinishing()) return
        }
        if (showDialog && context is Activity) {
            CommonUtils.dismissLoadingDialog()
        }
        if (callback != null) {
            callback.onVerbose(CommonUtils.errorCode, CommonUtils.handleError(throwable))
            // CommonUtils.errorCode is read again after handleError(throwable) and onVerbose have
            // run; only the value 1006 also triggers onDismiss.
            if (CommonUtils.errorCode == 1006) {
                callback.onDismiss()
            }
        }
    }

    @JvmStatic
    fun <T : BaseResponse> handleResponse(
        context: Context?,
        url: String,
        response: T?,
        callback: CommonUtils?,
        showDialog: Boolean
    ) {
        // Same early return as handleError: a null context or a finishing Activity gets no dialog
        // dismissal and no callback.
        if (context == null) return
        if (context is Activity) {
            if (context.isFinishing()) return
        }
        if (showDialog && context is Activity) {
            CommonUtils.dismissLoadingDialog()
        }
        if (response != null) {
            // On code -3, the user cache and session are cleared for every path, but the login
            // screen opens only for paths not in ApiPathWhitelist. For an Activity, logoutState
            // stops repeated -3 responses from opening login more than once. A non-Activity
            // context opens it every time and still sets the flag. The callback then gets
            // onEvent(-3, "").
            if (response.code == -3) {
                // Logged out: clear the session and open the login screen unless the path is whitelisted
                AppUtils.clearUserCache()
                ScreenUtils.clearSession()
                if (!ApiPathWhitelist.allowedPaths.contains(url)) {
                    if (context is Activity) {
                        if (!ScreenUtils.logoutState) {
                            IntentNavigator.navigateToLogin(context)
                            ScreenUtils.logoutState = true
                        }
                    } else {
                        IntentNavigator.navigateToLogin(context)
                        ScreenUtils.logoutState = true
                    }
                }
                if (callback != null) {
                    callback.onEvent(-3, "")
                }
            } else if (response.code == 200) {
                if (callback != null) {
                    callback.onResult(response)
                }
            } else {
                // Any other code calls onEventData with the full response first, then onEvent with
                // the code and message.
                if (callback != null) {
                    callback.onEventData(response.code, response.message, response)
                    callback.onEvent(response.code, response.message)
                }
            }
        } else {
            // A null response is reported through onEvent as code 1003 with the request_fail_error
            // string.
            if (callback != null) {
                callback.onEvent(1003, App.instance.getString(R.string.request_fail_error))
            }
        }
    }
}
