package app.wallet

import android.app.Activity
import app.payorder.PayRequestModel

/**
 * Pay requests of the deposit screen.
 */
class DepositCallback(activity: Activity) : PayRequestModel(activity)
