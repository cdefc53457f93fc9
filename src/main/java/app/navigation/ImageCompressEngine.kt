/*
 * Bridges the picture picker's compression hook to Luban. The source list is handed to Luban,
 * which reports each file through the listener, and each report goes on to the picker's callback
 * keyed by the source path.
 */
package app.navigation

import android.content.Context
import android.net.Uri
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener
import java.io.File

/** Compresses the picked photos (Luban) before upload; pictures under 100 KB stay as they are. */
class ImageCompressEngine : CompressFileEngine {

    override fun onStartCompress(context: Context, source: ArrayList<Uri>, call: OnKeyValueResultCallbackListener?) {
        Luban.with(context).load(source).ignoreBy(100).setCompressListener(object : OnNewCompressListener {
            override fun onStart() {}

            override fun onSuccess(source: String?, compressFile: File?) {
                call?.onCallback(source, compressFile?.absolutePath)
            }

            override fun onError(source: String?, e: Throwable?) {
                // A null value tells the picker that this source has no compressed file.
                call?.onCallback(source, null)
            }
        }).launch()
    }
}
