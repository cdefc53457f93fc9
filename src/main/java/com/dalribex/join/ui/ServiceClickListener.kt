package com.dalribex.join.ui

import android.app.Activity
import com.velnono.network.data.BaseResponse
import rxobserver.ResponseObserver

/**
 * Observes the join service request started from activity; results are shown as toasts by
 * ResponseObserver.
 */
class ServiceClickListener(val activity: Activity) : ResponseObserver<BaseResponse>()
