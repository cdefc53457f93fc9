/*
 * Gives the detail callbacks their target view and holds a model built from the activity and 11.
 */
package com.dalribex.mebikeapp.feature.usercenter.relative.relative_detail

import android.app.Activity
import com.dalribex.mebikeapp.base.BasePresenter
import app.base.ActivityPresenter

class RelativeDetailPresenter(activity: Activity, val view: RelativeDetailView) : BasePresenter(activity) {
    val model = ActivityPresenter(activity, 11)

}
