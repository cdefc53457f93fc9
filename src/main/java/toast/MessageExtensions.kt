package toast

import android.content.Context
import app.util2.AppUtils

/** Shows [message] as a toast. */
fun Context.showMessage(message: String?) = AppUtils.showToast(message)
