/*
 * Keeps the Activity passed in as a Context field, which AppealPresenter prefers over its own
 * activity when posting requests.
 */
package com.dalribex.mebikeapp.feature.appeal

import android.app.Activity
import android.content.Context
import com.dalribex.mebikeapp.base.BaseModel

/**
 * Holds the context the appeal requests are posted with.
 */
class AppealModel(activity: Activity) : BaseModel(activity) {

    @JvmField
    var context: Context = activity
}
