/*
 * An ApiRequester that keeps its activity. The two-argument constructor throws
 * NullPointerException for a null context.
 */
package app.ui.base

import android.app.Activity
import com.dalribex.mebikeapp.base.ApiRequester

class ActivityHolder(@JvmField val activity3: Activity?) : ApiRequester(activity3) {

    // Only type 1 accepts a missing context.
    constructor(context: Activity?, type: Int) : this(
        if (type != 1) context ?: throw NullPointerException("context") else context
    )
}
