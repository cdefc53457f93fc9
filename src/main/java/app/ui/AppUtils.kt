/*
 * Collects stateless helpers that Java code can call as statics: string building, logging, posting
 * a loading state, reading CameraX use-case config options, and small index arithmetic. Each
 * helper forwards at once to a builder, logger, LiveData or config, so no state is shared and
 * calls need no order. Helpers that take a caller's StringBuilder append to it in place, so the
 * caller's builder holds the appended text afterwards. The file-level Suppress lets this file
 * reach library declarations the compiler would otherwise hide.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import android.util.Range
import android.widget.TextView

import androidx.camera.camera2.impl.Camera2ImplConfig
import androidx.camera.core.impl.Config
import androidx.camera.core.impl.ReadableConfig
import androidx.camera.core.impl.SessionConfig
import androidx.camera.core.impl.UseCaseConfig
import androidx.camera.core.impl.UseCaseConfigFactory
import androidx.camera.core.CameraSelector
import androidx.camera.core.impl.CaptureConfig
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView

import com.amap.api.services.core.AMapException
import com.velnono.network.retrofit.data.NetResult
import com.tencent.mm.opensdk.utils.Log

import app.dispatch.DispatchCallback
import app.util.Logger
import facelog.FaceLogger
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.android.AndroidDispatcherFactory
import kotlinx.coroutines.internal.MainDispatcherFactory
import usercenter.UserCenterPresenter
import java.util.ServiceConfigurationError
import uistate.LoadingState

/**
 * 通用辅助方法集合
 */
object AppUtils {
    // String concatenation
    @JvmStatic fun concatValue(s: String, v: UserCenterPresenter?): String = StringBuilder(s).append(v).toString()
    @JvmStatic fun concatClass(s: String, cls: Class<*>?): String = StringBuilder(s).append(cls).toString()
    @JvmStatic fun concatObject(s: String, obj: Any?): String = StringBuilder(s).append(obj).toString()
    /**
     * Kotlin string plus turns a null operand into "null", so concatTwo(null, "x") gives "nullx";
     * the StringBuilder helpers around it append null the same way.
     */
    @JvmStatic fun concatTwo(a: String?, b: String?): String = a + b
    @JvmStatic fun concatThree(a: String, b: String?, c: String?): String = StringBuilder(a).append(b).append(c).toString()
    /**
     * Returns the whole builder contents, not just the new part: with sb holding "id=", n=5 and
     * c=';', the result is "id=5;" and sb holds that text too.
     */
    @JvmStatic fun appendIntChar(sb: StringBuilder, n: Int, c: Char): String = sb.append(n).append(c).toString()
    @JvmStatic fun appendLongString(sb: StringBuilder, l: Long, s: String?): String = sb.append(l).append(s).toString()
    @JvmStatic fun appendThreeStrings(sb: StringBuilder, a: String?, b: String?, c: String?): String = sb.append(a).append(b).append(c).toString()
    /**
     * Returns the builder rather than a String so the caller can keep appending.
     */
    @JvmStatic fun buildWithInt(a: String, n: Int, b: String?): StringBuilder = StringBuilder(a).append(n).append(b)
    @JvmStatic fun buildThreeStrings(a: String, b: String?, c: String?): StringBuilder = StringBuilder(a).append(b).append(c)
    @JvmStatic fun buildFiveStrings(a: String, b: String?, c: String?, d: String?, e: String?): StringBuilder = StringBuilder(a).append(b).append(c).append(d).append(e)
    @JvmStatic fun concatChar(s: String, c: Char): String = StringBuilder(s).append(c).toString()
    @JvmStatic fun concatIntString(a: String, n: Int, b: String?): String = StringBuilder(a).append(n).append(b).toString()

    // Service loading
    @OptIn(InternalCoroutinesApi::class)
    @JvmStatic fun createServiceIterator(): Iterator<MainDispatcherFactory> =
        try { listOf<MainDispatcherFactory>(AndroidDispatcherFactory()).iterator() }
        catch (t: Throwable) { throw ServiceConfigurationError(t.message, t) }

