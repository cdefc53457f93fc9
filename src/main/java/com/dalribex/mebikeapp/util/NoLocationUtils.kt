/*
 * Ties a helper to a screen's lifecycle. On create it records itself in App.instance.extras, keyed
 * by the activity's toString, when no location listener is configured. On every resume it asks
 * PermissionHelper for permissions, and on destroy it detaches and drops that entry.
 */
package com.dalribex.mebikeapp.util

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import com.dalribex.mebikeapp.base.App
import com.velnono.common.utils.PermissionHelper

import screen.ScreenUtils

class NoLocationUtils(private val mContext: FragmentActivity, private val lifecycleOwner: LifecycleOwner) : LifecycleObserver {
    init {
        // An observer added after the lifecycle has moved past CREATED receives the events it
        // missed, so a late construction still runs onCreate and onResume.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        // remember this screen while no location listener has been configured
        val locationConfig = ScreenUtils.locationConfig
        if (locationConfig == null || locationConfig.locationListener == null) {
            App.instance.extras.put(mContext.toString(), this)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        PermissionHelper().requestPermission(mContext, null)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        lifecycleOwner.lifecycle.removeObserver(this)
        if (App.instance.extras.containsKey(mContext.toString())) {
            App.instance.extras.remove(mContext.toString())
        }
    }
}
