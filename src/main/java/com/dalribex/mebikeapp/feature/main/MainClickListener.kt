/*
 * Routes clicks from several screens through one View.OnClickListener. The kind value picks a
 * branch, and target and extra are cast to the types that branch expects, so a kind paired with
 * the wrong objects throws a ClassCastException when clicked. Home banner and about-us branches
 * choose a web page, alert or native screen from fields of the clicked bean, and send logged-out
 * users to login first where required. The update branch writes dialog views, a notification
 * manager and a builder into the AppUpdateTask before calling its updateState.
 */
package com.dalribex.mebikeapp.feature.main

import android.app.Dialog
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.app.NotificationCompat

import com.dalribex.mebikeapp.data.response.NoticeResponse
import com.dalribex.mebikeapp.data.response.center.AboutUsResponse
import com.dalribex.mebikeapp.data.response.main.HomeShowFlagResponse
import com.dalribex.mebikeapp.feature.appstart.SplashActionListener
import com.dalribex.mebikeapp.feature.exclusive.shopping.aboutexclusive.AboutExclusiveAct
import com.dalribex.mebikeapp.feature.exclusive.shopping.myorders.MyOrdersNewActivity
import com.dalribex.mebikeapp.feature.scan.ScanActivity
import com.dalribex.mebikeapp.feature.usercenter.douinwriteoff.adapter.WriteOffOrderAdapter
import com.dalribex.mebikeapp.feature.usercenter.douinwriteoff.entity.DouinWriteOffEntity
import com.dalribex.mebikeapp.feature.usercenter.other.AboutUsAdapter
import com.mmuu.travel.client.R

import kotlin.jvm.internal.Ref
import app.navigation.ActivityNavigator
import app.navigation.ResourceUtils
import app.navigation.AndroidUtils
import com.dalribex.mebikeapp.util.ToastUtil
import update.AppUpdateTask
import compat.NotificationCompatHelper
import channel.ChannelFactory

