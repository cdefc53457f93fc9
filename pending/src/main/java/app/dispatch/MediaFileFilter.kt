package app.dispatch

import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.utils.DateUtils

/**
 * Filters media paths, names compressed files and completes emitters.
 */
class MediaFileFilter(val kind: Int) : androidx.camera.camera2.internal.h_2.e_2.a_2, cd.b_2,
    uf.n_2, qh.l_2, qh.a_2 {

    override fun a(path: String?): Boolean {
        // && binds tighter than ||, so every non-GIF path passes, and so does a local image path.
        return PictureMimeType.isUrlHasImage(path) && !PictureMimeType.isHasHttp(path) || !PictureMimeType.isUrlHasGif(path)
    }

    override fun c(source: String?): String {
        // A null source throws here.
        val path = source!!
        // The last dot anywhere in the path counts, e.g. "img.png" gives "CMP_" + name + ".png".
        val dotIndex = path.lastIndexOf(".")
        // Keep the original extension, or use ".jpg" when there is none.
        val suffix = if (dotIndex != -1) path.substring(dotIndex) else ".jpg"
        return DateUtils.getCreateFileName("CMP_") + suffix
    }

    override fun d(emitter: uf.m_2) {
        // Completes at once without emitting any item.
        emitter.onComplete()
    }
}
