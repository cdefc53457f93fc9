package com.dalribex.mebikeapp.dialog

import android.content.Context

/**
 * The battery-change screen's spinner; the screen makes it non-cancelable itself.
 */
class LoadingDialog4(context: Context) : LoadingDialog3(context)
