/*
 * Binds IllegalReportPresenter to an Activity for this screen, adding nothing.
 */
package com.dalribex.mebikeapp.feature.main.teasing.illegal

import android.app.Activity
import teasing.IllegalReportPresenter

class IllegalRequestHelper(activity: Activity) : IllegalReportPresenter(activity)
