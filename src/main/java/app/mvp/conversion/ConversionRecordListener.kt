package app.mvp.conversion

import android.app.Activity

/** The conversion-record page as its presenter needs it: the activity the requests run from. */
class ConversionRecordListener(val activity: Activity)
