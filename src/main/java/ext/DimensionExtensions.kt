package ext

import android.content.res.Resources

/** This many dp in pixels. */
fun Int.dp2px(): Float = this * Resources.getSystem().displayMetrics.density
