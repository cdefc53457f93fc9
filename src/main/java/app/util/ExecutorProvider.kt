/*
 * Returns AppUtils' direct executor, so submitted tasks run on whichever thread hands them over.
 */
package app.util

import app.util2.AppUtils
import java.util.concurrent.Executor

/** The executor the camera control updates run on: the calling thread. */
object ExecutorProvider {
    @JvmStatic
    fun executor(): Executor = AppUtils.directExecutor()
}
