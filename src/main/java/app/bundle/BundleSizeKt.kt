/*
 * Top-level functions that forward a Size or SizeF into a Bundle under key.
 */
package app.bundle

import android.os.Bundle
import android.util.Size
import android.util.SizeF

fun putSize(bundle: Bundle, key: String, size: Size?) = bundle.putSize(key, size)

fun putSizeF(bundle: Bundle, key: String, sizeF: SizeF?) = bundle.putSizeF(key, sizeF)
