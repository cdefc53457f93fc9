/*
 * Runs one of several deferred UI or state actions, chosen by the integer kind, on a target object
 * that must be of the type that kind expects. A mismatched target throws ClassCastException on the
 * cast. Kind 0 compares the map center with stored centers and reports to the controller's
 * listener. Kind 1 sets up the share menu's scroll indicator, and kinds 2 to 6 dismiss dialogs,
 * reload order status, restart the scan line or compute slide positions. Any other kind resumes
 * polling on a view model.
 */
package com.dalribex.mebikeapp.feature.main

import android.os.Build
import android.view.View
import com.amap.api.maps.AMapUtils
import com.dalribex.mebikeapp.databinding.ActivityScanNewBinding
import com.dalribex.mebikeapp.databinding.FragmentPeopleGoHomeShareBinding
import com.dalribex.mebikeapp.feature.peoplego.main.home.share.PeopleGoHomeShareFragment
import com.dalribex.mebikeapp.feature.peoplego.main.home.share.ShareScrollChangeListener
import com.dalribex.mebikeapp.feature.peoplego.main.home.share.ShareScrollChangedListener
import com.dalribex.mebikeapp.feature.personal.company.mirebex.BluetoothConectOrOperationDialog
import com.dalribex.mebikeapp.feature.personal.company.mirebex.PersonalMireBexFragment
import com.dalribex.mebikeapp.feature.personal.company.mirebex.MireBexPresenter
import com.dalribex.mebikeapp.feature.scan.ui.ScanActivity
import com.dalribex.mebikeapp.feature.scan.ui.ScanLineAnimator
import com.dalribex.mebikeapp.feature.scan.mirebex.ConfirmMireBex580Activity
import com.dalribex.mebikeapp.feature.mirebex.ui.MireBexViewModel
import state.AppGlobals
import com.velnono.base.util.DensityUtil

/**
 * The caller must pair each kind with its target type: 0 BikeMarkerMapController, 1
 * PeopleGoHomeShareFragment, 2 BluetoothConectOrOperationDialog, 3 PersonalMireBexFragment, 4
 * MireBexPresenter, 5 ScanActivity, 6 ConfirmMireBex580Activity, any other value MireBexViewModel.
 */
class ActionRunnable(
    val kind: Int,
    val target: Any
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val controller = target as BikeMarkerMapController
                val mapView = controller.mapView
                // Nothing happens until the map has loaded and a current location with a LatLng is
                // known, so an early run is simply dropped.
                if (mapView.mapLoaded) {
                    val location = AppGlobals.currentLocation
                    if (location != null && location.latLng != null) {
                        controller.updateCenterMarker()
                        val center = mapView.getCenterLocationConfig().latLng
                        // Listeners are told whether the center moved past the refresh distance.
                        if (controller.nearbyMode && controller.selectedMarker == null) {
                            // lastCenter is updated on every nearby-mode run, but nearbyCenter
                            // only changes once the threshold is reached.
                            controller.lastCenter = center
                            val distance = AMapUtils.calculateLineDistance(controller.nearbyCenter, center)
                            // Small pans add up against the last reported center. With a refresh
                            // distance of 500 m, a center 620 m away becomes the new nearbyCenter,
                            // resets nearby state and reports true. A center 300 m away reports
                            // false and leaves nearbyCenter as it was.
                            if (controller.nearbyRefreshDistance <= distance) {
                                controller.nearbyCenter = center
                                controller.resetNearbyState()
                                controller.listener?.onNearbyCenterChanged(center!!, true)
                            } else {
                                controller.listener?.onNearbyCenterChanged(center!!, false)
                            }
                        } else {
                            // This branch runs outside nearby mode or while a marker is selected.
                            // It uses a separate mapCenter and threshold and does no state reset.
                            val distance = AMapUtils.calculateLineDistance(controller.mapCenter, center)
                            if (controller.mapRefreshDistance <= distance) {
                                controller.mapCenter = center
                                controller.listener?.onMapCenterChanged(center!!, true)
                            } else {
                                controller.listener?.onMapCenterChanged(center!!, false)
                            }
                        }
                    }
                }
            }
            1 -> {
                val fragment = target as PeopleGoHomeShareFragment
                val mb = fragment.binding!! as FragmentPeopleGoHomeShareBinding
                // This is how far the menu can scroll: content width minus viewport width. For
                // example, 1200 px of content in a 1000 px menu gives 200, while 900 px gives -100
                // and hides the indicator.
                val maxOffset = mb.scrollMenu.getChildAt(0).width - mb.scrollMenu.width
                if (maxOffset <= 0) {
                    mb.menuIndicatorTrack.visibility = View.GONE
                    mb.menuIndicator.visibility = View.GONE
                }
                // View.setOnScrollChangeListener exists only from API 23, so older devices get
                // scroll callbacks through the ViewTreeObserver instead. Both listeners are
                // installed even when the indicator was hidden.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    mb.scrollMenu.setOnScrollChangeListener(
                        ShareScrollChangeListener(fragment, maxOffset))
                } else {
                    mb.scrollMenu.viewTreeObserver.addOnScrollChangedListener(
                        ShareScrollChangedListener(fragment, maxOffset))
                }
            }
            2 -> (target as BluetoothConectOrOperationDialog).dismiss()
            3 -> {
                val fragment = target as PersonalMireBexFragment
                fragment.bluetoothDialog?.dismiss()
            }
            4 -> {
                val presenter = target as MireBexPresenter
                // Passes the presenter's current bikeInfo, so the reload uses whatever bike is
                // held at the moment this runs.
                presenter.loadOrderStatus("Q", presenter.bikeInfo)
            }
            5 -> {
                val screen = target as ScanActivity
                // The old animator is cancelled and stripped of listeners before the field is
                // cleared. This keeps two scan-line animations from running together.
                screen.scanLineAnimator?.let {
                    it.cancel()
                    it.removeAllListeners()
                }
                screen.scanLineAnimator = null
                (screen.binding!! as ActivityScanNewBinding).imgScanLine.post(ScanLineAnimator(screen, 1))
            }
            6 -> {
                val activity = target as ConfirmMireBex580Activity
                // The slide runs from the image's current x to the screen's horizontal center. For
                // example, a 1080 px wide screen at density 3 gives 540 - 495/2 = 292.5.
                activity.startTranslationX = activity.mBinding.bikeImageView.x
                // X at which a 165dp wide view is centered on screen
                activity.endTranslationX = AppGlobals.getScreenSize()[0] / 2.0f -
                    DensityUtil.dp2px(activity, 165.0f) / 2.0f
            }
            else -> {
                // This branch catches every kind outside 0 to 6, so an unexpected kind ends in a
                // cast to MireBexViewModel.
                val vm = target as MireBexViewModel
                // Restarts the order polling that the CODE_514 answer stopped.
                vm.resumePolling()
            }
        }
    }
}
