/*
 * Lifecycle observer that tracks the default network for one owner. On create it sets the current
 * state, then registers a callback whose availability and loss events post CONNECT or NO_CONNECT;
 * on destroy it unregisters the callback and drops the manager.
 */
package com.velnono.base.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

/**
 * Watches connectivity while its lifecycle owner (an activity) is alive and posts the state to
 * [networkState]. Register it with the owner's lifecycle.
 */
class NetworkStateManager : DefaultLifecycleObserver {

    @JvmField
    val networkState = MutableLiveData<NetworkState>()

    private var connectivityManager: ConnectivityManager? = null

    private val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            networkState.postValue(NetworkState.CONNECT)
        }

        override fun onLost(network: Network) {
            networkState.postValue(NetworkState.NO_CONNECT)
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        // Only an owner that is also a Context can reach the system service; any other owner
        // leaves the state unset and registers nothing.
        val context = owner as? Context ?: return
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return
        connectivityManager = manager
        // Set directly here on the lifecycle thread, while the callback runs on a background
        // thread and so has to use postValue.
        networkState.value = if (manager.activeNetwork != null) NetworkState.CONNECT else NetworkState.NO_CONNECT
        manager.registerDefaultNetworkCallback(callback)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        try {
            connectivityManager?.unregisterNetworkCallback(callback)
        } catch (e: IllegalArgumentException) {
            // never registered
        }
        connectivityManager = null
    }
}
