package app.dispatch

import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.utils.DateUtils

/**
 * Filters media paths, names compressed files and completes emitters.
 */
class MediaFileFilter(val kind: Int) : top.zibin.luban.CompressionPredicate,
    io.reactivex.ObservableOnSubscribe<Any?>, top.zibin.luban.OnRenameListener {

    override fun apply(path: String?): Boolean {
        // && binds tighter than ||, so every non-GIF path passes, and so does a local image path.
        return PictureMimeType.isUrlHasImage(path) && !PictureMimeType.isHasHttp(path) || !PictureMimeType.isUrlHasGif(path)
    }

    override fun rename(source: String?): String {
        // A null source throws here.
        val path = source!!
        // The last dot anywhere in the path counts, e.g. "img.png" gives "CMP_" + name + ".png".
        val dotIndex = path.lastIndexOf(".")
        // Keep the original extension, or use ".jpg" when there is none.
        val suffix = if (dotIndex != -1) path.substring(dotIndex) else ".jpg"
        return DateUtils.getCreateFileName("CMP_") + suffix
    }

    override fun subscribe(emitter: io.reactivex.ObservableEmitter<Any?>) {
        // Completes at once without emitting any item.
        emitter.onComplete()
    }
}
