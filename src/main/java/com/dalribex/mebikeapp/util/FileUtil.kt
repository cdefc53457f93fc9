/*
 * A null or empty path returns false without touching the file system.
 */
package com.dalribex.mebikeapp.util

import java.io.File

/**
 * File checks.
 */
object FileUtil {

    @JvmStatic
    fun isFileExists(path: String?): Boolean = !path.isNullOrEmpty() && File(path).exists()
}
