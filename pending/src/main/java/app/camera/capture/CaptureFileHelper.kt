package app.camera.capture

import analytics.EventTracker
import android.hardware.camera2.CaptureResult
import android.text.TextUtils
import android.util.Log
import androidx.camera.core.impl.CameraCaptureMetaData
import androidx.camera.core.impl.CameraCaptureResult
import androidx.camera.core.impl.Config
import androidx.camera.core.impl.ImageInputConfig
import androidx.camera.core.impl.ImageOutputConfig
import androidx.camera.core.impl.MutableOptionsBundle
import androidx.camera.core.impl.OptionsBundle
import androidx.camera.core.impl.UseCaseConfig
import androidx.camera.core.impl.utils.ExifData
import androidx.fragment.app.Fragment
import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.data.response.bike.BikeDetailsResponse
import com.dalribex.mebikeapp.feature.personal.main.bike.car_mall.CalraNoFragment
import com.huawei.secure.android.common.ssl.util.e_2
import com.luck.picture.lib.utils.DateUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.umeng.commonsdk.debug.UMLogUtils
import filename.FileNameProvider
import filter.PathFilter
import java.util.Arrays
import java.util.Properties
import java.util.ServiceConfigurationError
import kotlinx.coroutines.v_2
import app.dispatch2.n_2
import app.dispatch2.u_2
import strings.ConcatUtils
import ui.BaseFragment

class CaptureFileHelper : FileNameProvider, BaseCommonAdapter.OnItemClickListener, PathFilter {
    /**
     * Keeps the extension from the last dot, dot included, and falls back to ".jpg". For example
     * "a.b.png" gives ".png" and "png" gives ".jpg".
     */
    override fun createFileName(extension: String): String {
        val point = extension.lastIndexOf(".")
        var ext = ".jpg"
        if (point != -1) {
            ext = extension.substring(point)
        }
        return ConcatUtils.concatTwo(DateUtils.getCreateFileName("CMP_"), ext)
    }


    override fun onItemClick(position: Int) {
        val defaultValue = CalraNoFragment.DEFAULT_VALUE
    }

