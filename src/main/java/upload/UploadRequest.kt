/*
 * Builds and launches a Luban compression job from the Builder's settings. Callers fill the
 * Builder's fields and then call start. Luban's events are relayed to the UploadCallback: success
 * arrives as the compressed file plus its source path, and failure as the error message only.
 */
package upload

import android.app.Activity
import top.zibin.luban.CompressionPredicate
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener
import top.zibin.luban.OnRenameListener
import java.io.File

/** Compresses the files of a request (Luban) before they are uploaded. */
class UploadRequest private constructor() {

    class Builder {
        var activity: Activity? = null

        /** Files under this many KB are not compressed. */
        var limit = 100

        var items: ArrayList<UploadItem> = ArrayList()

        /** Which files are compressed. */
        var fileFilter: CompressionPredicate? = null

        /** Names the compressed files. */
        var processor: OnRenameListener? = null

        var callback: UploadCallback? = null

        /**
         * Does nothing without an activity. Items whose file is null are dropped, and no index
         * reaches Luban, so results are matched by source path.
         */
        fun start() {
            val context = activity ?: return
            val files = items.mapNotNull { it.file }
            // The callback is read once here, so assigning a new one after start does not redirect
            // the running job.
            val listener = callback
            Luban.with(context)
                .load(files)
                .ignoreBy(limit)
                .filter(fileFilter)
                .setRenameListener(processor)
                .setCompressListener(object : OnNewCompressListener {
                    override fun onStart() {
                        listener?.onStart()
                    }

                    override fun onSuccess(source: String?, compressFile: File?) {
                        listener?.onUploadFinish(compressFile, source)
                    }

                    // The source path is not passed on, and a null Throwable gives a null message.
                    override fun onError(source: String?, e: Throwable?) {
                        listener?.onUploadRetry(e?.message)
                    }
                })
                .launch()
        }
    }
}
