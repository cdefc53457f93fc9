/*
 * Binds this client to ActivityManagerService and keeps it bound. On connect it stores the service
 * interface on the shared ActivityManagerIPCHelper and registers the helper's callback. On
 * disconnect it binds again with the helper's own connection, so connect runs again.
 */
package ipc

import com.velnono.common.aidl.IActivityManagerAidlInterface
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import com.velnono.common.aidl.client.ActivityManagerIPCHelper
import com.velnono.common.aidl.service.ActivityManagerService

/**
 * 绑定服务回调
 */
class IpcServiceConnection (val helper: ActivityManagerIPCHelper) : ServiceConnection {

    override fun onServiceConnected(componentName: ComponentName?, iBinder: IBinder?) {

        val activityManagerService = helper
        var remoteService: IActivityManagerAidlInterface?
        if (iBinder == null) {
            remoteService = null
        } else {
            // Within the same process the binder is the service's own Stub, so that object is used
            // directly with no proxy.
            val localInterface = iBinder.queryLocalInterface("com.velnono.common.aidl.IActivityManagerAidlInterface")
            if (localInterface != null && localInterface is IActivityManagerAidlInterface) {
                remoteService = localInterface as IActivityManagerAidlInterface

            } else {
                // 跨进程时用代理包装 binder
                val proxy = IActivityManagerAidlInterface.Stub.Proxy(iBinder)
                remoteService = proxy
            }
        }

        activityManagerService.remoteService = remoteService

        // The callback is registered only while helper.connected is true and a service interface
        // exists; a null binder just clears remoteService.
        if (activityManagerService.connected && remoteService != null) {
            remoteService.registerCallback(activityManagerService.callback)
        }

    }

    override fun onServiceDisconnected(componentName: ComponentName?) {
        val activityManagerService = helper

        activityManagerService.context.bindService(
            Intent(activityManagerService.context, ActivityManagerService::class.java),
            activityManagerService.connection,
            Context.BIND_AUTO_CREATE
        )
    }
}
