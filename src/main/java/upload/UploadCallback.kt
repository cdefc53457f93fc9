/*
 * Receives the steps of UploadRequest.Builder.start: onStart when compression begins, then
 * onUploadFinish or onUploadRetry for each result.
 */
package upload

import java.io.File

/** Told how the preparation of a file for upload goes. */
interface UploadCallback {

    fun onStart()

    /** [file] is the prepared (compressed) file of the source path [name]. */
    fun onUploadFinish(file: File?, name: String?)

    /** The file could not be prepared; [message] says why. */
    fun onUploadRetry(message: String?)
}
