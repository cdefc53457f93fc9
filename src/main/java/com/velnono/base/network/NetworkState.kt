/*
 * The two connectivity states NetworkStateManager reports through its LiveData.
 */
package com.velnono.base.network

enum class NetworkState {
    CONNECT,
    NO_CONNECT
}