    /**
     * If o is a failed Result, getOrThrow rethrows its exception before any map is made; a
     * successful Result's value is discarded, and any other input just yields a new empty map.
     */
    @JvmStatic fun newLinkedMap(o: Any?): LinkedHashMap<Any?, Any?> {
        (o as? Result<*>)?.getOrThrow()
        return LinkedHashMap()
    }

    /**
     * Ignores every argument and always throws NullPointerException, so it never returns normally.
     */
    @JvmStatic fun throwUnsupported(n: Int, n2: Int, cls: Class<*>?): Unit = throw NullPointerException()
    /**
     * The !! throws NullPointerException when the result has no message, and then nothing is
     * logged.
     */
    @JvmStatic fun reportResultMessage(res: NetResult<*>, l: Logger) { val m = res.message!!; l.e(m) }
    /**
     * The exception message is left appended to the caller's builder after logging.
     */
    @JvmStatic fun logException(e: Exception, sb: StringBuilder, tag: String?) { sb.append(e.message); Log.e(tag, sb.toString()) }

    @JvmStatic fun throwNull(value: Any?): Unit = throw NullPointerException()
    @JvmStatic fun logError(s: String, ex: Exception?, tag: String?) {
        // Appending the exception uses its toString, which gives the class name and message but
        // not the stack trace.
        android.util.Log.e(tag, StringBuilder(s).append(ex).toString())
    }

    // View and LiveData
    @JvmStatic fun setTextConcat(s: String?, v: String?, textView: TextView) {
        textView.text = s + v
    }

    @JvmStatic fun postStateValue(a: String?, b: Boolean, n: Int, d: MutableLiveData<LoadingState>) {
        // postValue may be called from any thread; if several values are posted before the main
        // thread handles them, observers see only the last one.
        d.postValue(LoadingState(a, b, n))
    }

    @JvmStatic fun logBuilderWithInt(sb: StringBuilder, n: Int, tag: String?) {
        // The number stays appended to the caller's builder.
        sb.append(n); FaceLogger.log(tag, sb.toString())
    }

