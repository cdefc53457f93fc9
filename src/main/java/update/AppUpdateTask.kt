/*
 * Runs one update. show keeps the activity, force type and URL, opens the dialog and hands this
 * object to MainClickListener through the positive button. updateState then chooses the progress
 * mode and calls startDownload, which enqueues an okdownload task. ApkDownloadListener reports
 * back through the owner's public fields: it keeps downloadInProgress current, writes each
 * percentage into whichever progress views and notification are set, and passes the finished task
 * with its stored info to DownloadListener. startDownload does nothing until show has stored an
 * activity and a URL.
 */
package update

import android.app.AlertDialog
import android.app.Dialog
import android.app.NotificationManager
import android.os.Handler
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.app.NotificationCompat
import androidx.fragment.app.FragmentActivity
import com.dalribex.mebikeapp.feature.main.MainClickListener
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
import com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend
import download.DownloadHolder
import download.DownloadListener
import task.TaskHandle
import java.io.File

/**
 * The app update: the update dialog, then the download of the new APK with its progress shown in
 * the forced-update prompt (mode 2) or in a notification, and the installer when it is complete
 * (see download.DownloadListener).
 */
class AppUpdateTask {

    var activity: FragmentActivity? = null

    /** The server's forceType: 2 is a forced update (non-cancellable prompt with progress). */
    var updateMode = 0

    var downloadUrl: String? = null

    var downloadTask: TaskHandle? = null

    var downloadCanceled = false

    var downloadInProgress = false

    /** 1: progress in the notification; 2: progress in the prompt. */
    var state = 0

    /**
     * progress and progressValue are always written together, with the same percentage.
     */
    var progress = 0

    var progressValue = 0

    /**
     * The progress callback skips null views; nothing in this class assigns them or the
     * notification fields.
     */
    var progressTitle: TextView? = null

    var progressBar: ProgressBar? = null

    var statusText: TextView? = null

    var notificationManager: NotificationManager? = null

    var notificationBuilder: NotificationCompat.Builder? = null

    var contentText: String? = null

    var channelId: String? = "Downloading"

    var completed = false

    var cancelled = false

    var retryCount = 0

    var retryEnabled = true

    var handler: Handler? = null

    /**
     * Made on the first start and then kept, so a retry reuses the same listener and its models.
     */
    var listener: ApkDownloadListener? = null

    /** The downloaded APK, once complete. */
    var apkFile: File? = null

    /** Shows the update dialog; its update button starts the download (MainClickListener). */
    fun show(
        activity: FragmentActivity,
        forceType: Int,
        title: String?,
        versionTitle: String?,
        versionInfo: String?,
        url: String?
    ) {
        this.activity = activity
        this.updateMode = forceType
        this.downloadUrl = url
        // Joins the texts that are present with a newline, so a version title with null info shows
        // just the title. forceType 2 also blocks the back key and taps outside the dialog.
        val builder = AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(listOfNotNull(versionTitle, versionInfo).joinToString("\n"))
            .setCancelable(forceType != 2)
            .setPositiveButton(android.R.string.ok, null)
        if (forceType != 2) builder.setNegativeButton(android.R.string.cancel, null)
        val dialog: Dialog = builder.create()
        // The button exists only once the dialog is shown, so its listener is attached afterwards.
        // Replacing the listener drops the automatic dismiss on that button, which is why
        // MainClickListener receives the dialog.
        dialog.show()
        (dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE)
            .setOnClickListener(MainClickListener(UPDATE_CLICK, this, dialog))
    }

    /** Starts (or restarts) the download and the progress display chosen by the mode. */
    fun updateState() {
        // Any force type other than 2, such as 0 or 1, gives notification mode 1.
        state = if (updateMode == 2) 2 else 1
        startDownload()
    }

    /** Tries the download again after a failure. */
    fun toNextStep() {
        startDownload()
    }

