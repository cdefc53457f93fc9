package bikelocation

import android.app.Activity
import com.dalribex.mebikeapp.base.ApiRequester

/**
 * Request model of the bike location screen: the activity its requests are posted against.
 */
class BikeLocationCallback(activity: Activity) : ApiRequester(activity)
