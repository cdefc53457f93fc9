package app.util

import app.util2.AppUtils

/** Shows this text as a toast (nothing for null or empty). */
fun String?.toast() = AppUtils.showToast(this)
