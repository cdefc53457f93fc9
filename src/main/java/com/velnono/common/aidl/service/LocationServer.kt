/*
 * Bound service that stores the latest LocationBean pushed by clients through its binder's
 * updateLocation; every bind gets the same binder.
 */
package com.velnono.common.aidl.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.velnono.common.aidl.ILocationAidlInterface
import com.velnono.common.aidl.bean.LocationBean

class LocationServer : Service() {


    var location: LocationBean? = null

    inner class LocationBinder : ILocationAidlInterface.Stub() {
        init {
            this.attachInterface(this, "com.velnono.common.aidl.ILocationAidlInterface")
        }

        /**
         * Locks on the binder object, so concurrent binder-thread calls replace the location one
         * at a time; a null argument clears it.
         */
        @Synchronized
        override fun updateLocation(location: LocationBean?) {
            this@LocationServer.location = location
        }
    }

    private val binder = LocationBinder()
    override fun onBind(intent: Intent?): IBinder {
        return binder
    }
}
