/*
 * Gives static access to ARouter: it builds postcards, injects @Autowired fields and looks up
 * services through ARouter.getInstance(). It also exposes ARouter's logger and the facade's
 * private hasInit flag, which it reads and writes by reflection. getInstance returns this object,
 * so calls chain as they would on ARouter.
 */
package app.arouter

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.template.ILogger
import com.alibaba.android.arouter.launcher.ARouter

/** The app's entry to the router: ARouter's facade plus its init flag and logger. */
object ARouterManager {

    /** ARouter's own init flag (ARouter.getInstance() refuses to work before it is set). */
    @JvmStatic
    var hasInit: Boolean
        get() = ARouterConfig.staticField(ARouter::class.java, "hasInit").get(null) as Boolean
        set(value) = ARouterConfig.staticField(ARouter::class.java, "hasInit").set(null, value)

    @JvmStatic
    var logger: ILogger
        get() = ARouter.logger
        set(value) {
            ARouter.logger = value
        }

    @JvmStatic
    fun getInstance(): ARouterManager {
        // ARouter's own instance is fetched and dropped; callers get this object back and chain
        // through its methods.
        ARouter.getInstance()
        return this
    }

    @JvmStatic
    fun build(path: String): Postcard = ARouter.getInstance().build(path)

    /** Fills the @Autowired fields of [target] from its intent or arguments. */
    @JvmStatic
    fun inject(target: Any) {
        ARouter.getInstance().inject(target)
    }

    /**
     * getService and navigation make the same call: a service lookup by interface class, which is
     * null when ARouter returns none.
     */
    @JvmStatic
    fun <T> getService(service: Class<out T>): T? = ARouter.getInstance().navigation(service)

    @JvmStatic
    fun <T> navigation(service: Class<out T>): T? = ARouter.getInstance().navigation(service)
}
