/*
 * Holds the client side of the page-manager binding: the service connection, the callback stub
 * handed to the service, and the remote interface once it is known. onDestroy runs when an
 * observed lifecycle is destroyed and unregisters the callback, then unbinds.
 */
package com.velnono.common.aidl.client

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.velnono.common.aidl.IActivityManagerAidlInterface
import ipc.ActivityCallbackStub
import ipc.IpcServiceConnection

/**
 * 与AMS通信分管类
 */
class ActivityManagerIPCHelper constructor(val context: Context) : LifecycleObserver {

    var connected = false

    var remoteService: IActivityManagerAidlInterface? = null

    val connection = IpcServiceConnection(this)

    val callback = ActivityCallbackStub(this);


    /**
     * 析构函数
     */
    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // 注销回调并解绑服务，异常忽略
        runCatching {
            // Any exception, such as from an already-unbound connection, is swallowed by
            // runCatching, and the later steps are then skipped.
            remoteService?.unregisterCallback(callback)
            context.unbindService(connection)
            remoteService = null
        }
    }
}