    // Config option access
    @JvmStatic fun hasOption(config: ReadableConfig, option: Config.Option<*>): Boolean = config.getConfig().containsOption(option)
    /**
     * Passes the callback as the matcher for options found under the capture request id stem, and
     * returns nothing to the caller.
     */
    @JvmStatic fun insertOption(config: ReadableConfig, option: DispatchCallback) {
        config.getConfig().findOptions(Camera2ImplConfig.CAPTURE_REQUEST_ID_STEM, option)
    }
    /**
     * Builds the option from its id string and the CameraSelector class instead of using a shared
     * constant; the result is null when the option is unset.
     */
    @JvmStatic fun getSurfaceCallback(config: UseCaseConfig<*>): CameraSelector? = config.retrieveOption(
        Config.Option.create("camerax.core.useCase.cameraSelector", CameraSelector::class.java), null)
    @JvmStatic fun getDeviceStateCallback(imp: UseCaseConfig<*>): CaptureConfig.OptionUnpacker? = imp.retrieveOption(UseCaseConfig.OPTION_CAPTURE_CONFIG_UNPACKER,
        null)
    /**
     * Uses the one-argument retrieveOption, so unlike the null-default readers around it there is
     * no fallback value.
     */
    @JvmStatic fun getCaptureType(config: UseCaseConfig<*>): UseCaseConfigFactory.CaptureType? = config.retrieveOption(UseCaseConfig.OPTION_CAPTURE_TYPE)
    @JvmStatic fun getCaptureCallback(config: UseCaseConfig<*>): CaptureConfig? = config.retrieveOption(UseCaseConfig.OPTION_DEFAULT_CAPTURE_CONFIG, null)
    @JvmStatic fun getSessionConfig(shu: UseCaseConfig<*>): SessionConfig? = shu.retrieveOption(UseCaseConfig.OPTION_DEFAULT_SESSION_CONFIG,
        null)
    @JvmStatic fun getOptionPriority(config: ReadableConfig, cn: Config.Option<*>): Config.OptionPriority? = config.getConfig().getOptionPriority(cn)
    @JvmStatic fun getOptionTokens(config: ReadableConfig, cn: Config.Option<*>): MutableSet<Config.OptionPriority> = config.getConfig().getPriorities(cn)
    @JvmStatic fun getErrorListener(config: UseCaseConfig<*>): SessionConfig.OptionUnpacker? = config.retrieveOption(UseCaseConfig.OPTION_SESSION_CONFIG_UNPACKER, null)
    /**
     * Reads OPTION_SURFACE_OCCUPANCY_PRIORITY and casts the stored value to Int.
     */
    @JvmStatic fun getTargetRotation(config: UseCaseConfig<*>): Int = config.retrieveOption(UseCaseConfig.OPTION_SURFACE_OCCUPANCY_PRIORITY) as Int
    /**
     * Falls back to 0 when the option is unset.
     */
    @JvmStatic fun getTargetRotationOrDefault(config: UseCaseConfig<*>): Int = config.retrieveOption(UseCaseConfig.OPTION_SURFACE_OCCUPANCY_PRIORITY, 0)!!
    @JvmStatic fun getTargetFpsRange(config: UseCaseConfig<*>): Range<Int>? = config.retrieveOption(UseCaseConfig.OPTION_TARGET_FRAME_RATE, null)
    /**
     * Returns the flag stored under OPTION_HIGH_RESOLUTION_DISABLED, or false when it is unset.
     */
    @JvmStatic fun isZslEnabled(config: UseCaseConfig<*>): Boolean = config.retrieveOption(UseCaseConfig.OPTION_HIGH_RESOLUTION_DISABLED, false)!!
    /**
     * Returns the flag stored under OPTION_ZSL_DISABLED, or false when it is unset.
     */
    @JvmStatic fun isPreviewStabilized(config: UseCaseConfig<*>): Boolean = config.retrieveOption(UseCaseConfig.OPTION_ZSL_DISABLED, false)!!
    @JvmStatic fun getOptionKeys(imp: ReadableConfig): MutableSet<Config.Option<*>> = imp.getConfig().listOptions()
    @JvmStatic fun retrieveOption(config: ReadableConfig, option: Config.Option<*>): Any? = config.getConfig().retrieveOption(option)
    @JvmStatic fun retrieveOptionWithDefault(config: ReadableConfig, option: Config.Option<Any?>, defaultValue: Any?): Any? = config.getConfig().retrieveOption(option, defaultValue)
    /**
     * A null priority throws NullPointerException before the config is read.
     */
    @JvmStatic fun retrieveOptionWithPriority(config: ReadableConfig, option: Config.Option<*>, optionPriority: Config.OptionPriority?): Any? = config.getConfig().retrieveOptionWithPriority(
        option, optionPriority!!)

    /**
     * Integer division truncates: v=25, i=5, pfi=4, id=10 gives 20/4+10 = 15, while v=7, i=0,
     * pfi=2, id=0 gives 3. A pfi of 0 throws ArithmeticException.
     */
    @JvmStatic fun calculateIndex(v: Int, i: Int, pfi: Int, id: Int): Int = (v - i) / pfi + id

    @JvmStatic fun createAMapException(obj: org.json.JSONException, code: String?, detail: String?, message: String?): AMapException {
        // The JSON exception is logged with its stack trace, but the returned AMapException
        // carries only the message and not that cause.
        android.util.Log.e("AMapException", "$code $detail", obj)
        return AMapException(message)
    }

    /**
     * i counts from the end starting at 1: i=1 gives the last element, and i=0 or i greater than
     * the size throws IndexOutOfBoundsException.
     */
    @JvmStatic fun <T> getFromEnd(list: List<T>, i: Int): T = list[list.size - i]
    @JvmStatic fun <T> getFromEndOf(value: List<T>, i: Int): T = value[value.size - i]
    @JvmStatic fun appendExceptionLabel(v: RecyclerView, sb: StringBuilder): String = sb.append(v.exceptionLabel()).toString()
}
