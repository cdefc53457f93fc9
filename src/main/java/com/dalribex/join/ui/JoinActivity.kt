package com.dalribex.join.ui

import android.app.Activity
import com.velnono.network.data.BaseResponse
import rxobserver.ResponseObserver

/**
 * Observes a join request made from activity; on success ResponseObserver shows the message and
 * closes activity.
 */
class JoinActivity(val activity: Activity) : ResponseObserver<BaseResponse>()
