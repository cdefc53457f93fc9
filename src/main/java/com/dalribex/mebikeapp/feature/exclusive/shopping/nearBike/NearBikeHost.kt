/*
 * Wraps an Activity as the ActivityHelper host that this package's requests and callbacks take.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.nearBike

import android.app.Activity
import app.bike.area.ActivityHelper

class NearBikeHost(activity: Activity) : ActivityHelper(activity)
