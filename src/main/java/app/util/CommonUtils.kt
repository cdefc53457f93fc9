/*
 * Gathers app-wide static helpers and several callback implementations in one open class. The
 * helpers cover argument checks, a month-view date-range calculator, CameraX quirk selection,
 * network error mapping, logging, dialog and fragment display, color math, permission checks, AES
 * and triple-DES helpers, system property and ROM probing, and Bundle building. Most helpers live
 * in the companion object and share a few mutable static fields: handleError writes errorCode and
 * errorMessage, showLoadingDialog and dismissLoadingDialog share loadingDialog, and romVersionName
 * caches its probe in romName and romVersion. Instances serve as toast, layout-adaptation and
 * formatting callbacks through the overrides at the end.
 */
package app.util


import app.util2.AppUtils
import android.app.Activity
import android.app.AppOpsManager
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Color
import android.hardware.camera2.CameraCharacteristics
import android.net.ParseException
import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.os.Process
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.Log
import android.util.Size
import android.util.SizeF
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.impl.Quirks
import androidx.appcompat.widget.Toolbar
import androidx.camera.camera2.internal.compat.quirk.AeFpsRangeLegacyQuirk
import androidx.camera.camera2.internal.compat.quirk.AfRegionFlipHorizontallyQuirk
import androidx.camera.camera2.internal.compat.quirk.AspectRatioLegacyApi21Quirk
import androidx.camera.camera2.internal.compat.quirk.CamcorderProfileResolutionQuirk
import androidx.camera.camera2.internal.compat.quirk.CameraNoResponseWhenEnablingFlashQuirk
import androidx.camera.camera2.internal.compat.quirk.CaptureSessionStuckQuirk
import androidx.camera.camera2.internal.compat.quirk.ConfigureSurfaceToSecondarySessionFailQuirk
import androidx.camera.camera2.internal.compat.quirk.FlashTooSlowQuirk
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFailWithAutoFlashQuirk
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFlashNotFireQuirk
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureWashedOutImageQuirk
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureWithFlashUnderexposureQuirk
import androidx.camera.camera2.internal.compat.quirk.JpegHalCorruptImageQuirk
import androidx.camera.camera2.internal.compat.quirk.PreviewOrientationIncorrectQuirk
import androidx.camera.camera2.internal.compat.quirk.YuvImageOnePixelShiftQuirk
import androidx.camera.core.impl.Quirk
import androidx.core.content.PermissionChecker
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import app.bundle.putBinder
import app.bundle.putSize
import app.bundle.putSizeF
import app.camera.capture.CaptureFileHelper
import app.navigation.ClickCallback
import app.navigation.KeywordClickSpan
import app.navigation.LogConstants

import com.dalribex.mebikeapp.base.App
import com.dalribex.mebikeapp.dialog.WaitDialog
import com.velnono.common.dialog.BaseCompatDialogFragment
import com.mmuu.travel.client.R
import com.tencent.cloud.huiyansdkface.facelight.net.model.Param

import androidx.core.app.AppOpsManagerCompat
import androidx.core.util.ObjectsCompat

import device.DeviceInfo
import listener.DialogActionListener


import androidx.core.graphics.ColorUtils

import com.google.android.material.color.MaterialColors
import com.google.android.material.resources.MaterialAttributes

import crypto.KeyProvider

import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat

import calendar.DateRangeConfig
import calendar.DateRangeResult

import config.ToastConfig

import toast.ToastManager
import toast.ToastMessage

import toast.ToastLayout

import toaststyle.ToastAdapter
import toaststyle.ToastSafeMarker

import preview.CameraParams

import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.io.Serializable
import java.lang.reflect.Modifier
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.Key
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeoutException
import java.util.regex.Pattern

import javax.crypto.Cipher
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

import me.jessyan.autosize.onAdaptListener

import org.json.JSONException

import retrofit2.HttpException

/**
 * Implements several callback interfaces at once. Its overrides mostly return fixed values, and
 * its showToast only logs the calling source line in debuggable builds. Because the class
 * implements ToastSafeMarker, that stack walk skips its own frames.
 */
