/*
 * Builds a two-button tips dialog on the activity's fragment manager, with start-aligned content,
 * then shows it.
 */
package com.dalribex.mebikeapp.feature.mirebex.ui

import android.view.Gravity
import com.velnono.common.dialog.DoubleButtonTipsDialog

class HelmetNoBackDialogAction(private val activity: MireBexActivity) : () -> Unit {
    override fun invoke() {
        val builder = DoubleButtonTipsDialog.TipsDialogBuilder(activity.supportFragmentManager)
        builder.buttonType = DoubleButtonTipsDialog.TipsDialogBuilder.TWO_BUTTON
        builder.cancelText = "\u8054\u7cfb\u5ba2\u670d"
        builder.confirmText = "\u5f00\u5934\u76d4\u9501"
        builder.contentGravity = Gravity.START
        builder.content = "1\u3001\u70b9\u51fb\u3010\u5f00\u5934\u76d4\u9501\u3011\uff0c\u53d6\u51fa\u5934\u76d4\uff0c\u518d\u5c06\u5934\u76d4\u9501\u67f1\u5bf9\u51c6\u8f66\u7bee\u9501\u5b54\u6309\u538b3\u79d2\uff0c\u542c\u5230\u5494\u5494\u5494\u58f0\u63d0\u793a\u5f52\u8fd8\u6210\u529f\uff1b\n2\u3001\u70b9\u51fb\u3010\u5df2\u5f52\u8fd8\u5934\u76d4\uff0c\u5237\u65b0\u4e00\u4e0b\u3011"
        builder.title = "\u518d\u8bd5\u4e00\u6b21"
        // Both buttons report to HelmetNoBackDialogListener, which also holds the activity.
        builder.listener = HelmetNoBackDialogListener(activity)
        // createDialog runs after every builder field is set and before show.
        builder.createDialog()
        builder.show()
    }
}