    fun startDownload() {
        val context = activity ?: return
        val url = downloadUrl ?: return
        // getExternalFilesDir returns null when shared storage is unavailable, and the internal
        // filesDir is used then.
        val directory = context.getExternalFilesDir(null) ?: context.filesDir
        val apkListener = listener ?: ApkDownloadListener(this).also { listener = it }
        // The file name is fixed as update.apk. setPassIfAlreadyCompleted(false) makes an existing
        // complete file download again instead of ending at once.
        val task = DownloadTask.Builder(url, directory)
            .setFilename("update.apk")
            .setPassIfAlreadyCompleted(false)
            .build()
        downloadTask = TaskHandle(task)
        // Set before enqueue, so the flag is already true while the task waits in the queue.
        downloadInProgress = true
        task.enqueue(apkListener)
    }

    /** The download's listener: it keeps the task's block model (DownloadHolder) and ends in DownloadListener.onTaskEnd. */
    class ApkDownloadListener(@JvmField val owner: AppUpdateTask) : DownloadListener4WithSpeed(), DownloadListener.Host {

        var totalLength = 0L

        /**
         * Declared before models because the models' initialiser uses endListener, and property
         * initialisers run in order; holder links it back to this listener.
         */
        private val endListener = DownloadListener().also { it.holder = this }

        private val models = DownloadHolder(endListener).also { it.callback = endListener }

        override fun taskStart(task: DownloadTask) {
            owner.downloadInProgress = true
        }

        override fun connectStart(task: DownloadTask, blockIndex: Int, requestHeaderFields: MutableMap<String, MutableList<String>>) {}

        override fun connectEnd(task: DownloadTask, blockIndex: Int, responseCode: Int, responseHeaderFields: MutableMap<String, MutableList<String>>) {}

        override fun infoReady(task: DownloadTask, info: BreakpointInfo, fromBreakpoint: Boolean, model: Listener4SpeedAssistExtend.Listener4SpeedModel) {
            models.attach(task, info)
        }

        override fun progressBlock(task: DownloadTask, blockIndex: Int, currentBlockOffset: Long, blockSpeed: com.liulishuo.okdownload.SpeedCalculator) {}

        override fun progress(task: DownloadTask, currentOffset: Long, taskSpeed: com.liulishuo.okdownload.SpeedCalculator) {
            // Also guards the division below: until totalLength is positive, progress updates are
            // dropped.
            if (totalLength <= 0) return
            // Multiplies before dividing so integer division keeps the percentage: 3,500,000 of
            // 10,000,000 bytes gives 350,000,000 / 10,000,000 = 35.
            val percent = (currentOffset * 100 / totalLength).toInt()
            owner.progress = percent
            owner.progressValue = percent
            owner.progressBar?.progress = percent
            owner.progressTitle?.text = "$percent%"
            owner.notificationBuilder?.let { builder ->
                builder.setProgress(100, percent, false).setContentText("$percent%")
                // A fixed tag and id make each update replace the same notification.
                owner.notificationManager?.notify("Downloading", 7, builder.build())
            }
        }

        override fun blockEnd(task: DownloadTask, blockIndex: Int, info: com.liulishuo.okdownload.core.breakpoint.BlockInfo?, blockSpeed: com.liulishuo.okdownload.SpeedCalculator) {}

        override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?, taskSpeed: com.liulishuo.okdownload.SpeedCalculator) {
            owner.downloadInProgress = false
            // Tries the single model first, then the one stored under the task's id; with neither,
            // onTaskEnd is skipped.
            val info = models.store.singleModel ?: models.store.models.get(task.id)
            if (info != null) {
                endListener.onTaskEnd(task, cause, realCause, info)
            }
        }
    }

    companion object {
        /** MainClickListener's branch for the update dialog's button. */
        private const val UPDATE_CLICK = 5

        /** Records the finished APK (null after a failed download). */
        @JvmStatic
        fun updateFile(task: AppUpdateTask, file: File?) {
            task.apkFile = file
            // completed follows the file, so a null file leaves it false.
            task.completed = file != null
        }
    }
}
