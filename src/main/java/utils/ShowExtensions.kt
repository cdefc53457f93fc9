package utils

import app.util2.AppUtils

/** Shows this text as a toast. */
fun String?.show() = AppUtils.showToast(this)
