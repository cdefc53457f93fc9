/*
 * Marks privacy as agreed, both in prefs and in AppUtils, before initSdks() runs. It then points
 * ARouterConfig's context and LogisticsCenter's static mContext at this test's application and
 * empties Warehouse.providers, so services are built again for this application rather than reused
 * from an earlier test. It returns the application for callers that start activities on it.
 */
package testutil

import app.arouter.ARouterConfig
import app.util2.AppUtils
import com.alibaba.android.arouter.core.LogisticsCenter
import com.dalribex.mebikeapp.base.App
import org.robolectric.RuntimeEnvironment
import prefs.SpUtils

/**
 * Starts the app's SDKs (the router among them) as a consented start does. The router keeps its
 * context and its service instances in statics, which outlive the Application Robolectric makes for
 * each test (a device has one): they are pointed at this test's application again.
 */
fun startRouter(): App {
    val app = RuntimeEnvironment.getApplication() as App
    SpUtils.putInt(1, "AGREEMENT_STATUS")
    AppUtils.isPrivacyAgreed = true
    app.initSdks()
    ARouterConfig.context = app
    ARouterConfig.staticField(LogisticsCenter::class.java, "mContext").set(null, app)
    (ARouterConfig.staticField(Class.forName("com.alibaba.android.arouter.core.Warehouse"), "providers").get(null) as MutableMap<*, *>).clear()
    return app
}
