/*
 * Exposes an ARouter provider at "/app/jump/service" whose openAppealDetails forwards straight to
 * IntentNavigator, and whose init keeps no state.
 */
package com.dalribex.mebikeapp.provider

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.velnono.common.project.provider.IJumpService

import app.navigation.IntentNavigator

@Route(path = "/app/jump/service")
class JumpServiceImpl : IJumpService {
    override fun openAppealDetails(context: Context) {
        IntentNavigator.navigateToAppealDetails(context)
    }

    override fun init(context: Context?) {

    }
}
