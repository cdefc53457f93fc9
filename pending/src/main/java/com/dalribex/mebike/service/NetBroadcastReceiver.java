/*
 * Forwards connectivity change broadcasts to one optional listener, passing the network state read
 * from NetworkUtil.getNetworkState; setListener replaces any earlier listener.
 */
package com.dalribex.mebike.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.dalribex.mebike.util.LogUtil;
import com.dalribex.mebike.util.NetworkUtil;

public class NetBroadcastReceiver extends BroadcastReceiver {
    private NetworkChangeListener listener;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Other broadcast actions are ignored, and the state is read fresh on each change.
        if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            int netState = NetworkUtil.getNetworkState(context);
            LogUtil.d("NetBroadcastReceiver", "NetBroadcastReceiver changed");
            // 接口回调传过去状态的类型
            if (null != listener) {
                listener.onNetworkChanged(netState);
            }
        }

    }

    /**
     * 网络状态变化回调接口
     */
    public interface NetworkChangeListener {
        void onNetworkChanged(int netMobile);
    }

    /**
     * Passing null stops the callbacks, while later broadcasts are still logged.
     */
    public void setListener(NetworkChangeListener listener) {
        this.listener = listener;
    }
}
