/*
 * Keeps per-task progress records for downloads, built by a TaskStore factory, and records where
 * an update apk is saved. attach creates the record for a task and stores the first one as
 * store.singleModel and later ones in store.models by task id. It then copies the breakpoint info
 * into the record. When the callback is a DownloadListener whose host is set, the total length is
 * handed to that host and the file path is saved in preferences.
 */
package download

import android.util.SparseArray
import app.navigation.ResourceUtils
import com.umeng.umzid.R
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import prefs.SpUtils
import update.AppUpdateTask

class DownloadHolder<T : DownloadHolder.TaskInfo>(factory: TaskStore.Factory<T>) {
    interface Callback

    var listener: Model? = null

    var callback: Callback? = null

    // info store
    val store: TaskStore<T>

    init {
        store = TaskStore(factory)
    }

    interface Model

    fun attach(task: DownloadTask, info: BreakpointInfo?) {
        val model = store.factory.create(task.id)
        synchronized(store) {
            if (store.singleModel == null) {
                store.singleModel = model
            } else {
                store.models.put(task.id, model)
            }
            if (info != null) {
                model.update(info)
            }
        }
        val cb = callback
        if (cb != null) {
            val holder = (cb as DownloadListener).holder
            if (holder != null && info != null) {
                val downloadListener = holder as AppUpdateTask.ApkDownloadListener
                downloadListener.totalLength = info.totalLength
                val file = info.file
                val s = file?.absolutePath
                SpUtils.put("apkpath" + ResourceUtils.getString(R.string.app_name), s)
            }
        }
    }

    open class TaskInfo(val taskId: Int) : TaskStore.Item {
        override fun getId(): Int {
            return taskId
        }

        var info: BreakpointInfo? = null
        var totalBytes = 0L
        var blockSizes: SparseArray<Long>? = null

        /**
         * Takes the overall offset as totalBytes and stores each block's current offset under its
         * block index; for example, two blocks give keys 0 and 1.
         */
        open fun update(info: BreakpointInfo) {
            this.info = info
            totalBytes = info.totalOffset
            // update blocks
            val array = SparseArray<Long>()
            val size = info.blockCount
            for (i in 0 until size) {
                array.put(i, info.getBlock(i).currentOffset)
            }
            blockSizes = array
        }
    }
}
