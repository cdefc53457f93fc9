/*
 * Copies an input stream to a file path, creating the missing folders first.
 */
package com.dalribex.mebikeapp.util

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

/**
 * Copies a stream into a file, creating the parent folders; both streams are closed.
 */
object StreamFileUtil {

    @JvmStatic
    @Throws(IOException::class)
    fun writeFile(path: String, input: InputStream) {
        val file = File(path)
        // parentFile is null for a bare file name, so nothing is created then; an existing file is
        // overwritten, and an IOException passes to the caller.
        file.parentFile?.mkdirs()
        input.use { source ->
            FileOutputStream(file).use { target ->
                source.copyTo(target)
            }
        }
    }
}
