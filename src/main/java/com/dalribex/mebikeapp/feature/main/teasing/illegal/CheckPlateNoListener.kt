package com.dalribex.mebikeapp.feature.main.teasing.illegal

import android.content.Context

/** The plate check's listener under the name ReportIllegalFragment uses. */
typealias CheckPlateNoListener = PlateNoCallback

/** The context requests of the report are posted against. */
val IllegalRequestHelper.context: Context
    get() = activity
