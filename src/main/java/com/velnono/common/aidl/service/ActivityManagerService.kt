/*
 * Bound service that keeps a list of remote page callbacks. Clients register and unregister them
 * through the binder returned from onBind, and one binder serves every client.
 */
package com.velnono.common.aidl.service

import com.velnono.common.aidl.callback.IActivityCallbackAidlInterface as IActivityAidlCallback
import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.os.RemoteCallbackList
import com.velnono.common.aidl.IActivityManagerAidlInterface

//管理页面回调的服务
class ActivityManagerService : Service() {
    // Callback management
    val callbacks: RemoteCallbackList<IActivityAidlCallback> =
        RemoteCallbackList<IActivityAidlCallback>()


    inner class ActivityManagerBinder : IActivityManagerAidlInterface.Stub() {

        init {
            this.attachInterface(this, "com.velnono.common.aidl.IActivityManagerAidlInterface")
        }

        override fun registerCallback(callback: IActivityAidlCallback?) {
            // Null callbacks are ignored; RemoteCallbackList keys entries by their binder, so
            // registering the same callback twice keeps one entry.
            callback?.let { callbacks.register(it) }
        }

        override fun unregisterCallback(callback: IActivityAidlCallback?) {
            callback?.let { callbacks.unregister(it) }
        }
    }

    /**
     * Created once per service, so every onBind returns the same binder.
     */
    private val binder = ActivityManagerBinder()
    override fun onBind(intent: Intent): IBinder {
        return binder
    }
}
