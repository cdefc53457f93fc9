/*
 * Reacts to the location permission result for the shared-bike tab by showing or hiding the
 * fragment's permission hint; on a grant it also asks the view model to reload the menu.
 */
package com.dalribex.mebikeapp.feature.peoplego.main.home.share

import permission.PermissionCallback

/**
 * Location permission for the shared-bike tab: once granted, the tab reloads for the location and
 * the permission hint goes away.
 */
class SharePermissionCallback(private val fragment: PeopleGoHomeShareFragment) :
    PermissionCallback {

    override fun onGranted() {
        fragment.binding.flPermission.visibility = android.view.View.GONE
        fragment.viewModel.refreshData()
    }

    override fun onDenied() {
        fragment.binding.flPermission.visibility = android.view.View.VISIBLE
    }
}
