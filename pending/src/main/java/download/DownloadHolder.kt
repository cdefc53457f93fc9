package download

import android.util.SparseArray
import app.navigation.ResourceUtils
import com.umeng.umzid.R
import jc.b_2
import lc.c_2
import prefs.SpUtils
import update.AppUpdateTask

class DownloadHolder<T : DownloadHolder.TaskInfo>(factory: sc.b_2.a_2) {
    interface Callback

    var listener: Model? = null

    var callback: Callback? = null

    // info store
    val store: TaskStore<T>

    init {
        store = TaskStore(factory)
    }

    interface Model

    fun attach(task: b_2, info: c_2?) {
        val model = store.factory.create(task.b)
        synchronized(store) {
            if (store.singleModel == null) {
                store.singleModel = model
            } else {
                store.models.put(task.b, model)
            }
            if (info != null) {
                model.update(info)
            }
        }
        val cb = callback
        if (cb != null) {
            val holder = (cb as DownloadListener).holder
            if (holder != null) {
                val downloadListener = holder as AppUpdateTask.ApkDownloadListener
                downloadListener.totalLength = info!!.d()
                val file = info.c()
                val s = file?.absolutePath
                SpUtils.put("apkpath" + ResourceUtils.getString(R.string.app_name), s)
            }
        }
    }

    open class TaskInfo(val taskId: Int) : TaskStore.Item {
        override fun getId(): Int {
            return taskId
        }

        var info: c_2? = null
        var totalBytes = 0L
        var blockSizes: SparseArray<Long>? = null

        open fun update(info: c_2) {
            this.info = info
            totalBytes = info.e()
            // update blocks
            val array = SparseArray<Long>()
            val size = info.g.size
            for (i in 0 until size) {
                array.put(i, info.b(i).c.get())
            }
            blockSizes = array
        }
    }
}
