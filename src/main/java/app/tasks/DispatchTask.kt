/*
 * Runs one of several small UI actions, chosen by an integer type, on a target object. Each case
 * casts target to the class that type expects, so a mismatched pair throws ClassCastException.
 * Types 0 to 8 each act on a particular dialog, fragment, activity or update task. Any other type
 * treats target as a View and grows its height and top padding by the status bar height. Because
 * the class is a Runnable, the chosen action runs on whichever thread invokes run.
 */
package app.tasks

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import update.AppUpdateTask
import app.util.CommonUtils
import com.dalribex.mebikeapp.feature.belletor.dialog.InputInviteCodeDialog
import com.dalribex.mebikeapp.feature.order.my.bike.MireBexOrderListFragment
import com.dalribex.mebikeapp.feature.pay.payment840.Payment840Activity
import com.dalribex.mebikeapp.feature.personal.company.mirebex.BluetoothConectOrOperationDialog
import com.dalribex.mebikeapp.feature.personal.company.mirebex.PersonalMireBexFragment
import com.dalribex.mebikeapp.feature.mirebex.dialog.CountDownTask
import com.dalribex.mebikeapp.feature.usercenter.mycards.ExChangeCardDialog
import com.dalribex.mebikeapp.feature.webview.CommonWebViewActivity
import com.velnono.common.databinding.LayoutRefreshBinding

class DispatchTask(val type: Int, val target: Any) : Runnable {

    override fun run() {
        when (type) {
            // Focuses the invite code field and asks the input method to show the keyboard for it.
            // The dialog must be attached to an activity, or the !! throws.
            0 -> {
                val dialog = target as InputInviteCodeDialog
                val activity = dialog.activity
                val editView = dialog.inviteCodeEdit
                editView.requestFocus()
                (activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .showSoftInput(editView, InputMethodManager.SHOW_IMPLICIT)
            }

            1 -> {
                // Triggers the refresh layout's automatic refresh, and mViewBind must be a
                // non-null LayoutRefreshBinding.
                val fragment = target as MireBexOrderListFragment
                (fragment.mViewBind!! as LayoutRefreshBinding).refreshLayout.autoRefresh()
            }

            2 -> {
                val activity = target as Payment840Activity
                activity.scrollToPage(0)
            }

            3 -> {
                val dialog = target as BluetoothConectOrOperationDialog
                dialog.dismiss()
            }

            4 -> {
                val fragment = target as PersonalMireBexFragment
                // Resends the fragment's lastMessage, and nothing happens while presenter42 is
                // null.
                fragment.presenter42?.sendCommand(
                    fragment.lastMessage,
                    null
                )
            }

            // This is one countdown tick: for example, 3 becomes 2 and the label reads "2s". At 0
            // the timer is cancelled and cleared, the listener is told, and the dialog is
            // dismissed. The label is still set, to "0s".
            5 -> {
                val dialog = (target as CountDownTask).dialog
                dialog.countDownSeconds--
                if (dialog.countDownSeconds <= 0) {
                    if (dialog.timer != null) {
                        try {
                            dialog.timer!!.cancel()
                            dialog.timer = null
                        } catch (e: Throwable) {
                        }
                    }
                    if (dialog.listener != null) {
                        dialog.listener!!.onDismiss()
                    }
                    dialog.dismiss()
                }
                dialog.countDownTimeTextView.text =
                    dialog.countDownSeconds.toString() + "s"
            }

            6 -> {
                val fragment = target as ExChangeCardDialog
                // This is skipped when the dialog is detached. toggleSoftInput flips the
                // keyboard's state rather than only hiding it.
                if (fragment.activity != null) {
                    val imm =
                        fragment.activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
                }
            }

            7 -> {
                val activity = target as CommonWebViewActivity
                // Calls loadFun on the page's webApp JavaScript object through a javascript: URL,
                // and webView must be non-null.
                activity.webView!!.loadUrl("javascript:webApp.loadFun()")
            }

            8 -> {
                val task = target as AppUpdateTask
                // Moves the update flow to its next step only while a listener is set.
                if (task.listener != null) {
                    task.toNextStep()
                }
            }

            else -> {
                // Extends the view under the status bar so its content still starts below the bar.
                // For example, a view measured at 100 px with a 24 px bar gets height 124 and 24
                // px more top padding. This needs a measured view, since an unmeasured one reports
                // 0 here.
                val view = target as View
                val lp = view.layoutParams
                lp.height = view.measuredHeight + CommonUtils.getStatusBarHeight()
                view.layoutParams = lp
                view.setPadding(
                    view.paddingLeft,
                    view.paddingTop + CommonUtils.getStatusBarHeight(),
                    view.paddingRight,
                    view.paddingBottom
                )
            }
        }
    }
}
