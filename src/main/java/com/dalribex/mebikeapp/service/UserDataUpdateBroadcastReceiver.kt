/*
 * Reacts to any non-null broadcast, whatever its action, by refreshing user data and setting
 * CommonUtils.sdkVersion to 1.
 */
package com.dalribex.mebikeapp.service

import app.util2.AppUtils
import app.util.CommonUtils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class UserDataUpdateBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        if (intent != null) {
            AppUtils.refreshUserData()
            CommonUtils.sdkVersion = 1
        }
    }
}
