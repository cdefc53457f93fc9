/*
 * Adds nothing to ApiRequester; PowerStationPresenter reads its activity when sending requests.
 */
package app.powerstation

import android.app.Activity

import com.dalribex.mebikeapp.base.ApiRequester

class PowerStationBasePresenter(activity: Activity?) : ApiRequester(activity)