open class CommonUtils() : ResponseCallback(), ToastConfig, ToastLayout, Logger, ToastSafeMarker, ToastAdapter,
    onAdaptListener {

    /**
     * The Int argument is ignored; this constructor only delegates to the no-arg one.
     */
    constructor(value: Int) : this()

    companion object {
        // Mutable static endpoint address; no code in this class reads it or initUrl.
        @JvmField
        var thinInitUrl ="https://sy.cl2m.cn/flash/thin/accountInit/v3"

        @JvmField
        var initUrl = "https://sy.cl2m.cn/flash/accountInit/v4"

        @JvmField
        var sdkVersion: Int = 1

        // Last error code set by handleError. It starts at 1002, the same value handleError uses
        // for exceptions it does not single out.
        @JvmField
        var errorCode = 1002

        // Last user-facing error text set by handleError. Read it only after a handleError call,
        // since it starts empty.
        @JvmField
        var errorMessage = ""

        // Gates logInfo and logError only; the tagged log helpers below use flags on AppUtils
        // instead.
        @JvmField
        var debugEnabled = true

        /** Debug drawing of the toast layout (set by the ride screen). */
        @JvmField
        var uiDebug = false

        // The single shared loading dialog. A non-null value means showLoadingDialog has shown a
        // dialog that dismissLoadingDialog has not yet cleared.
        @JvmField
        var loadingDialog: WaitDialog? = null

        // Caches for romVersionName. Once romName is set, the property probes are not repeated.
        @JvmField
        var romName: String? = null
        @JvmField
        var romVersion: String? = null
        // Throws an IllegalArgumentException with no message when the condition is false and
        // returns normally otherwise.
        @JvmStatic
        fun checkArgument(expression: Boolean) {
            if (!expression) {
                throw IllegalArgumentException()
            }
        }

        // A null message becomes the text "null", because toString is called on the nullable
        // value.
        @JvmStatic
        fun checkArgumentMessage(expression: Boolean, errorMessage: String?) {
            if (!expression) {
                throw IllegalArgumentException(errorMessage.toString())
            }
        }

        // Unlike the other checks, the message comes first and is passed through unchanged, so a
        // null message yields an exception with no message.
        @JvmStatic
        fun checkState(errorMessage: String?, expression: Boolean) {
            if (!expression) {
                throw IllegalStateException(errorMessage)
            }
        }

        // Zero passes; only negative values throw.
        @JvmStatic
        fun checkNotNegative(value: Int) {
            if (value < 0) {
                throw IllegalArgumentException()
            }
        }

        // Throws a NullPointerException carrying the message, or "null" when the message is null.
        // It returns nothing, so callers keep using their own variable afterwards.
        @JvmStatic
        fun checkNotNull(reference: Any?, errorMessage: String?) {
            if (reference == null) {
                throw NullPointerException(errorMessage.toString())
            }
        }

        // Both bounds are inclusive. checkRange(10, 0, 10, "x") passes, while checkRange(11, 0,
        // 10, "x") throws "x is out of range of [0, 10] (too high)".
        @JvmStatic
        fun checkRange(`val`: Int, min: Int, max: Int, valName: String?) {
            if (`val` < min) {
                throw IllegalArgumentException(
                    String.format(
                        Locale.US,
                        "%s is out of range of [%d, %d] (too low)",
                        valName,
                        min,
                        max
                    )
                )
            } else if (`val` > max) {
                throw IllegalArgumentException(
                    String.format(
                        Locale.US,
                        "%s is out of range of [%d, %d] (too high)",
                        valName,
                        min,
                        max
                    )
                )
            }
        }

        // Maps a date range onto the month containing calendarDate and returns zero-based day
        // indices within that month. firstDay and lastDay are the first and last days of the month
        // inside the range. rangeStartDay and rangeEndDay are set only when the range's own start
        // or end falls in this month. Example: in a 31-day month with a range from the 10th to the
        // 20th, firstDay and rangeStartDay are 9, and lastDay and rangeEndDay are 19. A range
        // starting in the previous month gives firstDay 0 and leaves rangeStartDay at -1.
        @JvmStatic
        fun calcDateRange(calendarDate: Date?, dateRange: DateRangeConfig?): DateRangeResult {
            val result = DateRangeResult()
            // Every field starts at -1. Callers get that for null input, or for any field no day
            // of the month sets.
            result.firstDay = -1
            result.rangeStartDay = result.firstDay
            result.lastDay = result.rangeStartDay
            result.rangeEndDay = result.lastDay
            if (calendarDate == null || dateRange == null) {
                return result
            }
            // 当前月份最后一天
            val currentMonthMax = getCalendar(calendarDate!!)
                .getActualMaximum(Calendar.DATE).toLong()
            // 起始日期为空时取当月第一天
            var validStartTime: Date?
            if (dateRange.startDate == null) {
                // With no start date, the start is day 1 of calendarDate's month, keeping
                // calendarDate's time of day.
                val cal = getCalendar(calendarDate!!)
                cal.set(Calendar.DAY_OF_MONTH, 1)
                validStartTime = cal.time
            } else {
                validStartTime = Date((dateRange.startDate as Date).time)
            }
            // 结束日期为空时取当月最后一天
            var validEndTime: Date?
            if (dateRange.endDate == null) {
                // With no end date, the end is the last day in the month of whichever comes later,
                // the start or calendarDate, using calendarDate's month length as the day number.
                val cal = getCalendar(
                    if (validStartTime!!.time > calendarDate!!.time)
                        validStartTime
                    else
                        calendarDate
                )
                cal.set(Calendar.DAY_OF_MONTH, currentMonthMax.toInt())
                validEndTime = cal.time
            } else {
                validEndTime = Date((dateRange.endDate as Date).time)
            }
            // 起始日期不得晚于结束日期
            if (validStartTime!!.time > validEndTime!!.time) {
                validStartTime = validEndTime
            }
            if (validStartTime.time > validEndTime.time) {
                validEndTime = validStartTime
            }
            // 比较年份，取最小的年份
            val firstCal = getCalendar(calendarDate!!)
            val startCal = getCalendar(validStartTime!!)
            val endCal = getCalendar(validEndTime!!)
            val calendars = arrayOf(firstCal, startCal, endCal)
            var firstDay = firstCal
            for (i in 1..2) {
                if (firstDay.get(Calendar.YEAR) > calendars[i].get(Calendar.YEAR)) {
                    firstDay = calendars[i]
                }
            }
            // [年初 ~ 某指定日期] 经过天数
            val calendarPassDays = LongArray(3) { 0 }
            val firstDayTime = firstDay.time.time
            // 计算经过天数
            for (i in calendarPassDays.indices) {
                // Each traverse restarts from the earliest date. That way getActualMaximum counts
                // the real length, leap years included, of each year stepped over.
                val traverse = getCalendar(Date(firstDayTime))
                val yearGap = calendars[i].get(Calendar.YEAR) - traverse.get(Calendar.YEAR)
                for (y in 0 until yearGap) {
                    calendarPassDays[i] = calendarPassDays[i] + traverse.getActualMaximum(Calendar.DAY_OF_YEAR)
                    traverse.add(Calendar.YEAR, 1)
                }
            }
            // 换算成所在日期是自然年第几天
            calendars[0].set(Calendar.DAY_OF_MONTH, 1)
            val firstLineAt = calendarPassDays[0] + calendars[0].get(Calendar.DAY_OF_YEAR)
            val rangeStartAt = calendarPassDays[1] + calendars[1].get(Calendar.DAY_OF_YEAR)
            val rangeEndAt = calendarPassDays[2] + calendars[2].get(Calendar.DAY_OF_YEAR)
            // Walks every day of the month; i is the zero-based day index written into the result.
            for (i in 0..currentMonthMax - 1) {
                // 这天是自然年第几天？
                val myDay = firstLineAt + i
                // 是否在实际时间范围
                if (myDay < rangeStartAt || myDay > rangeEndAt) {
                    continue
                }
                // 这天在当月第几天？
                if (result.firstDay < 0) {
                    result.firstDay = i.toInt()
                }
                result.lastDay = i.toInt()
                if (rangeStartAt == myDay) {
                    result.rangeStartDay = i.toInt()
                }
                if (rangeEndAt == myDay) {
                    result.rangeEndDay = i.toInt()
                }
            }
            return result
        }

        // Asks DialogActionListener for the device id. If the first answer is null or empty, it
        // asks once more and returns that second answer unchanged, even if still empty.
        val deviceIdentifier: String?
            get() {
                var deviceId : String? =
                    DialogActionListener.getDeviceId()
                if (TextUtils.isEmpty(deviceId)) {
                    // 为空时再取一次
                    deviceId = DialogActionListener.getDeviceId()
                }
                return deviceId
            }

        // Each call returns a new Calendar built with the CHINA locale, so week rules come from
        // that locale; the default time zone applies.
        @JvmStatic
        fun getCalendar(calendarDate: Date): Calendar {
            val calendar: Calendar = Calendar.getInstance(Locale.CHINA)
            calendar.setTime(calendarDate)
            return calendar
        }

        // Builds the CameraX quirk list for one camera from its hardware level and lens facing,
        // together with the device's Build fields and SDK level. Each quirk is added at most once,
        // in the fixed order of the checks below. Several checks unwrap LENS_FACING with !!. A
        // camera reporting no lens facing therefore throws a NullPointerException when the device
        // matches one of those model or brand conditions.
        @JvmStatic
        fun createCameraQuirks(cameraCharacteristics: CameraCharacteristicsCompat): Quirks {
            val quirks: MutableList<Quirk?> = ArrayList()
            // legacy 相机对应的 AeFpsRangeLegacyQuirk
            if (cameraCharacteristics
                    .get<Int>(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL)
                == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY
            ) {
                // The LEGACY hardware level alone adds five quirks: this one,
                // CamcorderProfileResolutionQuirk, ConfigureSurfaceToSecondarySessionFailQuirk,
                // PreviewOrientationIncorrectQuirk and CaptureSessionStuckQuirk.
                // AspectRatioLegacyApi21Quirk additionally needs SDK 21.
                quirks.add(AeFpsRangeLegacyQuirk(cameraCharacteristics))
            }
            // legacy level, api21 中宽高比的Quirk
            if (cameraCharacteristics
                    .get<Int>(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL)
                == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY && Build.VERSION.SDK_INT == 21
            ) {
                quirks.add(AspectRatioLegacyApi21Quirk())
            }
            // This device list is read by reflection and matched against the lower-cased
            // Build.DEVICE. The other checks use Build.MODEL, upper- or lower-cased to match each
            // list.
            if (quirkModels(JpegHalCorruptImageQuirk::class.java, "KNOWN_AFFECTED_DEVICES").contains(Build.DEVICE.lowercase())) {
                quirks.add(JpegHalCorruptImageQuirk())
            }
            // legacy 相机对应的 CamcorderProfileResolutionQuirk
            if (cameraCharacteristics
                    .get<Int>(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL)
                == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY
            ) {
                quirks.add(CamcorderProfileResolutionQuirk(cameraCharacteristics))
            }

            // Applies to the back camera only.
            if (ImageCaptureWashedOutImageQuirk.BUILD_MODELS.contains(
                    Build.MODEL.uppercase()
                ) && cameraCharacteristics.get<Int>(CameraCharacteristics.LENS_FACING)!! ==
                CameraCharacteristics.LENS_FACING_BACK
            ) {
                quirks.add(ImageCaptureWashedOutImageQuirk())
            }
            if (CameraNoResponseWhenEnablingFlashQuirk.AFFECTED_MODELS.contains(
                    Build.MODEL.uppercase()
                ) && cameraCharacteristics.get<Int>(CameraCharacteristics.LENS_FACING)!! ==
                CameraCharacteristics.LENS_FACING_BACK
            ) {
                quirks.add(CameraNoResponseWhenEnablingFlashQuirk())
            }
            if ((("motorola").equals(Build.BRAND, ignoreCase = true) &&
                        ("MotoG3").equals(Build.MODEL, ignoreCase = true)) || (("samsung").equals(
                    Build.BRAND,
                    ignoreCase = true
                ) && ("").equals(Build.MODEL, ignoreCase = true))
                || (("samsung").equals(Build.BRAND, ignoreCase = true) && ("").equals(
                    Build.MODEL,
                    ignoreCase = true
                ))
            ) {
                quirks.add(YuvImageOnePixelShiftQuirk())
            }

            // Matches prefixes against the upper-cased model. The loop stops at the first matching
            // prefix and adds the quirk only if the camera faces back. The cast throws if the
            // private list holds anything other than Strings.
            for (model in quirkModels(FlashTooSlowQuirk::class.java, "AFFECTED_MODEL_PREFIXES")) {
                if (Build.MODEL.uppercase().startsWith(model as String)) {
                    if (cameraCharacteristics.get<Int>(CameraCharacteristics.LENS_FACING)!! ==
                        CameraCharacteristics.LENS_FACING_BACK
                    ) {
                        quirks.add(FlashTooSlowQuirk())
                    }
                    break
                }
            }

            // Brand check for SDK levels below 33, front camera only.
            if (Build.BRAND.equals("SAMSUNG", ignoreCase = true) &&
                Build.VERSION.SDK_INT < 33 && cameraCharacteristics.get<Int>(CameraCharacteristics.LENS_FACING)!! ==
                CameraCharacteristics.LENS_FACING_FRONT
            ) {
                quirks.add(AfRegionFlipHorizontallyQuirk())
            }

            if (cameraCharacteristics
                    .get<Int>(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL)
                == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY
            ) {
                quirks.add(ConfigureSurfaceToSecondarySessionFailQuirk())
            }

            if (cameraCharacteristics
                    .get<Int>(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL)
                == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY
            ) {
                quirks.add(PreviewOrientationIncorrectQuirk())
            }

            if (cameraCharacteristics
                    .get<Int>(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL)
                == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY
            ) {
                quirks.add(CaptureSessionStuckQuirk())
            }

            // Added when the model is in the front-camera list and the camera faces front. It is
            // also added when the model is in the general list, whatever the facing.
            if ((quirkModels(ImageCaptureFlashNotFireQuirk::class.java, "BUILD_MODELS_FRONT_CAMERA").contains(Build.MODEL.lowercase())
                        && cameraCharacteristics.get<Int>(CameraCharacteristics.LENS_FACING)!! ==
                        CameraCharacteristics.LENS_FACING_FRONT) || quirkModels(ImageCaptureFlashNotFireQuirk::class.java, "BUILD_MODELS")
                    .contains(Build.MODEL.lowercase())
            ) {
                quirks.add(ImageCaptureFlashNotFireQuirk())
            }

            if (ImageCaptureWithFlashUnderexposureQuirk.BUILD_MODELS.contains(
                    Build.MODEL.lowercase()
                )
                && cameraCharacteristics
                    .get<Int>(CameraCharacteristics.LENS_FACING)!! == CameraCharacteristics.LENS_FACING_BACK
            ) {
                quirks.add(ImageCaptureWithFlashUnderexposureQuirk())
            }

            // Applies to the front camera only.
            if (quirkModels(ImageCaptureFailWithAutoFlashQuirk::class.java, "BUILD_MODELS_FRONT_CAMERA").contains(Build.MODEL.lowercase())
                && cameraCharacteristics.get<Int>(CameraCharacteristics.LENS_FACING)!! == CameraCharacteristics.LENS_FACING_FRONT
            ) {
                quirks.add(ImageCaptureFailWithAutoFlashQuirk())
            }
            // Wraps the collected list; an empty list means no workarounds apply.
            return Quirks(quirks)
        }

        /** A device list that a CameraX quirk keeps private (e.g. the affected models). */
        private fun quirkModels(quirk: Class<*>, fieldName: String): Collection<*> {
            // getDeclaredField throws NoSuchFieldException if the quirk class lacks the field, and
            // the cast throws if the field is not a Collection. The null receiver works only
            // because the field is static.
            val field = quirk.getDeclaredField(fieldName)
            field.isAccessible = true
            return field.get(null) as Collection<*>
        }

        @JvmStatic
        fun handleError(e: Throwable): String {
            // Prints the stack trace for every error, including those mapped to user text.
            e.printStackTrace()
            if (e is TimeoutException || e is SocketTimeoutException) {
                StringBuilder("").append(e.message)
                LogConstants.defaultValue
                errorMessage = App.instance.getString(R.string.result_error)
                errorCode = 1004
            } else if (e is ConnectException) {
                StringBuilder("").append(e.message)
                LogConstants.defaultValue
                errorMessage = App.instance.getString(R.string.network_error_)
                errorCode = 1004
            } else if (e is JSONException || e is ParseException) {
                StringBuilder("").append(e.message)
                LogConstants.defaultValue
                errorMessage = App.instance.getString(R.string.json_error)
                errorCode = 1003
            } else if (e is HttpException) {
                errorMessage = App.instance.getString(R.string.network_error)
                errorCode = 1003
            } else if (e is RuntimeException) {
                errorMessage = App.instance.getString(R.string.network_error)
                errorCode = 1003
            } else if (e is IllegalArgumentException) {
                errorMessage = App.instance.getString(R.string.request_fail_error)
                errorCode = 1003
            } else if (e is UnknownHostException) {
                errorMessage = App.instance.getString(R.string.network_error_)
                errorCode = 1006
            } else {
                errorMessage = App.instance.getString(R.string.request_fail_error)
                errorCode = 1002
            }
            return errorMessage
        }

        @JvmStatic
        fun logInfo(text: String?) {
            if (debugEnabled) {
                if (null != text) {
                    Log.i("", text)
                }
            }
        }

        @JvmStatic
        fun isEmpty(collection: Collection<*>?): Boolean {
            return collection == null || collection.size == 0
        }

        @JvmStatic
        fun isCollectionEmpty(collection: Collection<*>?): Boolean = isEmpty(collection)

        @JvmStatic
        fun hasItems(collection: Collection<*>?): Boolean = !isEmpty(collection)

        @JvmStatic
        fun isLogin(): Boolean = app.navigation.ResourceUtils.isLoggedIn()

        @JvmStatic
        fun getColor(colorRes: Int): Int = app.navigation.ResourceUtils.getColor(colorRes)

        /** Shows [dialog] unless [activity] is finishing. */
        @JvmStatic
        fun showDialog(activity: AppCompatActivity?, fragmentManager: FragmentManager, dialog: BaseCompatDialogFragment) =
            showFragmentSafely(activity, fragmentManager, dialog)

        @JvmStatic
        fun setHighlightText(
            textView: TextView,
            content: String,
            color: Int?,
            isSub: Boolean,
            callback: ClickCallback?,
            vararg lightText: String
        ) {
            val spannableString = SpannableString(content)
            try {
                for (x in 0..lightText.size - 1) {
                    val p = Pattern.compile(lightText[x])
                    val m = p.matcher(content)
                    while (m.find()) {
                        val start = m.start()
                        val end = m.end()
                        val clickableSpan = KeywordClickSpan(callback, x, color, isSub)
                        spannableString.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
            } catch (_: java.lang.Exception) {
            }
            // Clickable spans receive taps only when the TextView uses LinkMovementMethod.
            textView.movementMethod = LinkMovementMethod.getInstance()
            textView.text = spannableString
        }

        @JvmStatic
        fun showFragmentSafely(
            activity: AppCompatActivity?,
            fragmentManager: FragmentManager,
            fragment: BaseCompatDialogFragment
        ) {
            if (null == activity) {
                return
            }
            if (!activity.isFinishing) {
                fragment.show(fragmentManager, fragment.toString())
            }
        }

        @JvmStatic
        fun showLoadingDialog(context: Context?) {
            if (context != null) {
                if (loadingDialog == null) {
                    loadingDialog = WaitDialog(context)
                    loadingDialog!!.show()
                    loadingDialog!!.setCancelable(false)
                }
            }
        }

        @JvmStatic
        fun dismissLoadingDialog() {
            try {
                val dialog: Dialog? = loadingDialog
                // Cleared even when the dialog was closed elsewhere, so the next show makes a new one.
                loadingDialog = null
                if (dialog != null && dialog.isShowing) {
                    dialog.dismiss()
                }
            } catch (_: Throwable) {
            }
        }

        @JvmStatic
        fun logError(text: String?) {
            if (debugEnabled) {
                if (null != text) {
                    Log.e("", text)
                }
            }
        }

        @JvmStatic
        fun blendColor(ratio: Float, color1: Int, color2: Int): Int {
            return ColorUtils.compositeColors(
                ColorUtils.setAlphaComponent(color2, Math.round(Color.alpha(color2) * ratio)),
                color1
            )
        }

        @JvmStatic
        fun resolveViewColor(colorId: Int, abstractView: View): Int {
            return MaterialColors.getColor(abstractView.context, colorId, abstractView.javaClass.canonicalName)
        }

        @JvmStatic
        fun resolveThemeAttr(context: Context, attrId: Int, defaultColor: Int): Int {
            val value = MaterialAttributes.resolve(context, attrId)
            return if (value == null) {
                defaultColor
            } else {
                value.data
            }
        }

        @JvmStatic
        fun applyAlpha(color: Int, alpha: Int): Int {
            val originalAlpha = Color.alpha(color)
            return ColorUtils.setAlphaComponent(color, originalAlpha * alpha / 255)
        }

        @JvmStatic
        fun roundToInt(value: Float): Int {
            return (value + if (value < 0) -0.5f else 0.5f).toInt()
        }

        @JvmStatic
        fun getStatusBarHeight(): Int {
            val resources = Resources.getSystem()
            val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
            return if (resourceId > 0) {
                resources.getDimensionPixelSize(resourceId)
            } else {
                Resources.getSystem().displayMetrics.let {
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        24f,
                        it
                    ).toInt()
                }
            }
        }

        @JvmStatic
        fun findTextViewByText(toolbar: Toolbar, text: CharSequence?): TextView? {
            for (i in 0 until toolbar.childCount) {
                val child = toolbar.getChildAt(i)
                if (child is TextView) {
                    if (TextUtils.equals(child.getText(), text)) {
                        return child
                    }
                }
            }
            return null
        }

        @JvmStatic
        fun checkPermission(
            context: Context,
            permission: String,
            pid: Int,
            uid: Int,
            callingPackage: String?
        ): Int {
            if (context.checkPermission(permission, pid, uid)
                == PackageManager.PERMISSION_DENIED
            ) {
                return PermissionChecker.PERMISSION_DENIED
            }
            val appOp: String?
            if (Build.VERSION.SDK_INT >= 23) {
                appOp = AppOpsManagerCompat.permissionToOp(permission)
            } else {
                appOp = null
            }
            if (appOp == null) {
                // There's no associated appOp so appOps won't grant/deny.
                return PermissionChecker.PERMISSION_GRANTED
            } else {
                // With no callingPackage, the first package of the uid is used; a uid with no
                // packages is denied.
                var packageToCheck = callingPackage
                if (null == packageToCheck) {
                    val packages = context.packageManager.getPackagesForUid(uid)
                    if (packages == null || packages.size <= 0) {
                        return PermissionChecker.PERMISSION_DENIED
                    }
                    packageToCheck = packages[0]
                }
                val myUid = Process.myUid()
                val packageName = context.packageName
                var mode: Int
                // When the uid and package are this app's own, Q and later check the op without
                // noting it: first for Binder's calling uid, then for uid. Below M the op cannot
                // be queried, so the call is reported as an app-op denial.
                if (myUid == uid && ObjectsCompat.equals(packageName, packageToCheck)) {
                    // The call is for this package, so the mode is checked for this package as well.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        val appOpsManager = context.getSystemService(AppOpsManager::class.java)
                        mode = appOpsManager.unsafeCheckOpNoThrow(
                            appOp, Binder.getCallingUid(),
                            packageToCheck!!
                        )
                        if (mode == AppOpsManager.MODE_ALLOWED) {
                            // If the mode for the calling uid is MODE_ALLOWED, the own uid must be allowed too.
                            mode = appOpsManager.unsafeCheckOpNoThrow(
                                appOp,
                                uid, context.opPackageName
                            )
                        }
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        mode = context.getSystemService(AppOpsManager::class.java)
                            .noteProxyOpNoThrow(appOp, packageToCheck!!)
                    } else {
                        return PermissionChecker.PERMISSION_DENIED_APP_OP
                    }
                } else {
                    // For another uid or package, M and later note the op as a proxy operation.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        mode = context.getSystemService(AppOpsManager::class.java)
                            .noteProxyOpNoThrow(appOp, packageToCheck!!)
                    } else {
                        return PermissionChecker.PERMISSION_DENIED_APP_OP
                    }
                }
                // Any mode other than MODE_ALLOWED, including MODE_DEFAULT, counts as an app-op
                // denial.
                return if (mode == AppOpsManager.MODE_ALLOWED) {
                    PermissionChecker.PERMISSION_GRANTED
                } else PermissionChecker.PERMISSION_DENIED_APP_OP
            }
        }

        @JvmStatic
        fun sumInts(ints: IntArray): Int {
            var sum = 0
            for (i in ints.indices) {
                sum += ints[i]
            }
            return sum
        }

        @JvmStatic
        fun buildPacketHeader(orientation: Int): ByteArray {
            val header = ByteArray(8)
            when (orientation) {
                1, 2 -> header[0] = 32
                3, 4 -> header[0] = 36
            }
            header[1] = 5
            header[2] = 10
            header[3] = 10
            header[4] = 5
            header[5] = 5
            when (orientation) {
                1 -> header[6] = 0
                2 -> header[6] = 1
                3 -> header[6] = 0
                4 -> header[6] = 1
            }

            header[7] = (35 + header[0] + header[6]).toByte()
            return header
        }

        @JvmStatic
        fun generateUuid(): String {
            return UUID.randomUUID().toString().replace("-", "")
        }

        @JvmStatic
        fun decryptAes(token: String): String? {
            return try {
                val key = KeyProvider.getKey(byteArrayOf())
                val toByte = ByteArray(token.length / 2)
                for (n in toByte.indices) {
                    toByte[n] = Integer.valueOf(
                        token.substring(
                            2 * n,
                            2 * n + 2
                        ), 16
                    ).toByte()
                }
                val secretKey: Key = SecretKeySpec(key, "AES")
                val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
                val ivSpec = IvParameterSpec(ByteArray(cipher.blockSize))
                cipher.init(Cipher.DECRYPT_MODE, secretKey, ivSpec)
                String(cipher.doFinal(toByte))
            } catch (e: Exception) {
                null
            }
        }

        @JvmStatic
        fun encryptAes(token: String): String? {
            var resultByte: ByteArray? = null
            try {
                val key = KeyProvider.getKey(byteArrayOf())
                val toByte = token.toByteArray()
                val secretKey: Key = SecretKeySpec(key, "AES")
                val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
                val params = IvParameterSpec(ByteArray(cipher.blockSize))
                cipher.init(Cipher.ENCRYPT_MODE, secretKey, params)
                resultByte = cipher.doFinal(toByte)
            } catch (_: Exception) {
            }
            if (resultByte != null) {
                val hexChar = "0123456789ABCDEF"
                val sb = StringBuffer(2 * resultByte.size)
                var num = 0
                var b: Byte
                while (num < resultByte.size) {
                    b = resultByte[num]
                    // Masking with 0x0f after the shift discards sign extension, so byte -1
                    // becomes "FF" and byte 10 becomes "0A".
                    sb.append(hexChar[b.toInt() shr 4 and 0x0f])
                    sb.append(hexChar[b.toInt() and 0x0f])
                    num++
                }
                return sb.toString()
            }
            return null
        }

        @JvmStatic
        fun buildEncryptedPacket(cmdType: Int): ByteArray? {
            val packet = ByteArray(8)
            packet[0] = 77
            when (cmdType) {
                1 -> packet[1] = 1
                2 -> packet[1] = 2
                3 -> packet[1] = 3
                4 -> packet[1] = 4
                else -> packet[1] = 1
            }
            val timestamp = (System.currentTimeMillis() / 1000L).toInt()
            val src = ByteArray(4)
            // Big-endian order: for timestamp 0x12345678 the four bytes are 0x12, 0x34, 0x56,
            // 0x78.
            for (i in 0..3) {
                src[i] = (timestamp shr 8 * (3 - i) and 0xff).toByte()
            }
            System.arraycopy(src,0,packet,2,4)
            packet[6] = 0x80.toByte()
            packet[7] = 0x00
            val sourceBytes = ByteArray(8)
            var encryptText: ByteArray?
            try {
                val key = byteArrayOf()
                val keySpec = SecretKeySpec(key, "DESede")
                val cipher = Cipher.getInstance("DESede")
                cipher.init(Cipher.ENCRYPT_MODE, keySpec)
                encryptText = cipher.doFinal(packet)
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
                encryptText = null
            } catch (e: NoSuchPaddingException) {
                e.printStackTrace()
                encryptText = null
            } catch (e: Exception) {
                e.printStackTrace()
                encryptText = null
            }
            // A packet that cannot be encrypted is null; the Bluetooth write reports it as failed.
            System.arraycopy(encryptText ?: return null, 0, sourceBytes, 0, 8)
            return sourceBytes
        }

        @JvmStatic
        fun digestHex(input: ByteArray): String {
            val buffer = StringBuffer()
            try {
                val digest = MessageDigest.getInstance("")
                digest.reset()
                digest.update(input)
                val output = digest.digest()
                for (b in output) {
                    var unsigned = b.toInt()
                    if (unsigned < 0) {
                        unsigned += 256
                    }
                    if (Integer.toHexString(unsigned).length == 1) {
                        buffer.append("0")
                    }
                    buffer.append(Integer.toHexString(unsigned))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return buffer.toString()
        }

        @JvmStatic
        fun concatArgs(vararg args: Any?): String {
            val sb = StringBuilder()
            try {
                for (x in args.indices) {
                    sb.append(args[x]).append("**")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return sb.toString()
        }

        @JvmStatic
        fun logWarning(tag: String?, vararg args: Any?) {
            if (AppUtils.logEnabled) {
                android.util.Log.w(tag, concatArgs(*args))
            }
        }

        @JvmStatic
        fun logVerbose(tag: String?, vararg args: Any?) {
            if (AppUtils.verboseEnabled) {
                android.util.Log.v(tag, concatArgs(*args))
            }
        }

        @JvmStatic
        fun logDebug(tag: String?, vararg args: Any?) {
            if (AppUtils.logEnabled) {
                android.util.Log.d(tag, concatArgs(*args))
            }
        }

        @JvmStatic
        fun getSystemProperty(propName: String): String? {
            val desc = "getprop $propName"
            var line: String? = null
            var input: BufferedReader? = null
            var reader: InputStreamReader? = null
            var stream: InputStream? = null
            try {
                stream = Runtime.getRuntime().exec(desc).inputStream
                reader = InputStreamReader(stream)
                input = BufferedReader(reader, 1024)
                line = input.readLine()
            } catch (_: Throwable) {
            } finally {
                try {
                    if (null != input) {
                        input.close()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                try {
                    if (null != reader) {
                        reader.close()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                try {
                    if (null != stream) {
                        stream.close()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return line
        }

        @JvmStatic
        fun addFragment(manager: FragmentManager, fragment: Fragment, id: Int) {
            val transaction = manager.beginTransaction()
            transaction.add(id, fragment, null)
            transaction.commitAllowingStateLoss()
        }

        @JvmStatic
        fun toBundle(vararg pairs: Pair<String, Any?>): Bundle {
            val bundle = Bundle(pairs.size)
            for ((key, value) in pairs) {
                when (value) {
                    null -> bundle.putString(key, null)

                    is Boolean -> bundle.putBoolean(key, value)
                    is Byte -> bundle.putByte(key, value)
                    is Char -> bundle.putChar(key, value)
                    is Double -> bundle.putDouble(key, value)
                    is Float -> bundle.putFloat(key, value)
                    is Int -> bundle.putInt(key, value)
                    is Long -> bundle.putLong(key, value)
                    is Short -> bundle.putShort(key, value)
                    is Bundle -> bundle.putBundle(key, value)
                    is CharSequence -> bundle.putCharSequence(key, value)
                    is Parcelable -> bundle.putParcelable(key, value)

                    is BooleanArray -> bundle.putBooleanArray(key, value)
                    is ByteArray -> bundle.putByteArray(key, value)
                    is CharArray -> bundle.putCharArray(key, value)
                    is DoubleArray -> bundle.putDoubleArray(key, value)
                    is FloatArray -> bundle.putFloatArray(key, value)
                    is IntArray -> bundle.putIntArray(key, value)
                    is LongArray -> bundle.putLongArray(key, value)
                    is ShortArray -> bundle.putShortArray(key, value)

                    is Array<*> -> {
                        // The array's element class decides the put method. String arrays match
                        // before the CharSequence check, and other Serializable element types
                        // store the whole array as one Serializable.
                        val componentType = value::class.java.componentType!!
                        @Suppress("UNCHECKED_CAST") // Checked by reflection.
                        when {
                            Parcelable::class.java.isAssignableFrom(componentType) -> {
                                bundle.putParcelableArray(key, value as Array<Parcelable>)
                            }
                            String::class.java.isAssignableFrom(componentType) -> {
                                bundle.putStringArray(key, value as Array<String>)
                            }
                            CharSequence::class.java.isAssignableFrom(componentType) -> {
                                bundle.putCharSequenceArray(key, value as Array<CharSequence>)
                            }
                            Serializable::class.java.isAssignableFrom(componentType) -> {
                                bundle.putSerializable(key, value as Serializable)
                            }
                            else -> {
                                val valueType = componentType.canonicalName
                                throw IllegalArgumentException(
                                    "Illegal value array type $valueType for key \"$key\""
                                )
                            }
                        }
                    }
                    is Serializable -> bundle.putSerializable(key, value)

                    is IBinder -> putBinder(bundle, key, value)

                    is Size -> putSize(bundle, key, value)
                    is SizeF -> putSizeF(bundle, key, value)
                    else -> {
                        val valueType = value::class.java.canonicalName
                        throw IllegalArgumentException("Illegal value type $valueType for key \"$key\"")
                    }
                }
            }
            return bundle
        }

        // Identifies the ROM and caches the result. It probes a series of vendor-specific system
        // properties in order and keeps the first non-empty one as the version, with a matching
        // name. If none is set, it falls back to the build display string and names the ROM from a
        // marker in that string or else from the upper-cased manufacturer. The probes run only
        // while both romVersion and romName are null.
        val romVersionName: String?
            /**
             * 获取 ROM 版本号
             */
            get() {
                if (romVersion == null) {
                    if (romName == null) {
                        romVersion = getSystemProperty("")
                        if (!TextUtils.isEmpty(romVersion)) {
                            romName = ""
                        } else {
                            romVersion = getSystemProperty("ro.build.version.emui")
                            if (!TextUtils.isEmpty(romVersion)) {
                                romName = "EMUI"
                            } else {
                                romVersion = getSystemProperty("ro.build.version.opporom")
                                if (!TextUtils.isEmpty(romVersion)) {
                                    romName = "OPPO"
                                } else {
                                    romVersion = getSystemProperty("ro.vivo.os.version")
                                    if (!TextUtils.isEmpty(romVersion)) {
                                        romName = "VIVO"
                                    } else {
                                        romVersion = getSystemProperty("ro.smartisan.version")
                                        if (!TextUtils.isEmpty(romVersion)) {
                                            romName = "SMARTISAN"
                                        } else {
                                            DeviceInfo.getInstance()
                                            // The display and manufacturer strings are cached on
                                            // DeviceInfo and filled from Build only while still
                                            // null.
                                            if (DeviceInfo.display == null) {
                                                DeviceInfo.display = Build.DISPLAY
                                            }
                                            romVersion = DeviceInfo.display
                                            if (romVersion!!.uppercase().contains("FLYME")) {
                                                romName = "FLYME"
                                            } else {
                                                DeviceInfo.getInstance()
                                                if (DeviceInfo.manufacturer == null) {
                                                    DeviceInfo.manufacturer =
                                                        Build.MANUFACTURER.uppercase(Locale.getDefault())
                                                }
                                                romName = DeviceInfo.manufacturer
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    romName!!.equals("")
                }
                // 版本号为空时取 Build.DISPLAY
                if (AppUtils.isEmpty(romVersion)) {
                    DeviceInfo.getInstance()
                    if (DeviceInfo.display == null) {
                        DeviceInfo.display = Build.DISPLAY
                    }
                    romVersion = DeviceInfo.display
                }
                return romVersion
            }
    }

    override fun getAnimationRes(): Int {
        return 0
    }

    /**
     * Displays nothing. In debuggable apps it logs the text with the file and line of the first
     * stack frame outside the toast plumbing. Debuggability is read once from the ToastManager
     * context's FLAG_DEBUGGABLE and cached in ToastManager.debugMode; if no context is set yet,
     * the call throws IllegalStateException.
     */
    override fun showToast(message: ToastMessage) {
        val text = message.text
        if (ToastManager.debugMode == null) {
            val context = ToastManager.context ?: throw IllegalStateException("Toaster has not been initialized")
            ToastManager.debugMode = (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        }
        if (ToastManager.debugMode!!) {
            val callers = Throwable().stackTrace
            // Skips frames without line numbers, classes marked ToastSafeMarker (this one
            // included), ToastManager itself, interfaces and abstract classes. It then logs the
            // first remaining frame and returns; a null text throws at that point.
            for (caller in callers) {
                val line = caller.lineNumber
                if (line <= 0) {
                    continue
                }
                val className = caller.className
                try {
                    val callerClass: Class<*> = Class.forName(className)
                    if (ToastSafeMarker::class.java.isAssignableFrom(callerClass)
                        || ToastManager::class.java == callerClass
                        || callerClass.isInterface
                        || Modifier.isAbstract(callerClass.modifiers)
                    ) {
                        continue
                    }
                    Log.i("Toaster", "(" + caller.fileName + ":" + line + ") " + text!!.toString())
                    return
                } catch (e: ClassNotFoundException) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun getToastDuration(): Int {
        return 0
    }


    /**
     * Passes "0" as the prefix for values below 10, negatives included, and an empty prefix
     * otherwise; CaptureFileHelper.concatInt builds the string.
     */
    override fun formatTwoDigits(value: Int): String? {
        return CaptureFileHelper.concatInt(if (value < 10) "0" else "", value)
    }

    /**
     * Empty: no extra work happens before or after screen adaptation.
     */
    override fun onAdaptAfter(target: Any?, activity: Activity?) {
    }

    override fun onAdaptBefore(target: Any?, activity: Activity?) {
    }

    override fun formatMillis(value: Int): String? {
        // Values below 1000 are raised by 1000 before formatting: 45 becomes 1045, while 1200
        // stays 1200.
        return CaptureFileHelper.concatInt("", if (value < 1000) value + 1000 else value)
    }

    /**
     * Uses the same padding rule as formatTwoDigits.
     */
    override fun formatSeconds(value: Int): String? {
        return CaptureFileHelper.concatInt(if (value < 10) "0" else "", value)
    }

    override fun printMessage(message: String?) {
        AppUtils.printLine(message)
    }

    /**
     * Ignores sizes and params. The only non-null result is a fixed 1280x720 Size, chosen by
     * comparing Param's device model with a literal.
     */
    override fun getPreviewSize(sizes: MutableList<Size>?, params: CameraParams?): Any? {
        var size: Any? = null
        if ("" == Param.getDeviceModel()) {
            size = Size(1280, 720)
        }
        return size
    }

    override fun createToastView(application: Application?): View? {
        // Inflates the toast layout with no parent, so the root's layout parameters are not
        // applied; a null application throws.
        return LayoutInflater.from(application!!).inflate(com.velnono.base.R.layout.toast, null, false)
    }

    override fun getYOffset(): Float {
        return 0f
    }

    override fun getXOffset(): Float {
        return 0f
    }

    override fun getGravity(): Int {
        // 17 is Gravity.CENTER in Android.
        return 17
    }
}