// Shared click handler; kind selects which screen's action runs on target/extra.
class MainClickListener(val kind: Int, val target: Any, val extra: Any): View.OnClickListener {
    override fun onClick(v: View?) {
        when(kind) {
            0 -> {
                // Kind 0 expects a home show-flag bean as target and the hosting MainFragment as
                // extra.
                val bean = target as HomeShowFlagResponse.ShowFlagDataBean
                val fragment = extra as MainFragment
                // Only business types 7, 0, 9 and 15 are handled; any other type does nothing.
                // Each handled type sends a logged-out user to login and returns before
                // navigating.
                when (bean.businessType) {
                    7 -> {
                        if (!ResourceUtils.isLoggedIn()) {
                            ActivityNavigator.navigateToLogin(fragment.mActivity)
                            return;
                        }
                        // An empty or null hrefUrl makes the click do nothing once the login check
                        // passes.
                        if (!TextUtils.isEmpty(bean.hrefUrl)) {
                            ActivityNavigator.openWebPage(fragment.mActivity, bean.businessName, bean.hrefUrl)
                        }
                    }
                    0 -> {
                        if (!ResourceUtils.isLoggedIn()) {
                            ActivityNavigator.navigateToLogin(fragment.mActivity)
                            return;
                        }
                        // personalHrefType 1 opens personalHrefUrl with an empty title; 2 picks a
                        // native screen by orderPage; any other value does nothing.
                        if (bean.personalHrefType == 1) {
                            ActivityNavigator.openWebPage(fragment.mActivity, "", bean.personalHrefUrl)
                        } else if (bean.personalHrefType == 2) {
                            // orderPage 1 opens the order page with 0 and an empty string, 3
                            // starts AboutExclusiveAct with 2, 2 starts MyOrdersNewActivity; other
                            // values do nothing.
                            when (bean.orderPage) {
                                1 -> {
                                    ActivityNavigator.openOrderPage(0, "", fragment.mActivity)
                                }
                                3 -> {
                                    AboutExclusiveAct.Launcher.start(fragment.mActivity, 2)
                                }
                                2 -> {
                                    MyOrdersNewActivity.start(fragment.mActivity)
                                }
                            }
                        }
                    }
                    9 -> {
                        if (!ResourceUtils.isLoggedIn()) {
                            ActivityNavigator.navigateToLogin(fragment.mActivity)
                            return;
                        }
                        // Type 9 ignores the bean's own URL and opens a fixed card shop page with
                        // a title from resources.
                        ActivityNavigator.openWebPage(
                            fragment.mActivity,
                            fragment.getString(R.string.card_business_title),
                            "https://static.bikeshare.example/pages/card_shop/"
                        )
                    }
                    15 -> {
                        if (!ResourceUtils.isLoggedIn()) {
                            ActivityNavigator.navigateToLogin(fragment.mActivity)
                            return;
                        }
                        // Type 15 passes hrefUrl to openWebView, with empty strings, 0 and two
                        // false flags for the other arguments.
                        ActivityNavigator.openWebView(
                            fragment.mActivity,
                            "",
                            bean.getHrefUrl(),
                            0,
                            "",
                            false,
                            false
                        )
                    }
                }
            }
            1 -> {
                // Kind 1 uses the ScanActivity target as the context for opening the notice passed
                // as extra.
                ActivityNavigator.openNoticeDetail(
                    target as ScanActivity, (extra as NoticeResponse.DataBean.NoticeVosBean)
                )
            }
            2 -> {
                // Kind 2 does the same as kind 1 for the ScanActivity class in the scan.ui
                // package.
                ActivityNavigator.openNoticeDetail(
                    target as com.dalribex.mebikeapp.feature.scan.ui.ScanActivity,
                    (extra as NoticeResponse.DataBean.NoticeVosBean)
                )
            }
            3 -> {
                val adapter = target as WriteOffOrderAdapter
                val bean = extra as DouinWriteOffEntity
                // Kind 3 passes the clicked write-off entity to the adapter's callback; a null
                // callback makes the click do nothing.
                val callback = adapter.callback
                if (callback != null) {
                    callback.invoke(bean)
                }
            }
            4 -> {
                val adapter = target as AboutUsAdapter
                val bean = extra as AboutUsResponse.DataBean
                // Kind 4 opens a fixed license page for the row whose key equals the
                // business_license string, whatever its value, alert or url fields hold.
                if (TextUtils.equals(bean.key, adapter.activity.getString(R.string.business_license))) {
                    ActivityNavigator.openWebPage(
                        adapter.activity,
                        bean.key,
                        "https://static.bikeshare.example/pages/business_license.html"
                    )
                } else if (!TextUtils.isEmpty(bean.value)) {
                    // A non-empty value is shown as an alert when alert is "1", or opened as a URL
                    // when url is "1". Alert is checked first, so a row with both set to "1" only
                    // shows the alert. An empty value does nothing.
                    if (TextUtils.equals(bean.alert, "1")) {
                        ActivityNavigator.showAlert(adapter.activity, bean.value)
                    } else if (TextUtils.equals(bean.url, "1")) {
                        ActivityNavigator.openWebPage(adapter.activity, bean.key, bean.value)
                    }
                }
            }
            else -> {
                // Any other kind expects an AppUpdateTask as target and the clicked dialog as
                // extra. updateMode 2 shows a progress dialog. Any other mode sets up a progress
                // notification and dismisses the dialog.
                val updateTask = target as AppUpdateTask
                val dialog = extra as Dialog
                if (updateTask.updateMode == 2) {
                    // The button listener reads the dialog through this shared reference.
                    val promptDialog = Ref.ObjectRef<Dialog>()
                    // The task's activity is asserted non-null, so a null activity throws before
                    // any dialog is built.
                    val newDialog = Dialog(updateTask.activity!!, R.style.waitDialog)
                    promptDialog.element = newDialog
                    newDialog.setContentView(R.layout.wenxin_prompt)
                    // Back presses and taps outside cannot dismiss this progress dialog.
                    promptDialog.element.setCancelable(false)
                    promptDialog.element.show()
                    // The task gets this dialog's progress title and bar views before updateState
                    // runs.
                    updateTask.progressTitle =
                        promptDialog.element.findViewById<View>(R.id.progress_title) as TextView
                    updateTask.progressBar =
                        promptDialog.element.findViewById<View>(R.id.update_progress) as ProgressBar
                    (promptDialog.element.findViewById<View>(R.id.promptBtn) as Button).setOnClickListener(
                        SplashActionListener(3, promptDialog, updateTask)
                    )
                    updateTask.updateState()
                    updateTask.downloadInProgress = false
                } else {
                    // When posting notifications is not allowed, no notification is built. The
                    // code goes straight to updateState, the toast and dismissing the dialog.
                    if (AndroidUtils.isPostNotificationAllowed(updateTask.activity)) {
                        val context = updateTask.activity
                        if (context != null) {
                            updateTask.notificationManager = context.getSystemService(
                                Context.NOTIFICATION_SERVICE) as NotificationManager?

                            updateTask.notificationBuilder = if (Build.VERSION.SDK_INT >= 26) {
                                // On API 26 and above the builder is created for the channel id
                                // "Downloading". A channel built from the task's channelId is
                                // configured and registered with the notification manager.
                                val launcher = updateTask.activity!!.applicationContext
                                val notif = NotificationCompat.Builder(launcher, "Downloading")
                                // channelId must be set on the task before this click; a null
                                // value throws here.
                                val channelId = updateTask.channelId!!
                                NotificationCompatHelper.ensureInitialized()
                                val channel = ChannelFactory.createChannel(channelId)
                                ChannelFactory.configureChannel(channel)
                                NotificationCompatHelper.setupChannel(channel)
                                ChannelFactory.applySettings(channel)
                                updateTask.notificationManager?.createNotificationChannel(channel)
                                notif
                            } else {
                                // Below API 26 the builder is created without a channel.
                                val application = updateTask.activity!!.applicationContext
                                NotificationCompat.Builder(application)
                            }
                            updateTask.notificationBuilder?.setSmallIcon(R.mipmap.ic_launcher)
                            updateTask.notificationBuilder?.setTicker(ResourceUtils.getString(
                                R.string.downloadtip
                            ))
                            updateTask.notificationBuilder?.setContentTitle(ResourceUtils.getString(
                                com.umeng.umzid.R.string.app_name) +
                                ResourceUtils.getString( R.string.downloading)
                            )
                            updateTask.notificationBuilder?.setContentText("0%")
                            updateTask.notificationBuilder?.setWhen(System.currentTimeMillis())
                            // The notification starts at "0%" with a determinate bar out of 100.
                            updateTask.notificationBuilder?.setProgress(100, 0, false)
                            val notification = updateTask.notificationBuilder?.build()
                            notification?.flags = 2
                            // The notification is posted under tag "Downloading" and id 7. Later
                            // calls to notify with the same tag and id replace it instead of
                            // adding a second one.
                            updateTask.notificationManager?.notify("Downloading", 7, notification)
                        }
                    }
                    updateTask.updateState()
                    updateTask.downloadInProgress = false
                    updateTask.progressValue = 0
                    ToastUtil.showToast("已在后台下载")
                    // Only this path dismisses the passed dialog; in mode 2 it stays shown beneath
                    // the progress dialog.
                    dialog.dismiss()
                }
            }
        }
    }
}
