package com.dalribex.mebikeapp.base

import android.app.Activity

/**
 * Holds the activity that requests are posted against.
 */
open class BaseModel(@JvmField val activity: Activity)
