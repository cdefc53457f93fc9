package app.util2

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.MotionEvent
import android.view.Surface
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import app.device.DeviceInfo
import app.dispatch2.Logger
import app.glide.RoundedBitmapTarget
import app.glide.RoundedTransform
import app.strategy.BitmapStrategy
import app.strategy.GifStrategy
import app.util.AppConfig
import app.util.CommonUtils
import camera.quirk.DecodeStrategy
import com.alibaba.fastjson.JSON
import com.dalribex.mebikeapp.base.App
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.shape.MaterialShapeDrawable
import com.velnono.base.widget.NumberCaptchaInputView
import com.mmuu.travel.client.R
import java.io.File
import java.net.Inet4Address
import java.net.NetworkInterface
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Arrays
import java.util.Collections
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import n1.c0_2

object AppUtils {

    @JvmField
    val EMPTY_CHARS = CharArray(0)

    @JvmField
    var sState = 0

    fun loadImage(iv: ImageView?, url: String?) {
        if (!TextUtils.isEmpty(url) && iv != null) {
            url?.let {
                if (it.endsWith(".gif")) {
                    if (!TextUtils.isEmpty(url)) {
                        Glide.with(App.instance2).asGif().load(url).centerCrop().into(iv)
                    }
                } else {
                    Glide.with(App.instance2).asBitmap()
                        .load(url)
                        .placeholder(R.drawable.radius_f6f6f6)
                        .error(R.drawable.radius_f6f6f6)
                        .fallback(R.drawable.radius_f6f6f6)
                        .fitCenter()
                        .diskCacheStrategy(DiskCacheStrategy.ALL).into(iv)
                }
            }
        }
    }

    fun loadImageCropped(iv: ImageView?, url: String?) {
        if (!TextUtils.isEmpty(url) && iv != null) {
            Glide.with(App.instance2).asBitmap()
                .load(url)
                .placeholder(R.drawable.radius_f6f6f6)
                .error(R.drawable.radius_f6f6f6)
                .fallback(R.drawable.radius_f6f6f6)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(iv)
        }
    }

    fun loadBitmapFitCenter(iv: ImageView?, url: String?) {
        if (!TextUtils.isEmpty(url) && iv != null) {
            Glide.with(App.instance2).asBitmap()
                .load(url)
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(iv)
        }
    }

    fun toggleKeyboard(
        context: Context?,
        etPhone: NumberCaptchaInputView?,
        isOpenKeyboard: Boolean
    ) {
        if ((etPhone==null)||(context==null)){
            return
        }
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (isOpenKeyboard) {
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
        } else {
            imm.hideSoftInputFromWindow(etPhone.getWindowToken(), 0)
        }
    }

    fun parseQueryParams(uri: Uri): Map<String, String> {
        val encodedQuery = uri.encodedQuery ?: return Collections.emptyMap()
        val queryParams: MutableMap<String, String> = LinkedHashMap()

        var startIndex = 0
        do {
            var endIndex = encodedQuery.indexOf('&', startIndex)
            if (endIndex == -1) {
                endIndex = encodedQuery.length
            }

            var separatorIndex = encodedQuery.indexOf('=', startIndex)
            if (separatorIndex > endIndex || separatorIndex == -1) {
                separatorIndex = endIndex
            }

            val key = encodedQuery.substring(startIndex, separatorIndex)
            if (!TextUtils.isEmpty(key)) {
                val value =
                    if (separatorIndex == endIndex) "" else encodedQuery.substring(
                        separatorIndex + 1,
                        endIndex
                    )

                queryParams[Uri.decode(key)] = Uri.decode(value)
            }

            startIndex = endIndex + 1
        } while (startIndex < encodedQuery.length)

        return Collections.unmodifiableMap(queryParams)
    }

    @Throws(IllegalArgumentException::class)
    fun rotationToDegrees(surfaceRotation: Int): Int {
        return when (surfaceRotation) {
            Surface.ROTATION_0 -> 0
            Surface.ROTATION_90 -> 90
            Surface.ROTATION_180 -> 180
            Surface.ROTATION_270 -> 270
            else -> throw IllegalArgumentException(
                "Unsupported surface rotation: $surfaceRotation"
            )
        }
    }

