/*
 * Holds two untyped fields, target and pool, whose meaning depends on how the instance was built:
 * a map view and its current marker, a copied slot config and a slot array, parallel lists, or a
 * reflectively loaded provider class and its cached id. Each method casts them to the type its
 * mode expects, so call only the methods that match the construction, and getOaid needs a
 * successful tryLoadProvider first.
 */
package app.bike.map

import android.content.Context
import android.text.TextUtils
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.dalribex.energy.R
import com.velnono.common.map.GDMapView
import oaid.OaidHelper
import slot.SlotConfig
import slot.SlotEntry
import java.util.Formatter

open class BikeMapHelper(val kind: Int) : OaidHelper {
    var target: Any? = null
    var pool: Any? = null

    init {
        // Kind 2 collects entries in two parallel lists
        if (kind == 2) {
            target = ArrayList<Any?>()
            pool = ArrayList<Any?>()
        } else if (kind != 5) {
            target = null
        }
    }

    /**
     * Runs after init with kind 3; the array holds one slot per index from minIndex to maxIndex,
     * so minIndex 10 and maxIndex 14 give five slots.
     */
    constructor(config: SlotConfig) : this(3) {
        val newConfig = SlotConfig()
        newConfig.token = config.token
        newConfig.firstValue = config.firstValue
        newConfig.secondValue = config.secondValue
        newConfig.thirdValue = config.thirdValue
        newConfig.fourthValue = config.fourthValue
        newConfig.recalculate()
        target = newConfig
        val size = config.maxIndex - config.minIndex + 1
        pool = arrayOfNulls<SlotEntry>(size)
    }

    constructor(map: GDMapView) : this(0) {
        target = map
    }

    override fun tryLoadProvider(context: Context): Boolean {
        return try {
            val clazz = Class.forName("com.android.id.impl.IdProviderImpl")
            target = clazz
            true
        } catch (ex: Throwable) {
            false
        }
    }

    override fun isSupported(context: Context): Boolean {
        return true
    }

    override fun getOaid(context: Context): String? {
        // The id is fetched once and cached in pool; while pool is null or empty a new reflective
        // call is made, and any failure stores and returns null.
        if (TextUtils.isEmpty(pool as String?)) {
            try {
                val obj = (target as Class<*>).newInstance()
                val method =
                    (target as Class<*>).getMethod("getOAID", Context::class.java)
                pool = (method.invoke(obj, context) as Any?)?.toString()
            } catch (ex: Throwable) {
                pool = null
            }
        }
        return pool as String?
    }

    fun addEntry(keys: IntArray?, imgPath: String?) {
        (target as MutableList<Any?>).add(keys)
        (pool as MutableList<Any?>).add(imgPath)
    }

    fun showMarker(latitude: Double, longitude: Double) {
        (pool as Marker?)?.remove()
        val latLng = LatLng(latitude, longitude)
        pool = (target as GDMapView).addMarker(latLng, R.mipmap.icon_bike_marker_red, false)
        moveCamera(latitude, longitude)
    }

    fun findNearestEntry(pos: Int): SlotEntry? {
        val entries = pool as Array<SlotEntry?>
        // An index outside the array throws here, before any search.
        val target = entries[offsetIndex(pos)]
        if (target != null) return target
        // Searches outward, lower side first, up to four slots each way, skipping indices off the
        // array: minIndex 10 and pos 13 check slot 3, then 2, 4, 1, 5, 0, 6 and 7.
        for (delta in 1 until 5) {
            val idx = offsetIndex(pos) - delta
            if (idx >= 0) {
                val e = entries[idx]
                if (e != null) return e
            }
            val idx2 = offsetIndex(pos) + delta
            if (idx2 < entries.size) {
                val f = entries[idx2]
                if (f != null) return f
            }
        }
        return null
    }

    fun offsetIndex(pos: Int): Int =
        pos - (target as SlotConfig).minIndex

    fun moveCamera(latitude: Double, longitude: Double) {
        (target as GDMapView).map.animateCamera(
            CameraUpdateFactory.newLatLngZoom(
                LatLng(
                    latitude,
                    longitude
                ), 15f
            )
        )
    }

    override fun toString(): String {
        return when (kind) {
            // Prints one row per slot, with the index right-aligned in three columns; empty slots
            // show blanks and filled ones show left|right values, as in '  2:   5|  7'.
            3 -> Formatter().use { fmt ->
                (pool as Array<SlotEntry?>).forEachIndexed { index, entry ->
                    if (entry == null) fmt.format("%3d:    |   %n", index) else fmt.format(
                        "%3d: %3d|%3d%n",
                        index,
                        entry.leftValue,
                        entry.rightValue
                    )
                }
                fmt.toString()
            }
            else -> super.toString()
        }
    }
}