    companion object {
        @JvmStatic
        fun throwNullPointer(value: Any?, first: Int, second: Int, third: Int) {
            throw NullPointerException()
        }

        @JvmStatic
        fun logError(message: String, throwable: Throwable?, tag: String?) {
            // The throwable is appended through its string form, and null becomes "null".
            Log.e(tag, StringBuilder(message).append(throwable).toString())
        }

        @JvmStatic
        fun appendDouble(builder: StringBuilder, prefix: String?, value: Double, suffix: String?) {
            builder.append(prefix)
            builder.append(value)
            builder.append(suffix)
        }

        @JvmStatic
        fun trackEvent(
            page: BaseFragment,
            tracker: EventTracker,
            first: String?,
            second: String?,
            properties: Properties?
        ) {
            val activity = page.activity
            // Fragment.getActivity can be null once the fragment is detached.
            EventTracker.track(activity, first, second, properties)
        }

        @JvmStatic
        fun updateRefreshLayout(layout: SmartRefreshLayout, enabled: Boolean, text: String?): Boolean {
            layout.s()
            layout.p(enabled)
            // The result depends only on text: true when it is null or empty.
            return TextUtils.isEmpty(text)
        }

        @JvmStatic
        fun mergeConfigs(config: Config?, baseConfig: Config?): OptionsBundle {
            // With neither config, the shared empty bundle is returned. Otherwise every option of
            // config is laid over baseConfig's options.
            if (config == null && baseConfig == null) {
                return OptionsBundle.G
            }
            val bundle: MutableOptionsBundle = if (baseConfig != null) {
                MutableOptionsBundle.S(baseConfig)
            } else {
                MutableOptionsBundle.R()
            }
            if (config != null) {
                for (option in config.n()) {
                    mergeOption(bundle, baseConfig, config, option)
                }
            }
            return OptionsBundle.Q(bundle)
        }

        @JvmStatic
        fun mergeOption(
            bundle: MutableOptionsBundle,
            baseConfig: Config?,
            extendedConfig: Config,
            option: Config.a_2<*>
        ) {
            @Suppress("UNCHECKED_CAST")
            val anyOption = option as Config.a_2<Any?>
            // This option is merged field by field. baseConfig must be non-null whenever config
            // holds it. Every other option is overwritten with the extended value and priority.
            if (option == ImageOutputConfig.n) {
                // Fields missing in the extended value are taken from the base value
                var selector = extendedConfig.r(anyOption, null) as f0.b_2?
                val baseSelector = baseConfig!!.r(anyOption, null) as f0.b_2?
                val priority = extendedConfig.y(anyOption)
                if (selector != null) {
                    if (baseSelector != null) {
                        val aspect = selector.a ?: baseSelector.a
                        val strategy = selector.b ?: baseSelector.b
                        // A mode of 0 counts as unset and falls back to the base value.
                        val mode = if (selector.c == 0) baseSelector.c else selector.c
                        selector = f0.b_2(aspect, strategy, mode)
                    }
                } else {
                    selector = baseSelector
                }
                bundle.T(anyOption, priority, selector)
            } else {
                bundle.T(anyOption, extendedConfig.y(anyOption), extendedConfig.f(anyOption))
            }
        }

        @JvmStatic
        fun captureResult(): CaptureResult {
            CameraCaptureResult.EmptyCameraCaptureResult()
            return captureResult()
        }

        @JvmStatic
        fun retrieveInputOption(config: UseCaseConfig<*>): n_2 {
            // Falls back to n_2.c when the option is not set.
            val range: n_2 = config.r(ImageInputConfig.e, n_2.c)
            return range
        }

        @JvmStatic
        fun applyFlashState(result: CameraCaptureResult, builder: ExifData.a_2) {
            val state = result.e()
            if (state != CameraCaptureMetaData.FlashState.UNKNOWN) {
                val flashValue = when (state.ordinal) {
                    1 -> 32
                    2 -> 0
                    3 -> 1
                    else -> {
                        u_2.i("ExifData", "Unknown flash state: $state")
                        return
                    }
                }
                val list = builder.a
                // When the low bit is set, which only the value 1 does, LightSource is written as
                // 4 before the Flash tag.
                if ((flashValue and 1) == 1) {
                    builder.c("LightSource", 4.toString(), list)
                }
                builder.c("Flash", flashValue.toString(), list)
            }
        }

        @JvmStatic
        fun mapValue(value: Float, start: Float, scale: Float, offset: Float): Float {
            // Linear remap. For example value 5, start 2, scale 3 and offset 1 give 10.
            return (value - start) * scale + offset
        }

        @JvmStatic
        fun hashWithOffset(text: String, offset: Int, factor: Int): Int {
            // Int arithmetic wraps on overflow instead of failing.
            return (text.hashCode() + offset) * factor
        }

        @JvmStatic
        fun centerLocationAt(bean: BikeDetailsResponse.DataBean, index: Int, message: String?): Any {
            // A null entry throws NullPointerException carrying message.
            val location = bean.centerLocation[index] ?: throw NullPointerException(message)
            return location
        }

        @JvmStatic
        fun concatInt(text: String, value: Int): String {
            return StringBuilder(text).append(value).toString()
        }

        @JvmStatic
        fun cutString(text: String, endTrim: Int, start: Int): String {
            // Drops start characters at the front and endTrim at the end. For example "abcdef"
            // with endTrim 2 and start 1 gives "bcd".
            return text.substring(start, text.length - endTrim)
        }

        @JvmStatic
        fun concatTwoInts(first: String, firstValue: Int, second: String?, secondValue: Int): String {
            // Null strings are appended as "null".
            return StringBuilder(first).append(firstValue).append(second).append(secondValue).toString()
        }

        @JvmStatic
        fun concatLong(text: String, value: Long): String {
            return StringBuilder(text).append(value).toString()
        }

        @JvmStatic
        fun concatFragment(prefix: String, fragment: Fragment?, suffix: String?): String {
            return StringBuilder(prefix).append(fragment).append(suffix).toString()
        }

        @JvmStatic
        fun appendLogUrl(url: String?, builder: StringBuilder): String {
            builder.append(UMLogUtils.makeUrl(url))
            return builder.toString()
        }

        @JvmStatic
        fun appendIntAndText(builder: StringBuilder, value: Int, text: String?): String {
            builder.append(value)
            builder.append(text)
            return builder.toString()
        }

        @JvmStatic
        fun appendFour(
            builder: StringBuilder,
            first: String?,
            second: String?,
            third: String?,
            fourth: String?
        ): String {
            builder.append(first)
            builder.append(second)
            builder.append(third)
            builder.append(fourth)
            return builder.toString()
        }

        @JvmStatic
        fun builderOf(text: String?): StringBuilder {
            // A null text yields a builder holding "null".
            return StringBuilder().append(text)
        }

        @JvmStatic
        fun builderWithTwoInts(
            first: String,
            firstValue: Int,
            second: String?,
            secondValue: Int,
            suffix: String?
        ): StringBuilder {
            return StringBuilder(first).append(firstValue).append(second).append(secondValue).append(suffix)
        }

        @JvmStatic
        fun builderWithIntAndTexts(
            first: String,
            value: Int,
            second: String?,
            third: String?,
            fourth: String?
        ): StringBuilder {
            return StringBuilder(first).append(value).append(second).append(third).append(fourth)
        }

        @JvmStatic
        fun builderOfTwo(first: String?, second: String?): StringBuilder {
            return StringBuilder().append(first).append(second)
        }

        @JvmStatic
        fun singleEntryMap(key: String?, value: String?): HashMap<Any?, Any?> {
            val map = HashMap<Any?, Any?>()
            map[key] = value
            return map
        }

        @JvmStatic
        fun loadFactories(): Iterator<v_2> {
            try {
                return Arrays.asList<v_2>(kotlinx.coroutines.android.b_2()).iterator()
            } catch (e: Throwable) {
                // Any failure is rethrown as ServiceConfigurationError with the cause kept.
                throw ServiceConfigurationError(e.message, e)
            }
        }

        @JvmStatic
        fun putTwoInts(
            firstValue: Int,
            map: HashMap<Any?, Any?>,
            firstKey: String?,
            secondValue: Int,
            secondKey: String?
        ) {
            // If secondKey equals firstKey, secondValue replaces firstValue.
            map[firstKey] = firstValue
            map[secondKey] = secondValue
        }

        @JvmStatic
        fun logElapsed(startTime: Long, builder: StringBuilder, suffix: String?, tag: String?) {
            // Appends the elapsed milliseconds since startTime, then the suffix.
            builder.append(System.currentTimeMillis() - startTime)
            builder.append(suffix)
            e_2.a(tag, builder.toString())
        }

        @JvmStatic
        fun logException(e: Exception, builder: StringBuilder, tag: String?) {
            builder.append(e.message)
            com.huawei.secure.android.common.encrypt.utils.b_2.b(tag, builder.toString())
        }

        @JvmStatic
        fun failIfNotNull(value: Any?) {
            // Only null passes, and any other value throws ClassCastException.
            if (value != null) {
                throw ClassCastException()
            }
        }
    }
}
