package app.view

import android.view.View
import android.view.ViewGroup
import app.tasks.DispatchTask

fun postLayoutCheck(view: View?) {
    view!!.post(DispatchTask(9, view))
}

fun isSameStructure(view: View, other: View): Boolean {
    // For two non-ViewGroups both counts are null, so only class and id decide.
    return view.javaClass == other.javaClass && view.id == other.id && (view as? ViewGroup)?.childCount == (other as? ViewGroup)?.childCount
}

fun removeFromParent(view: ViewGroup?) {
    val parent = view?.parent as? ViewGroup
    parent?.removeView(view)
}

/** The view helpers as a holder, for callers that name it (ViewUtils.postLayoutCheck(view)). */
object ViewUtils {

    @JvmStatic
    fun postLayoutCheck(view: View?) = app.view.postLayoutCheck(view)

    /** Shows "value + unit", or nothing when the value is empty. */
    @JvmStatic
    fun setTextConcat(value: String?, unit: String?, textView: android.widget.TextView) =
        app.util2.AppUtils.setTextConcat(value, unit, textView)
}
