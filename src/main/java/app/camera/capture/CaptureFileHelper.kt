/*
 * Gathers unrelated callbacks and static helpers: an image-rename hook that gives each output file
 * a generated name with the source extension, a no-op item click, the pull-to-refresh header
 * factory, and a companion of small utilities. The utilities build strings with StringBuilder,
 * write log lines, merge CameraX config bundles with the extended config overriding the base, turn
 * a capture result's flash state into Exif attributes, and load the Android main coroutine
 * dispatcher factory by name. The companion methods keep no state, so they can be called in any
 * order.
 */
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
import com.huawei.secure.android.common.util.LogsUtil
import com.luck.picture.lib.utils.DateUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.umeng.commonsdk.debug.UMLogUtils
import top.zibin.luban.OnRenameListener
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator
import android.content.Context
import androidx.core.content.ContextCompat
import com.mmuu.travel.client.R
import java.util.Arrays
import java.util.Properties
import java.util.ServiceConfigurationError
import kotlinx.coroutines.internal.MainDispatcherFactory
import androidx.camera.core.DynamicRange
import androidx.camera.core.Logger
import androidx.camera.core.resolutionselector.ResolutionSelector
import strings.ConcatUtils
import com.dalribex.mebikeapp.base.BaseFragment

class CaptureFileHelper : OnRenameListener, BaseCommonAdapter.OnItemClickListener, DefaultRefreshHeaderCreator {
    override fun rename(extension: String): String {
        // The extension is everything from the last dot, so 'a.b.png' keeps '.png' and a name with
        // no dot gets '.jpg'; it is appended to a name made from the 'CMP_' prefix.
        val point = extension.lastIndexOf(".")
        var ext = ".jpg"
        if (point != -1) {
            ext = extension.substring(point)
        }
        return ConcatUtils.concatTwo(DateUtils.getCreateFileName("CMP_"), ext)
    }


    override fun onItemClick(position: Int) {
        // A click does nothing.
    }

    /**
     * The app-wide pull-to-refresh header: a material spinner in the main color, without the
     * bezier wave.
     */
    override fun createRefreshHeader(context: Context, layout: RefreshLayout): RefreshHeader {
        val header = MaterialHeader(context)
        header.setShowBezierWave(false)
        header.setColorSchemeColors(ContextCompat.getColor(context, R.color.main_color))
        return header
    }

