/*
 * Screen with a single switch for message notifications. initView sets the title and a back
 * button, then sets the switch icon from the app's own flag and, on Android 13 and above, from the
 * POST_NOTIFICATIONS grant as well. A tap on an on switch opens a confirmation dialog whose
 * SwitchOffCallback does the turning off. A tap on an off switch requests the permission with
 * SwitchOnCallback on Android 13+, or writes the flag and updates the icon directly on older
 * versions. Both the back button and the switch ignore repeat taps by keeping the last accepted
 * tap time in the view's view_click_tag.
 */
package com.dalribex.mebikeapp.feature.usercenter.other

import android.Manifest
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageButton
import com.dalribex.mebikeapp.databinding.ActivityMessageManagerBinding
import com.velnono.base.R as BaseR
import com.velnono.common.dialog.DoubleButtonTipsDialog
import com.velnono.common.project.ui.BaseViewBindingActivity
import com.velnono.common.project.viewmodel.BaseViewModel
import com.velnono.common.utils.PermissionStaticHelper
import com.mmuu.travel.client.R
import messagemanager.SwitchOffCallback
import messagemanager.SwitchOnCallback
import permission.PermissionChecker
import prefs.SpUtils
import app.util2.AppUtils

/**
 * Description:   消息管理
 */
class MessageManagerActivity : BaseViewBindingActivity<BaseViewModel, ActivityMessageManagerBinding>() {
    private val layoutResId: Int = R.layout.activity_message_manager

    companion object {
        const val DEFAULT_INT = 0
    }

    override fun getLayoutId(): Int {
        return layoutResId
    }

    override fun initView(param: Bundle?) {
        binding.topBarLayout.apply {
            setTitle(R.string.message_notification)
            // addBackButton may return null, in which case no back button listener is set.
            val backButton: android.widget.ImageView? = addBackButton()
            if (backButton != null) {
                // 1 秒内的重复点击不响应
                backButton.setOnClickListener {
                    // A missing or non-Long tag counts as 0, so the first tap always passes; after
                    // a tap at time t, one at t+600 ms is ignored and one at t+1200 ms is
                    // accepted.
                    val lastClickTime = backButton.getTag(BaseR.id.view_click_tag) as? Long ?: 0L
                    val currentTimeMillis = System.currentTimeMillis()
                    if (currentTimeMillis - lastClickTime > 1000L) {
                        finish()
                        backButton.setTag(BaseR.id.view_click_tag, currentTimeMillis)
                    }
                }
            }
        }
        // The icon shows on only when the same condition checked on tap holds, so a denied
        // permission on Android 13+ shows off even if the flag is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (PermissionChecker.getInstance().isGranted(Manifest.permission.POST_NOTIFICATIONS) && AppUtils.isMessageNotificationOpen()) {
                binding.switchNotification.setImageResource(R.mipmap.icon_switch_open)
            } else {
                binding.switchNotification.setImageResource(R.mipmap.icon_switch_off)
            }
        } else {
            if (AppUtils.isMessageNotificationOpen()) {
                binding.switchNotification.setImageResource(R.mipmap.icon_switch_open)
            } else {
                binding.switchNotification.setImageResource(R.mipmap.icon_switch_off)
            }
        }
        val switchNotification: ImageView = binding.switchNotification
        // 1 秒内的重复点击不响应
        switchNotification.setOnClickListener {
            val lastClickTime = switchNotification.getTag(BaseR.id.view_click_tag) as? Long ?: 0L
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastClickTime > 1000L) {
                // On Android 13 and above the permission is checked as well as the app flag.
                if (AppUtils.isMessageNotificationOpen() && (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
                        PermissionChecker.getInstance().isGranted(Manifest.permission.POST_NOTIFICATIONS))) {
                    //关闭通知
                    DoubleButtonTipsDialog.TipsDialogBuilder(supportFragmentManager).apply {
                        buttonType = DoubleButtonTipsDialog.TipsDialogBuilder.TWO_BUTTON
                        // The dialog cannot be dismissed without choosing one of its buttons.
                        cancelable = false
                        confirmText = getString(R.string.confirm)
                        cancelText = getString(R.string.cancel)
                        content = getString(R.string.message_push_notification_close_tips)
                        title = getString(R.string.close_message_notification)
                        // The icon is not changed here; turning notifications off is left to
                        // SwitchOffCallback.
                        listener = SwitchOffCallback(this@MessageManagerActivity)
                    }.show()

                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // Android 13 及以上需先申请通知权限
                        PermissionStaticHelper.requestNotificationPermission(
                            this@MessageManagerActivity,
                            SwitchOnCallback(this@MessageManagerActivity)
                        )
                    } else {
                        // commit writes synchronously, and the icon is set right after without
                        // rechecking the flag or the permission.
                        val edit: SharedPreferences.Editor = SpUtils.getPreferences().edit()
                        edit.putBoolean("MESSAGE_MANAGER_OPEN_STATUS", true)
                        edit.commit()
                        binding.switchNotification.setImageResource(R.mipmap.icon_switch_open)
                    }
                }
                // Set after any of the three branches, so another tap within a second is ignored
                // even while the dialog or the permission prompt is showing.
                switchNotification.setTag(BaseR.id.view_click_tag, currentTimeMillis)
            }
        }
    }


}
