/*
 * Static wrappers over ContextCompat: getColor resolves a colour resource, and both nested objects
 * start an activity, with optional options, in the same way.
 */
package compat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat

/** Colours and activity starts that work on every API level (ContextCompat). */
object ColorCompat {

    /**
     * A null context throws NullPointerException at the !! rather than inside ContextCompat.
     */
    @JvmStatic
    fun getColor(context: Context?, colorRes: Int): Int = ContextCompat.getColor(context!!, colorRes)

    object ActivityStarter {
        @JvmStatic
        fun startActivity(context: Context, intent: Intent, options: Bundle?) {
            ContextCompat.startActivity(context, intent, options)
        }
    }

    object Launcher {
        @JvmStatic
        fun startActivity(context: Context, intent: Intent, options: Bundle?) {
            ContextCompat.startActivity(context, intent, options)
        }
    }
}
