/*
 * Builds a chooser of installed map apps from a fixed table, where each entry carries a package
 * name and a function that turns latitude and longitude into a route URI. show puts the
 * coordinates into the arguments. onCreateDialog reads them back, keeps only apps whose package is
 * installed, and either lists them or shows a single message. Tapping an entry launches that app's
 * URI with the intent pinned to its package.
 */
package com.velnono.common.project.ui.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Lets the user pick an installed map app and opens its riding route to the given point
 * (GCJ-02 latitude/longitude).
 */
class SelectMapDialog : DialogFragment() {

    /**
     * uri is called as uri(latitude, longitude), so each template must take its arguments in that
     * order.
     */
    private class MapApp(val name: String, val packageName: String, val uri: (Double, Double) -> String)

    private val mapApps = listOf(
        MapApp("高德地图", "com.autonavi.minimap") { lat, lng ->
            "amapuri://route/plan/?dlat=$lat&dlon=$lng&dev=0&t=3"
        },
        MapApp("百度地图", "com.baidu.BaiduMap") { lat, lng ->
            "baidumap://map/direction?destination=latlng:$lat,$lng|name:终点&coord_type=gcj02&mode=riding"
        },
        MapApp("腾讯地图", "com.tencent.map") { lat, lng ->
            "qqmap://map/routeplan?type=bike&tocoord=$lat,$lng&referer=travel"
        }
    )

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Missing arguments fall back to DEFAULT_VALUE, so a dialog created without show routes to
        // 0.0, 0.0.
        val latitude = arguments?.getDouble(KEY_LATITUDE, DEFAULT_VALUE) ?: DEFAULT_VALUE
        val longitude = arguments?.getDouble(KEY_LONGITUDE, DEFAULT_VALUE) ?: DEFAULT_VALUE
        val context = requireContext()
        val installed = mapApps.filter { isInstalled(context, it.packageName) }
        val builder = AlertDialog.Builder(context)
        // With no installed app, the list is replaced by a message and one button that only closes
        // the dialog.
        if (installed.isEmpty()) {
            builder.setMessage("未安装地图应用").setPositiveButton("确定", null)
        } else {
            // which indexes installed, whose order matches the displayed names.
            builder.setItems(installed.map { it.name }.toTypedArray()) { _, which ->
                val app = installed[which]
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(app.uri(latitude, longitude))).setPackage(app.packageName)
                // A failed launch, for example when the pinned app cannot handle the URI, shows a
                // toast instead of crashing.
                try {
                    startActivity(intent)
                } catch (e: Exception) {
                    Toast.makeText(context, "无法打开${app.name}", Toast.LENGTH_SHORT).show()
                }
            }.setNegativeButton("取消", null)
        }
        return builder.create()
    }

    /**
     * getPackageInfo throws NameNotFoundException for an unknown package, which counts as not
     * installed.
     */
    private fun isInstalled(context: Context, packageName: String): Boolean = try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    companion object {
        /** Coordinate used when none is given. */
        const val DEFAULT_VALUE = 0.0

        private const val KEY_LATITUDE = "latitude"
        private const val KEY_LONGITUDE = "longitude"

        @JvmStatic
        fun show(context: Context, fragmentManager: FragmentManager, latitude: Double, longitude: Double): SelectMapDialog {
            val dialog = SelectMapDialog()
            dialog.arguments = Bundle().apply {
                putDouble(KEY_LATITUDE, latitude)
                putDouble(KEY_LONGITUDE, longitude)
            }
            dialog.show(fragmentManager, "SelectMapDialog")
            return dialog
        }
    }
}
