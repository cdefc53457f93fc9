/*
 * Shows message as a short toast through this context and returns without waiting.
 */
package com.velnono.base.ext

import android.content.Context
import android.widget.Toast

/** A short toast for actions whose interaction is still a placeholder. */
fun Context.ShowTestToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}