    // 获取本地IP函数
    val localIpAddress:String
        get() {
            return try {
                var ip = ""
                if (AppConfig.isDebug) {
                    val enNetI = Collections.list(
                        NetworkInterface
                            .getNetworkInterfaces()
                    )
                        .iterator()
                    while (enNetI.hasNext()) {
                        val netI = enNetI.next()
                        val enumIpAddr = Collections.list(netI.inetAddresses).iterator()
                        while (enumIpAddr.hasNext()) {
                            val inetAddress = enumIpAddr.next()
                            if (!inetAddress.isLoopbackAddress && inetAddress is Inet4Address) {
                                ip = inetAddress.hostAddress
                            }
                        }
                    }
                }
                ip
            } catch (ex: Exception) {
                ""
            }
        }


    fun md5Hex(data: String): String {
        if (app.util.AppUtils.isEmptyString(data)) {
            return ""
        }
        var out = ""
        var j: Int
        try {
            val digests = MessageDigest.getInstance("").digest(data.toByteArray())
            for (i in digests.indices) {
                j = digests[i].toInt()
                var digest = Integer.toHexString(j and 255)
                if (digest.length == 1) {
                    digest = "0$digest"
                }
                out += digest
            }
            return out
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            return ""
        }
    }

    fun logPermissionCheck(context: Context, permissions: Array<String?>?) {
        try {
            val size = permissions!!.size
            for (i in 0 until size) {
                if (hasPermission(context, permissions[i])) {
                    CommonUtils.logDebug(
                        "CheckPermissionShanYanTask",
                        "getPermission success:",
                        permissions[i]
                    )
                } else {
                    CommonUtils.logDebug(
                        "CheckPermissionShanYanTask",
                        "getPermission lacks:",
                        permissions[i]
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            CommonUtils.logWarning(
                "ExceptionShanYanTask",
                "getPermission Exception_e:",
                e
            )
        }
    }

    fun runOnMainThread(task: Runnable) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            task.run()
        } else {
            Handler(Looper.getMainLooper()).post(task)
        }
    }

    @Synchronized
    fun checkProcess(processCode: Int, context: Context): Boolean {
        return try {
            if (AppConfig.isMultiProcess) {
                ProcessUtils.checkProcess(context)
            } else {
                true
            }
        } catch (e: Exception) {
            e.printStackTrace()
            CommonUtils.logWarning(
                "ExceptionShanYanTask",
                "checkProcess Exception",
                e,
                "processName",
                processCode
            )
            true
        }
    }

    fun hasPermission(context: Context, permissionStr: String?): Boolean {
        val pm = context.packageManager
        DeviceInfo.getInstance()
        return pm.checkPermission(
            permissionStr,
            DeviceInfo.getPackageName(
                context
            )
        ) == PackageManager.PERMISSION_GRANTED
    }

    // 使用AES加密
    fun aesEncrypt(keyStr: String, ivStr: String, content: ByteArray): ByteArray? {
        return try {
            val keyBytes = keyStr.toByteArray()
            val ByteIvs = ivStr.toByteArray()
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(
                Cipher.ENCRYPT_MODE, SecretKeySpec(keyBytes, "AES"),
                IvParameterSpec(ByteIvs)
            )
            val seperatecodedValue = cipher.doFinal(content)
            seperatecodedValue
        } catch (ex: Exception) {
            ex.printStackTrace()
            null
        }
    }


    // 获取设备唯一ID String
    fun getDeviceToken(context: Context): String? {
        var deviceToken = ""
        try {
            deviceToken = PrefsStore.getString(context, "", "")

            if (app.util.AppUtils.isEmptyString(deviceToken)) {
                val md5AndroidId = PrefsStore.getString(context, "", "-1")
                if (app.util.AppUtils.isEmptyString(md5AndroidId) || "-1" == md5AndroidId) {
                    val uuid = CommonUtils.generateUuid()
                    val currentTime = System.currentTimeMillis()
                    deviceToken = uuid + currentTime
                    DeviceInfo.getInstance()
                    val realData = (uuid + currentTime
                            + "|" + DeviceInfo.getImei() + "|" + DeviceInfo.getMacAddress()) + "|" + DeviceInfo.getModel()
                    PrefsStore.putString(context, "", realData)
                    PrefsStore.putString(context, "", deviceToken)
                    deviceToken = realData
                } else {
                    deviceToken = md5Hex(md5AndroidId)
                    DeviceInfo.getInstance()
                    val realData = (deviceToken + "|" + DeviceInfo.getImei() + "|"
                            + DeviceInfo.getMacAddress()) + "|" + DeviceInfo.getModel()
                    PrefsStore.putString(context, "", realData)
                    PrefsStore.putString(context, "", deviceToken)
                    deviceToken = realData
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
        return deviceToken
    }


    fun initDeviceToken(context: Context) {
        val deviceToken = PrefsStore.getString(context, "", "")
        if (app.util.AppUtils.isEmptyString(deviceToken)) {
            val uuid = CommonUtils.generateUuid()
            val currentTime = System.currentTimeMillis()
            PrefsStore.putString(
                context,
                "",
                uuid + currentTime
            )
        }
    }


    fun clamp(value: Int, min: Int, max: Int): Int {
        return if (value < min) {
            min
        } else if (value > max) {
            max
        } else {
            value
        }
    }

    fun createStrategy(strategyType: Int): DecodeStrategy {
        when (strategyType) {
            0 -> return BitmapStrategy()
            1 -> return GifStrategy()
            else -> return BitmapStrategy()
        }
    }


    fun deleteRecursively(file: File): Boolean {
        if (!file.exists()) {
            return true
        }
        if (file.isDirectory) {
            val files = file.listFiles()
            if (files != null && files.isNotEmpty()) {
                for (child in files) {
                    if (child.isFile) {
                        if (!child.delete()) {
                            return false
                        }
                    } else if (child.isDirectory) {
                        if (!deleteRecursively(child)) {
                            return false
                        }
                    }
                }
            }
        } else {
            return false
        }
        return file.delete()
    }


    fun deleteContents(file: File?): Boolean {
        if (file == null) {
            return false
        }
        if (!file.exists()) {
            return true
        }
        if (file.isDirectory) {
            val files = file.listFiles()
            if (files != null && files.isNotEmpty()) {
                for (child in files) {
                    if (child.isFile) {
                        if (!child.delete()) {
                            return false
                        }
                    } else if (child.isDirectory) {
                        if (!deleteRecursively(child)) {
                            return false
                        }
                    }
                }
            }
        } else {
            return false
        }
        return true
    }

    fun dpToPx(context: Context, dp: Float): Float {
        return (dp * (context.resources.displayMetrics.density + 0.5)).toFloat()
    }


    fun stackTraceToString(stackTrace: Array<StackTraceElement>): String {
        val builder = StringBuilder()
        for (traceElement in stackTrace) {
            builder.append("")
            builder.append(traceElement.toString()).append("\n")
        }
        return builder.toString()
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> getCancellableContinuation(continuation: kotlin.coroutines.c_2<T>): kotlinx.coroutines.i_2<T> {
        if (continuation !is kotlinx.coroutines.internal.f_2<*>) {
            return kotlinx.coroutines.i_2<T>(1, continuation)
        }
        val result =
            (continuation as kotlinx.coroutines.internal.f_2<T>).i()

        if (result != null && result.x()) return result

        return kotlinx.coroutines.i_2<T>(
            2,
            continuation
        )
    }

    fun getRelativeImageRotation(
        destRotationDegrees: Int,
        sourceRotationDegrees: Int,
        isOppositeFacing: Boolean
    ): Int {
        var result: Int
        if (isOppositeFacing) {
            result = sourceRotationDegrees - destRotationDegrees
            if (result < 0) {
                result += 360
            }
        } else {
            result = sourceRotationDegrees + destRotationDegrees
        }
        result = result % 360
        if (Logger.isLoggable("CameraOrientationUtil")) {
            Logger.d(
                "CameraOrientationUtil",
                String.format(
                    "getRelativeImageRotation: destRotationDegrees=%s, sourceRotationDegrees=%s, "
                            + "isOppositeFacing=%s, result=%s",
                    destRotationDegrees, sourceRotationDegrees, isOppositeFacing, result
                )
            )
        }
        return result
    }


    // 参数签名
    fun signParams(map: LinkedHashMap<String, Any?>, s: String, s2: String): String? {
        // Sort params by key.
        val size: Int = map.size
        val keyArray = arrayOfNulls<String>(size)
        var i = 0
        for (key in map.keys) {
            keyArray[i++] = key.toString()
        }
        Arrays.sort(keyArray, String.CASE_INSENSITIVE_ORDER)

        val newParams: MutableMap<String, String> = LinkedHashMap()
        for (i in 0..<size) {
            if ("sign" == keyArray[i]) {
                continue
            }
            if (map[keyArray[i]] is File) {
                continue
            }
            try {
                newParams[keyArray[i]!!] = map[keyArray[i]]!!.toString()
                continue
            } catch (e: Throwable) {
                e.printStackTrace()
                newParams[keyArray[i]!!] = ""
            }
        }
        newParams.remove("sign")
        val str = JSON.toJSONString(newParams)
        var sign: String? = null
        try {
            sign =
                app.util.AppUtils.signString("SIGN_SALT_PLACEHOLDER" + s + "?" + str + "?" + s2 + "SIGN_SALT_PLACEHOLDER")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return sign
    }

    fun isEmptyText(text: CharSequence?): Boolean {
        return text == null || text.isEmpty()
    }

    fun isFromSource(event: MotionEvent, source: Int): Boolean {
        return event.source and source == source
    }

    fun loadGifResource(resId: Int, targetView: ImageView?) {
        if (resId != 0 && targetView != null) {
            try {
                val options = RequestOptions().skipMemoryCache(true)
                Glide.with(targetView.context)
                    .asGif().apply(options).load(resId).fitCenter().into(targetView)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun loadResource(resId: Int, targetView: ImageView?) {
        if (resId != 0 && targetView != null) {
            Glide.with(App.instance2).load(resId).into(targetView)
        }
    }


    fun loadTransformed(imgView: ImageView?, radius: Int, url: String?, resId: Int) {
        if (imgView != null && !TextUtils.isEmpty(url)) {
            try {
                val transform = RoundedTransform(radius, resId)
                val options = RequestOptions().transform(transform)
                Glide.with(App.instance2).asBitmap().load(url)
                    .placeholder(R.drawable.normal_placeholder_picture)
                    .error(R.drawable.normal_placeholder_picture)
                    .centerCrop()
                    .apply(options).into(imgView)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun loadRounded(imgView: ImageView?, url: String?, radius: Float) {
        if (!TextUtils.isEmpty(url) && imgView != null) {
            try {
                Glide.with(App.instance2)
                    .asBitmap()
                    .load(url)
                    .centerCrop()
                    .error(R.drawable.radius_d8d8d8)
                    .placeholder(R.drawable.radius_d8d8d8)
                    .fallback(R.drawable.radius_d8d8d8).into(
                        RoundedBitmapTarget(
                            App.instance2,
                            imgView,
                            radius
                        )
                    )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun loadRoundedAds(imgView: ImageView?, url: String?, radius: Float) {
        if (!TextUtils.isEmpty(url) && imgView != null) {
            try {
                Glide.with(App.instance2)
                    .asBitmap()
                    .load(url)
                    .centerCrop()
                    .error(R.mipmap.pic_holder_ads)
                    .placeholder(R.mipmap.pic_holder_ads)
                    .fallback(R.mipmap.pic_holder_ads).into(
                        RoundedBitmapTarget(
                            App.instance2,
                            imgView,
                            radius
                        )
                    )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun loadWithPlaceholder(resId: Int, view: ImageView, url: String?) {
        if (TextUtils.isEmpty(url)) {
            view.setImageResource(resId)
        } else {
            Glide.with(App.instance2).asBitmap()
                .load(url)
                .placeholder(resId)
                .error(resId)
                .fallback(resId)
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(view)
        }
    }


    fun setCornerRadius(view: View, cornerRadius: Float) {
        val background = view.background
        if (background is MaterialShapeDrawable) {
            background.n(cornerRadius)
        }
    }

    fun updateShapeOffset(view: View) {
        val background = view.background
        if (background is MaterialShapeDrawable) {
            syncShapeOffset(view, background)
        }
    }

    fun syncShapeOffset(view: View, drawable: MaterialShapeDrawable) {
        val provider = drawable.a.b
        if (provider == null || !provider.a) {
            return
        }

        // Sum up the elevation of all parent views
        var offset = 0f
        var parent = view.getParent()
        while (parent is View) {
            offset += c0_2.i_2.i(parent)
            parent = parent.getParent()
        }

        val state = drawable.a
        if (state.m != offset) {
            state.m = offset
            drawable.x()
        }
    }

}
