package com.dalribex.mebikeapp.base

import android.app.Activity

/**
 * Holds the activity that requests are posted against (the field `activity` is declared in
 * [ActivityReference]; it may be null when a caller hands in none).
 */
open class BaseModel(activity: Activity?) : ActivityReference(activity)
