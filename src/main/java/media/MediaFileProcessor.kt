/*
 * Gives each compressed file a fresh time-based name while keeping the source's extension.
 */
package media

import com.luck.picture.lib.utils.DateUtils

/** Names a compressed photo "CMP_<time>" with the source's extension (".jpg" when it has none). */
class MediaFileProcessor : top.zibin.luban.OnRenameListener {
    override fun rename(filePath: String?): String {
        val path = filePath ?: ""
        // For "/sd/img/a.png" the last dot yields ".png", giving CMP_<time>.png; a null path
        // becomes "" and so gets ".jpg".
        val dotIndex = path.lastIndexOf(".")
        val suffix = if (dotIndex != -1) path.substring(dotIndex) else ".jpg"
        return DateUtils.getCreateFileName("CMP_") + suffix
    }
}
