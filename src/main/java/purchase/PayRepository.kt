package purchase

import android.app.Activity
import app.payorder.PayRequestModel

/**
 * Pay and pay-result requests of the buy-condition screen.
 */
class PayRepository(activity: Activity) : PayRequestModel(activity)
