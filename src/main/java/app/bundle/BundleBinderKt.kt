/*
 * Calls Bundle.putBinder as a top-level function with the bundle passed explicitly.
 */
package app.bundle

import android.os.Bundle
import android.os.IBinder

fun putBinder(bundle: Bundle, key: String, binder: IBinder?) = bundle.putBinder(key, binder)
