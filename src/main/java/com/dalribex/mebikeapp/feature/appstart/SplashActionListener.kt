/*
 * Serves as one click listener for several screens, choosing its behavior by actionType. Each
 * branch casts target and payload to the types it needs, so a mismatched pair throws
 * ClassCastException only when the view is clicked. Type 0 handles a tapped notice on
 * AdvertisementActivity, 1 shows a details tip dialog, 2 forwards a card to the adapter's
 * callback, and any other value dismisses a dialog and cancels an AppUpdateTask download.
 */
package com.dalribex.mebikeapp.feature.appstart

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.dalribex.mebikeapp.data.response.NoticeResponse
import com.dalribex.mebikeapp.data.response.center.CardListResponse
import com.dalribex.mebikeapp.data.response.join.JoinOrderDetailsResponse
import com.dalribex.mebikeapp.feature.join.details.JoinDetailsAdapter
import com.dalribex.mebikeapp.feature.join.details.JoinDetailsTisDialog
import com.dalribex.mebikeapp.feature.usercenter.mycards.cards.CardsAdapter
import com.mmuu.travel.client.R
import kotlin.jvm.internal.Ref
import app.navigation.ActivityNavigator
import update.AppUpdateTask

class SplashActionListener(
    val actionType: Int,
    val target: Any?,
    val payload: Any?
) : View.OnClickListener {

    override fun onClick(it: View?) {
        when (actionType) {
            0 -> {
                val that = target as AdvertisementActivity
                val data = payload as NoticeResponse.DataBean.NoticeVosBean

                // For hrefType 1, the pending lifecycleHandler messages and the countdown are
                // stopped before the activity finishes, so none of them fire afterwards.
                if (data.hrefType == 1) {
                    that.lifecycleHandler.removeCallbacksAndMessages(null)
                    that.countDownTimer?.cancel()
                    ActivityNavigator.openWebPage(
                        that,
                        data.noticeTitle,
                        data.hrefUrl,
                        data.shareFlag,
                        data.noticeContent,
                        true,
                        false
                    )
                    that.finish()
                    that.overridePendingTransition(R.anim.anim_no, R.anim.dialog_out)
                } else if (data.hrefType == 2) {
                    ActivityNavigator.openAppLink(that, data.hrefUrl)
                    that.overridePendingTransition(R.anim.anim_no, R.anim.dialog_out)
                }
            }

            1 -> {
                val describeListBean = target as JoinOrderDetailsResponse.DataBean.DescribeListBean
                val adapter = payload as JoinDetailsAdapter

                // No dialog is shown without popContent; colorValue is left out when it is empty,
                // while popContentAlign is always passed.
                if (!TextUtils.isEmpty(describeListBean.popContent)) {
                    val tisDialog = JoinDetailsTisDialog()

                    val args = Bundle()
                    args.putString("title", describeListBean.popTitle)
                    args.putString("content", describeListBean.popContent)

                    if (!TextUtils.isEmpty(describeListBean.colorValue)) {
                        args.putString("colorValue", describeListBean.colorValue)
                    }

                    args.putInt("popContentAlign", describeListBean.popContentAlign)
                    tisDialog.arguments = args
                    tisDialog.show(adapter.fragmentManager, "tipsDialog")
                }
            }

            2 -> {
                val that = target as CardsAdapter
                val clueItem = payload as CardListResponse.DataBean

                // Does nothing if no listener is set.
                that.onItemEnableListener?.invoke(clueItem)
            }

            else -> {
                // Any actionType other than 0, 1 and 2 lands here; the Dialog is read from the
                // reference's element.
                val that = target as Ref.ObjectRef<Dialog>
                val app = payload as AppUpdateTask

                that.element.dismiss()
                app.downloadTask?.cancel()
                app.downloadCanceled = true
            }
        }
    }
}
