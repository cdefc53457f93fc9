/*
 * Gathers process-wide helpers for the app's screens: Glide image loading with fixed placeholders,
 * text spans, toasts posted to the main thread, file deletion, camera rotation math, request
 * signing, device token creation and AES/RSA encryption. It also holds the session as plain
 * mutable fields (token, user id, locations, agreement flag), with property aliases that read and
 * write those same fields. SpUtils keys mirror part of that state across restarts: refreshSession
 * loads the token and user id from storage, and clearUserCache removes the same keys, so a refresh
 * after a clear gives a logged-out state. Many functions are thin aliases that forward to one
 * implementation, so behaviour changes belong in the target.
 */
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
import device.DeviceInfo
import app.util.Logger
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
import androidx.core.view.ViewCompat
import com.velnono.base.util.ProcessUtils
import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.SharedPreferences
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import app.navigation.ClickCallback
import app.navigation.ContextHelper
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.velnono.base.util.ClickSpan
import com.velnono.common.beans.LocationResponse
import com.velnono.network.retrofit.data.NetResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import prefs.SpUtils
import screen.ScreenUtils
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.Executor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object AppUtils {

    /**
     * One shared zero-length array, so callers can return an empty CharArray without allocating a
     * new one.
     */
    @JvmField
    val EMPTY_CHARS = CharArray(0)

    @JvmField
    var sState = 0

    /**
     * Picks the decoder by extension: a URL ending in ".gif" (case-sensitive) is loaded as an
     * animation, and anything else, including a GIF URL followed by a query string, is loaded as a
     * bitmap.
     */
    @JvmStatic
    fun loadImage(iv: ImageView?, url: String?) {
        // An empty or null URL, or a null view, leaves the view untouched; no placeholder is set
        // in that case.
        if (!TextUtils.isEmpty(url) && iv != null) {
            url?.let {
                // The GIF path has no placeholder, error image or disk-cache setting and is
                // centre-cropped, unlike the bitmap path below.
                if (it.endsWith(".gif")) {
                    if (!TextUtils.isEmpty(url)) {
                        Glide.with(App.instance2).asGif().load(url).centerCrop().into(iv)
                    }
                } else {
                    // Glide is started with the application instance, so the request is not tied
                    // to the lifecycle of the activity that owns the view.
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

    /**
     * Same as the bitmap path of loadImage, but centre-cropped instead of fitted, and with no GIF
     * detection.
     */
    @JvmStatic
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

    /**
     * Bitmap load with no placeholder or error drawable, so the view keeps its previous image
     * until the load finishes.
     */
    @JvmStatic
    fun loadBitmapFitCenter(iv: ImageView?, url: String?) {
        if (!TextUtils.isEmpty(url) && iv != null) {
            Glide.with(App.instance2).asBitmap()
                .load(url)
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(iv)
        }
    }

    /**
     * Shows or hides the soft keyboard for a NumberCaptchaInputView; a null context or view does
     * nothing.
     */
    @JvmStatic
    fun toggleKeyboard(
        context: Context?,
        etPhone: NumberCaptchaInputView?,
        isOpenKeyboard: Boolean
    ) {
        if ((etPhone==null)||(context==null)){
            return
        }
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // toggleSoftInput flips the current state, so calling this with true while the keyboard is
        // already shown hides it.
        if (isOpenKeyboard) {
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
        } else {
            // Hiding needs the window token of the input view, which is why the view parameter is
            // required even though opening does not use it.
            imm.hideSoftInputFromWindow(etPhone.getWindowToken(), 0)
        }
    }

    /**
     * Splits the raw query on '&' and the first '=' of each pair, then decodes the key and value.
     * Example "a=1&b&=x&c=2=3" gives a="1", b="" and c="2=3"; the pair with an empty key is
     * dropped.
     */
    @JvmStatic
    fun parseQueryParams(uri: Uri): Map<String, String> {
        // A URI with no query returns the shared immutable empty map.
        val encodedQuery = uri.encodedQuery ?: return Collections.emptyMap()
        val queryParams: MutableMap<String, String> = LinkedHashMap()

        // An empty query still runs the loop once, finds an empty key and returns an empty map.
        var startIndex = 0
        do {
            var endIndex = encodedQuery.indexOf('&', startIndex)
            if (endIndex == -1) {
                endIndex = encodedQuery.length
            }

            var separatorIndex = encodedQuery.indexOf('=', startIndex)
            // An '=' that lies beyond the current '&', or no '=' at all, means the pair has no
            // value, so the key runs to the end of the pair.
            if (separatorIndex > endIndex || separatorIndex == -1) {
                separatorIndex = endIndex
            }

            val key = encodedQuery.substring(startIndex, separatorIndex)
            // Pairs such as "=x" or the empty text between "&&" have an empty key and are skipped.
            if (!TextUtils.isEmpty(key)) {
                val value =
                    if (separatorIndex == endIndex) "" else encodedQuery.substring(
                        separatorIndex + 1,
                        endIndex
                    )

                // A repeated key overwrites the earlier value but keeps its first position in the
                // LinkedHashMap.
                queryParams[Uri.decode(key)] = Uri.decode(value)
            }

            // Jumps past the '&'; a trailing '&' makes startIndex equal the length and ends the
            // loop without adding an entry.
            startIndex = endIndex + 1
        } while (startIndex < encodedQuery.length)

        // The returned map is read-only; callers that need to change it must copy it.
        return Collections.unmodifiableMap(queryParams)
    }

    /**
     * Maps a Surface rotation constant to degrees; any other value throws IllegalArgumentException
     * instead of returning a default.
     */
    @Throws(IllegalArgumentException::class)
    @JvmStatic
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
            // Returns the last non-loopback IPv4 address found across all interfaces, and only in
            // debug builds; release builds, or any exception while scanning, give an empty string.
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
                                // Each later match replaces the earlier one, so with several
                                // interfaces the address from the last one enumerated wins.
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


    /**
     * Hex-encodes the digest of the text's bytes; an empty input, or a digest algorithm that is
     * not available, returns an empty string.
     */
    @JvmStatic
    fun md5Hex(data: String): String {
        if (isEmptyString(data)) {
            return ""
        }
        var out = ""
        var j: Int
        try {
            val digests = MessageDigest.getInstance("").digest(data.toByteArray())
            for (i in digests.indices) {
                j = digests[i].toInt()
                // Masking with 255 turns the signed byte into 0..255, e.g. byte -1 becomes 255,
                // giving "ff" instead of a sign-extended value.
                var digest = Integer.toHexString(j and 255)
                // Pads single-digit values so each byte is always two characters, e.g. 10 becomes
                // "a" and then "0a".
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

    @JvmStatic
    fun logPermissionCheck(context: Context, permissions: Array<String?>?) {
        try {
            // A null array throws here; the catch below logs it as a warning instead of letting it
            // escape.
            val size = permissions!!.size
            for (i in 0 until size) {
                // Only logs the granted or missing state of each permission; nothing is requested
                // and nothing is returned.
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

    @JvmStatic
    fun runOnMainThread(task: Runnable) {
        // Already on the main thread the task runs at once, synchronously; from any other thread
        // it is queued and runs later.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            task.run()
        } else {
            Handler(Looper.getMainLooper()).post(task)
        }
    }

    /**
     * Synchronized on the object, so concurrent callers wait for each other. Without multi-process
     * mode every process passes.
     */
    @Synchronized
    @JvmStatic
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
            // A failure in the process check is logged with processCode and treated as a pass, so
            // the caller goes on as if in the right process.
            true
        }
    }

    /**
     * Checks the permission against the app's own package name as DeviceInfo reports it, returning
     * true only for PERMISSION_GRANTED.
     */
    @JvmStatic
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
    @JvmStatic
    fun aesEncrypt(keyStr: String, ivStr: String, content: ByteArray): ByteArray? {
        // AES in CBC mode with PKCS5 padding; the key and IV are the UTF-8 bytes of the given
        // strings. The key must be 16, 24 or 32 bytes and the IV 16 bytes, or init throws and the
        // function returns null.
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
    @JvmStatic
    fun getDeviceToken(context: Context): String? {
        var deviceToken = ""
        try {
            // A stored token short-circuits the rest and is returned as it is; only when it is
            // empty is a new one built and saved.
            deviceToken = PrefsStore.getString(context, "", "")

            if (isEmptyString(deviceToken)) {
                val md5AndroidId = PrefsStore.getString(context, "", "-1")
                // A missing value, or the "-1" default, falls back to a random UUID with the
                // current millisecond time appended.
                if (isEmptyString(md5AndroidId) || "-1" == md5AndroidId) {
                    val uuid = CommonUtils.generateUuid()
                    val currentTime = System.currentTimeMillis()
                    deviceToken = uuid + currentTime
                    DeviceInfo.getInstance()
                    // The returned value is the token followed by "|"-separated IMEI, MAC address
                    // and model, while the plain token is stored separately from this longer
                    // value.
                    val realData = (uuid + currentTime
                            + "|" + DeviceInfo.getImei() + "|" + DeviceInfo.getMacAddress()) + "|" + DeviceInfo.getModel()
                    PrefsStore.putString(context, "", realData)
                    PrefsStore.putString(context, "", deviceToken)
                    deviceToken = realData
                } else {
                    // An existing stored value is hashed with md5Hex and used as the token in
                    // place of a random one.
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
            // Any failure, including one from DeviceInfo or storage, returns an empty string
            // rather than a partial token.
            e.printStackTrace()
            return ""
        }
        return deviceToken
    }


    @JvmStatic
    fun initDeviceToken(context: Context) {
        val deviceToken = PrefsStore.getString(context, "", "")
        // Writes a UUID-plus-time token only when none is stored, so repeated calls keep the first
        // token.
        if (isEmptyString(deviceToken)) {
            val uuid = CommonUtils.generateUuid()
            val currentTime = System.currentTimeMillis()
            PrefsStore.putString(
                context,
                "",
                uuid + currentTime
            )
        }
    }


    /**
     * Assumes min <= max; for example clamp(15, 0, 10) gives 10 and clamp(-3, 0, 10) gives 0.
     */
    @JvmStatic
    fun clamp(value: Int, min: Int, max: Int): Int {
        return if (value < min) {
            min
        } else if (value > max) {
            max
        } else {
            value
        }
    }

    /**
     * Type 1 gives a GifStrategy; 0 and every other value give a BitmapStrategy.
     */
    @JvmStatic
    fun createStrategy(strategyType: Int): DecodeStrategy {
        when (strategyType) {
            0 -> return BitmapStrategy()
            1 -> return GifStrategy()
            else -> return BitmapStrategy()
        }
    }


    /**
     * Deletes depth first and stops at the first child that cannot be deleted, leaving the rest in
     * place and returning false. A path that does not exist counts as deleted.
     */
    @JvmStatic
    fun deleteRecursively(file: File): Boolean {
        if (!file.exists()) {
            return true
        }
        if (file.isDirectory) {
            val files = file.listFiles()
            // listFiles returns null on an I/O error; that case is treated like an empty directory
            // and the directory itself is then deleted.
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
        // The directory can only be removed once it is empty, which is why the children are
        // deleted first.
        return file.delete()
    }


    /**
     * Like deleteRecursively, but keeps the directory itself and returns true once all its
     * children are gone; a null file returns false.
     */
    @JvmStatic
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

    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Float {
        return (dp * context.resources.displayMetrics.density + 0.5).toFloat()
    }


    /**
     * Writes one stack frame per line, each line ending in a newline, including the last.
     */
    @JvmStatic
    fun stackTraceToString(stackTrace: Array<StackTraceElement>): String {
        val builder = StringBuilder()
        for (traceElement in stackTrace) {
            builder.append("")
            builder.append(traceElement.toString()).append("\n")
        }
        return builder.toString()
    }

    /**
     * Obtains a CancellableContinuation through internal kotlinx.coroutines classes, which is why
     * the visibility warnings are suppressed; these internals can change between library releases.
     */
    @Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    @JvmStatic
    fun <T> getCancellableContinuation(continuation: kotlin.coroutines.Continuation<T>): kotlinx.coroutines.CancellableContinuation<T> {
        // A continuation that is not a DispatchedContinuation cannot hold a reusable instance, so
        // a new one is always created.
        if (continuation !is kotlinx.coroutines.internal.DispatchedContinuation<*>) {
            return kotlinx.coroutines.CancellableContinuationImpl<T>(continuation, 1)
        }
        val result =
            (continuation as kotlinx.coroutines.internal.DispatchedContinuation<T>).claimReusableCancellableContinuation()

        // Reuses the dispatched continuation's cached instance only when it can be claimed and its
        // state reset; otherwise a new one is built below.
        if (result != null && result.resetStateReusable()) return result

        return kotlinx.coroutines.CancellableContinuationImpl<T>(
            continuation,
            2
        )
    }

    /**
     * Combines two rotations into 0..359 degrees. Opposite facing subtracts, e.g. source 90 and
     * dest 270 gives -180, then +360 gives 180; same facing adds, e.g. 90 + 270 = 360, and % 360
     * gives 0.
     */
    @JvmStatic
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
        // Both branches can exceed 359 (the sum up to 540, the difference up to 359), so the
        // modulo keeps the result in range.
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
    @JvmStatic
    fun signParams(map: LinkedHashMap<String, Any?>, s: String, s2: String): String? {
        // Sort params by key.
        val size: Int = map.size
        // Copies the keys into an array so they can be sorted without changing the caller's map.
        val keyArray = arrayOfNulls<String>(size)
        var i = 0
        for (key in map.keys) {
            keyArray[i++] = key.toString()
        }
        // Sorting ignores case, e.g. keys b and A come out as A, b, so the signed text does not
        // depend on insertion order.
        Arrays.sort(keyArray, String.CASE_INSENSITIVE_ORDER)

        val newParams: MutableMap<String, String> = LinkedHashMap()
        for (i in 0..<size) {
            // A "sign" parameter is left out so the signature never covers itself.
            if ("sign" == keyArray[i]) {
                continue
            }
            // File values are left out of the signed text; only plain values are signed.
            if (map[keyArray[i]] is File) {
                continue
            }
            try {
                // A null value makes the !! throw, which the catch turns into an empty string for
                // that key instead of dropping it.
                newParams[keyArray[i]!!] = map[keyArray[i]]!!.toString()
                continue
            } catch (e: Throwable) {
                e.printStackTrace()
                newParams[keyArray[i]!!] = ""
            }
        }
        newParams.remove("sign")
        // The LinkedHashMap keeps the sorted order, so for {b=2, A=1} the JSON is
        // {"A":"1","b":"2"}.
        val str = JSON.toJSONString(newParams)
        var sign: String? = null
        try {
            // The signed text is the fixed salt, s, "?", the JSON, "?", s2 and the salt again; any
            // exception leaves the result null.
            sign =
                signString("SIGN_SALT_PLACEHOLDER" + s + "?" + str + "?" + s2 + "SIGN_SALT_PLACEHOLDER")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return sign
    }

    @JvmStatic
    fun isEmptyText(text: CharSequence?): Boolean {
        return text == null || text.isEmpty()
    }

    /**
     * True only when every bit of source is set in the event's source mask, so a combined mask
     * needs all its bits to match.
     */
    @JvmStatic
    fun isFromSource(event: MotionEvent, source: Int): Boolean {
        return event.source and source == source
    }

    @JvmStatic
    fun loadGifResource(resId: Int, targetView: ImageView?) {
        if (resId != 0 && targetView != null) {
            try {
                // Skips the memory cache for the animation, and uses the view's own context, so
                // the load is bound to that screen's lifecycle, unlike most loaders here; Glide
                // errors are printed and dropped.
                val options = RequestOptions().skipMemoryCache(true)
                Glide.with(targetView.context)
                    .asGif().apply(options).load(resId).fitCenter().into(targetView)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * A zero resource id or null view does nothing; no placeholder or crop is applied.
     */
    @JvmStatic
    fun loadResource(resId: Int, targetView: ImageView?) {
        if (resId != 0 && targetView != null) {
            Glide.with(App.instance2).load(resId).into(targetView)
        }
    }


    /**
     * Rounded load through RoundedTransform with the given radius and resId; an empty URL leaves
     * the view unchanged, and failures are printed and dropped.
     */
    @JvmStatic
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

    /**
     * Loads into a RoundedBitmapTarget, which receives the bitmap and draws it with the given
     * corner radius, instead of loading straight into the view.
     */
    @JvmStatic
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

    /**
     * Same as loadRounded but with the ad placeholder picture for loading, error and null cases.
     */
    @JvmStatic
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

    @JvmStatic
    fun loadWithPlaceholder(resId: Int, view: ImageView, url: String?) {
        // An empty URL sets the given drawable directly without starting a Glide request.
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


    /**
     * Only MaterialShapeDrawable backgrounds are changed; any other background is left as it is.
     */
    @JvmStatic
    fun setCornerRadius(view: View, cornerRadius: Float) {
        val background = view.background
        if (background is MaterialShapeDrawable) {
            background.setCornerSize(cornerRadius)
        }
    }

    @JvmStatic
    fun updateShapeOffset(view: View) {
        val background = view.background
        if (background is MaterialShapeDrawable) {
            syncShapeOffset(view, background)
        }
    }

    @JvmStatic
    fun syncShapeOffset(view: View, drawable: MaterialShapeDrawable) {
        // Without elevation overlay the parent elevation has no visible effect, so nothing is
        // computed.
        if (!drawable.isElevationOverlayEnabled) {
            return
        }

        // Sum up the elevation of all parent views
        var offset = 0f
        // Walks up while the parent is a View, summing each ancestor's elevation; the walk ends at
        // the first non-View parent such as the view root.
        var parent = view.getParent()
        while (parent is View) {
            offset += ViewCompat.getElevation(parent)
            parent = parent.getParent()
        }

        // Writes the offset only when it differs from the drawable's current value.
        if (drawable.parentAbsoluteElevation != offset) {
            drawable.parentAbsoluteElevation = offset
        }
    }

    // ---- Session state shared by the screens ----

    /** Car type of the order in progress (set before the riding/pay screens open). */
    @JvmField
    var carType = 0

    /** Bike type picked on the main screen (bicycle or car tab). */
    @JvmField
    var currentBikeType = 0

    /** The car type the area loaders pick their cached areas by: the type picked on the main screen. */
    @JvmStatic
    val currentCarType: Int
        get() = currentBikeType

    /** Bike type of the order in progress. */
    @JvmStatic
    val bikeType: Int
        get() = carType

    /**
     * Zero means no user; clearUserCache resets it to 0 and refreshSession loads it from the
     * stored "uid" key.
     */
    @JvmField
    var userId = 0

    /**
     * Null or empty means logged out; isLoggedIn, userToken and getToken all read this one field.
     */
    @JvmField
    var token: String? = null

    /** The login token the request signers use. */
    val userToken: String?
        get() = token

    @JvmStatic
    fun getToken(): String? = token

    /**
     * prepareCache replaces it with the stored "adCode" value only when that value is not empty.
     */
    @JvmField
    var adCode: String? = null

    @JvmField
    var cityCode: String? = null

    /**
     * An alias: reading or writing it goes straight to cityCode, so the two never differ.
     */
    var cityCodeCache: String?
        get() = cityCode
        set(value) {
            cityCode = value
        }

    /** Last location fix reported by the location helpers. */
    @JvmField
    var location: LocationResponse? = null

    /**
     * Alias of location; currentLocation below reads the same field.
     */
    var lastLocation: LocationResponse?
        get() = location
        set(value) {
            location = value
        }

    val currentLocation: LocationResponse?
        get() = location

    /** Location known before the first fix (the splash screen seeds it with the ad code). */
    @JvmField
    var locationResponse: LocationResponse? = null

    /** Test location set in the debug settings; zero means none. */
    @JvmField
    var mockLatitude = 0.0

    @JvmField
    var mockLongitude = 0.0

    @JvmField
    var mockAdCode: String? = null

    /** The debug mock location as App writes it (see mockLatitude). */
    var latitude: Double
        get() = mockLatitude
        set(value) {
            mockLatitude = value
        }

    var longitude: Double
        get() = mockLongitude
        set(value) {
            mockLongitude = value
        }

    var adcode: String?
        get() = mockAdCode
        set(value) {
            mockAdCode = value
        }

    @JvmField
    var mireBexGuideState = -1

    @JvmField
    var guideState = -1

    @JvmField
    var isPrivacyAgreed = false

    var agreed: Boolean
        get() = isPrivacyAgreed
        set(value) {
            isPrivacyAgreed = value
        }

    /**
     * True when the in-memory flag is set or the stored AGREEMENT_STATUS is non-zero, so an
     * acceptance saved in an earlier run counts even before the flag is set.
     */
    @JvmStatic
    fun isAgreementAccepted(): Boolean = isPrivacyAgreed || SpUtils.getInt(0, "AGREEMENT_STATUS") != 0

    @JvmStatic
    fun setAgreementAccepted(accepted: Boolean) {
        isPrivacyAgreed = accepted
        // Keeps storage and the in-memory flag in step, storing 1 for accepted and 0 otherwise.
        SpUtils.putInt(if (accepted) 1 else 0, "AGREEMENT_STATUS")
    }

    @JvmField
    var priceRuleUrl: String? = null

    @JvmField
    var faultReportType = 0

    @JvmField
    var packageName: String? = null

    @JvmField
    var subProcessName: String? = null

    @JvmField
    var isDebug = false

    @JvmField
    var logEnabled = false

    @JvmField
    var verboseEnabled = false

    /**
     * When unset, isLockRemindNeeded falls back to the preferences from ContextHelper.
     */
    @JvmField
    var sp: SharedPreferences? = null

    @JvmField
    val locationPermission: String = Manifest.permission.ACCESS_FINE_LOCATION

    /**
     * Created once by registerWxApp and reused for every later request.
     */
    @JvmField
    var wxApi: IWXAPI? = null

    @JvmStatic
    fun isLoggedIn(): Boolean = !token.isNullOrEmpty()

    /** Runs [action] when a user is logged in, else opens the login screen. */
    @JvmStatic
    fun checkLogin(context: Context?, action: () -> Unit) {
        if (isLoggedIn()) {
            action()
        } else {
            // Not logged in: the action is dropped, not queued, and the login route opens with the
            // given context, which may be null.
            ARouter.getInstance().build("/app/login").navigation(context)
        }
    }

    /**
     * Java-friendly form of checkLogin for a Runnable.
     */
    @JvmStatic
    fun runChecked(activity: Activity, action: Runnable) {
        checkLogin(activity) { action.run() }
    }

    @JvmStatic
    fun saveUserPhone(phone: String?) {
        // A null phone is stored as an empty string.
        SpUtils.putString("MOBILE", phone ?: "")
    }

    @JvmStatic
    fun saveLastSendTime(time: Long) {
        // Updates the in-memory copy in ScreenUtils as well as storage, so both agree.
        ScreenUtils.lastSendTime = time
        SpUtils.putLong(time, "LAST_SEND_TIME")
    }

    /** Drops the cached login: token, user id and the stored session keys. */
    @JvmStatic
    fun clearUserCache() {
        // Clears memory first and then the stored keys that refreshSession reads, so a later
        // refresh cannot bring the session back.
        token = null
        userId = 0
        SpUtils.remove("isLogin")
        SpUtils.remove("TOKENH5")
        SpUtils.remove("uid")
    }

    /**
     * Adds the order car type and price rule URL to what clearUserCache clears.
     */
    @JvmStatic
    fun clearUserData() {
        clearUserCache()
        carType = 0
        priceRuleUrl = null
    }

    /**
     * Clears this object's state before the ScreenUtils session.
     */
    @JvmStatic
    fun logout() {
        clearUserData()
        ScreenUtils.clearSession()
    }

    /** Reloads the session from storage (after another process or the web page changed it). */
    @JvmStatic
    fun refreshSession() {
        val storedToken = SpUtils.getString("isLogin")
        // An empty stored value becomes null so isLoggedIn reads false instead of seeing an empty
        // token.
        token = if (storedToken.isNullOrEmpty()) null else storedToken
        userId = SpUtils.getInt(0, "uid")
    }

    /**
     * Reloads from storage and then copies the token and user id into ScreenUtils, so both places
     * hold the same session.
     */
    @JvmStatic
    fun refreshUserData() {
        refreshSession()
        ScreenUtils.token = token
        ScreenUtils.userId = userId
    }

    @JvmStatic
    fun onIdentityVerified(phone: String?) {
        // Marks the user as verified in ScreenUtils and stores the phone number.
        ScreenUtils.verifyStatus = 1
        saveUserPhone(phone)
    }

    /**
     * Reads the stored switch, with true as the default when it has never been set.
     */
    @JvmStatic
    fun isMessageNotificationOpen(): Boolean = SpUtils.getPreferences().getBoolean("MESSAGE_MANAGER_OPEN_STATUS", true)

    @JvmStatic
    fun isLockRemindNeeded(): Boolean {
        val preferences = sp ?: ContextHelper.getSpInstance(App.instance)
        // The reminder is needed until the LOCK_REMIND flag has been set.
        return !SpUtils.getFlag(preferences, "LOCK_REMIND")
    }

    @JvmStatic
    fun prepareCache() {
        refreshSession()
        // Refreshes the session and then takes the stored ad code, keeping the current one when
        // the stored value is null or empty.
        adCode = SpUtils.getString("adCode").takeUnless { it.isNullOrEmpty() } ?: adCode
    }

    // ---- Messages ----

    @JvmStatic
    fun showToast(message: String?) {
        // Empty or null text shows nothing; from a background thread the toast is posted to the
        // main thread.
        if (!message.isNullOrEmpty()) {
            runOnMainThread { Toast.makeText(App.instance, message, Toast.LENGTH_SHORT).show() }
        }
    }

    /**
     * Resource-id form; the text is resolved through the application instance.
     */
    @JvmStatic
    fun showToast(resId: Int) = showToastRes(resId)

    /** The toast shows on the application context whatever [context] is given. */
    @JvmStatic
    fun showToast(context: Context?, message: String?) = showToast(message)

    @JvmStatic
    fun showToastRes(resId: Int) {
        showToast(App.instance.getString(resId))
    }

    @JvmStatic
    fun showShortToast(message: String?) = showToast(message)

    @JvmStatic
    fun showMessage(message: String?) = showToast(message)

    @JvmStatic
    fun showMessageRes(resId: Int) = showToastRes(resId)

    @JvmStatic
    fun showToastMessage(message: String?) = showToast(message)

    @JvmStatic
    fun showToastResource(resId: Int) = showToastRes(resId)

    @JvmStatic
    fun toast(message: String?) = showToast(message)

    @JvmStatic
    fun toastRes(resId: Int) = showToastRes(resId)

    @JvmStatic
    fun showError(message: String?) = showToast(message)

    @JvmStatic
    fun showErrorMessage(result: NetResult<*>, context: Context?) {
        // Shows the result's message only when a context is given and the message is not empty;
        // the context itself is not used for the toast.
        if (context != null && !result.message.isNullOrEmpty()) {
            showToast(result.message)
        }
    }

    /**
     * The parser argument is not used; showToast skips an empty message.
     */
    @JvmStatic
    fun reportResultMessage(result: NetResult<*>, parser: Any?) {
        showToast(result.message)
    }

    @JvmStatic
    fun printLine(message: String?) {
        println(message)
    }

    // ---- Views ----

    @JvmStatic
    fun findChildViewById(id: Int, view: View): View? = ViewBindings.findChildViewById(view, id)

    @JvmStatic
    fun findChildView(id: Int, view: View): View? = ViewBindings.findChildViewById(view, id)

    /**
     * Height in pixels of the application's current display metrics.
     */
    @JvmStatic
    fun getScreenHeight(): Int = App.instance.resources.displayMetrics.heightPixels

    @JvmStatic
    fun initSystemBars() {
        ScreenUtils.initScreen()
    }

    @JvmStatic
    fun addFragment(manager: FragmentManager, fragment: Fragment, containerId: Int) {
        // Allows state loss, so adding after the activity saved its state does not throw, but the
        // fragment may not be restored.
        manager.beginTransaction().add(containerId, fragment).commitAllowingStateLoss()
    }

    /** Shows "value + unit", or nothing when the value is empty. */
    @JvmStatic
    fun setTextConcat(value: String?, unit: String?, textView: TextView) {
        // For example value "5" and unit "km" give "5km", a null unit gives "5", and an empty
        // value gives "" even with a unit.
        textView.text = if (value.isNullOrEmpty()) "" else value + (unit ?: "")
    }

    /**
     * Null parts count as empty, e.g. (null, "b") gives "b".
     */
    @JvmStatic
    fun concatTwo(first: String?, second: String?): String = (first ?: "") + (second ?: "")

    /** Colours every occurrence of [highlights] in [text]. */
    @JvmStatic
    fun setHighlightText(textView: TextView, text: String?, colorRes: Int, vararg highlights: String?) {
        // Null highlights are removed and a null text becomes an empty string before the spans are
        // built.
        textView.text = colorSpans(textView.context, text ?: "", colorRes, highlights.filterNotNull())
    }

    @JvmStatic
    fun setHighlightText(
        textView: TextView,
        text: String?,
        colorRes: Int,
        underline: Boolean,
        callback: ClickCallback?,
        vararg highlights: String
    ) {
        // Passes the work to CommonUtils.setHighlightText, with a null text replaced by an empty
        // string.
        CommonUtils.setHighlightText(textView, text ?: "", colorRes, underline, callback, *highlights)
    }

    @JvmStatic
    fun highlightText(textView: TextView, text: String?, colorRes: Int, highlight: String?) =
        setHighlightText(textView, text, colorRes, highlight)

    @JvmStatic
    fun setColorText(textView: TextView, text: String, color: String?, colored: String) {
        val spannable = SpannableString(text)
        // Only the first occurrence of colored is coloured.
        val start = text.indexOf(colored)
        if (start >= 0) {
            val parsed = try {
                Color.parseColor(color)
            } catch (e: Exception) {
                // A colour string that fails to parse falls back to the view's current text
                // colour, so the span is still applied.
                textView.currentTextColor
            }
            spannable.setSpan(ForegroundColorSpan(parsed), start, start + colored.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        textView.text = spannable
    }

    @JvmStatic
    fun setTextWithColor(textView: TextView, text: String?, colorRes: Int, highlight: String?) =
        setHighlightText(textView, text, colorRes, highlight)

    /** Makes each span's text clickable in [colorRes]. */
    @JvmStatic
    fun setClickableText(textView: TextView, text: String, colorRes: Int, vararg spans: ClickSpan) {
        val spannable = SpannableString(text)
        val color = ContextCompat.getColor(textView.context, colorRes)
        for (span in spans) {
            // Only the first occurrence of each span's text is marked; a span whose text is absent
            // is skipped.
            val start = text.indexOf(span.text)
            if (start < 0) continue
            spannable.setSpan(span, start, start + span.text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(ForegroundColorSpan(color), start, start + span.text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // The link movement method is what lets clickable spans in a TextView react to taps.
        textView.movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight colour hides the background flash on the tapped text.
        textView.highlightColor = Color.TRANSPARENT
        textView.text = spannable
    }

    @JvmStatic
    fun setClickableText(
        textView: TextView,
        text: String,
        colorRes: Int,
        underline: Boolean,
        callback: ClickCallback?,
        vararg clickable: String
    ) {
        CommonUtils.setHighlightText(textView, text, colorRes, underline, callback, *clickable)
    }

    /**
     * Makes [clickableTexts] in [text] clickable (the 《...》 titles when none are given); [onClick] gets
     * the index of the phrase tapped.
     */
    @JvmStatic
    fun setClickableSpans(textView: TextView, text: String, colorRes: Int, underline: Boolean, onClick: (Int) -> Unit, vararg clickableTexts: String) {
        // With no phrases given, every 《...》 title including its brackets is used, e.g. a text
        // with two such titles yields both, in order.
        val titles = if (clickableTexts.isNotEmpty()) clickableTexts.toList()
            else Regex("《[^》]*》").findAll(text).map { it.value }.toList()
        // Wraps the Kotlin lambda in a ClickCallback so CommonUtils can call it with the value it
        // passes on a tap.
        CommonUtils.setHighlightText(textView, text, colorRes, underline, object : ClickCallback {
            override fun onClick(type: Int) {
                onClick(type)
            }
        }, *titles.toTypedArray())
    }

    /** Shows a rule picture given as a URL. */
    @JvmStatic
    fun setRuleIntroduce(imageView: ImageView?, content: String?) {
        loadImage(imageView, content)
    }

    private fun colorSpans(context: Context, text: String, colorRes: Int, highlights: List<String>): SpannableString {
        val spannable = SpannableString(text)
        val color = ContextCompat.getColor(context, colorRes)
        for (highlight in highlights) {
            // An empty highlight is skipped; indexOf would keep finding it at the same index and
            // the loop below would never end.
            if (highlight.isEmpty()) continue
            var start = text.indexOf(highlight)
            while (start >= 0) {
                spannable.setSpan(ForegroundColorSpan(color), start, start + highlight.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // The search resumes after the match, so occurrences do not overlap, e.g. "aa" in
                // "aaa" is coloured once, at index 0.
                start = text.indexOf(highlight, start + highlight.length)
            }
        }
        return spannable
    }

    /** Lets the user pick a day and hour; [onPicked] gets "yyyy-MM-dd HH:mm". */
    @JvmStatic
    fun showTimePicker(activity: Activity, onPicked: (String) -> Unit) {
        val calendar = Calendar.getInstance()
        // Opens a date dialog first and the 24-hour time dialog only after a date is picked, both
        // starting from the current time.
        DatePickerDialog(activity, { _, year, month, day ->
            TimePickerDialog(activity, { _, hour, minute ->
                onPicked(String.format(Locale.getDefault(), "%04d-%02d-%02d %02d:%02d", year, month + 1, day, hour, minute))
            }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show()
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
    }

    // ---- Images ----

    /** Shows the drawable [resId] in [imageView]. */
    @JvmStatic
    fun loadImage(resId: Int, imageView: ImageView?) {
        imageView?.setImageResource(resId)
    }

    @JvmStatic
    fun loadImage(placeholder: Int, imageView: ImageView?, url: String?) {
        if (imageView == null) return
        // A zero placeholder falls back to loadImage with its fixed placeholder picture.
        if (placeholder != 0) {
            loadWithPlaceholder(placeholder, imageView, url)
        } else {
            loadImage(imageView, url)
        }
    }

    /** [radius] dp on the corners in the mask [corners] (see loadTransformed); 0 loads the picture as it is. */
    @JvmStatic
    fun loadImage(imageView: ImageView?, radius: Int, url: String?, corners: Int) {
        // A radius of 0 or below loads the picture without rounding.
        if (radius > 0) {
            loadTransformed(imageView, radius, url, corners)
        } else {
            loadImage(imageView, url)
        }
    }

    /**
     * Unlike loadResource, a zero resource id still starts a Glide request.
     */
    @JvmStatic
    fun loadRawImage(resId: Int, imageView: ImageView?) {
        if (imageView != null) {
            Glide.with(App.instance2).load(resId).into(imageView)
        }
    }

    // ---- Collections and JSON ----

    @JvmStatic
    fun <T> toArrayList(vararg items: T): ArrayList<T> = arrayListOf(*items)

    /**
     * The JVM name keeps this overload apart from the vararg one, whose Java signatures would
     * clash.
     */
    @JvmStatic
    @JvmName("toArrayListFromArray")
    fun <T> toArrayList(items: Array<T>): ArrayList<T> = arrayListOf(*items)

    /**
     * Each of these builds a new ArrayList, so changes to it do not affect the source array.
     */
    @JvmStatic
    fun <T> newArrayList(vararg items: T): ArrayList<T> = arrayListOf(*items)

    @JvmStatic
    fun <T> asArrayList(items: Array<T>): ArrayList<T> = arrayListOf(*items)

    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text == null || text.isEmpty()

    @JvmStatic
    fun isEmptyString(text: String?): Boolean = text == null || text.isEmpty()

    /**
     * A new Gson is created on every call.
     */
    @JvmStatic
    fun toJson(value: Any?): String = Gson().toJson(value)

    @JvmStatic
    fun toJsonString(value: Any?): String = Gson().toJson(value)

    @JvmStatic
    fun <T> fromJson(json: String?, clazz: Class<T>): T = Gson().fromJson(json, clazz)

    /**
     * A null or empty string gives null without calling Gson; fromJson above passes it straight to
     * Gson.
     */
    @JvmStatic
    fun <T> from(json: String?, clazz: Class<T>): T? = if (json.isNullOrEmpty()) null else Gson().fromJson(json, clazz)

    /**
     * Reads the whole file as UTF-8; a missing file throws.
     */
    @JvmStatic
    fun readFileText(file: File): String = file.readText()

    // ---- Signing and encryption ----

    @JvmStatic
    fun MD5(text: String): String = md5Hex(text)

    /**
     * MD5, signString and encryptSign all give the same md5Hex result.
     */
    @JvmStatic
    fun signString(text: String): String = md5Hex(text)

    /** The request sign: MD5 of the salted text. */
    @JvmStatic
    fun encryptSign(text: String): String = md5Hex(text)

    /** Makes sure the device token used to sign requests of a session-less user exists. */
    @JvmStatic
    fun initSignKeys() {
        // Uses the application instance as the context for the device token.
        initDeviceToken(App.instance)
    }

    /** RSA-encrypts [data] with the X.509 public key [publicKey]. */
    @JvmStatic
    fun encryptBytes(data: ByteArray, publicKey: ByteArray): ByteArray {
        // The key must be X.509-encoded; other encodings throw from the key factory.
        val key = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(publicKey))
        // PKCS#1 padding limits the data to the key size minus 11 bytes, e.g. 245 bytes for a
        // 2048-bit key; larger input throws.
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, key)
        return cipher.doFinal(data)
    }

    // ---- Permissions ----

    @JvmStatic
    fun hasPermission(permission: String): Boolean = hasPermission(App.instance, permission)

    // ---- Coroutines and executors ----

    @JvmStatic
    fun getScope(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    /**
     * getScope, getViewModelScope and scopeOf all return the same viewModelScope.
     */
    @JvmStatic
    fun getViewModelScope(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    /** launch as called with a default-argument mask, which is ignored: a null [context] means none. */
    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        block: suspend CoroutineScope.() -> Unit,
        defaultMask: Int
    ): Job = scope.launch(context ?: EmptyCoroutineContext, block = block)

    @JvmStatic
    fun scopeOf(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    /**
     * Suspends the calling coroutine without blocking its thread.
     */
    suspend fun delayMillis(millis: Long) {
        delay(millis)
    }

    /**
     * Launches in the scope's own context.
     */
    @JvmStatic
    fun launchIn(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = block)

    /**
     * Without a context the coroutine runs on the main dispatcher.
     */
    @JvmStatic
    fun launchWith(
        scope: CoroutineScope,
        context: CoroutineContext = Dispatchers.Main,
        block: suspend CoroutineScope.() -> Unit
    ): Job = scope.launch(context, block = block)

    /**
     * One handler shared by every executor from mainThreadExecutor; runOnMainThread makes a new
     * Handler instead.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Runs the command at once on the main thread and posts it from any other thread, like
     * runOnMainThread.
     */
    @JvmStatic
    fun mainThreadExecutor(): Executor = Executor { command ->
        if (Looper.myLooper() == Looper.getMainLooper()) command.run() else mainHandler.post(command)
    }

    @JvmStatic
    fun mainExecutor(): Executor = mainThreadExecutor()

    /**
     * Runs each command on the calling thread, synchronously.
     */
    @JvmStatic
    fun directExecutor(): Executor = Executor { it.run() }

    // ---- WeChat ----

    @JvmStatic
    fun registerWxApp(appId: String) {
        // The API object is created with the first appId only; later calls keep that object and
        // register the appId they are given.
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(App.instance, appId, true)
        }
        // Registration runs on every call, not only when the object is created.
        wxApi!!.registerApp(appId)
    }

    /**
     * registerWechat and initWeChatApi are aliases of registerWxApp.
     */
    @JvmStatic
    fun registerWechat(appId: String) = registerWxApp(appId)

    @JvmStatic
    fun initWeChatApi(appId: String) = registerWxApp(appId)

    /** Opens WeChat's business view (pay score) for the given order; the result comes back through WXEntryActivity. */
    @JvmStatic
    fun startWechatPay(appId: String?, owner: Any?, businessType: String?, query: String?, extInfo: String?) {
        // A null or empty appId returns without any message; owner is not used.
        if (appId.isNullOrEmpty()) return
        registerWxApp(appId)
        val req = WXOpenBusinessView.Req()
        req.businessType = businessType
        req.query = query
        req.extInfo = extInfo
        // Only the request is sent here; this call returns nothing and gives no result to the
        // caller.
        wxApi!!.sendReq(req)
    }

    /**
     * Alias of startWechatPay with the same arguments.
     */
    @JvmStatic
    fun launchWechatPay(appId: String?, owner: Any?, businessType: String?, query: String?, extInfo: String?) =
        startWechatPay(appId, owner, businessType, query, extInfo)
}
