/*
 * Lets a handler drop all pending work once its lifecycle owner is destroyed.
 */
package com.velnono.base.widget

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * A Handler bound to a lifecycle: once registered as its observer, the queue is cleared when the
 * owner is destroyed, so no message runs against a dead page.
 */
open class LifecycleHandler(looper: Looper) : Handler(looper), DefaultLifecycleObserver {

    @JvmField
    var lifecycleOwner: LifecycleOwner? = null

    override fun onDestroy(owner: LifecycleOwner) {
        // A null token removes every pending callback and message, whatever token it carries.
        removeCallbacksAndMessages(null)
        // Unregistering keeps the destroyed lifecycle from holding on to this handler.
        owner.lifecycle.removeObserver(this)
        lifecycleOwner = null
    }
}
