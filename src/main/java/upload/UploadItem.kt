package upload

import java.io.File

/** One file to prepare for upload, at [index] in the request. */
class UploadItem(val file: File?, val index: Int)
