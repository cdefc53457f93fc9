/*
 * Reads and writes static fields of the router core class by reflection, with each property mapped
 * to one field name, so the app can set up router state without the router's own init call. The
 * class is loaded once, on first access, and every read or write looks its field up again. Getters
 * cast to the expected type, so a field holding something else throws ClassCastException, and a
 * missing field throws NoSuchFieldException.
 */
package app.arouter

import android.content.Context
import android.os.Handler
import com.alibaba.android.arouter.facade.service.InterceptorService
import com.alibaba.android.arouter.facade.template.ILogger
import java.lang.reflect.Field
import java.util.concurrent.ThreadPoolExecutor

/**
 * The router core's state (ARouter's internal _ARouter class): its logger, context, executor,
 * init flag, main-thread handler and interceptor service. The app starts the router itself (see
 * App.initSdks and [app.routes.RouteInitializer]), so it writes these as ARouter.init would.
 */
object ARouterConfig {

    private const val CORE_CLASS = "com.alibaba.android.arouter.launcher._ARouter"

    private val core: Class<*> by lazy { Class.forName(CORE_CLASS) }

    @JvmStatic
    var logger: ILogger
        get() = read("logger") as ILogger
        set(value) = write("logger", value)

    @JvmStatic
    var context: Context?
        get() = read("mContext") as Context?
        set(value) = write("mContext", value)

    @JvmStatic
    val executor: ThreadPoolExecutor
        get() = read("executor") as ThreadPoolExecutor

    @JvmStatic
    var hasInit: Boolean
        get() = read("hasInit") as Boolean
        set(value) = write("hasInit", value)

    @JvmStatic
    var mainHandler: Handler?
        get() = read("mHandler") as Handler?
        set(value) = write("mHandler", value)

    @JvmStatic
    var interceptorService: InterceptorService?
        get() = read("interceptorService") as InterceptorService?
        set(value) = write("interceptorService", value)

    /**
     * Static fields take a null receiver. staticField repeats the lookup on each access because no
     * Field object is kept.
     */
    private fun read(name: String): Any? = staticField(core, name).get(null)

    private fun write(name: String, value: Any?) {
        staticField(core, name).set(null, value)
    }

    /** A static field of a router class, made accessible. */
    @JvmStatic
    fun staticField(owner: Class<*>, name: String): Field =
        owner.getDeclaredField(name).apply { isAccessible = true }
}
