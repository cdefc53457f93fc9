/*
 * Reacts to the end of an app update download, driving the AppUpdateTask reached through the host
 * ApkDownloadListener. It also serves as the record factory for DownloadHolder, making TaskModel
 * records that carry speed calculators per task and per block. A completed download updates the
 * progress bar or the notification, depending on the task's state. It then checks the file length
 * against the expected total and opens the package installer. An error schedules a delayed retry
 * up to a fixed count, and otherwise gives up and shows a failure notification.
 */
package download

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.SystemClock
import android.util.SparseArray
import androidx.core.content.FileProvider
import app.navigation.AndroidUtils
import app.navigation.LogConstants
import app.navigation.ResourceUtils
import app.tasks.DispatchTask
import com.liulishuo.okdownload.core.cause.EndCause
import com.umeng.umzid.R
import edu.umd.cs.findbugs.annotations.SuppressFBWarnings
import java.util.Objects
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.SpeedCalculator
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import prefs.SpUtils
import update.AppUpdateTask

@SuppressFBWarnings("BC")
class DownloadListener : DownloadHolder.Callback, TaskStore.Factory<DownloadListener.TaskModel> {

    var holder: Host? = null

    fun onTaskEnd(task: DownloadTask, cause: EndCause, e: Exception?, info: DownloadHolder.TaskInfo) {
        // The cast assumes the info was created by this class's create method.
        val progress = (info as TaskModel).progress
        if (progress != null) {
            synchronized(progress) {
                SystemClock.uptimeMillis()
            }
        } else {
            SpeedCalculator()
        }
        val host = holder
        if (host != null) {
            val downloadListener = host as AppUpdateTask.ApkDownloadListener
            cause.toString()
            Objects.toString(e)
            val logLevel = LogConstants.defaultValue
            val appUpdateTask = downloadListener.owner
            if (EndCause.COMPLETED == cause) {
                appUpdateTask.completed = true
                // State 2 updates the in-screen bar and status text. State 1 updates the
                // notification instead, and only when posting notifications is allowed.
                if (appUpdateTask.state == 2) {
                    val progressBar = appUpdateTask.progressBar
                    progressBar?.let { bar ->
                        bar.progress = 100
                    }

                    val statusText = appUpdateTask.statusText
                    statusText?.text = "下载完成"
                }
                if (appUpdateTask.state == 1 && AndroidUtils.isPostNotificationAllowed(appUpdateTask.activity)) {
                    val titleBuilder = appUpdateTask.notificationBuilder
                    titleBuilder?.setContentTitle(ResourceUtils.getString(R.string.app_name))
                    val contentBuilder = appUpdateTask.notificationBuilder
                    contentBuilder?.setContentText(ResourceUtils.getString(com.mmuu.travel.client.R.string.download_downs))
                    val progressBuilder = appUpdateTask.notificationBuilder

                    if (progressBuilder != null) {
                        progressBuilder.setProgress(100, 100, false)
                    }
                    val manager = appUpdateTask.notificationManager
                    // The tag and id match those used in the error branch, so both branches update
                    // the same notification.
                    manager?.notify("Downloading", 7, if (progressBuilder != null) progressBuilder.build() else null)
                }
                val file = task.file
                // A missing file, or one whose length differs from the totalLength recorded in
                // DownloadHolder.attach, stops here without installing.
                if (file == null || file.length() != downloadListener.totalLength) {
                    return
                }
                AppUpdateTask.updateFile(appUpdateTask, task.file)
                val file1 = task.file
                appUpdateTask.activity ?: return
                file1 ?: return
                val absolutePath = file1.absoluteFile.absolutePath
                val intent = Intent(Intent.ACTION_VIEW)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                val type = "application/vnd.android.package-archive"
                // From API 24 a file uri cannot be handed to another app. The file is therefore
                // shared through a FileProvider content uri with read permission granted, while
                // older versions use the plain file uri.
                if (Build.VERSION.SDK_INT >= 24) {
                    val activity = appUpdateTask.activity!!
                    val uriForFile = FileProvider.getUriForFile(activity, "com.mmuu.travel.client.FileProvider", file1)
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    intent.setDataAndType(uriForFile, type)
                } else {
                    intent.setDataAndType(Uri.fromFile(file1), type)
                }
                appUpdateTask.activity?.startActivity(intent)
                // The path is saved under the same key that DownloadHolder.attach writes.
                SpUtils.put("apkpath" + ResourceUtils.getString(R.string.app_name), absolutePath)
            }
            if (EndCause.ERROR == cause) {
                val retryCount = appUpdateTask.retryCount
                // Retries while fewer than 20 have been made and the update has not been
                // cancelled. For example, retryCount 19 becomes 20 and one more try is queued; at
                // 20 the branch below runs instead.
                if (retryCount < 20 && !appUpdateTask.cancelled) {
                    appUpdateTask.retryCount = retryCount + 1
                    // The current task is cancelled before a DispatchTask is posted to run 3000 ms
                    // later on the handler, which is created on the first retry.
                    task.cancel()
                    if (appUpdateTask.handler == null) {
                        appUpdateTask.handler = Handler()
                    }
                    val handler = appUpdateTask.handler
                    handler?.postDelayed(DispatchTask(8, appUpdateTask), 3000L)
                } else {
                    // After giving up, retries are turned off and updateFile is given null instead
                    // of a file.
                    appUpdateTask.retryEnabled = false
                    AppUpdateTask.updateFile(appUpdateTask, null)
                    if (AndroidUtils.isPostNotificationAllowed(appUpdateTask.activity)) {
                        val contentBuilder = appUpdateTask.notificationBuilder
                        contentBuilder?.setContentText("点击重试")
                        val titleBuilder = appUpdateTask.notificationBuilder
                        titleBuilder?.setContentTitle(ResourceUtils.getString(R.string.app_name) + ResourceUtils.getString(com.mmuu.travel.client.R.string.download_faile))
                        val manager = appUpdateTask.notificationManager
                        if (manager != null) {
                            val builder = appUpdateTask.notificationBuilder
                            manager.notify("Downloading", 7, if (builder != null) builder.build() else null)
                        }
                    }
                }
            }
        }
    }

    override fun create(id: Int): TaskModel {
        return TaskModel(id)
    }

    class TaskModel(taskId: Int) : DownloadHolder.TaskInfo(taskId) {
        var progress: SpeedCalculator? = null

        var progresses: SparseArray<SpeedCalculator>? = null

        /**
         * Each new breakpoint info replaces both the task calculator and the per-block ones, with
         * one calculator per block index matching the blockSizes keys.
         */
        override fun update(info: BreakpointInfo) {
            super.update(info)
            progress = SpeedCalculator()
            val blocks = SparseArray<SpeedCalculator>()
            progresses = blocks
            val blockCount = info.blockCount
            for (i in 0 until blockCount) {
                blocks.put(i, SpeedCalculator())
            }
        }

    }

    interface Host
}
