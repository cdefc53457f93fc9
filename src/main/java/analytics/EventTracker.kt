/*
 * Funnels every event into MobclickAgent.onEventObject through track(event, properties). The other
 * methods are aliases of it, or they first build a property map from their arguments and then call
 * it.
 */
package analytics

import android.content.Context
import com.dalribex.mebikeapp.base.App
import com.umeng.analytics.MobclickAgent
import java.util.Properties

/** Reports user events to the analytics SDK (Umeng). */
object EventTracker {

    @JvmStatic
    fun track(event: String, properties: Map<String, Any?>?) {
        // Null values are dropped because the map handed on must have non-null values, and a null
        // map becomes empty. For example, {a=1, b=null} is sent as {a=1}.
        MobclickAgent.onEventObject(App.instance, event, properties?.filterValues { it != null }?.mapValues { it.value!! } ?: emptyMap())
    }

    @JvmStatic
    fun trackEvent(event: String, properties: Map<String, Any?>?) = track(event, properties)

    @JvmStatic
    fun onEvent(event: String, properties: Map<String, Any?>?) = track(event, properties)

    /** An event of a page: [first] is the event, [second] its label. */
    @JvmStatic
    fun track(context: Context?, first: String?, second: String?, properties: Properties?) {
        // A null or empty event name sends nothing at all.
        if (first.isNullOrEmpty()) return
        val values = HashMap<String, Any?>()
        properties?.forEach { (key, value) -> values[key.toString()] = value }
        // The label is written after the properties are copied, so it replaces any "label" key
        // already in them.
        if (!second.isNullOrEmpty()) values["label"] = second
        track(first, values)
    }

    /** The recharge rule the user picked. */
    @JvmStatic
    fun track(payCount: String?, giveCount: String?, payDesc: String?) = trackRechargeRule(payCount, giveCount, payDesc)

    @JvmStatic
    fun trackRechargeRule(payCount: String?, giveCount: String?, payDesc: String?) {
        // Null arguments are removed by track, so this event can arrive with fewer than three
        // keys.
        track("rechargeRule", mapOf("payCount" to payCount, "giveCount" to giveCount, "payDesc" to payDesc))
    }

    @JvmStatic
    fun trackError(code: Int, message: String?) {
        // The code is boxed into the map; a null message is dropped, leaving only the code.
        track("requestError", mapOf("code" to code, "message" to message))
    }

    @JvmStatic
    fun trackFailure(code: Int, message: String?) = trackError(code, message)
}
