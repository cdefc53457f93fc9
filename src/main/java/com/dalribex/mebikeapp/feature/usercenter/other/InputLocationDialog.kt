/*
 * Dialog that lets the user enter a latitude and longitude pair. Confirm saves both texts to
 * preferences under CHANGE_LATITUDE and CHANGE_LONGITUDE, starts an asynchronous reverse-geocode
 * of the point, and routes its result through a CallbackRouter that points back to this dialog.
 * Clear removes the stored keys and asks the user to restart. Views are looked up in initViews, so
 * onViewClick relies on it having run.
 */
package com.dalribex.mebikeapp.feature.usercenter.other

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import app.callbacks.CallbackRouter
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.velnono.common.dialog.BaseCompatDialogFragment
import com.mmuu.travel.client.R
import app.navigation.DensityUtils
import app.map.RegeocodeHelper
import prefs.SpUtils
import screen.ScreenUtils
import app.util2.AppUtils

open class InputLocationDialog : BaseCompatDialogFragment() {
    lateinit var latitudeInput: AppCompatEditText
    lateinit var longitudeInput: AppCompatEditText
    lateinit var confirmButton: TextView
    lateinit var clearButton: TextView

    companion object {
        const val DEFAULT_INT = 0
    }

    override fun initViews() {
        latitudeInput = rootView.findViewById(R.id.latitudeEditText)
        longitudeInput = rootView.findViewById(R.id.longitudeEditText)
        confirmButton = rootView.findViewById(R.id.confirmButton)
        clearButton = rootView.findViewById(R.id.clearButton)
        debounceClick(1, confirmButton)
        debounceClick(1, clearButton)
    }

    override fun getDialogWidth(): Int {
        // Screen width less 50dp: a 1080px screen at density 3 gives 1080 - 150 = 930px.
        return ScreenUtils.getScreenSize()[0] - DensityUtils.dp2px(activity, 50F)
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_input_location
    }


    override fun onViewClick(v: View) {
        when (v) {
            confirmButton -> {
                val latitude = latitudeInput.text.toString().toDoubleOrNull()
                val longitude = longitudeInput.text.toString().toDoubleOrNull()
                // Both fields must parse as doubles; otherwise nothing is saved and the dialog
                // stays open. Confirm never dismisses the dialog.
                if (latitude == null || longitude == null) return
                // The typed text is stored rather than the parsed value, so "30.50" is kept
                // exactly as entered.
                SpUtils.putString("CHANGE_LATITUDE", latitudeInput.text.toString())
                SpUtils.putString("CHANGE_LONGITUDE", longitudeInput.text.toString())
                RegeocodeHelper.getInstance(activity).apply {
                    val latLng: LatLng = LatLng(
                        latitude,
                        longitude
                    )
                    val query: RegeocodeQuery =
                        RegeocodeQuery(
                            LatLonPoint(latLng.latitude, latLng.longitude),
                            200F,
                            GeocodeSearch.AMAP
                        )
                    // Without a GeocodeSearch no query is sent, although the text is already saved
                    // and the callback below is still assigned.
                    if (geocodeSearch != null) {
                        geocodeSearch.getFromLocationAsyn(
                            query
                        )

                    }
                }
                RegeocodeHelper.getInstance(activity).callback = CallbackRouter(
                    15,
                    this@InputLocationDialog
                )


            }
            clearButton -> {
                // CHANGE_ADCODE is cleared too, although confirm never writes it here.
                SpUtils.remove("CHANGE_LONGITUDE")
                SpUtils.remove("CHANGE_LATITUDE")
                SpUtils.remove("CHANGE_ADCODE")
                dismiss()
                AppUtils.showToast("请重启程序")
            }
        }
    }

}