    companion object {
        @JvmStatic
        fun throwNullPointer(value: Any?, first: Int, second: Int, third: Int) {
            // Ignores every argument and always throws.
            throw NullPointerException()
        }

        @JvmStatic
        fun logError(message: String, throwable: Throwable?, tag: String?) {
            // The throwable's toString follows the message directly, with no separator; a null
            // throwable appends 'null'.
            Log.e(tag, StringBuilder(message).append(throwable).toString())
        }

        @JvmStatic
        fun appendDouble(builder: StringBuilder, prefix: String?, value: Double, suffix: String?) {
            // A null prefix or suffix is written as the text 'null', as StringBuilder does.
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
            // The event goes to the fragment's host activity, which is null when the fragment is
            // not attached.
            val activity = page.activity
            EventTracker.track(activity, first, second, properties)
        }

        @JvmStatic
        fun resetRefreshState(layout: SmartRefreshLayout, enabled: Boolean, text: String?): Boolean {
            // Ends both the refresh and the load-more animations, passing enabled to
            // finishLoadMore; the result only reports whether text is null or empty and does not
            // depend on the layout.
            layout.finishRefresh()
            layout.finishLoadMore(enabled)
            return TextUtils.isEmpty(text)
        }

        @JvmStatic
        fun mergeConfigs(config: Config?, baseConfig: Config?): OptionsBundle {
            // Only when both configs are null is the shared empty bundle returned; otherwise the
            // base is copied first and every option of config is merged over it, so config wins
            // for any option both hold.
            if (config == null && baseConfig == null) {
                return OptionsBundle.emptyBundle()
            }
            val bundle: MutableOptionsBundle = if (baseConfig != null) {
                MutableOptionsBundle.from(baseConfig)
            } else {
                MutableOptionsBundle.create()
            }
            if (config != null) {
                for (option in config.listOptions()) {
                    mergeOption(bundle, baseConfig, config, option)
                }
            }
            // With config null this is an immutable copy of the base.
            return OptionsBundle.from(bundle)
        }

        @JvmStatic
        fun mergeOption(
            bundle: MutableOptionsBundle,
            baseConfig: Config?,
            extendedConfig: Config,
            option: Config.Option<*>
        ) {
            @Suppress("UNCHECKED_CAST")
            val anyOption = option as Config.Option<Any?>
            // This option is merged field by field. A null baseConfig leaves the extended value
            // as it is. Every other option is overwritten with the extended value and priority.
            if (option == ImageOutputConfig.OPTION_RESOLUTION_SELECTOR) {
                // Fields missing in the extended value are taken from the base value
                var selector = extendedConfig.retrieveOption(anyOption, null) as ResolutionSelector?
                val baseSelector = baseConfig?.retrieveOption(anyOption, null) as ResolutionSelector?
                val priority = extendedConfig.getOptionPriority(anyOption)
                // A missing extended selector falls back to the base one, which may also be null.
                if (selector != null) {
                    if (baseSelector != null) {
                        val aspect = selector.aspectRatioStrategy ?: baseSelector.aspectRatioStrategy
                        val strategy = selector.resolutionStrategy ?: baseSelector.resolutionStrategy
                        // A mode of 0 in the extended selector takes the base's mode instead. For
                        // example, extended aspect null, strategy S and mode 0 over base aspect A
                        // and mode 2 yield A, S and 2.
                        val mode = if (selector.allowedResolutionMode == 0) baseSelector.allowedResolutionMode else selector.allowedResolutionMode
                        val builder = ResolutionSelector.Builder().setAspectRatioStrategy(aspect).setAllowedResolutionMode(mode)
                        // The resolution strategy is only set when one of the two selectors has
                        // it.
                        if (strategy != null) builder.setResolutionStrategy(strategy)
                        selector = builder.build()
                    }
                } else {
                    selector = baseSelector
                }
                // Priority always comes from the extended config, even when the base's value is
                // used.
                bundle.insertOption(anyOption, priority, selector)
            } else {
                bundle.insertOption(anyOption, extendedConfig.getOptionPriority(anyOption), extendedConfig.retrieveOption(anyOption))
            }
        }

        @JvmStatic
        fun captureResult(): CaptureResult? {
            // The empty result carries no camera2 result, so this is null.
            return CameraCaptureResult.EmptyCameraCaptureResult().captureResult
        }

        @JvmStatic
        fun retrieveInputOption(config: UseCaseConfig<*>): DynamicRange {
            // Falls back to DynamicRange.UNSPECIFIED when the option is not set.
            val range: DynamicRange = config.retrieveOption(ImageInputConfig.OPTION_INPUT_DYNAMIC_RANGE, DynamicRange.UNSPECIFIED)!!
            return range
        }

        @JvmStatic
        fun applyFlashState(result: CameraCaptureResult, builder: ExifData.Builder) {
            val state = result.flashState
            // An UNKNOWN state writes nothing; the other states are told apart by ordinal, and an
            // ordinal other than 1, 2 or 3 logs a warning and returns without writing.
            if (state != CameraCaptureMetaData.FlashState.UNKNOWN) {
                val flashValue = when (state.ordinal) {
                    1 -> 32
                    2 -> 0
                    3 -> 1
                    else -> {
                        Logger.w("ExifData", "Unknown flash state: $state")
                        return
                    }
                }
                // Only a value with the low bit set, here the 1 from ordinal 3, also gets
                // LightSource '4'; ordinal 1 gives 32 and writes only Flash.
                if ((flashValue and 1) == 1) {
                    builder.setAttribute("LightSource", 4.toString())
                }
                builder.setAttribute("Flash", flashValue.toString())
            }
        }

        @JvmStatic
        fun mapValue(value: Float, start: Float, scale: Float, offset: Float): Float {
            // For example, value 5, start 2, scale 3 and offset 1 give (5 - 2) * 3 + 1 = 10.
            return (value - start) * scale + offset
        }

        @JvmStatic
        fun hashWithOffset(text: String, offset: Int, factor: Int): Int {
            // Int arithmetic, so large sums or products wrap around instead of failing.
            return (text.hashCode() + offset) * factor
        }

        @JvmStatic
        fun getCenterLocationAt(bean: BikeDetailsResponse.DataBean, index: Int, message: String?): Any {
            // A null element throws NullPointerException carrying message; an index outside the
            // collection fails in the lookup itself.
            val location = bean.centerLocation[index] ?: throw NullPointerException(message)
            return location
        }

        @JvmStatic
        fun concatInt(text: String, value: Int): String {
            return StringBuilder(text).append(value).toString()
        }

        @JvmStatic
        fun cutString(text: String, endTrim: Int, start: Int): String {
            // Drops start characters from the front and endTrim from the back: 'abcdef' with start
            // 1 and endTrim 2 gives 'bcd'. When start exceeds length minus endTrim, substring
            // throws.
            return text.substring(start, text.length - endTrim)
        }

        @JvmStatic
        fun concatTwoInts(first: String, firstValue: Int, second: String?, secondValue: Int): String {
            // A null second is written as 'null' between the two numbers.
            return StringBuilder(first).append(firstValue).append(second).append(secondValue).toString()
        }

        @JvmStatic
        fun concatLong(text: String, value: Long): String {
            return StringBuilder(text).append(value).toString()
        }

        @JvmStatic
        fun concatFragment(prefix: String, fragment: Fragment?, suffix: String?): String {
            // The fragment is written through its toString, or as 'null' when absent.
            return StringBuilder(prefix).append(fragment).append(suffix).toString()
        }

        @JvmStatic
        fun appendLogUrl(url: String?, builder: StringBuilder): String {
            // The passed builder is changed in place, so the caller sees the appended URL too, and
            // its whole content is returned.
            builder.append(UMLogUtils.makeUrl(url))
            return builder.toString()
        }

        @JvmStatic
        fun appendIntAndString(builder: StringBuilder, value: Int, text: String?): String {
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
            // This mutates the caller's builder; the returned string holds whatever it held before
            // plus the four parts, each null written as 'null'.
            builder.append(first)
            builder.append(second)
            builder.append(third)
            builder.append(fourth)
            return builder.toString()
        }

        @JvmStatic
        fun builderOf(text: String?): StringBuilder {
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
            // Returned as a builder so the caller can keep appending.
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
        fun singletonMap(key: String?, value: String?): HashMap<Any?, Any?> {
            val map = HashMap<Any?, Any?>()
            // HashMap accepts a null key, so a null key yields one entry under null.
            map[key] = value
            return map
        }

        @JvmStatic
        @OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
        fun loadFactories(): Iterator<MainDispatcherFactory> {
            try {
                // The Android factory is internal to kotlinx-coroutines-android, so it is created
                // by name, as the coroutines service loader does.
                val factory = Class.forName("kotlinx.coroutines.android.AndroidDispatcherFactory")
                    .getDeclaredConstructor().newInstance() as MainDispatcherFactory
                // A single-element list whose iterator does not support remove; any failure in
                // loading or casting is rethrown as ServiceConfigurationError.
                return Arrays.asList<MainDispatcherFactory>(factory).iterator()
            } catch (e: Throwable) {
                throw ServiceConfigurationError(e.message, e)
            }
        }

        @JvmStatic
        fun putTwoEntries(
            firstValue: Int,
            map: MutableMap<String?, Any?>,
            firstKey: String?,
            secondValue: Int,
            secondKey: String?
        ) {
            // With equal keys the second value overwrites the first: key 'a' with 1 then 'a' with
            // 2 leaves 'a' mapped to 2.
            map[firstKey] = firstValue
            map[secondKey] = secondValue
        }

        @JvmStatic
        fun logElapsed(startTime: Long, builder: StringBuilder, suffix: String?, tag: String?) {
            // Elapsed milliseconds are measured at this call: start 1000 and now 1250 append '250'
            // before the suffix.
            builder.append(System.currentTimeMillis() - startTime)
            builder.append(suffix)
            LogsUtil.i(tag, builder.toString())
        }

        @JvmStatic
        fun logException(e: Exception, builder: StringBuilder, tag: String?) {
            // A null exception message is appended as 'null'.
            builder.append(e.message)
            LogsUtil.e(tag, builder.toString())
        }

        @JvmStatic
        fun requireNull(value: Any?) {
            // Returns quietly for null; any non-null value throws ClassCastException.
            if (value != null) {
                throw ClassCastException()
            }
        }
    }
}
