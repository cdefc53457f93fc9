/*
 * Fills the lookup tables that router navigation reads. init puts the context and executor into
 * LogisticsCenter's statics and reads the three index maps of the router's Warehouse by
 * reflection. The router's own root and provider tables are created by class name and load
 * themselves into those maps. Each entry of ROUTES is then turned into a RouteMeta and put in the
 * routes map, and each service is also indexed by the interfaces it declares.
 */
package app.routes

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import app.arouter.ARouterConfig
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IProvider
import com.alibaba.android.arouter.facade.template.IProviderGroup
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot
import com.dalribex.join.ui.JoinInputAlipayAccountActivity
import com.dalribex.join.ui.renewal.JoinOrderRenewalActivity
import com.dalribex.energy.ui.mall.bike.carowner.home.CarOwnerHomeActivity
import com.dalribex.mebikeapp.dialog.PicShowDialogActivity
import com.dalribex.mebikeapp.feature.appeal.AppealActivity
import com.dalribex.mebikeapp.feature.appeal.appeal_detail.AppealDetailActivity
import com.dalribex.mebikeapp.feature.login.LoginNewActivity
import com.dalribex.mebikeapp.feature.peoplego.main.PeopleGoMainActivity
import com.dalribex.mebikeapp.feature.scan.ui.ScanActivity
import com.dalribex.mebikeapp.feature.usercenter.other.MireBexFunctionActivity
import com.dalribex.mebikeapp.feature.webview.CommonWebViewActivity
import com.dalribex.mebikeapp.provider.JumpServiceImpl
import com.dalribex.mebikeapp.provider.PayMethodDialogServiceImpl
import com.dalribex.mebikeapp.router.contactservice.ContactServiceImpl
import java.util.concurrent.ThreadPoolExecutor

/**
 * Loads the route tables into the router's warehouse. ARouter normally finds its generated tables
 * by scanning the app's dex files; here the router's own tables (interceptor and autowired
 * services) are loaded by name, and the app's routes (every class annotated with @Route) are
 * listed below, so that ARouter.getInstance().build(path).navigation() opens them.
 */
object RouteInitializer {

    /**
     * These router classes are reached by name. The $$ in the generated names is escaped with a
     * backslash because Kotlin strings treat $ as a template marker.
     */
    private const val WAREHOUSE = "com.alibaba.android.arouter.core.Warehouse"
    private const val ROUTER_ROOT = "com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$arouterapi"
    private const val ROUTER_PROVIDERS = "com.alibaba.android.arouter.routes.ARouter\$\$Providers\$\$arouterapi"

    /** Path and class of each @Route in the app. */
    @JvmField
    val ROUTES: List<Pair<String, Class<*>>> = listOf(
        "/app/appeal" to AppealActivity::class.java,
        "/app/contact/service" to ContactServiceImpl::class.java,
        "/app/jump/service" to JumpServiceImpl::class.java,
        "/app/login" to LoginNewActivity::class.java,
        "/app/pay/method/dialog" to PayMethodDialogServiceImpl::class.java,
        "/app/picture/check" to PicShowDialogActivity::class.java,
        "/app/scan" to ScanActivity::class.java,
        "/app/use/function" to MireBexFunctionActivity::class.java,
        "/app/web" to CommonWebViewActivity::class.java,
        "/community/personalMain" to PeopleGoMainActivity::class.java,
        "/energy/carOwner/home" to CarOwnerHomeActivity::class.java,
        "/join/inputAlipayAccount" to JoinInputAlipayAccountActivity::class.java,
        "/join/renewal" to JoinOrderRenewalActivity::class.java,
        "/order/appeal/details" to AppealDetailActivity::class.java,
    )

    @JvmStatic
    fun init(context: Context, executor: ThreadPoolExecutor) {
        // Both are static fields, so null is passed as the receiver to Field.set.
        ARouterConfig.staticField(LogisticsCenter::class.java, "mContext").set(null, context)
        ARouterConfig.staticField(LogisticsCenter::class.java, "executor").set(null, executor)

        // groupsIndex maps a group name to its group class, providersIndex a service name to its
        // RouteMeta, and routes a path to its RouteMeta. All three are the live maps, so whatever
        // is put into them here is what the router sees.
        val warehouse = Class.forName(WAREHOUSE)
        @Suppress("UNCHECKED_CAST")
        val groupsIndex = ARouterConfig.staticField(warehouse, "groupsIndex").get(null)
            as MutableMap<String, Class<out IRouteGroup>>
        @Suppress("UNCHECKED_CAST")
        val providersIndex = ARouterConfig.staticField(warehouse, "providersIndex").get(null)
            as MutableMap<String, RouteMeta>
        @Suppress("UNCHECKED_CAST")
        val routes = ARouterConfig.staticField(warehouse, "routes").get(null) as MutableMap<String, RouteMeta>

        // The router's own services: /arouter/service/interceptor and /arouter/service/autowired.
        (Class.forName(ROUTER_ROOT).getConstructor().newInstance() as IRouteRoot).loadInto(groupsIndex)
        (Class.forName(ROUTER_PROVIDERS).getConstructor().newInstance() as IProviderGroup).loadInto(providersIndex)

        // Routes go straight into the routes map, where a path is found without loading a group
        // class, so groupsIndex needs no entry for the app's groups.
        for ((path, destination) in ROUTES) {
            // -1 and Int.MIN_VALUE are the priority and extras a @Route gets when it sets neither.
            // Every path needs a second slash, or the substring in groupOf fails;
            // /order/appeal/details lands in order.
            val meta = RouteMeta.build(typeOf(destination), destination, path, groupOf(path), -1, Int.MIN_VALUE)
            routes[path] = meta
            // getInterfaces lists only interfaces declared directly on the class, so a service
            // interface inherited from a superclass is not indexed.
            if (meta.type == RouteType.PROVIDER) {
                // Services are also found by the interface they implement, e.g. navigation(JumpService::class.java).
                for (service in destination.interfaces) {
                    // Interfaces unrelated to IProvider are skipped, while a class that implements
                    // IProvider itself directly is indexed under IProvider's name.
                    if (IProvider::class.java.isAssignableFrom(service)) {
                        providersIndex[service.name] = meta
                    }
                }
            }
        }
    }

    /** The group is the first path segment, as ARouter derives it: "/app/login" is in "app". */
    private fun groupOf(path: String): String = path.substring(1, path.indexOf('/', 1))

    /**
     * Order decides the type: an Activity is treated as one even if it also implements IProvider.
     * A class matching none of the three is UNKNOWN.
     */
    private fun typeOf(destination: Class<*>): RouteType = when {
        Activity::class.java.isAssignableFrom(destination) -> RouteType.ACTIVITY
        IProvider::class.java.isAssignableFrom(destination) -> RouteType.PROVIDER
        Fragment::class.java.isAssignableFrom(destination) -> RouteType.FRAGMENT
        else -> RouteType.UNKNOWN
    }
}
