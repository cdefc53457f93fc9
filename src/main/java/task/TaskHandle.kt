/*
 * cancel forwards to the task, and the task itself stays publicly readable.
 */
package task

import com.liulishuo.okdownload.DownloadTask

/** A running download that can be cancelled. */
class TaskHandle(val task: DownloadTask) {
    fun cancel() {
        task.cancel()
    }
}
